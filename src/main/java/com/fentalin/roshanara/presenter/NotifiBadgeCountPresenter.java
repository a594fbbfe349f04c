package com.fentalin.roshanara.presenter;

public interface NotifiBadgeCountPresenter {
    /**
     * Fetches the notification badge count for MemberId.
     */
    void getNotificationBadgeCount(String MemberId);
}
