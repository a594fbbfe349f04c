package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.direction.MapModel;

/**
 * View that draws a route, with the shared progress and error callbacks.
 */
public interface GoogleDirectionPresenterView extends BaseView {
    /**
     * Receives the route as a MapModel.
     */
    void drawPath(MapModel mapModel);
}
