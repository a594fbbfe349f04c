/*
 * Looks up the four views an EntertainmentFragment needs in its inflated layout, stores them in
 * the fragment's fields and clears them again on unbind. Every lookup is required, so a layout
 * that lacks one of these ids, or holds a view of another type there, fails while the binding is
 * being built.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class EntertainmentFragment_ViewBinding implements Unbinder {
  private EntertainmentFragment target;

  public EntertainmentFragment_ViewBinding(EntertainmentFragment target, View source) {
    this.target = target;

    target.sliderEntertainment = Utils.findRequiredViewAsType(source, R.id.slider_entertainment, "field 'sliderEntertainment'", SliderLayout.class);
    target.entertainmentDescription = Utils.findRequiredViewAsType(source, R.id.entertainmentDescription, "field 'entertainmentDescription'", WebView.class);
    target.entertainmentDataLayout = Utils.findRequiredViewAsType(source, R.id.entertainmentDataLayout, "field 'entertainmentDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EntertainmentFragment target = this.target;
    // Reading target and then nulling the field makes unbind single-use: a second call sees null
    // and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderEntertainment = null;
    target.entertainmentDescription = null;
    target.entertainmentDataLayout = null;
    target.noIntenetConnectedLayout = null;
  }
}
