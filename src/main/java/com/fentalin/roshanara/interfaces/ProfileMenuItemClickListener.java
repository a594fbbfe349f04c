/*
 * Callback contract reporting a clicked profile menu item by its integer position.
 */
package com.fentalin.roshanara.interfaces;

public interface ProfileMenuItemClickListener
{
    public void clicOnProfileMenuItem(int position);
}
