/*
 * Callback contract for sign-in: success delivers MemberLoginResponse, and the profile arrives
 * separately as MemberDetailResponse. Failure has two forms, onLoginError without a message and
 * onLoginFailure with one.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.MemberDetailResponse;
import com.fentalin.roshanara.model.MemberLoginResponse;

public interface MemberLoginView extends BaseView {
    void onSuccessfullLogin(MemberLoginResponse memberLoginResponse);
    void onSuccessfullRegister();
    void onLoginError();
    void setMemberProfile(MemberDetailResponse memberDetailResponse);
    void onLoginFailure(String message);
}
