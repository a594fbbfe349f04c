/*
 * ButterKnife view binding for SportsFragment. The constructor, run by ButterKnife.bind, looks up
 * each annotated view in the inflated layout by id, casts it, stores it on the fragment and
 * connects the retry button to onViewClicked. unbind undoes all of this and can succeed only once.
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

public class SportsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings have already been released.
   */
  private SportsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the retry button.
   */
  private View retryBtnView;

  public SportsFragment_ViewBinding(final SportsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has a different type.
    target.tagSports = Utils.findRequiredViewAsType(source, R.id.tag_sports, "field 'tagSports'", TextView.class);
    target.sliderSports = Utils.findRequiredViewAsType(source, R.id.slider_sports, "field 'sliderSports'", SliderLayout.class);
    target.recyclerViewSports = Utils.findRequiredViewAsType(source, R.id.recyclerViewSports, "field 'recyclerViewSports'", RecyclerView.class);
    target.sportsDataLayout = Utils.findRequiredViewAsType(source, R.id.sportsDataLayout, "field 'sportsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SportsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the fragment no longer holds its old views once they are
    // destroyed.
    target.tagSports = null;
    target.sliderSports = null;
    target.recyclerViewSports = null;
    target.sportsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
