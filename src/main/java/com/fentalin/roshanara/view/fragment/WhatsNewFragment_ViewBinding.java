/*
 * Binds WhatsNewFragment's list, data panel, empty-state views and retry button into its fields.
 * The retry button's clicks go to onViewClicked. The constructor fails if any required view is
 * missing or has the wrong type. unbind clears the fields and the listener, and throws if it is
 * called a second time.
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

public class WhatsNewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared for the guard on a later call.
     */
    private WhatsNewFragment target;

    /**
     * Keeps the exact view that received the listener so unbind can remove it.
     */
    private View retryBtnView;

    public WhatsNewFragment_ViewBinding(final WhatsNewFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerViewWhatsnew = Utils.findRequiredViewAsType(source, R.id.recyclerViewWhatsnew, "field 'recyclerViewWhatsnew'", RecyclerView.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        target.whatsnewDataLayout = Utils.findRequiredViewAsType(source, R.id.whatsnewDataLayout, "field 'whatsnewDataLayout'", RelativeLayout.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        // Found as a plain View and cast separately, because the uncast view is also needed for
        // the listener.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        retryBtnView = view;
        // Repeated clicks that arrive before the first is handled are dropped, so a double tap
        // triggers one fragment reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WhatsNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewWhatsnew = null;
        target.noIntenetConnectedLayout = null;
        target.whatsnewDataLayout = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;

        // Clearing the listener breaks the view's link to the fragment, so the released view
        // cannot call onViewClicked.
        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
    }
}
