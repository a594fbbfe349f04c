/*
 * Binds the sportsName text view of a SportsAdapter row holder to its view in the row layout and
 * nulls that field again on unbind.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class SportsAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private SportsAdapter.SportsViewHolder target;

  public SportsAdapter$SportsViewHolder_ViewBinding(SportsAdapter.SportsViewHolder target,
      View source) {
    this.target = target;

    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sportsName, "field 'sportsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsAdapter.SportsViewHolder target = this.target;
    // Unbinding twice reaches this line with a null target and throws, so each binding is cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
  }
}
