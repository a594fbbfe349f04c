/*
 * ButterKnife binding for PayNowFragment: it looks up each bound view in the inflated layout,
 * assigns it to the fragment's field, and connects the retry button to onViewClicked through a
 * debouncing click listener. unbind clears those fields and the listener and may run only once.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class PayNowFragment_ViewBinding implements Unbinder {
  private PayNowFragment target;

  /**
   * Kept so unbind can remove the click listener even after target.retryBtn has been set to null.
   */
  private View retryBtnView;

  public PayNowFragment_ViewBinding(final PayNowFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes binding fail here, at bind time, with a message naming
    // the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts only one
    // replacement transaction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.loaderWebView = Utils.findRequiredViewAsType(source, R.id.loaderWebView, "field 'loaderWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayNowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.noIntenetConnectedLayout = null;
    target.loaderWebView = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
