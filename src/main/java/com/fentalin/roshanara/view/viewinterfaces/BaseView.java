/*
 * Progress and error hooks shared by the view contracts here, apart from NotifiBadgeCountView and
 * ReadNotiView.
 */
package com.fentalin.roshanara.view.viewinterfaces;

public interface BaseView {
    void showProgress();
    void hideProgress();
    void showError(String message);
}
