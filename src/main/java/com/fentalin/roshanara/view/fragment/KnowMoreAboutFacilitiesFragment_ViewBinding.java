/*
 * Assigns KnowMoreAboutFacilitiesFragment's four bound view fields from the inflated layout when
 * ButterKnife.bind builds it, and throws if a required view is missing or has the wrong type.
 * unbind nulls those fields and may run only once.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class KnowMoreAboutFacilitiesFragment_ViewBinding implements Unbinder {
  private KnowMoreAboutFacilitiesFragment target;

  public KnowMoreAboutFacilitiesFragment_ViewBinding(KnowMoreAboutFacilitiesFragment target,
      View source) {
    this.target = target;

    target.sliderAboutFacilities = Utils.findRequiredViewAsType(source, R.id.slider_about_facilities, "field 'sliderAboutFacilities'", SliderLayout.class);
    target.aboutFacilitiesDescription = Utils.findRequiredViewAsType(source, R.id.aboutFacilitiesDescription, "field 'aboutFacilitiesDescription'", WebView.class);
    target.facilitiesDataLayout = Utils.findRequiredViewAsType(source, R.id.facilitiesDataLayout, "field 'facilitiesDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowMoreAboutFacilitiesFragment target = this.target;
    // target is cleared below, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderAboutFacilities = null;
    target.aboutFacilitiesDescription = null;
    target.facilitiesDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
