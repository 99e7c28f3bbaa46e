/*
 * Declares the view and presenter pair for the cash balance page. The presenter takes a
 * transaction type and a list of dates, and the view has one callback for a transaction list and
 * one for a total amount.
 */
package com.calredex.tallyapp.ui.balance.cashbalance;

import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.Date;
import java.util.List;

/**
 * Cash Balance contract
 */

public interface CashBalanceContract {

    interface CashBalanceView extends BaseMvpView {

        void onTransactionListSuccess(List<SingleTransaction> list);

        void onTotalAmountSuccess(Double totalAmount);
    }

    /**
     * The generic bound ties this presenter to CashBalanceView, so the view it works with must
     * implement both callbacks.
     */
    interface CashBalancePresenter extends BaseMvpPresenter<CashBalanceContract.CashBalanceView> {

        void getTransactionList(int type, List<Date> dateList, int offset, int limit);

        void getTransactionSumByMonth(int type, List<Date> mDateList);
    }
}
