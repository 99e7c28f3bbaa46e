/*
 * Defines the history screen's presenter–view pair: the presenter loads transactions by offset and
 * limit and deletes one by id, and the view receives each list and the deleted item's position.
 */
package com.calredex.tallyapp.ui.core.history;

import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.List;

public interface HistoryContract {

    interface HistoryPresenter extends BaseMvpPresenter<HistoryView> {

        void getAllTransaction(int offset, int limit);

        void deleteItem(int position, long id);
    }

    interface HistoryView extends BaseMvpView {

        void onTransactionListSuccess(List<SingleTransaction> transactionList);

        void onDeleteSuccess(int position);

    }
}
