/*
 * Connects GuestRoomFragment's eight view fields to its layout, wires the retry button to
 * onViewClicked, and undoes both on unbind. The first five lookups are optional and leave the
 * field null when the id is absent. The no-internet image, no-data text and retry button are
 * required, and binding fails if any is missing or of the wrong type. The fragment checks
 * sliderBanquets and recyclerViewBanquets for null before adding slides and setting the adapter.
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

public class GuestRoomFragment_ViewBinding implements Unbinder {
  private GuestRoomFragment target;

  private View retryBtnView;

  public GuestRoomFragment_ViewBinding(final GuestRoomFragment target, View source) {
    this.target = target;

    target.tagBanquets = Utils.findOptionalViewAsType(source, R.id.tag_banquets, "field 'tagBanquets'", TextView.class);
    target.sliderBanquets = Utils.findOptionalViewAsType(source, R.id.slider_banquets, "field 'sliderBanquets'", SliderLayout.class);
    target.recyclerViewBanquets = Utils.findOptionalViewAsType(source, R.id.recyclerViewBanquets, "field 'recyclerViewBanquets'", RecyclerView.class);
    target.banquetsDataLayout = Utils.findOptionalViewAsType(source, R.id.banquetsDataLayout, "field 'banquetsDataLayout'", LinearLayout.class);
    target.noIntenetConnectedLayout = Utils.findOptionalViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // One required lookup supplies both the Button field and the click target; the description
    // names both uses for the failure message.
    View view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuestRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.tagBanquets = null;
    target.sliderBanquets = null;
    target.recyclerViewBanquets = null;
    target.banquetsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Detaching the listener keeps a late click from calling into a fragment whose fields are now
    // null.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
