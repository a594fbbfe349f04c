/*
 * Profile details and balance arrive through separate callbacks, as MemberDetailResponse and
 * MemberBalanceResponse, so a screen can fill each part independently.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.MemberBalanceResponse;
import com.fentalin.roshanara.model.MemberDetailResponse;

public interface MemberProfileView extends BaseView {
    void setMemberProfile(MemberDetailResponse memberDetailResponse);
    void setMemberBalance(MemberBalanceResponse memberBalanceResponse);
}
