/*
 * Looks up every view AboutUsFragment marks with @BindView in the inflated layout, assigns them to
 * the fragment's fields, and wires retryBtn's click to onViewClicked. unbind reverses this by
 * nulling the fields and removing the click listener, and may run only once per binding.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.fentalin.roshanara.R;

public class AboutUsFragment_ViewBinding implements Unbinder
{
    private AboutUsFragment target;

    private View retryBtnView;

    @UiThread
    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.noIntenetConnectedLayout = Utils.findRequiredViewAsType(source,
                R.id.noIntenetConnectedLayout, "field 'noIntenetConnectedLayout'", LinearLayout.class);
        target.sliderHistory = Utils.findRequiredViewAsType(source,
                R.id.slider_history, "field 'sliderHistory'", SliderLayout.class);
        target.historyDescription = Utils.findRequiredViewAsType(source,
                R.id.historyDescription, "field 'historyDescription'", WebView.class);
        target.historyDataLayout = Utils.findRequiredViewAsType(source,
                R.id.historyDataLayout, "field 'historyDataLayout'", LinearLayout.class);
        target.headerCoverImage = Utils.findRequiredViewAsType(source,
                R.id.header_cover_image, "field 'headerCoverImage'", TextView.class);
        target.noInternetImage = Utils.findRequiredViewAsType(source,
                R.id.noInternetImage, "field 'noInternetImage'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source,
                R.id.noDataText, "field 'noDataText'", TextView.class);
        // The retry button is looked up once and used twice: cast into the retryBtn field and kept
        // in retryBtnView for the click listener.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        retryBtnView = view;
        // Debounced, so a second tap before the first is handled does not start a second reload.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        // Read into a local so the fragment's fields can still be cleared after this.target is set
        // to null.
        AboutUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed views be collected while the fragment itself lives
        // on.
        target.noIntenetConnectedLayout = null;
        target.sliderHistory = null;
        target.historyDescription = null;
        target.historyDataLayout = null;
        target.headerCoverImage = null;
        target.noInternetImage = null;
        target.noDataText = null;
        target.retryBtn = null;

        // Removing the listener drops the button's reference back to the fragment.
        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
    }
}
