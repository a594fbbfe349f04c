/*
 * Receives a list of ClubListDataItem on success. Failures come through onFailure with a message,
 * which is separate from the inherited showError hook.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.affilations.ClubListDataItem;

import java.util.List;

public interface ClubListView extends BaseView {
    void setClubList(List<ClubListDataItem> clubList);

    void onFailure(String message);
}
