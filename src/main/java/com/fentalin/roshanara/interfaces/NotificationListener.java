/*
 * Callback contract for notification clicks, passing an id or url with a type string.
 */
package com.fentalin.roshanara.interfaces;

public interface NotificationListener
{
    public void onClickNotificationToShowDetail(String id, String type);
    public void onClickNotificationToShowVideo(String url, String type);
}
