/*
 * Binds the four views of a ledger row holder by id from its item view and releases them on
 * unbind. The constructor throws if any id is missing from the layout; unbind nulls the target
 * first, so a second call throws instead of clearing twice.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class LedgerDetailAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private LedgerDetailAdapter2.ViewHolder target;

  public LedgerDetailAdapter2$ViewHolder_ViewBinding(LedgerDetailAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.srNo = Utils.findRequiredViewAsType(source, R.id.srNo, "field 'srNo'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.drAmount = Utils.findRequiredViewAsType(source, R.id.drAmount, "field 'drAmount'", TextView.class);
    // Bound as a plain View with no cast, since only its visibility is changed.
    target.viewInrecycler = Utils.findRequiredView(source, R.id.viewInrecycler, "field 'viewInrecycler'");
  }

  @Override
  public void unbind() {
    LedgerDetailAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srNo = null;
    target.details = null;
    target.drAmount = null;
    target.viewInrecycler = null;
  }
}
