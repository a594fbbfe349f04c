/*
 * Connects GalleryFragment's six view fields to its layout, routes the retry button's clicks to
 * onViewClicked, and undoes both on unbind. Every lookup is required, so a missing id or a view of
 * the wrong type fails during binding. The retry view is also kept in its own field so that unbind
 * can detach its listener.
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

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View retryBtnView;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    target.recyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.recyclerViewGallery, "field 'recyclerViewGallery'", RecyclerView.class);
    target.galleryDataLayout = Utils.findRequiredViewAsType(source, R.id.galleryDataLayout, "field 'galleryDataLayout'", RelativeLayout.class);
    target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
    target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both uses so a
    // failure message points at either.
    View view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
    retryBtnView = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind single-use; a second call throws.
    this.target = null;

    target.recyclerViewGallery = null;
    target.galleryDataLayout = null;
    target.noIntenetConnectedLayout = null;
    target.noInternetImage = null;
    target.noDataText = null;
    target.retryBtn = null;

    // Detaching the listener stops a later click from reaching a fragment whose fields are now
    // null.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
  }
}
