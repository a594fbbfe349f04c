/*
 * ButterKnife binding for LadgerDetailFragment2: the constructor resolves every view field by id,
 * failing at once if one is missing or of the wrong type, and attaches debounced listeners to the
 * retry button and the print icon. unbind nulls all the fields and detaches both listeners. The
 * fragment and the two clickable views are kept between these calls, and unbind may run only once.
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
 * Binds the voucher detail views by id; printScreen and retryBtn clicks go to onViewClicked(View).
 */
public class LadgerDetailFragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that is already finished.
   */
  private LadgerDetailFragment2 target;

  /**
   * Both clickable views are kept because unbind nulls the fragment's fields before it removes
   * their listeners.
   */
  private View printScreenView;

  private View retryBtnView;

  @UiThread
  public LadgerDetailFragment2_ViewBinding(final LadgerDetailFragment2 target, View source) {
    this.target = target;

    // Scratch reference reused for the retry button and then the print icon.
    View view;
    target.recyclerViewBillDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewBillDetail, "field 'recyclerViewBillDetail'", RecyclerView.class);
    target.totalDrAmount = Utils.findRequiredViewAsType(source, R.id.totalDrAmount, "field 'totalDrAmount'", TextView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.comName, "field 'comName'", TextView.class);
    target.comAddress = Utils.findRequiredViewAsType(source, R.id.comAddress, "field 'comAddress'", TextView.class);
    target.comCityState = Utils.findRequiredViewAsType(source, R.id.comCityState, "field 'comCityState'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    // The same onViewClicked(View) receives both retry and print clicks; v is the only thing that
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // Debounced, so a second tap is ignored until the main thread re-enables clicks, and a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.mainLayouyt = Utils.findRequiredViewAsType(source, R.id.mainLayouyt, "field 'mainLayouyt'", RelativeLayout.class);
    // printScreen is an ImageView, yet it takes clicks through the same debounced listener as the
    // retry button.
    view = Utils.findRequiredView(source, R.id.printScreen, "field 'printScreen' and method 'onViewClicked'");
    target.printScreen = Utils.castView(view, R.id.printScreen, "field 'printScreen'", ImageView.class);
    printScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.billdetailTag = Utils.findRequiredViewAsType(source, R.id.billdetailTag, "field 'billdetailTag'", TextView.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.billDate, "field 'billDate'", TextView.class);
    target.voucherNumber = Utils.findRequiredViewAsType(source, R.id.voucherNumber, "field 'voucherNumber'", TextView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
    target.memberAddress = Utils.findRequiredViewAsType(source, R.id.memberAddress, "field 'memberAddress'", TextView.class);
    target.memberCity = Utils.findRequiredViewAsType(source, R.id.memberCity, "field 'memberCity'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any type with the id view is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    LadgerDetailFragment2 target = this.target;
    // A second unbind throws instead of running the null assignments again on a cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.recyclerViewBillDetail = null;
    target.totalDrAmount = null;
    target.comName = null;
    target.comAddress = null;
    target.comCityState = null;
    target.scrollView = null;
    target.noDataText = null;
    target.noInternetImage = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.mainLayouyt = null;
    target.printScreen = null;
    target.billdetailTag = null;
    target.billDate = null;
    target.voucherNumber = null;
    target.memberName = null;
    target.memberAddress = null;
    target.memberCity = null;
    target.topLayout = null;
    target.main = null;
    target.view = null;

    // Listeners come off the saved references, since target.printScreen and target.retryBtn were
    // nulled above.
    printScreenView.setOnClickListener(null);
    printScreenView = null;
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
