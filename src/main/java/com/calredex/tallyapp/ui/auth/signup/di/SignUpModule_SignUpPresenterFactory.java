/*
 * Turns the module's presenter method into a Provider. get resolves each dependency provider, then
 * calls the module method through a static proxy that rejects a null result. create and the
 * constructor only store references, and nothing is fetched until get. Each get builds a new
 * presenter, so any caching depends on the caller wrapping this factory.
 */
package com.calredex.tallyapp.ui.auth.signup.di;

import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.signup.SignUpContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignUpModule_SignUpPresenterFactory implements Factory<SignUpContract.SignUpPresenter> {
  private final SignUpModule module;

  private final Provider<CompositeDisposable> compositeSubscriptionProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<TallyEventLogger> tallyEventLoggerProvider;

  public SignUpModule_SignUpPresenterFactory(
      SignUpModule module,
      Provider<CompositeDisposable> compositeSubscriptionProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.tallyEventLoggerProvider = tallyEventLoggerProvider;
  }

  @Override
  public SignUpContract.SignUpPresenter get() {
    return provideInstance(
        module, compositeSubscriptionProvider, preferenceHelperProvider, tallyEventLoggerProvider);
  }

  /**
   * Calls get on the three providers in order (disposable, preferences, logger) before invoking
   * the module, so a failure in any of them surfaces here.
   */
  public static SignUpContract.SignUpPresenter provideInstance(
      SignUpModule module,
      Provider<CompositeDisposable> compositeSubscriptionProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return proxySignUpPresenter(
        module, compositeSubscriptionProvider.get(), preferenceHelperProvider.get(), tallyEventLoggerProvider.get());
  }

  /**
   * Static entry point that the component's initialize uses; it is equivalent to the constructor.
   */
  public static SignUpModule_SignUpPresenterFactory create(
      SignUpModule module,
      Provider<CompositeDisposable> compositeSubscriptionProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<TallyEventLogger> tallyEventLoggerProvider) {
    return new SignUpModule_SignUpPresenterFactory(
        module, compositeSubscriptionProvider, preferenceHelperProvider, tallyEventLoggerProvider);
  }

  /** Proxies {@link SignUpModule#signUpPresenter(CompositeDisposable, PreferenceHelper, TallyEventLogger)}. */
  public static SignUpContract.SignUpPresenter proxySignUpPresenter(
      SignUpModule instance,
      CompositeDisposable compositeSubscription,
      PreferenceHelper preferenceHelper,
      TallyEventLogger tallyEventLogger) {
    // Throws NullPointerException with this message if the module method returns null, so a null
    // presenter fails immediately.
    return Preconditions.checkNotNull(
        instance.signUpPresenter(compositeSubscription,preferenceHelper, tallyEventLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
