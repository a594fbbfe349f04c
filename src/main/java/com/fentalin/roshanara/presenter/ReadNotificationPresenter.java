/*
 * Contract for marking one notification as read by its id.
 */
package com.fentalin.roshanara.presenter;

public interface ReadNotificationPresenter {

    void readNotification(String notificationId);
}
