package com.fentalin.roshanara.presenter;

/**
 * fromDate and toDate are plain strings, and this contract fixes no date format.
 */
public interface LedgerDetailPresenter {
    void getLedgerDetail(String key, String fromDate, String toDate);
}
