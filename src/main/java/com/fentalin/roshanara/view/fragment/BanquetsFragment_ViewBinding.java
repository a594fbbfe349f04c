/*
 * Connects BanquetsFragment's view fields to the inflated layout and wires the retry button to
 * onViewClicked; unbind reverses both. Five views are looked up as optional, so their fields stay
 * null if the id is missing from the layout. noInternetImage, noDataText and retryBtn are
 * required, so a missing one throws during binding.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class BanquetsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private BanquetsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the retry button.
   */
  private View retryBtnView;

  public BanquetsFragment_ViewBinding(final BanquetsFragment target, View source) {
    this.target = target;

    View view;
    target.tagBanquets = Utils.findOptionalViewAsType(source, R.id.tag_banquets, "field 'tagBanquets'", TextView.class);
    target.sliderBanquets = Utils.findOptionalViewAsType(source, R.id.slider_banquets, "field 'sliderBanquets'", SliderLayout.class);
    target.recyclerViewBanquets = Utils.findOptionalViewAsType(source, R.id.recyclerViewBanquets, "field 'recyclerViewBanquets'", RecyclerView.class);
    target.banquetsDataLayout = Utils.findOptionalViewAsType(source, R.id.banquetsDataLayout, "field 'banquetsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findOptionalViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    // Required lookups throw if the view is absent or has the wrong type.
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The ButterKnife debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap triggers only one recreate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BanquetsFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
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

    // Removing the listener stops the button from calling back into the fragment once it is
    // unbound.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
