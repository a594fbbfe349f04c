/*
 * Connects the text and background image fields of a RecreationsAdapter.MyViewHolder to the row's
 * views by id and clears them on unbind. unbind may run only once, because a second call finds the
 * holder reference dropped and throws.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class RecreationsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecreationsAdapter.MyViewHolder target;

  @UiThread
  public RecreationsAdapter$MyViewHolder_ViewBinding(RecreationsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or has another view type.
    target.recreationItemText = Utils.findRequiredViewAsType(source, R.id.recreation_item_text, "field 'recreationItemText'", TextView.class);
    target.recreationItemBg = Utils.findRequiredViewAsType(source, R.id.recreation_item_bg, "field 'recreationItemBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecreationsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recreationItemText = null;
    target.recreationItemBg = null;
  }
}
