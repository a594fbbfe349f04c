/*
 * Lets a view request a member's account statements, either plainly or between two dates.
 */
package com.fentalin.roshanara.presenter;

public interface AccountStatementPresenter {
    void getAccountStatements(String memberId, boolean showProgress);

    void getAccountStatementsSearch(boolean showProgress, String memberId, String fromDate, String toDate);
}
