package com.fentalin.roshanara.presenter;

/**
 * cityCode is forwarded as given to the club list request.
 */
public interface ClubListPresenter {
    void getClubList(String cityCode);
}
