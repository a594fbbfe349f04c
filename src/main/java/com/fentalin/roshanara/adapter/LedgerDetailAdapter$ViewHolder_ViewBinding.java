/*
 * Looks up the five bill-row TextViews in the row view and writes them into the holder's fields,
 * and sets them to null again when unbound. Because the fields are assigned directly, the holder's
 * fields must not be private.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

/**
 * Fills the bill row's TextViews by id; binding fails when an id is absent or of another type.
 */
public class LedgerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LedgerDetailAdapter.ViewHolder target;

  public LedgerDetailAdapter$ViewHolder_ViewBinding(LedgerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the view type; the quoted field name appears in the error
    // message.
    target.srNo = Utils.findRequiredViewAsType(source, R.id.srNo, "field 'srNo'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgerDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // the holder again.
    this.target = null;

    target.srNo = null;
    target.itemName = null;
    target.qty = null;
    target.rate = null;
    target.amount = null;
  }
}
