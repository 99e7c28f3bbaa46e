/*
 * Declares the view and presenter pair for a customer's cash-transaction history. The presenter
 * fetches transactions by phone number in pages given by start position and size, and it deletes
 * by id while also taking the row position.
 */
package com.calredex.tallyapp.ui.core.customerhistory;

import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface CustomerHistoryContract {
    interface CustomerHistoryView extends BaseMvpView {

        void onHistorySuccess(List<CashTransaction> cashTransactions);

        /**
         * Reports a list position rather than an id, matching the position passed to deleteItem.
         */
        void onDeleteSuccess(int position);
    }

    interface CustomerHistoryPresenter extends BaseMvpPresenter<CustomerHistoryView> {

        void getTransactionHistory(String customerPhoneNumber, int startPosition, int pageSize);

        void deleteItem(int position, long cashTransactionId);
    }
}
