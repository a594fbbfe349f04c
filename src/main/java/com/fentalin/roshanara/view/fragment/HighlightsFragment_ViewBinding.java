/*
 * Connects HighlightsFragment's annotated fields to the views in its inflated layout and routes
 * retry button clicks to onViewClicked. The constructor looks up each required view by id and
 * type. unbind sets every field to null and removes the listener, and a second unbind throws
 * because target is already null.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class HighlightsFragment_ViewBinding implements Unbinder {
  private HighlightsFragment target;

  /**
   * Kept apart from target.retryBtn so that unbind can still remove the click listener after that
   * field is cleared.
   */
  private View retryBtnView;

  public HighlightsFragment_ViewBinding(final HighlightsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type.
    target.recyclerViewhighlights = Utils.findRequiredViewAsType(source, R.id.recyclerViewhighlights, "field 'recyclerViewhighlights'", RecyclerView.class);
    target.highlightsDataLayout = Utils.findRequiredViewAsType(source, R.id.highlightsDataLayout, "field 'highlightsDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so retry does not queue several fragment
    // replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HighlightsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running again.
    this.target = null;

    target.recyclerViewhighlights = null;
    target.highlightsDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
