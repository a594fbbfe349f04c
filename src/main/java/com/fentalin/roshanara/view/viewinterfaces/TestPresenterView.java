/*
 * Receives a list of PromotionsItem through setData, plus the BaseView progress and error hooks.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.home.PromotionsItem;

import java.util.List;

public interface TestPresenterView extends BaseView {
    void setData(List<PromotionsItem> promotionsItems);
}
