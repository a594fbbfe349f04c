/*
 * Callback contract passing an integer count to whatever updates a badge.
 */
package com.fentalin.roshanara.interfaces;

public interface UpdateBadgeListener
{
    public void handleBadgeCount(int count);
}
