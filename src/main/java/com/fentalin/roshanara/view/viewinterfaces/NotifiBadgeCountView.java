/*
 * Receives one int count for each of two badges, notification and launcher. It does not extend
 * BaseView.
 */
package com.fentalin.roshanara.view.viewinterfaces;

public interface NotifiBadgeCountView {
    void setNotificationBadgeCount(int notification_count);
    void setLauncherBadgeCount(int  notification_count);

}
