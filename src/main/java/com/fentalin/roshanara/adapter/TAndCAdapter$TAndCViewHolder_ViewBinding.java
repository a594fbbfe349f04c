/*
 * Looks up the lTCTV and rTCTV text views of a TAndCAdapter row holder in the row layout, and
 * clears both fields on unbind.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class TAndCAdapter$TAndCViewHolder_ViewBinding implements Unbinder {
  private TAndCAdapter.TAndCViewHolder target;

  public TAndCAdapter$TAndCViewHolder_ViewBinding(TAndCAdapter.TAndCViewHolder target, View source) {
    this.target = target;

    target.lTCTV = Utils.findRequiredViewAsType(source, R.id.lTCTV, "field 'lTCTV'", TextView.class);
    target.rTCTV = Utils.findRequiredViewAsType(source, R.id.rTCTV, "field 'rTCTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TAndCAdapter.TAndCViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind finds it null and throws
    // instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lTCTV = null;
    target.rTCTV = null;
  }
}
