/*
 * Saves the three sign-up fields to preferences, records a completed sign-up event and tells the
 * attached view to move on, using the helpers held by the base presenter.
 */
package com.calredex.tallyapp.ui.auth.signup.presenter;

import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.signup.SignUpContract;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

public class SignUpPresenterImpl extends BasePresenter<SignUpContract.SignUpView> implements SignUpContract.SignUpPresenter {

    public SignUpPresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, TallyEventLogger tallyEventLogger) {
        super(preferenceHelper, compositeDisposable,tallyEventLogger);
    }

    @Override
    public void onContinueButtonClick(String fullName, String phoneNo, String businessName) {
        // Values are stored as given, with no trimming or checks here; the activity's input
        // validation is the only gate.
        getPreferenceHelper().setFullName(fullName);
        getPreferenceHelper().setPhoneNumber(phoneNo);
        getPreferenceHelper().setBusinessName(businessName);
        getTallyEventLogger().signUpComplete();
        getView().continueToNextPage();
    }

}
