/*
 * Binds the banquetsName text view of a RestaurantAdapter row holder to its view in the row
 * layout, and clears that field on unbind.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class RestaurantAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private RestaurantAdapter.SportsViewHolder target;

  public RestaurantAdapter$SportsViewHolder_ViewBinding(RestaurantAdapter.SportsViewHolder target,
      View source) {
    this.target = target;

    target.banquetsName = Utils.findRequiredViewAsType(source, R.id.banquetsName, "field 'banquetsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantAdapter.SportsViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banquetsName = null;
  }
}
