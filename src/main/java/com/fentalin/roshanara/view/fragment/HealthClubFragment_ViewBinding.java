/*
 * Connects HealthClubFragment's annotated fields to the views in its inflated layout and wires the
 * retry button to onViewClicked. The constructor looks up each required view by id and type.
 * unbind reverses this by setting every field to null and removing the click listener. A second
 * unbind call finds target already null and throws.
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

public class HealthClubFragment_ViewBinding implements Unbinder {
  private HealthClubFragment target;

  /**
   * Kept separately from target.retryBtn so that unbind can still remove the listener after that
   * field is set to null.
   */
  private View retryBtnView;

  public HealthClubFragment_ViewBinding(final HealthClubFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, so a
    // layout mismatch shows up at bind time and not later as a null field.
    target.sliderDrinkAndDine = Utils.findRequiredViewAsType(source, R.id.slider_drink_and_dine, "field 'sliderDrinkAndDine'", SliderLayout.class);
    target.drinkAndDineDescription = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDescription, "field 'drinkAndDineDescription'", WebView.class);
    target.drinkAndDineDataLayout = Utils.findRequiredViewAsType(source, R.id.drinkAndDineDataLayout, "field 'drinkAndDineDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two
    // replacement transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthClubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw instead of clearing the fields a
    // second time.
    this.target = null;

    target.sliderDrinkAndDine = null;
    target.drinkAndDineDescription = null;
    target.drinkAndDineDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
