/*
 * Single no-argument callback for implementers to run their own back-press handling.
 */
package com.fentalin.roshanara.interfaces;

public interface OnBackPressedListener
{
    public void onBackPressed();
}
