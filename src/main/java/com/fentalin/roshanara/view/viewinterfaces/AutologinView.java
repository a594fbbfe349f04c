/*
 * Callback contract that pairs each step of a mobile-number sign-in with a success and a failure
 * callback. A number check yields CheckMobileResponse or a message, and an OTP request yields
 * MemberOtpResponse or a message.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.autologin.CheckMobileResponse;
import com.fentalin.roshanara.model.autologin.MemberOtpResponse;

public interface AutologinView extends BaseView {
    void onMobileNoExists(CheckMobileResponse mobileResponse);

    void onNotExistsMobileNo(String message);

    void onsentOtpSucessfully(MemberOtpResponse memberOtpResponse);

    void onNotNotSentOtp(String message);
}
