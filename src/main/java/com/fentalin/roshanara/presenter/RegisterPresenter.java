/*
 * Contract for registering a user's phone, device and member details in a single call.
 */
package com.fentalin.roshanara.presenter;

public interface RegisterPresenter {

    void registerUser(String devieType,String phoneNumber,String deviceId,String androidId,String memberCode,String memberStatus, String category,String email, String name);
}
