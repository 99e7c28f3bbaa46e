/*
 * Supplies the new-savings presenter by building NewSavingsPresenterImpl from a preference helper,
 * a CompositeDisposable, a transaction database helper and an event logger. It includes
 * CommonModule, which provides the CompositeDisposable binding used here.
 */
package com.calredex.tallyapp.ui.transaction.newsaving.di;

import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.transaction.newsaving.NewSavingsContract;
import com.calredex.tallyapp.ui.transaction.newsaving.presenter.NewSavingsPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class NewSavingsModule {
    /**
     * Activity-scoped, so within one component the presenter is built once and then reused.
     */
    @Provides
    @PerActivity
    NewSavingsContract.NewSavingsPresenter newSavingsPresenter(PreferenceHelper preferenceHelper
            , CompositeDisposable compositeDisposable
            , TransactionDbHelper transactionDbHelper
            , TallyEventLogger eventLogger) {
        return new NewSavingsPresenterImpl(preferenceHelper, compositeDisposable, transactionDbHelper, eventLogger);
    }
}
