/*
 * Connects AboutClubFragment's retryBtn click to its onViewClicked when ButterKnife.bind runs, and
 * undoes that in unbind.
 */
package com.fentalin.roshanara.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.roshanara.R;

public class AboutClubFragment_ViewBinding implements Unbinder
{
    private AboutClubFragment target;

    private View retryBtnView;

    @UiThread
    public AboutClubFragment_ViewBinding(final AboutClubFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout has no retryBtn; the quoted text names what needed it.
        view = Utils.findRequiredView(source, R.id.retryBtn, "method 'onViewClicked'");
        retryBtnView = view;
        // The debouncing listener drops clicks that arrive before the previous one is handled, so
        // a double tap starts one retry.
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
        // A second unbind throws, since the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
    }
}
