/*
 * Implements CustomerDetailsComponent. A Builder collects the modules and the required
 * TallyAppComponent, and initialize wires a provider graph in which the presenter factory draws on
 * four adapters over TallyAppComponent plus a CompositeDisposable from CommonModule. DoubleCheck
 * wrapping makes the presenter and the disposable container single per component instance, so
 * repeated getPresenter calls on one component return the same object. Each newly built component
 * yields a fresh presenter.
 */
package com.calredex.tallyapp.ui.customer.customerdetails.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.ui.customer.customerdetails.CustomerDetailsContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerCustomerDetailsComponent implements CustomerDetailsComponent {
    /**
     * Cached provider: its first get builds the presenter, and later calls return that same
     * instance.
     */
    private Provider<CustomerDetailsContract.CustomerDetailsPresenter> customerDetailsPresenterProvider;

    /**
     * The adapters below forward to TallyAppComponent on each call without caching.
     */
    private com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper getPreferenceHelperProvider;

    /**
     * Cached, so there is one CompositeDisposable per component instance.
     */
    private Provider<CompositeDisposable> compositeDisposableProvider;

    private com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper getCommonDbHelperProvider;

    private com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper getTransactionDbHelperProvider;

    private com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger getTallyEventLoggerProvider;

    /**
     * Only reachable through Builder.build, which has already filled in defaults and checked the
     * required dependency.
     */
    private DaggerCustomerDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Dependency providers are assigned before the presenter provider because its factory captures
     * their references at creation. If they were still null here, the presenter factory would hold
     * null providers and fail on its first get.
     */
    private void initialize(final Builder builder) {
        this.getPreferenceHelperProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper(builder.tallyAppComponent);
        // Only this one and the presenter are wrapped in DoubleCheck; the TallyAppComponent
        // adapters call through on every get.
        this.compositeDisposableProvider = DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));
        this.getCommonDbHelperProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper(builder.tallyAppComponent);
        this.getTransactionDbHelperProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper(builder.tallyAppComponent);
        this.getTallyEventLoggerProvider = new com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger(builder.tallyAppComponent);
        this.customerDetailsPresenterProvider = DoubleCheck.provider(CustomerDetailsModule_CustomerDetailsPresenterFactory.create(builder.customerDetailsModule, getPreferenceHelperProvider, compositeDisposableProvider, getCommonDbHelperProvider, getTransactionDbHelperProvider, getTallyEventLoggerProvider));
    }

    /**
     * Builds the presenter lazily on the first call. Building the component creates only the
     * providers, not the presenter.
     */
    @Override
    public CustomerDetailsContract.CustomerDetailsPresenter getPresenter() {
        return customerDetailsPresenterProvider.get();
    }

    /**
     * Collects the component's inputs. Setters may be called in any order, and defaults are
     * applied only when build runs.
     */
    public static final class Builder {
        private CustomerDetailsModule customerDetailsModule;

        private TallyAppComponent tallyAppComponent;

        private CommonModule commonModule;

        private Builder() {
        }

        /**
         * Modules left unset get default instances. TallyAppComponent has no default, so leaving
         * it unset throws an IllegalStateException naming that type.
         */
        public CustomerDetailsComponent build() {
            if (commonModule == null)  {
                this.commonModule = new CommonModule();
            }
            if (customerDetailsModule == null) {
                this.customerDetailsModule = new CustomerDetailsModule();
            }
            if (tallyAppComponent == null) {
                throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCustomerDetailsComponent(this);
        }

        /**
         * Each setter rejects null with a NullPointerException at once and returns the builder for
         * chaining; calling a setter twice keeps the last value.
         */
        public Builder customerDetailsModule(CustomerDetailsModule customerDetailsModule) {
            this.customerDetailsModule = Preconditions.checkNotNull(customerDetailsModule);
            return this;
        }

        public Builder commonModule(CommonModule commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }

        public Builder tallyAppComponent(TallyAppComponent tallyAppComponent) {
            this.tallyAppComponent = Preconditions.checkNotNull(tallyAppComponent);
            return this;
        }
    }

    /**
     * Exposes TallyAppComponent.getPreferenceHelper as a Provider, calling it on every get and
     * throwing a NullPointerException if it returns null.
     */
    private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper implements Provider<PreferenceHelper> {
        private final TallyAppComponent tallyAppComponent;

        com_calredex_tallyapp_common_di_component_TallyAppComponent_getPreferenceHelper(TallyAppComponent tallyAppComponent) {
            this.tallyAppComponent = tallyAppComponent;
        }

        @Override
        public PreferenceHelper get() {
            return Preconditions.checkNotNull(tallyAppComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for getCommonDbHelper: no caching, and null results are rejected.
     */
    private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper implements Provider<CommonDbHelper> {
        private final TallyAppComponent tallyAppComponent;

        com_calredex_tallyapp_common_di_component_TallyAppComponent_getCommonDbHelper(TallyAppComponent tallyAppComponent) {this.tallyAppComponent = tallyAppComponent;}

        @Override
        public CommonDbHelper get() {
            return Preconditions.checkNotNull(tallyAppComponent.getCommonDbHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for getTransactionDbHelper.
     */
    private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper implements Provider<TransactionDbHelper> {
        private final TallyAppComponent tallyAppComponent;

        com_calredex_tallyapp_common_di_component_TallyAppComponent_getTransactionDbHelper(TallyAppComponent tallyAppComponent) {this.tallyAppComponent = tallyAppComponent;}

        @Override
        public TransactionDbHelper get() {
            return Preconditions.checkNotNull(tallyAppComponent.getTransactionDbHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for getTallyEventLogger.
     */
    private static class com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger implements Provider<TallyEventLogger> {
        private final TallyAppComponent tallyAppComponent;

        com_calredex_tallyapp_common_di_component_TallyAppComponent_getTallyEventLogger(TallyAppComponent tallyAppComponent) {this.tallyAppComponent = tallyAppComponent;}

        @Override
        public TallyEventLogger get() {
            return Preconditions.checkNotNull(tallyAppComponent.getTallyEventLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }


}
