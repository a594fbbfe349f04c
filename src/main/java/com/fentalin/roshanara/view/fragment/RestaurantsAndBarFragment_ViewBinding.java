/*
 * Wires a RestaurantsAndBarFragment's fields to views under a given root, and clears them again.
 * The constructor looks up each view by id. It assigns tag, slider, list, data layout and
 * no-internet layout as optional, so they may be null, while the image, no-data text and retry
 * button are required and missing ones make the constructor throw. It also hooks the retry button
 * to onViewClicked. unbind nulls all eight fields and detaches that click listener, and it may run
 * only once.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class RestaurantsAndBarFragment_ViewBinding implements Unbinder {
  private RestaurantsAndBarFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after the
   * field has been nulled.
   */
  private View retryBtnView;

  @UiThread
  public RestaurantsAndBarFragment_ViewBinding(final RestaurantsAndBarFragment target,
      View source) {
    this.target = target;

    View view;
    target.tagBanquets = Utils.findOptionalViewAsType(source, R.id.tag_banquets, "field 'tagBanquets'", TextView.class);
    target.sliderBanquets = Utils.findOptionalViewAsType(source, R.id.slider_banquets, "field 'sliderBanquets'", SliderLayout.class);
    target.recyclerViewBanquets = Utils.findOptionalViewAsType(source, R.id.recyclerViewBanquets, "field 'recyclerViewBanquets'", RecyclerView.class);
    target.banquetsDataLayout = Utils.findOptionalViewAsType(source, R.id.banquetsDataLayout, "field 'banquetsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findOptionalViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // One lookup serves both the retryBtn field and the click binding. castView then checks that
    // the view really is a Button.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two fragment replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantsAndBarFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagBanquets = null;
    target.sliderBanquets = null;
    target.recyclerViewBanquets = null;
    target.banquetsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
