/*
 * Supplies the sign-up presenter, built from a CompositeDisposable that the included common module
 * provides, plus the app component's preference helper and event logger.
 */
package com.calredex.tallyapp.ui.auth.signup.di;

import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.signup.SignUpContract;
import com.calredex.tallyapp.ui.auth.signup.presenter.SignUpPresenterImpl;
import com.calredex.tallyapp.ui.base.di.CommonModule;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module(includes = {CommonModule.class})
public class SignUpModule {
    // Scoped per activity, so one component yields a single presenter; the constructor takes
    // preferences first, unlike this method's parameter order.
    @Provides
    @PerActivity
    SignUpContract.SignUpPresenter signUpPresenter(CompositeDisposable compositeSubscription,
                                           PreferenceHelper preferenceHelper,
                                           TallyEventLogger tallyEventLogger) {
        return new SignUpPresenterImpl(preferenceHelper, compositeSubscription, tallyEventLogger);
    }
}
