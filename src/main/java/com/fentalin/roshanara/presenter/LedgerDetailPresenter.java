package com.fentalin.roshanara.presenter;

/**
 * fromDate and toDate are plain strings, and this contract fixes no date format.
 */
public interface LedgerDetailPresenter {
    /**
     * Fetches ledger entries for MemberId; the two dates go to the endpoint unchanged.
     */
    void getLedgerDetail(String key, String fromDate, String toDate);
}
