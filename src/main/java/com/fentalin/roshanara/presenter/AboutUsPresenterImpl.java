/*
 * Implements AboutUsPresenter and Iconstant and keeps the Context and AboutUsView from its
 * constructor in final fields. Both overridden calls return without reaching the view or the
 * network.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;

import com.fentalin.roshanara.Utils.Iconstant;
import com.fentalin.roshanara.view.viewinterfaces.AboutUsView;

public class AboutUsPresenterImpl implements AboutUsPresenter, Iconstant {
    private final Context context;
    private final AboutUsView mView;

    public AboutUsPresenterImpl(Context context, AboutUsView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getAboutClub() {

    }

    @Override
    public void getAboutUsData() {

    }
}
