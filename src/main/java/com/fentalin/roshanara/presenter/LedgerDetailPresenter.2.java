package com.fentalin.roshanara.presenter;

public interface LedgerDetailPresenter {
    /**
     * Fetches ledger entries for MemberId; the two dates go to the endpoint unchanged.
     */
    void getLedgerDetail(String MemberId,String fromDate, String ToDate);
}
