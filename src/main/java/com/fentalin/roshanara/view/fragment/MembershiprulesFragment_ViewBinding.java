/*
 * Binds MembershiprulesFragment's four view fields, including the image slider, to views in its
 * inflated layout and clears them again. Each lookup by id uses ButterKnife's required lookup,
 * which fails when a view is missing or of the wrong type. unbind drops the fragment reference
 * before nulling the fields, so a second call throws instead of running twice. This leaves the
 * fragment's slider null-check able to detect a destroyed view.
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

public class MembershiprulesFragment_ViewBinding implements Unbinder {
    private MembershiprulesFragment target;

    public MembershiprulesFragment_ViewBinding(MembershiprulesFragment target, View source) {
        this.target = target;

        target.banquetsName = Utils.findRequiredViewAsType(source, R.id.banquets_name, "field 'banquetsName'", TextView.class);
        target.sliderBanquetsDescription = Utils.findRequiredViewAsType(source, R.id.slider_banquets_description, "field 'sliderBanquetsDescription'", SliderLayout.class);
        target.banquetsDescription = Utils.findRequiredViewAsType(source, R.id.banquets_description, "field 'banquetsDescription'", WebView.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MembershiprulesFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banquetsName = null;
        target.sliderBanquetsDescription = null;
        target.banquetsDescription = null;
        target.noIntenetConnectedLayout = null;
    }
}
