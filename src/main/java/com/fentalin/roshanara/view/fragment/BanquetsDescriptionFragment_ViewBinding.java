/*
 * Finds the four annotated views of BanquetsDescriptionFragment by id and assigns them to its
 * fields; unbind sets them back to null.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class BanquetsDescriptionFragment_ViewBinding implements Unbinder {
  private BanquetsDescriptionFragment target;

  public BanquetsDescriptionFragment_ViewBinding(BanquetsDescriptionFragment target, View source) {
    this.target = target;

    target.banquetsName = Utils.findRequiredViewAsType(source, R.id.banquets_name, "field 'banquetsName'", TextView.class);
    target.sliderBanquetsDescription = Utils.findRequiredViewAsType(source, R.id.slider_banquets_description, "field 'sliderBanquetsDescription'", SliderLayout.class);
    target.banquetsDescription = Utils.findRequiredViewAsType(source, R.id.banquets_description, "field 'banquetsDescription'", WebView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BanquetsDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind throw instead of silently
    // running twice.
    this.target = null;

    target.banquetsName = null;
    target.sliderBanquetsDescription = null;
    target.banquetsDescription = null;
    target.noIntenetConnectedLayout = null;
  }
}
