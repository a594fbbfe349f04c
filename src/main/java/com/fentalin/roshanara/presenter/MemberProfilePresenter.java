/*
 * Contract for loading a member's profile and balance by id, each with a flag that controls
 * progress display.
 */
package com.fentalin.roshanara.presenter;

public interface MemberProfilePresenter {
    void getMemberProfileData(String MemberId,boolean showProgress);
    void getMemberBalance(String MemberId,boolean showProgress);
}
