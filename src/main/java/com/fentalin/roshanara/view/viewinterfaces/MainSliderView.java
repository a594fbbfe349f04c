/*
 * Receives slider images as one MainSliderResponse, plus the progress and error hooks inherited
 * from BaseView.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.mainslider.MainSliderResponse;

public interface MainSliderView extends BaseView  {
    void setMainSliderImages(MainSliderResponse mainSliderResponse);
}
