/*
 * Connects the views of LadgerDetailFragment's bill detail layout to the fragment's fields, using
 * Butter Knife's Unbinder contract. The constructor looks up each id in the inflated source view
 * and assigns it to the matching field. It also attaches debounced click listeners to the retryBtn
 * and printScreen views, and both listeners forward to the fragment's onViewClicked. unbind()
 * reverses this once: it nulls every field, detaches both listeners and drops the target. A second
 * call throws.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

/**
 * Binds the bill detail views by id; retryBtn and printScreen clicks go to onViewClicked(View).
 */
public class LadgerDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set until unbind(), and null afterwards is the
   * signal that the bindings were already cleared.
   */
  private LadgerDetailFragment target;

  /**
   * Kept apart from target.retryBtn so unbind() can still reach the view to remove its listener
   * after the fragment's fields are nulled.
   */
  private View retryBtnView;

  /**
   * Same role as retryBtnView, for the printScreen view.
   */
  private View printScreenView;

  /**
   * Must run on the UI thread after source is inflated. Every lookup is required: an id missing
   * from source makes Butter Knife throw, with the quoted field description in the message, so the
   * layout must contain all these ids.
   */
  @UiThread
  public LadgerDetailFragment_ViewBinding(final LadgerDetailFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field and a click listener.
    View view;
    target.recyclerViewBillDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewBillDetail, "field 'recyclerViewBillDetail'", RecyclerView.class);
    target.totalQty = Utils.findRequiredViewAsType(source, R.id.totalQty, "field 'totalQty'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.comAddress = Utils.findRequiredViewAsType(source, R.id.comAddress, "field 'comAddress'", TextView.class);
    target.comCityState = Utils.findRequiredViewAsType(source, R.id.comCityState, "field 'comCityState'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.totalRate = Utils.findRequiredViewAsType(source, R.id.totalRate, "field 'totalRate'", TextView.class);
    target.tax1 = Utils.findRequiredViewAsType(source, R.id.tax1, "field 'tax1'", TextView.class);
    target.tax2 = Utils.findRequiredViewAsType(source, R.id.tax2, "field 'tax2'", TextView.class);
    target.totalCess = Utils.findRequiredViewAsType(source, R.id.totalCess, "field 'totalCess'", TextView.class);
    target.totalDiscount = Utils.findRequiredViewAsType(source, R.id.totalDiscount, "field 'totalDiscount'", TextView.class);
    target.finalTotal = Utils.findRequiredViewAsType(source, R.id.finalTotal, "field 'finalTotal'", TextView.class);
    target.tax1Layout = Utils.findRequiredViewAsType(source, R.id.tax1Layout, "field 'tax1Layout'", LinearLayout.class);
    target.tax2Layout = Utils.findRequiredViewAsType(source, R.id.tax2Layout, "field 'tax2Layout'", LinearLayout.class);
    target.totalCessLayout = Utils.findRequiredViewAsType(source, R.id.totalCessLayout, "field 'totalCessLayout'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    // The view is looked up once as a plain View and then cast. This lets the same instance become
    // the typed field, the stored retryBtnView and the holder of the listener.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share one handler, so onViewClicked has to tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.mainLayouyt = Utils.findRequiredViewAsType(source, R.id.mainLayouyt, "field 'mainLayouyt'", RelativeLayout.class);
    // Same lookup, cast and listener pattern as retryBtn, here casting to ImageView.
    view = Utils.findRequiredView(source, R.id.printScreen, "field 'printScreen' and method 'onViewClicked'");
    target.printScreen = Utils.castView(view, R.id.printScreen, "field 'printScreen'", ImageView.class);
    printScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fourthItemName = Utils.findRequiredViewAsType(source, R.id.fourthItemName, "field 'fourthItemName'", TextView.class);
    target.fifthItemName = Utils.findRequiredViewAsType(source, R.id.fifthItemName, "field 'fifthItemName'", TextView.class);
    target.thirdItemName = Utils.findRequiredViewAsType(source, R.id.thirdItemName, "field 'thirdItemName'", TextView.class);
    target.secondItemName = Utils.findRequiredViewAsType(source, R.id.secondItemName, "field 'secondItemName'", TextView.class);
    target.billdetailTag = Utils.findRequiredViewAsType(source, R.id.billdetailTag, "field 'billdetailTag'", TextView.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.billDate, "field 'billDate'", TextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.memberAddress = Utils.findRequiredViewAsType(source, R.id.memberAddress, "field 'memberAddress'", TextView.class);
    target.memberCity = Utils.findRequiredViewAsType(source, R.id.memberCity, "field 'memberCity'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", LinearLayout.class);
    target.grandTotalLayout = Utils.findRequiredViewAsType(source, R.id.grandTotalLayout, "field 'grandTotalLayout'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // No type is passed, so the field takes the view as a plain View with no cast check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.totalDiscountLayout = Utils.findRequiredViewAsType(source, R.id.totalDiscountLayout, "field 'totalDiscountLayout'", LinearLayout.class);
  }

  /**
   * Clears every reference set by the constructor so the fragment and its views can be released
   * once its view is gone.
   */
  @Override
  public void unbind() {
    LadgerDetailFragment target = this.target;
    // Guards against a second unbind. The first call sets this.target to null, so any later call
    // ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above already holds if anything below throws.
    this.target = null;

    target.recyclerViewBillDetail = null;
    target.totalQty = null;
    target.totalAmount = null;
    target.comName = null;
    target.comAddress = null;
    target.comCityState = null;
    target.scrollView = null;
    target.totalRate = null;
    target.tax1 = null;
    target.tax2 = null;
    target.totalCess = null;
    target.totalDiscount = null;
    target.finalTotal = null;
    target.tax1Layout = null;
    target.tax2Layout = null;
    target.totalCessLayout = null;
    target.noDataText = null;
    target.noInternetImage = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.mainLayouyt = null;
    target.printScreen = null;
    target.fourthItemName = null;
    target.fifthItemName = null;
    target.thirdItemName = null;
    target.secondItemName = null;
    target.billdetailTag = null;
    target.billDate = null;
    target.voucherNumber = null;
    target.memberName = null;
    target.memberAddress = null;
    target.memberCity = null;
    target.topLayout = null;
    target.middleLayout = null;
    target.grandTotalLayout = null;
    target.main = null;
    target.view = null;
    target.totalDiscountLayout = null;

    // The listeners hold the target fragment, so they are removed from the views explicitly;
    // nulling the fragment's fields alone would leave that link in place.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    printScreenView.setOnClickListener(null);
    printScreenView = null;
  }
}
