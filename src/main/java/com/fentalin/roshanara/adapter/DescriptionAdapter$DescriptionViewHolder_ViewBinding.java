/*
 * Binds a description row's two TextViews, lTCTV and rTCTV, into a DescriptionViewHolder and nulls
 * them on unbind. A missing or wrongly typed view throws, with the field named in the message.
 * Unbinding a second time throws IllegalStateException.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class DescriptionAdapter$DescriptionViewHolder_ViewBinding implements Unbinder {
  private DescriptionAdapter.DescriptionViewHolder target;

  public DescriptionAdapter$DescriptionViewHolder_ViewBinding(DescriptionAdapter.DescriptionViewHolder target,
      View source) {
    this.target = target;

    target.lTCTV = Utils.findRequiredViewAsType(source, R.id.lTCTV, "field 'lTCTV'", TextView.class);
    target.rTCTV = Utils.findRequiredViewAsType(source, R.id.rTCTV, "field 'rTCTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionAdapter.DescriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lTCTV = null;
    target.rTCTV = null;
  }
}
