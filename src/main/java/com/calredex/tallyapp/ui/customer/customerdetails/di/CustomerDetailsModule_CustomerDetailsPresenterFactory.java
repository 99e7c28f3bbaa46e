/*
 * Builds a details presenter on request by reading each dependency from its Provider and passing
 * them to CustomerDetailsModule.customerDetailsPresenter. The component wraps this factory in
 * DoubleCheck, but the factory itself keeps nothing between calls, so each get makes a new
 * presenter. Its static methods let callers build a presenter with or without going through
 * Providers.
 */
package com.calredex.tallyapp.ui.customer.customerdetails.di;

import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.customer.customerdetails.CustomerDetailsContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CustomerDetailsModule_CustomerDetailsPresenterFactory implements Factory<CustomerDetailsContract.CustomerDetailsPresenter> {
    /**
     * Module instance whose provider method does the actual construction.
     */
    private final CustomerDetailsModule module;

    /**
     * Each Provider is read once per get, when the presenter is built.
     */
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<CommonDbHelper> commonDbHelperProvider;

    private final Provider<TransactionDbHelper> transactionDbHelperProvider;

    private final Provider<TallyEventLogger> tallyEventLoggerProvider;

    /**
     * Stores references only; no provider is queried until get is called.
     */
    public CustomerDetailsModule_CustomerDetailsPresenterFactory(CustomerDetailsModule module, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<CommonDbHelper> commonDbHelperProvider, Provider<TransactionDbHelper> transactionDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider) {
        this.module = module;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.commonDbHelperProvider = commonDbHelperProvider;
        this.transactionDbHelperProvider = transactionDbHelperProvider;
        this.tallyEventLoggerProvider = tallyEventLoggerProvider;
    }

    /**
     * Delegates to provideInstance with this factory's fields, so a second call yields a second
     * presenter unless the caller caches it.
     */
    @Override
    public CustomerDetailsContract.CustomerDetailsPresenter get() {
        return provideInstance(module, preferenceHelperProvider, compositeDisposableProvider, commonDbHelperProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
    }

    /**
     * Resolves all five providers in argument order, then hands the resulting values to the
     * module.
     */
    public static CustomerDetailsContract.CustomerDetailsPresenter provideInstance(CustomerDetailsModule module, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<CommonDbHelper> commonDbHelperProvider, Provider<TransactionDbHelper> transactionDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider) {
        return proxyCustomerDetailsPresenter(module, preferenceHelperProvider.get(), compositeDisposableProvider.get(), commonDbHelperProvider.get(), transactionDbHelperProvider.get(), tallyEventLoggerProvider.get());
    }

    /**
     * Static entry point that DaggerCustomerDetailsComponent uses when it wires its providers.
     */
    public static CustomerDetailsModule_CustomerDetailsPresenterFactory create(CustomerDetailsModule module, Provider<PreferenceHelper> preferenceHelperProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<CommonDbHelper> commonDbHelperProvider, Provider<TransactionDbHelper> transactionDbHelperProvider, Provider<TallyEventLogger> tallyEventLoggerProvider) {
        return new CustomerDetailsModule_CustomerDetailsPresenterFactory(module, preferenceHelperProvider, compositeDisposableProvider, commonDbHelperProvider, transactionDbHelperProvider, tallyEventLoggerProvider);
    }

    /**
     * Calls the module method directly. A null result makes Preconditions.checkNotNull throw a
     * NullPointerException with the given message instead of returning null.
     */
    public static CustomerDetailsContract.CustomerDetailsPresenter proxyCustomerDetailsPresenter(CustomerDetailsModule instance, PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, CommonDbHelper commonDbHelper, TransactionDbHelper transactionDbHelper, TallyEventLogger tallyEventLogger) {
        return Preconditions.checkNotNull(instance.customerDetailsPresenter(preferenceHelper, compositeDisposable, commonDbHelper, transactionDbHelper, tallyEventLogger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
