package com.fentalin.roshanara.presenter;

/**
 * billNumber, accountCode and voucherDate are plain strings, and this contract fixes no date
 * format.
 */
public interface LedgerDetailPresenter {
    /**
     * Fetches the ledger detail of one bill; the three values go to the endpoint unchanged.
     */
    void getLedgerDetail(String billNumber, String accountCode, String voucherDate);
}
