/*
 * Declares the club contact detail request, with an optional progress dialog.
 */
package com.fentalin.roshanara.presenter;

public interface ContactUsPresenter {
    void getContactsDetail(boolean showDialog);
}
