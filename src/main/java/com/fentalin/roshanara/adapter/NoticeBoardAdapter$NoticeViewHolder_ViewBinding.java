/*
 * Connects a NoticeViewHolder to the five views of a notice row. The constructor finds each one by
 * id in the source view and assigns it to the holder, and unbind nulls them all. The divider is
 * found as a plain View without a type check, while the other four must match their declared
 * widget class.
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

public class NoticeBoardAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeBoardAdapter.NoticeViewHolder target;

  @UiThread
  public NoticeBoardAdapter$NoticeViewHolder_ViewBinding(NoticeBoardAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    target.imageChamp = Utils.findRequiredViewAsType(source, R.id.image_champ, "field 'imageChamp'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardAdapter.NoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws instead of clearing them
    // again.
    this.target = null;

    target.imageChamp = null;
    target.name = null;
    target.description = null;
    target.viewDivider = null;
    target.linearLayout = null;
  }
}
