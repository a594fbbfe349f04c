package com.fentalin.roshanara.presenter;

/**
 * Login, profile and registration calls that all report back through one MemberLoginView.
 */
public interface MemberLoginPresenter {
    void checkLoginStatus(String Email,String Password);
    void getMemberProfileData(String MemberId);
    void register(String Name,String Email,String Password,String mobile,
                  String Address,String City,String State,
                  String ReferalCode);
}
