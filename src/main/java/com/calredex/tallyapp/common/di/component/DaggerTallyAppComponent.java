/*
 * Wires the app's object graph: the builder collects module instances, initialize chains providers
 * so each is built from the providers of its dependencies, and the getters hand out the results.
 * Every provider is wrapped in DoubleCheck, so building the component creates nothing. Each object
 * is constructed on its first get(), and the same instance is returned afterwards for the life of
 * this component. As a result, one BoxStore and one SchedulerProvider are shared by all the
 * database services and helpers.
 */
package com.calredex.tallyapp.common.di.component;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.calredex.tallyapp.common.di.module.ContextModule;
import com.calredex.tallyapp.common.di.module.ContextModule_ContextFactory;
import com.calredex.tallyapp.common.di.module.CustomerDbModule;
import com.calredex.tallyapp.common.di.module.CustomerDbModule_CustomerDbHelperFactory;
import com.calredex.tallyapp.common.di.module.CustomerDbModule_CustomerDbServiceFactory;
import com.calredex.tallyapp.common.di.module.DBHelperCommonModule;
import com.calredex.tallyapp.common.di.module.DBHelperCommonModule_CommonDbHelperFactory;
import com.calredex.tallyapp.common.di.module.DataModule;
import com.calredex.tallyapp.common.di.module.DataModule_BoxStoreFactory;
import com.calredex.tallyapp.common.di.module.DataModule_GsonFactory;
import com.calredex.tallyapp.common.di.module.DataModule_SchedulerProviderFactory;
import com.calredex.tallyapp.common.di.module.EventTrackerModule;
import com.calredex.tallyapp.common.di.module.EventTrackerModule_EventTrackerFactory;
import com.calredex.tallyapp.common.di.module.EventTrackerModule_FirebaseAnalyticsFactory;
import com.calredex.tallyapp.common.di.module.EventTrackerModule_TallyEventLoggerFactory;
import com.calredex.tallyapp.common.di.module.NotificationDbModule;
import com.calredex.tallyapp.common.di.module.NotificationDbModule_NotificationDbHelperFactory;
import com.calredex.tallyapp.common.di.module.NotificationDbModule_NotificationDbServiceFactory;
import com.calredex.tallyapp.common.di.module.PreferenceModule;
import com.calredex.tallyapp.common.di.module.PreferenceModule_PreferenceHelperFactory;
import com.calredex.tallyapp.common.di.module.TransactionDbModule;
import com.calredex.tallyapp.common.di.module.TransactionDbModule_TransactionDbHelperFactory;
import com.calredex.tallyapp.common.di.module.TransactionDbModule_TransactionDbServiceFactory;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.utils.eventtracker.EventTracker;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Each field holds a caching provider for one binding. The fields are assigned once, in
 * initialize, and never reassigned.
 */
public final class DaggerTallyAppComponent implements TallyAppComponent {
  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<BoxStore> boxStoreProvider;

  private Provider<CustomerDbService> customerDbServiceProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CustomerDbHelper> customerDbHelperProvider;

  private Provider<TransactionDbService> transactionDbServiceProvider;

  private Provider<TransactionDbHelper> transactionDbHelperProvider;

  private Provider<NotificationDbService> notificationDbServiceProvider;

  private Provider<CommonDbHelper> commonDbHelperProvider;

  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<TallyEventLogger> tallyEventLoggerProvider;

  /**
   * Private, so instances come only from Builder.build(), which ensures every module field is
   * non-null before initialize reads it.
   */
  private DaggerTallyAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives its dependencies' provider objects when it is
   * created, so a provider must be assigned before any line that passes it on. Moving
   * boxStoreProvider below the service providers, for example, would pass them null instead of a
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context comes only from the ContextModule handed to the builder, which is why build()
    // insists on that module.
    this.contextProvider =
        DoubleCheck.provider(ContextModule_ContextFactory.create(builder.contextModule));

    this.gsonProvider = DoubleCheck.provider(DataModule_GsonFactory.create(builder.dataModule));

    // Gson is consumed only here, by the preference helper; no getter exposes it directly.
    this.preferenceHelperProvider =
        DoubleCheck.provider(
            PreferenceModule_PreferenceHelperFactory.create(
                builder.preferenceModule, contextProvider, gsonProvider));

    // This single BoxStore backs the customer, transaction and notification services below. All of
    // them work on the same instance that getBoxStore() returns.
    this.boxStoreProvider =
        DoubleCheck.provider(DataModule_BoxStoreFactory.create(builder.dataModule, contextProvider));

    this.customerDbServiceProvider =
        DoubleCheck.provider(
            CustomerDbModule_CustomerDbServiceFactory.create(
                builder.customerDbModule, boxStoreProvider));

    // The same SchedulerProvider instance goes to every database helper and to
    // getSchedulerProvider().
    this.schedulerProvider =
        DoubleCheck.provider(DataModule_SchedulerProviderFactory.create(builder.dataModule));

    this.customerDbHelperProvider =
        DoubleCheck.provider(
            CustomerDbModule_CustomerDbHelperFactory.create(
                builder.customerDbModule, customerDbServiceProvider, schedulerProvider));

    this.transactionDbServiceProvider =
        DoubleCheck.provider(
            TransactionDbModule_TransactionDbServiceFactory.create(
                builder.transactionDbModule, boxStoreProvider));

