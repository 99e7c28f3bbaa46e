/*
 * Declares an activity-scoped graph that exposes the sign-up presenter, drawing preferences and
 * event logging from the app component it depends on.
 */
package com.calredex.tallyapp.ui.auth.signup.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.auth.signup.SignUpContract;
import com.calredex.tallyapp.ui.base.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {TallyAppComponent.class}, modules = {SignUpModule.class})
public interface SignUpComponent {
    SignUpContract.SignUpPresenter getPresenter();
}
