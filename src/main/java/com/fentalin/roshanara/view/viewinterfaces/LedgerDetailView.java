/*
 * Callback contract that delivers a ledger detail result whole as one LedgerDetailResponse, plus
 * the inherited progress and error hooks.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.ledgerdetail.LedgerDetailResponse;

public interface LedgerDetailView extends BaseView {
    void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse);
}