    this.transactionDbHelperProvider =
        DoubleCheck.provider(
            TransactionDbModule_TransactionDbHelperFactory.create(
                builder.transactionDbModule, transactionDbServiceProvider, schedulerProvider));

    this.notificationDbServiceProvider =
        DoubleCheck.provider(
            NotificationDbModule_NotificationDbServiceFactory.create(
                builder.notificationDbModule, boxStoreProvider));

    // The common helper takes the same service providers as the per-entity helpers, so it uses the
    // same service objects rather than its own copies. For example, the first getCommonDbHelper()
    // call runs customerDbServiceProvider.get(), then boxStoreProvider.get(), then
    // contextProvider.get(), along with the transaction and notification services. A later
    // getTransactionDbHelper() then creates only the helper itself and reuses the cached
    // transaction service and SchedulerProvider.
    this.commonDbHelperProvider =
        DoubleCheck.provider(
            DBHelperCommonModule_CommonDbHelperFactory.create(
                builder.dBHelperCommonModule,
                customerDbServiceProvider,
                transactionDbServiceProvider,
                schedulerProvider,
                notificationDbServiceProvider));

    this.notificationDbHelperProvider =
        DoubleCheck.provider(
            NotificationDbModule_NotificationDbHelperFactory.create(
                builder.notificationDbModule,
                notificationDbServiceProvider,
                schedulerProvider));

    // FirebaseAnalytics and EventTracker are reachable only through the TallyEventLogger chain
    // below, and each is created once.
    this.firebaseAnalyticsProvider =
        DoubleCheck.provider(
            EventTrackerModule_FirebaseAnalyticsFactory.create(
                builder.eventTrackerModule, contextProvider));

    this.eventTrackerProvider =
        DoubleCheck.provider(
            EventTrackerModule_EventTrackerFactory.create(
                builder.eventTrackerModule, firebaseAnalyticsProvider));

    this.tallyEventLoggerProvider =
        DoubleCheck.provider(
            EventTrackerModule_TallyEventLoggerFactory.create(
                builder.eventTrackerModule, eventTrackerProvider));
  }

  /**
   * Each getter calls get() on its caching provider. The first call may construct a whole chain of
   * dependencies, and later calls return the same object.
   */
  @Override
  public PreferenceHelper getPreferenceHelper() {
    return preferenceHelperProvider.get();
  }

  @Override
  public CustomerDbHelper getCustomerDbHelper() {
    return customerDbHelperProvider.get();
  }

  @Override
  public TransactionDbHelper getTransactionDbHelper() {
    return transactionDbHelperProvider.get();
  }

  @Override
  public CommonDbHelper getCommonDbHelper() {
    return commonDbHelperProvider.get();
  }

  @Override
  public NotificationDbHelper getNotificationDbHelper() {
    return notificationDbHelperProvider.get();
  }

  @Override
  public BoxStore getBoxStore() {
    return boxStoreProvider.get();
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return schedulerProvider.get();
  }

  @Override
  public TallyEventLogger getTallyEventLogger() {
    return tallyEventLoggerProvider.get();
  }

  /**
   * Collects the module instances that initialize reads. Only ContextModule is mandatory; the
   * others get defaults in build().
   */
  public static final class Builder {
    private PreferenceModule preferenceModule;

    private ContextModule contextModule;

    private DataModule dataModule;

    private CustomerDbModule customerDbModule;

    private TransactionDbModule transactionDbModule;

    private DBHelperCommonModule dBHelperCommonModule;

    private NotificationDbModule notificationDbModule;

    private EventTrackerModule eventTrackerModule;

    private Builder() {}

    public TallyAppComponent build() {
      // ContextModule has no default because it needs a Context, so build() fails here at once
      // rather than later inside a provider.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      // Modules that were not supplied are created with their no-arg constructors. Passing one
      // through its setter replaces the default.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (customerDbModule == null) {
        this.customerDbModule = new CustomerDbModule();
      }
      if (transactionDbModule == null) {
        this.transactionDbModule = new TransactionDbModule();
      }
      if (notificationDbModule == null) {
        this.notificationDbModule = new NotificationDbModule();
      }
      if (dBHelperCommonModule == null) {
        this.dBHelperCommonModule = new DBHelperCommonModule();
      }
      if (eventTrackerModule == null) {
        this.eventTrackerModule = new EventTrackerModule();
      }
      // Calling build() again returns a new component with fresh caches. The module instances,
      // though, are the same ones, because the builder keeps them in its fields.
      return new DaggerTallyAppComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so a null module never reaches
     * initialize. Each returns this so calls can be chained.
     */
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder customerDbModule(CustomerDbModule customerDbModule) {
      this.customerDbModule = Preconditions.checkNotNull(customerDbModule);
      return this;
    }

    public Builder transactionDbModule(TransactionDbModule transactionDbModule) {
      this.transactionDbModule = Preconditions.checkNotNull(transactionDbModule);
      return this;
    }

    public Builder dBHelperCommonModule(DBHelperCommonModule dBHelperCommonModule) {
      this.dBHelperCommonModule = Preconditions.checkNotNull(dBHelperCommonModule);
      return this;
    }

    public Builder notificationDbModule(NotificationDbModule notificationDbModule) {
      this.notificationDbModule = Preconditions.checkNotNull(notificationDbModule);
      return this;
    }

    public Builder eventTrackerModule(EventTrackerModule eventTrackerModule) {
      this.eventTrackerModule = Preconditions.checkNotNull(eventTrackerModule);
      return this;
    }
  }
}
