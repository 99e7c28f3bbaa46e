/*
 * Gives Dagger the history presenter by building HistoryPresenterImpl from five injected
 * dependencies. Including CommonModule brings in the CompositeDisposable binding that the
 * presenter needs.
 */
package com.calredex.tallyapp.ui.core.history.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.history.HistoryContract;
import com.calredex.tallyapp.ui.core.history.presenter.HistoryPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = CommonModule.class)
public class HistoryModule {
    /**
     * PerActivity matches the component's scope. That is why the generated component wraps this
     * binding in DoubleCheck, so it is built at most once per component.
     */
    @PerActivity
    @Provides
    HistoryContract.HistoryPresenter historyPresenter(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable,
                                                      TallyEventLogger tallyEventLogger, CommonDbHelper commonDbHelper,
                                                      TransactionDbHelper transactionDbHelper){

        return new HistoryPresenterImpl(preferenceHelper, compositeDisposable, tallyEventLogger, commonDbHelper, transactionDbHelper);
    }
}
