/*
 * Declares the view and presenter interfaces of the adjust screen's MVP pair. The presenter takes
 * either a customer id with a transaction type or a CashTransaction to save. The view declares
 * callbacks for a loaded CustomerBalance and for a successful save.
 */
package com.calredex.tallyapp.ui.core.adjust;

import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

public interface AdjustContract {

    interface AdjustMoneyView extends BaseMvpView {

        void onTransactionSaveSuccess();

        void onCustomerDetailsSuccess(CustomerBalance viewTransaction);
    }

    interface AdjustMoneyPresenter extends BaseMvpPresenter<AdjustMoneyView> {

        void getTransactionDetails(long customerId, int transactionType);

        void addNewAdjustTransaction(CashTransaction transaction);
    }

}
