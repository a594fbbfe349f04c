/*
 * Connects the heading text view, the image slider and the description web view of a
 * WhatsNewAdapter row holder to their views in the row layout, and sets all three fields back to
 * null on unbind.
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

public class WhatsNewAdapter$WhatsNewViewHolder_ViewBinding implements Unbinder {
  private WhatsNewAdapter.WhatsNewViewHolder target;

  public WhatsNewAdapter$WhatsNewViewHolder_ViewBinding(
      WhatsNewAdapter.WhatsNewViewHolder target, View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    // The slider is looked up under the slider_whatsnew id but assigned to the sliderWhatsnew
    // field.
    target.sliderWhatsnew = Utils.findRequiredViewAsType(source, R.id.slider_whatsnew, "field 'sliderWhatsnew'", SliderLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsNewAdapter.WhatsNewViewHolder target = this.target;
    // Clearing target first makes this binding one-shot: calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.sliderWhatsnew = null;
    target.description = null;
  }
}
