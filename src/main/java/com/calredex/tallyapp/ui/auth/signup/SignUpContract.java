/*
 * Pairs the sign-up screen's view, which moves on to the next page, with its presenter, which
 * receives the three entered values.
 */
package com.calredex.tallyapp.ui.auth.signup;

import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

public interface SignUpContract {
    interface SignUpView extends BaseMvpView {
        void continueToNextPage();
    }

    interface SignUpPresenter extends BaseMvpPresenter<SignUpView> {
        void onContinueButtonClick(String fullName, String phoneNo, String businessName);
    }

}
