package com.fentalin.roshanara.presenter;

public interface NotifiBadgeCountPresenter {
    /**
     * Fetches the notification badge count for userId.
     */
    void getNotificationBadgeCount(String userId);
}
