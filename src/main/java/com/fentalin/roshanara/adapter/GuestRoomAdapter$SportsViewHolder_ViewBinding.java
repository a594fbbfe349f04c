/*
 * Wires the banquetsName TextView in a row view to the same field of a
 * GuestRoomAdapter.SportsViewHolder, failing if that view is missing or has another type; unbind
 * nulls the field and drops the holder.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class GuestRoomAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private GuestRoomAdapter.SportsViewHolder target;

  public GuestRoomAdapter$SportsViewHolder_ViewBinding(GuestRoomAdapter.SportsViewHolder target,
      View source) {
    this.target = target;

    target.banquetsName = Utils.findRequiredViewAsType(source, R.id.banquetsName, "field 'banquetsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestRoomAdapter.SportsViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banquetsName = null;
  }
}
