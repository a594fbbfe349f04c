/*
 * Contract for loading the home slider images, where the caller decides whether progress is shown.
 */
package com.fentalin.roshanara.presenter;

public interface MainSliderImagesPresenter {
    void getMainSliderImages(boolean showProgress);
}
