/*
 * Looks up the six statement-row TextViews in the row view and writes them into the holder's
 * fields, and clears those fields again on unbind. The holder fields are assigned directly, so
 * they must stay visible to this package.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

/**
 * Fills the statement row's TextViews by id; binding fails when an id is absent.
 */
public class LedgeListAdapter$LedgerViewHolder_ViewBinding implements Unbinder {
  private LedgeListAdapter.LedgerViewHolder target;

  public LedgeListAdapter$LedgerViewHolder_ViewBinding(LedgeListAdapter.LedgerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's type; the quoted field name appears in the error message
    // when a lookup fails.
    target.ledgerHeader = Utils.findRequiredViewAsType(source, R.id.ledgerHeader, "field 'ledgerHeader'", TextView.class);
    target.ledgerDate = Utils.findRequiredViewAsType(source, R.id.ledgerDate, "field 'ledgerDate'", TextView.class);
    target.ledgerBillNo = Utils.findRequiredViewAsType(source, R.id.ledgerBillNo, "field 'ledgerBillNo'", TextView.class);
    target.ledgerNarration = Utils.findRequiredViewAsType(source, R.id.ledgerNarration, "field 'ledgerNarration'", TextView.class);
    target.ledgerAmount = Utils.findRequiredViewAsType(source, R.id.ledgerAmount, "field 'ledgerAmount'", TextView.class);
    target.ledgerBalance = Utils.findRequiredViewAsType(source, R.id.ledgerBalance, "field 'ledgerBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgeListAdapter.LedgerViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // the holder again.
    this.target = null;

    target.ledgerHeader = null;
    target.ledgerDate = null;
    target.ledgerBillNo = null;
    target.ledgerNarration = null;
    target.ledgerAmount = null;
    target.ledgerBalance = null;
  }
}
