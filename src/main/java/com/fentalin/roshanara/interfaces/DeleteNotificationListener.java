/*
 * Callback contract for deleting a notification identified by id and list position.
 */
package com.fentalin.roshanara.interfaces;

public interface DeleteNotificationListener {
    public void deleteNoti(String id, int position);
}
