/*
 * Contract for checking a member's login, loading a member's profile by id, and registering a
 * phone and device for a member.
 */
package com.fentalin.roshanara.presenter;

public interface MemberLoginPresenter {
    void checkLoginStatus(String memberCode,String password);
    void getMemberProfileData(String MemberId);
    void register(String phoneNumber,String deviceToken,String androidId,String memberCode,
                  String memberStatus,String category,String email,
                  String name);
}
