/*
 * The sign-up screen builds its presenter from the app component and watches the three text
 * fields. The continue button is enabled only while all three are valid, and a click hands their
 * texts to the presenter. Validation runs through combineLatest over the three change streams into
 * a subscriber that recolours and toggles the button. When the presenter calls back, the screen
 * opens home and finishes itself.
 */
package com.calredex.tallyapp.ui.auth.signup.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.ui.auth.signup.SignUpContract;
import com.calredex.tallyapp.ui.auth.signup.di.DaggerSignUpComponent;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.home.view.HomeActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function3;
import io.reactivex.subscribers.DisposableSubscriber;

public class SignUpActivity extends BaseActivity implements View.OnClickListener, SignUpContract.SignUpView {

    private EditText etFullName, etPhone, etBusinessName;
    private RelativeLayout continueButton;

    private SignUpContract.SignUpPresenter mPresenter;
    private DisposableSubscriber<Boolean> disposableSubscriber;
    private Flowable<CharSequence> nameChangeObserver, phoneChangeObserver, businessNameObserver;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SignUpActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        init();
        initView();
        // Logs the landing event after the views are set up, once per onCreate, so it fires again
        // if the activity is re-created.
        TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().signUpLandEvent();
    }

    private void init() {
        // A fresh component is built on each onCreate; onAttach links the presenter back to this
        // activity so continueToNextPage can reach it.
        mPresenter = DaggerSignUpComponent.builder().tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent()).build().getPresenter();
        mPresenter.onAttach(this);
    }

    private void initView() {
        etFullName = findViewById(R.id.etFullName);
        etPhone = findViewById(R.id.etPhone);
        etBusinessName = findViewById(R.id.etBusinessName);
        continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(this);

        // skip(1) drops the initial emission of each field's current text
        nameChangeObserver = RxTextView.textChanges(etFullName)
                .skip(1)
                .toFlowable(BackpressureStrategy.LATEST);

        phoneChangeObserver = RxTextView.textChanges(etPhone)
                .skip(1)
                .toFlowable(BackpressureStrategy.LATEST);

        businessNameObserver = RxTextView.textChanges(etBusinessName)
                .skip(1)
                .toFlowable(BackpressureStrategy.LATEST);

        disposableSubscriber = getDisposableSubscriber();

        // combineLatest emits nothing until every field has changed at least once after skip(1),
        // so no validation result arrives before the user has typed in all three fields.
        combineLatestFlowable(disposableSubscriber);

        // Starts disabled because no validation result exists yet; the subscriber takes over after
        // its first emission.
        continueButton.setEnabled(false);
    }

    private DisposableSubscriber<Boolean> getDisposableSubscriber() {
        return new DisposableSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean isValid) {
                // Enabled state and background colour change together: primary when valid, grey
                // otherwise.
                if (isValid) {
                    continueButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.ef_grey));
                    continueButton.setEnabled(false);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void combineLatestFlowable(DisposableSubscriber<Boolean> disposableSubscriber) {
        Flowable.combineLatest(nameChangeObserver, phoneChangeObserver, businessNameObserver, new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence name, CharSequence phone, CharSequence businessName) throws Exception {

                // This runs on every change to any field and uses each field's latest text, so an
                // invalid field that was not just edited gets its error set again.
                boolean isFullName = !TextUtils.isEmpty(name);
                if(!isFullName)
                    etFullName.setError(getString(R.string.please_enter_your_name));

                // A phone number needs ten or more characters; for example, nine digits give
                // length 9, which is not above 9, so the error shows.
                boolean isValidPhone = !TextUtils.isEmpty(phone) && phone.length() > 9;
                if(!isValidPhone)
                    etPhone.setError(getString(R.string.please_enter_valid_phone_number));

                boolean isBusinessName = !TextUtils.isEmpty(businessName);
                if(!isBusinessName)
                    etBusinessName.setError(getString(R.string.please_enter_your_business_or_shope_name));

                return !(!isFullName || !isValidPhone || !isBusinessName);
            }
        }).subscribe(disposableSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the combined subscription so text changes stop reaching this activity's views after
        // destruction.
        disposableSubscriber.dispose();
    }

    @Override
    public void onClick(View view) {
        if (view == continueButton) {
            // Passes the raw field texts; the button is enabled only after all checks pass on the
            // latest values.
            mPresenter.onContinueButtonClick(etFullName.getText().toString(), etPhone.getText().toString(), etBusinessName.getText().toString());
        }
    }

    @Override
    public void continueToNextPage() {
        HomeActivity.startActivity(this);
        // finish removes sign-up from the back stack, so going back from home does not return
        // here.
        finish();
    }

}
