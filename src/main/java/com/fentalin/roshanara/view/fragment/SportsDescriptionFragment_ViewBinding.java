/*
 * Assigns a SportsDescriptionFragment's four view fields from a root view and nulls them on
 * unbind. Every lookup is required, so a layout lacking any of the four ids makes the constructor
 * throw. There are no click bindings, and unbind may run only once because target is cleared
 * first.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class SportsDescriptionFragment_ViewBinding implements Unbinder {
  private SportsDescriptionFragment target;

  @UiThread
  public SportsDescriptionFragment_ViewBinding(SportsDescriptionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and checks its type, so a view of the wrong class
    // under one of these ids also fails here.
    target.sportsName = Utils.findRequiredViewAsType(source, R.id.sports_name, "field 'sportsName'", TextView.class);
    target.sliderSportsDescription = Utils.findRequiredViewAsType(source, R.id.slider_sports_description, "field 'sliderSportsDescription'", SliderLayout.class);
    target.sportsDescription = Utils.findRequiredViewAsType(source, R.id.sports_description, "field 'sportsDescription'", WebView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportsName = null;
    target.sliderSportsDescription = null;
    target.sportsDescription = null;
    target.noIntenetConnectedLayout = null;
  }
}
