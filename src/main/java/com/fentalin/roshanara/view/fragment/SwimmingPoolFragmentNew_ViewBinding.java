/*
 * Binds the SwimmingPoolFragmentNew layout's views into the fragment's fields and links the retry
 * button to the fragment's onViewClicked. The constructor looks up each view by id in the source
 * view. The lookup fails if a view is missing or has the wrong type. unbind clears every field and
 * removes the click listener. It must be called at most once, because a second call throws.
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

public class SwimmingPoolFragmentNew_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses it as the sign that the bindings are already cleared.
     */
    private SwimmingPoolFragmentNew target;

    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View retryBtnView;

    public SwimmingPoolFragmentNew_ViewBinding(final SwimmingPoolFragmentNew target, View source) {
        this.target = target;

        View view;
        target.sliderSwimmingPool = Utils.findRequiredViewAsType(source, R.id.slider_swimming_pool, "field 'sliderSwimmingPool'", SliderLayout.class);
        target.swimmingpoolDescription = Utils.findRequiredViewAsType(source, R.id.swimmingpoolDescription, "field 'swimmingpoolDescription'", WebView.class);
        target.swimmingPoolDataLayout = Utils.findRequiredViewAsType(source, R.id.swimmingPoolDataLayout, "field 'swimmingPoolDataLayout'", LinearLayout.class);
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source, R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source, R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noDataText'", TextView.class);
        // Found as a plain View first, because the uncast view also gets the click listener; the
        // description string names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        retryBtnView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before the current one
        // is handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SwimmingPoolFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sliderSwimmingPool = null;
        target.swimmingpoolDescription = null;
        target.swimmingPoolDataLayout = null;
        target.noIntenetConnectedLayout = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;

        // Removing the listener drops the button's reference to the fragment, so the destroyed
        // view cannot call back into it.
        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
    }
}
