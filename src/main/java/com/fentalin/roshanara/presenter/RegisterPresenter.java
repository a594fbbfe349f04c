package com.fentalin.roshanara.presenter;

public interface RegisterPresenter {

    /**
     * All arguments are positional strings, and swapping two of them still compiles, so keep the
     * order.
     */
    void registerUser(String devieType,String name,String deviceToken,String email,String password,String mobile, String city,String state, String deviceId);
}
