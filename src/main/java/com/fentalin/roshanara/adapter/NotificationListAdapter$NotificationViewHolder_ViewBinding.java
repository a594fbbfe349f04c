/*
 * Connects the eight view fields of a NotificationListAdapter.NotificationViewHolder to the views
 * of its row, and clears them again. The constructor looks each view up by id in the source view
 * and stores it on the holder. unbind nulls the same eight fields and drops its holder reference,
 * so it can run only once per binding.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NotificationListAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.NotificationViewHolder target;

  @UiThread
  public NotificationListAdapter$NotificationViewHolder_ViewBinding(
      NotificationListAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view has another type, so
    // a layout change shows up when the holder is built rather than at first use.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", RoundedImageView.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.durationTV, "field 'durationTV'", TextView.class);
    target.brandImage = Utils.findRequiredViewAsType(source, R.id.brandImage, "field 'brandImage'", ImageView.class);
    target.title1TV = Utils.findRequiredViewAsType(source, R.id.title1TV, "field 'title1TV'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    // seprator is held as a plain View, so this lookup checks only that the id exists, not the
    // type.
    target.seprator = Utils.findRequiredView(source, R.id.seprator, "field 'seprator'");
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.playIcon, "field 'playIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.NotificationViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.durationTV = null;
    target.brandImage = null;
    target.title1TV = null;
    target.bottomLayout = null;
    target.mainLayout = null;
    target.seprator = null;
    target.playIcon = null;
  }
}
