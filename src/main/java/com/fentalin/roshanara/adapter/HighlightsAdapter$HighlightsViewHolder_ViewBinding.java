/*
 * Looks up the heading TextView, slider_highlights SliderLayout and description WebView in a
 * highlights row and assigns them to the matching fields of a
 * HighlightsAdapter.HighlightsViewHolder, failing when any view is absent or mistyped. unbind
 * nulls those three fields and the holder reference.
 */
package com.fentalin.roshanara.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class HighlightsAdapter$HighlightsViewHolder_ViewBinding implements Unbinder {
  private HighlightsAdapter.HighlightsViewHolder target;

  public HighlightsAdapter$HighlightsViewHolder_ViewBinding(
      HighlightsAdapter.HighlightsViewHolder target, View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.sliderHighlights = Utils.findRequiredViewAsType(source, R.id.slider_highlights, "field 'sliderHighlights'", SliderLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighlightsAdapter.HighlightsViewHolder target = this.target;
    // The holder reference is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.sliderHighlights = null;
    target.description = null;
  }
}
