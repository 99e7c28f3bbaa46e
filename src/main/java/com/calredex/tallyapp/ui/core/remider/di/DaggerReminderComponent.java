/*
 * Builds the reminder screen's dependency graph. Builder collects the modules and the app
 * component, initialize wires the providers, and getPresenter returns the presenter. The presenter
 * and the CompositeDisposable are wrapped in DoubleCheck, so each component instance hands out one
 * of each. The preference helper, notification database helper and event logger are fetched from
 * TallyAppComponent on each get and rejected if null. tallyAppComponent must be set before build,
 * and a missing module is created with its default constructor.
 */
package com.calredex.tallyapp.ui.core.remider.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.core.remider.ReminderContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerReminderComponent implements ReminderComponent
{
	private PreferenceHelperProvider preferenceHelperProvider;
	private Provider<CompositeDisposable> compositeDisposableProvider;
	private NotificationDbHelperProvider notificationDbHelperProvider;
	private TallyEventLoggerProvider tallyEventLoggerProvider;
	private Provider<ReminderContract.ReminderPresenter> reminderPresenterProvider;

	private DaggerReminderComponent(Builder builder)
	{
		initialize(builder);
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder)
	{
		this.preferenceHelperProvider = new PreferenceHelperProvider(
			builder.tallyAppComponent);
		// DoubleCheck caches the first result, so every consumer in this component shares one
		// CompositeDisposable.
		this.compositeDisposableProvider = DoubleCheck.provider(
			CommonModule_CompositeDisposableFactory.create(
				builder.commonModule));
		this.notificationDbHelperProvider = new NotificationDbHelperProvider(
			builder.tallyAppComponent);
		this.tallyEventLoggerProvider = new TallyEventLoggerProvider(
			builder.tallyAppComponent);
		// The presenter factory receives the providers, not their values, so dependencies are
		// resolved only on the first getPresenter call. After that, DoubleCheck returns the cached
		// presenter.
		this.reminderPresenterProvider = DoubleCheck.provider(
			ReminderModule_ReminderPresenterFactory.create(
				builder.reminderModule,
				preferenceHelperProvider,
				compositeDisposableProvider,
				notificationDbHelperProvider,
				tallyEventLoggerProvider));
	}

	@Override
	public ReminderContract.ReminderPresenter getPresenter()
	{
		return reminderPresenterProvider.get();
	}

	private static class NotificationDbHelperProvider implements Provider<NotificationDbHelper>
	{
		private final TallyAppComponent tallyAppComponent;

		NotificationDbHelperProvider(TallyAppComponent tallyAppComponent)
		{
			this.tallyAppComponent = tallyAppComponent;
		}

		@Override
		public NotificationDbHelper get()
		{
			// Preconditions.checkNotNull throws NullPointerException with this message if the app
			// component returns null.
			return Preconditions.checkNotNull(
				tallyAppComponent.getNotificationDbHelper(),
				"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class PreferenceHelperProvider implements Provider<PreferenceHelper>
	{
		private final TallyAppComponent tallyAppComponent;

		PreferenceHelperProvider(TallyAppComponent tallyAppComponent)
		{
			this.tallyAppComponent = tallyAppComponent;
		}

		@Override
		public PreferenceHelper get()
		{
			return Preconditions.checkNotNull(
				tallyAppComponent.getPreferenceHelper(),
				"Cannot return null from a non-@Nullable component method");
		}
	}

	private static class TallyEventLoggerProvider implements Provider<TallyEventLogger>
	{
		private final TallyAppComponent tallyAppComponent;

		TallyEventLoggerProvider(TallyAppComponent tallyAppComponent)
		{
			this.tallyAppComponent = tallyAppComponent;
		}

		@Override
		public TallyEventLogger get()
		{
			return Preconditions.checkNotNull(
				tallyAppComponent.getTallyEventLogger(),
				"Cannot return null from a non-@Nullable component method");
		}
	}

	//build the reminder component
	public static final class Builder
	{
		private ReminderModule reminderModule;
		private CommonModule commonModule;
		private TallyAppComponent tallyAppComponent;

		private Builder() {}

		public ReminderComponent build()
		{
			// A module left unset falls back to a new default instance.
			if (reminderModule == null)
			{
				this.reminderModule = new ReminderModule();
			}
			if (commonModule == null)
			{
				this.commonModule = new CommonModule();
			}
			if (tallyAppComponent == null)
			{
				// Only the app component has no default, so building without it throws
				// IllegalStateException naming TallyAppComponent.
				throw new IllegalStateException(TallyAppComponent.class
					.getCanonicalName() + " must be set");
			}
			return new DaggerReminderComponent(this);
		}

		public Builder reminderModule(ReminderModule reminderModule)
		{
			// A null argument is rejected here with NullPointerException rather than replaced by a
			// default.
			this.reminderModule = Preconditions.checkNotNull(reminderModule);
			return this;
		}

		public Builder commonModule(CommonModule commonModule)
		{
			this.commonModule = Preconditions.checkNotNull(commonModule);
			return this;
		}

		public Builder tallyAppComponent(TallyAppComponent tallyAppComponent)
		{
			this.tallyAppComponent = Preconditions.checkNotNull(tallyAppComponent);
			return this;
		}
	}
}
