/*
 * Provides the reminder presenter by building a ReminderPresenterImpl from the preferences, the
 * CompositeDisposable, the notification database helper and the event logger. CommonModule is
 * included so the component can supply the CompositeDisposable.
 */
package com.calredex.tallyapp.ui.core.remider.di;

import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.remider.ReminderContract;
import com.calredex.tallyapp.ui.core.remider.presenter.ReminderPresenterImpl;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module(includes = CommonModule.class)
public class ReminderModule
{
	/**
	 * The PerActivity scope makes the component cache this result, giving one presenter per
	 * component instance.
	 */
	@Provides
	@PerActivity
	ReminderContract.ReminderPresenter reminderPresenter(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, NotificationDbHelper notificationDbHelper, TallyEventLogger tallyEventLogger)
	{
		return new ReminderPresenterImpl(preferenceHelper, compositeDisposable, notificationDbHelper, tallyEventLogger);
	}
}
