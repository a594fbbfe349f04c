/*
 * Declares the two about-us requests that AboutUsPresenterImpl implements.
 */
package com.fentalin.roshanara.presenter;

public interface AboutUsPresenter {
    void getAboutClub();

    void getAboutUsData();
}
