/*
 * Contract for loading the notification list of one member.
 */
package com.fentalin.roshanara.presenter;

public interface NotificationListPresenter {
    void getNotificationList(String MemberId);
}
