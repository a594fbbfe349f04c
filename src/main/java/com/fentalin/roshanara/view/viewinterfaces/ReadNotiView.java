/*
 * Single no-argument success callback, with no progress or error hooks because BaseView is not
 * extended.
 */
package com.fentalin.roshanara.view.viewinterfaces;

public interface ReadNotiView {
    void onSuccessfullRead();
}
