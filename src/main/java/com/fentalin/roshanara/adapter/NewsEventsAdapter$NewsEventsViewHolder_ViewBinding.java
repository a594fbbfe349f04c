/*
 * Connects a NewsEventsViewHolder to the views of its row. The constructor finds three views by id
 * in the source view and stores them in the holder's fields, and unbind clears them again. Each
 * lookup is required, so a missing id or a view of another class fails when the binding is built
 * rather than leaving a null field for later.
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

public class NewsEventsAdapter$NewsEventsViewHolder_ViewBinding implements Unbinder {
  private NewsEventsAdapter.NewsEventsViewHolder target;

  @UiThread
  public NewsEventsAdapter$NewsEventsViewHolder_ViewBinding(
      NewsEventsAdapter.NewsEventsViewHolder target, View source) {
    this.target = target;

    target.imageChamp = Utils.findRequiredViewAsType(source, R.id.image_champ, "field 'imageChamp'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsEventsAdapter.NewsEventsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageChamp = null;
    target.name = null;
    target.linearLayout = null;
  }
}
