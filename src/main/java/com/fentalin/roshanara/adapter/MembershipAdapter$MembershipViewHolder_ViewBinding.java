/*
 * Binds the membershipFeature TextView of a membership row holder by id, throwing if the layout
 * lacks it, and nulls it on unbind; the target is cleared first, so a second unbind throws.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class MembershipAdapter$MembershipViewHolder_ViewBinding implements Unbinder {
  private MembershipAdapter.MembershipViewHolder target;

  public MembershipAdapter$MembershipViewHolder_ViewBinding(
      MembershipAdapter.MembershipViewHolder target, View source) {
    this.target = target;

    target.membershipFeature = Utils.findRequiredViewAsType(source, R.id.membershipFeature, "field 'membershipFeature'", TextView.class);
  }

  @Override
  public void unbind() {
    MembershipAdapter.MembershipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipFeature = null;
  }
}
