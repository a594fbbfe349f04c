/*
 * ButterKnife binding between BarFragment and its layout: the constructor fills the fragment's
 * view fields and wires a debounced retry listener, and unbind nulls every field and detaches that
 * listener. The fragment and the retry view are kept between the two calls. unbind may run only
 * once; a second call throws.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

/**
 * Binds the bar fragment's views by id and routes retry clicks to onViewClicked.
 */
public class BarFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on that.
   */
  private BarFragment target;

  private View retryBtnView;

  @UiThread
  public BarFragment_ViewBinding(final BarFragment target, View source) {
    this.target = target;

    View view;
    target.drinkAndDineDescription = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDescription, "field 'drinkAndDineDescription'", WebView.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.drinkAndDineDataLayout = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDataLayout, "field 'drinkAndDineDataLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // Looked up as a plain View first, so one reference can be cast into the field and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, so the handler is not told which view fired.
        target.onViewClicked();
      }
    });
    target.sliderDrinkAndDine = Utils.findRequiredViewAsType(source, R.id.slider_drink_and_dine, "field 'sliderDrinkAndDine'", SliderLayout.class);
  }

  @Override
  public void unbind() {
    BarFragment target = this.target;
    // A second unbind throws instead of touching a fragment whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drinkAndDineDescription = null;
    target.noIntenetConnectedLayout = null;
    target.drinkAndDineDataLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;
    target.sliderDrinkAndDine = null;

    // Detached through the saved view, because target.retryBtn was nulled above.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
