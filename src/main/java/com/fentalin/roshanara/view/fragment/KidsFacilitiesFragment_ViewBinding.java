/*
 * Connects KidsFacilitiesFragment's bound fields to views in the inflated layout and routes the
 * retry button's clicks to onViewClicked; ButterKnife.bind builds it and returns it as the
 * fragment's Unbinder. Construction throws if a required view is missing or has the wrong type,
 * and unbind clears the fields and the click listener exactly once.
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

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class KidsFacilitiesFragment_ViewBinding implements Unbinder {
  private KidsFacilitiesFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View retryBtnView;

  public KidsFacilitiesFragment_ViewBinding(final KidsFacilitiesFragment target, View source) {
    this.target = target;

    View view;
    target.venueBookingDescription = Utils.findRequiredViewAsType(source, R.id.venueBookingDescription, "field 'venueBookingDescription'", WebView.class);
    target.sliderVenueBooking = Utils.findRequiredViewAsType(source, R.id.slider_venueBooking, "field 'sliderVenueBooking'", SliderLayout.class);
    target.venueBookingDataLayout = Utils.findRequiredViewAsType(source, R.id.venueBookingDataLayout, "field 'venueBookingDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on the next
    // main-thread pass, so a double tap replaces the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KidsFacilitiesFragment target = this.target;
    // target is nulled below, so a second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.venueBookingDescription = null;
    target.sliderVenueBooking = null;
    target.venueBookingDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
