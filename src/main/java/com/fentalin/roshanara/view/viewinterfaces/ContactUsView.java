/*
 * Receives contact details as one ContactUsResponse. Its onError takes no message, unlike the
 * inherited showError.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.ContactUsResponse;

public interface ContactUsView extends BaseView  {

    void setContactData(ContactUsResponse contactUsResponse);

    void onError();
}
