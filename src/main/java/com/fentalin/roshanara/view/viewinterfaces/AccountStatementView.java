/*
 * Callback contract for an account statement screen: the result arrives whole as one
 * AccountStatementsResponse, alongside the inherited progress and error hooks.
 */
package com.fentalin.roshanara.view.viewinterfaces;

import com.fentalin.roshanara.model.accountstatement.AccountStatementsResponse;

public interface AccountStatementView extends BaseView {
    void setAccountStatements(AccountStatementsResponse accountStatementsResponse);
}
