/*
 * Callback contract that receives three lists of AffilationsDataItem, for countries, states and
 * cities, through separate setters. The same item type serves every level.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.affilations.AffilationsDataItem;

import java.util.List;

public interface AffilationsView extends BaseView {
    void setCountryList(List<AffilationsDataItem> list);
    void setStateList(List<AffilationsDataItem> stateListResponse);
    void setCityList(List<AffilationsDataItem> list);
}
