package com.fentalin.roshanara.presenter;

/**
 * key_code is forwarded as given to the club list request.
 */
public interface ClubListPresenter {
    void getClubList(String key_code);
}
