/*
 * Declares country, state and city list lookups, each carrying a key.
 */
package com.fentalin.roshanara.presenter;

public interface AffilationsPresenter {
    void getCountryList(String key);

    void getStateList(String countryId, String key);

    void getCityList(String stateId, String key);
}
