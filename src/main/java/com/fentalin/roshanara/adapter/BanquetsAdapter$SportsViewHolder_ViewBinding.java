/*
 * Connects a banquets list holder to its row view. The constructor looks up the required
 * banquetsName TextView and throws, naming the field, if it is missing or of another type. unbind
 * clears the reference and may run only once; a second call throws IllegalStateException.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class BanquetsAdapter$SportsViewHolder_ViewBinding implements Unbinder {
  private BanquetsAdapter.SportsViewHolder target;

  public BanquetsAdapter$SportsViewHolder_ViewBinding(BanquetsAdapter.SportsViewHolder target, View source) {
    this.target = target;

    target.banquetsName = Utils.findRequiredViewAsType(source, R.id.banquetsName, "field 'banquetsName'", TextView.class);
  }

  @Override
  public void unbind() {
    BanquetsAdapter.SportsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banquetsName = null;
  }
}
