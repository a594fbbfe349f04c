/*
 * Declares the mobile-number check and the OTP request for a member.
 */
package com.fentalin.roshanara.presenter;

public interface AutologinPresenter {
    void checkMobile(String mobileNum);

    void getMemberOTP(String memberId, String mobileNo);
}
