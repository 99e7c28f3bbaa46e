/*
 * Wires the sign-up presenter for one activity. The builder collects the modules and the required
 * app component, initialize chains the providers, and getPresenter pulls the presenter through
 * them. The disposable and presenter providers are wrapped in DoubleCheck, so one component
 * instance creates each at most once and returns the same presenter on repeat calls. The
 * preference helper and event logger are not cached here: each get asks the app component again
 * and rejects null.
 */
package com.calredex.tallyapp.ui.auth.signup.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.signup.SignUpContract;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.CommonModule_CompositeDisposableFactory;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerSignUpComponent implements SignUpComponent {
  private Provider<SignUpContract.SignUpPresenter> signUpPresenterProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private PreferenceHelperProvider getPreferenceHelperProvider;

  private TallyEventLoggerProvider getTallyEventLoggerProvider;

  private DaggerSignUpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the presenter provider, which captures it as an argument; moving this below
    // would hand null to the presenter factory.
    this.compositeDisposableProvider =
        DoubleCheck.provider(CommonModule_CompositeDisposableFactory.create(builder.commonModule));

    this.getPreferenceHelperProvider =
        new PreferenceHelperProvider(builder.tallyAppComponent);

    this.getTallyEventLoggerProvider =
    new TallyEventLoggerProvider(builder.tallyAppComponent);

    // Wrapped so the presenter is constructed on the first get and that same instance is returned
    // afterwards.
    this.signUpPresenterProvider = DoubleCheck.provider(SignUpModule_SignUpPresenterFactory.create(
            builder.signUpModule, compositeDisposableProvider, getPreferenceHelperProvider, getTallyEventLoggerProvider));
  }

  @Override
  public SignUpContract.SignUpPresenter getPresenter() {
    return signUpPresenterProvider.get();
  }

  public static final class Builder {
    private SignUpModule signUpModule;

    private CommonModule commonModule;

    private TallyAppComponent tallyAppComponent;

    private Builder() {}

    /**
     * Missing modules fall back to default instances, but the app component has none, so build
     * throws IllegalStateException if tallyAppComponent was never called.
     */
    public SignUpComponent build() {
      if (signUpModule == null) {
        this.signUpModule = new SignUpModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (tallyAppComponent == null) {
        throw new IllegalStateException(TallyAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
     */
    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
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
   * Adapts the app component's preference getter to a Provider; get delegates on every call and
   * throws NullPointerException if the app component returns null.
   */
  private static class PreferenceHelperProvider implements Provider<PreferenceHelper> {
    private final TallyAppComponent tallyAppComponent;

    PreferenceHelperProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
    public PreferenceHelper get() {
      return Preconditions.checkNotNull(
          tallyAppComponent.getPreferenceHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check for the event logger.
   */
  private static class TallyEventLoggerProvider implements Provider<TallyEventLogger> {
    private final TallyAppComponent tallyAppComponent;

    TallyEventLoggerProvider(TallyAppComponent tallyAppComponent) {
      this.tallyAppComponent = tallyAppComponent;
    }

    @Override
      public TallyEventLogger get() {
      return Preconditions.checkNotNull(
              tallyAppComponent.getTallyEventLogger(),
              "Cannot return null from a non-@Nullable component method");
    }
    }
}
