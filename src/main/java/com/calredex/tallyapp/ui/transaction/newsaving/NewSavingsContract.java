/*
 * Pairs the screen and presenter roles for recording a new savings entry: the presenter takes a
 * CashTransaction to store, and the screen learns of success through successfulSaved.
 */
package com.calredex.tallyapp.ui.transaction.newsaving;

import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

public interface NewSavingsContract {
    interface NewSavingsView extends BaseMvpView {
        void successfulSaved();
    }

    interface NewSavingsPresenter extends BaseMvpPresenter<NewSavingsView> {
        void addNewSavings(final CashTransaction cashTransaction);
    }
}
