/*
 * ButterKnife binding for the account statement fragment: the constructor looks up each view by
 * id, casts it, stores it in the fragment's package-private fields and attaches debounced click
 * listeners, and unbind reverses all of it. The binding keeps the fragment and the two clickable
 * views between those calls so unbind can detach the listeners. unbind must come after the
 * constructor and may run only once; a second call throws.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.fentalin.roshanara.R;

/**
 * Binds the statement fragment's views. date_submit carries both click methods: the search
 * (onViewClicked()) runs first, then onViewClicked(View), in declaration order.
 */
public class AccountStatementFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * cleared.
   */
  private AccountStatementFragment target;

  /**
   * Kept so unbind can remove the date_submit listener after the fragment's own field has been
   * nulled.
   */
  private View dateSubmitView;

  private View retryBtnView;

  @UiThread
  public AccountStatementFragment_ViewBinding(final AccountStatementFragment target, View source) {
    this.target = target;

    // Scratch reference reused for the two views that need both a field and a click listener.
    View view;
    // A required lookup: a missing id or a view of another type fails here, with the description
    // string in the message, instead of leaving a null field to fail later.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.inputStartDate = Utils.findRequiredViewAsType(source, R.id.input_start_date, "field 'inputStartDate'", TextInputLayout.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    target.inputEndDate = Utils.findRequiredViewAsType(source, R.id.input_end_date, "field 'inputEndDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.date_submit, "field 'dateSubmit' and methods 'onViewClicked' and 'onViewClicked'");
    target.dateSubmit = Utils.castView(view, R.id.date_submit, "field 'dateSubmit'", Button.class);
    dateSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    target.ledgerLay = Utils.findRequiredViewAsType(source, R.id.ledger_lay, "field 'ledgerLay'", RelativeLayout.class);
    target.searchLay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'searchLay'", LinearLayout.class);
    target.recyclerViewLedgerList = Utils.findRequiredViewAsType(source, R.id.recyclerViewLedgerList, "field 'recyclerViewLedgerList'", RecyclerView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    // Only the View overload runs for this button, and it receives the retry button itself as v.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.ledgesListDataLayout = Utils.findRequiredViewAsType(source, R.id.ledgesListDataLayout, "field 'ledgesListDataLayout'", RelativeLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountStatementFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.startDate = null;
    target.inputStartDate = null;
    target.endDate = null;
    target.inputEndDate = null;
    target.dateSubmit = null;
    target.ledgerLay = null;
    target.searchLay = null;
    target.recyclerViewLedgerList = null;
    target.noInternetImage = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.ledgesListDataLayout = null;
    target.noDataText = null;

    // Listeners come off the saved views, not target.dateSubmit or target.retryBtn, because those
    // fields were nulled just above.
    dateSubmitView.setOnClickListener(null);
    dateSubmitView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
