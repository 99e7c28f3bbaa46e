/*
 * Supplies the notification presenter by building a NotificationPresenterImpl from preferences,
 * the CompositeDisposable of the included CommonModule, the database helper and the event logger.
 */
package com.calredex.tallyapp.ui.core.notification.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.notification.NotificationContract;
import com.calredex.tallyapp.ui.core.notification.presenter.NotificationPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = {CommonModule.class})
public class NotificationModule {

    // PerActivity makes this one presenter per component instance. Callers receive only the
    // contract interface, so the view never depends on the implementation class.
    @PerActivity
    @Provides
    NotificationContract.NotificationPresenter notificationPresenter(PreferenceHelper sharedPreferences,
                         CompositeDisposable compositeDisposable, CommonDbHelper commonDbHelper,
                         TallyEventLogger tallyEventLogger) {
        return new NotificationPresenterImpl(sharedPreferences, compositeDisposable, commonDbHelper, tallyEventLogger);
    }

}
