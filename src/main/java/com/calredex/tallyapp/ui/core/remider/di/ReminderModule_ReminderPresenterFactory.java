/*
 * Creates a reminder presenter by resolving each dependency provider and passing the values to
 * ReminderModule.reminderPresenter. get delegates to provideInstance, which calls get on every
 * provider and hands the results to proxyReminderPresenter. That method calls the module and
 * rejects a null result. The factory keeps no cache, so each get builds a new presenter, and reuse
 * comes from the component's DoubleCheck wrapper.
 */
package com.calredex.tallyapp.ui.core.remider.di;

import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.remider.ReminderContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ReminderModule_ReminderPresenterFactory
  implements Factory<ReminderContract.ReminderPresenter>
{
	private final ReminderModule module;
	private final Provider<PreferenceHelper> preferenceHelperProvider;
	private final Provider<CompositeDisposable> compositeDisposableProvider;
	private final Provider<NotificationDbHelper> notificationDbHelperProvider;
	private final Provider<TallyEventLogger> tallyEventLoggerProvider;

	public ReminderModule_ReminderPresenterFactory(
    ReminderModule reminderModule, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<NotificationDbHelper> notificationDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider)
	{
		this.module = reminderModule;
		this.preferenceHelperProvider = preferenceHelperProvider;
		this.compositeDisposableProvider = compositeDisposableProvider;
		this.notificationDbHelperProvider = notificationDbHelperProvider;
		this.tallyEventLoggerProvider = tallyEventLoggerProvider;
	}

	@Override
	public ReminderContract.ReminderPresenter get()
	{
		// Every call resolves all four providers again, so nothing is shared unless a provider
		// itself caches.
		return provideInstance(module, preferenceHelperProvider, compositeDisposableProvider, notificationDbHelperProvider, tallyEventLoggerProvider);
	}

	public static ReminderContract.ReminderPresenter provideInstance(ReminderModule module, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<NotificationDbHelper> notificationDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider)
	{
		// Providers are read in argument order: preferences, disposable, database helper, then
		// logger. An exception from any of them stops the build before the presenter is created.
		return proxyReminderPresenter(module, preferenceHelperProvider.get(), compositeDisposableProvider.get(), notificationDbHelperProvider.get(), tallyEventLoggerProvider.get());
	}

	/**
	 * This is how DaggerReminderComponent obtains the factory. It only stores the providers and
	 * calls none of them until get.
	 */
	public static ReminderModule_ReminderPresenterFactory create(ReminderModule reminderModule, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<NotificationDbHelper> notificationDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider)
	{
		return new ReminderModule_ReminderPresenterFactory(reminderModule, preferenceHelperProvider, compositeDisposableProvider, notificationDbHelperProvider, tallyEventLoggerProvider);
	}

	public static ReminderContract.ReminderPresenter proxyReminderPresenter(ReminderModule reminderModule, PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, NotificationDbHelper notificationDbHelper, TallyEventLogger tallyEventLogger)
	{
		// checkNotNull turns a null from the module method into a NullPointerException carrying
		// this message.
		return Preconditions.checkNotNull(reminderModule.reminderPresenter(preferenceHelper, compositeDisposable, notificationDbHelper, tallyEventLogger), "Cannot return null from a non-@Nullable @Provides method");
	}
}
