/*
 * Receives notifications as a list of NotificationListData, plus the progress and error hooks
 * inherited from BaseView.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.notificationmodel.NotificationListData;

import java.util.List;

public interface NotificationListView extends BaseView {
    void setNotificationList(List<NotificationListData> notificationList);
}
