/*
 * Binds the customer history presenter interface to CustomerHistoryPresenterImp. The
 * CompositeDisposable comes from CommonModule, and the logger, preferences and database helper
 * come from the app component.
 */
package com.calredex.tallyapp.ui.core.customerhistory.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.customerhistory.CustomerHistoryContract;
import com.calredex.tallyapp.ui.core.customerhistory.presenter.CustomerHistoryPresenterImp;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Including CommonModule is what makes the CompositeDisposable parameter below resolvable in this
 * graph.
 */
@dagger.Module(includes = CommonModule.class)
public class CustomerHistoryModule {

    @Provides
    @PerActivity
    CustomerHistoryContract.CustomerHistoryPresenter customerHistoryPresenter(CompositeDisposable disposable,
                                                                              TallyEventLogger tallyEventLogger,
                                                                              PreferenceHelper preferenceHelper,
                                                                              TransactionDbHelper transactionDbHelper){
        // The constructor takes preferences first and the disposable second, unlike this method's
        // parameter order, so keep the arguments matched by type when editing.
        return new CustomerHistoryPresenterImp(preferenceHelper,disposable,tallyEventLogger,transactionDbHelper);
    }
}
