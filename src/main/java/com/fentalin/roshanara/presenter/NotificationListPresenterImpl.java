/*
 * Keeps a context and a NotificationListView behind the NotificationListPresenter contract for
 * loading a member's notification list.
 */
package com.fentalin.roshanara.presenter;

import android.content.Context;

import com.fentalin.roshanara.view.viewinterfaces.NotificationListView;

public class NotificationListPresenterImpl implements NotificationListPresenter{
    Context context;
    NotificationListView mView;


    public NotificationListPresenterImpl(Context context, NotificationListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationList(String MemberId) {
    }
}
