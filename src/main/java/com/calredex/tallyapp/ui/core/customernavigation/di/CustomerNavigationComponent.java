/*
 * Declares the activity-scoped injector for the customer navigation presenter. It draws shared
 * helpers from the app-wide TallyAppComponent and the presenter itself from
 * CustomerNavigationModule, and it exposes only getPresenter.
 */
package com.calredex.tallyapp.ui.core.customernavigation.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.customernavigation.CustomNavigationContract;

import dagger.Component;

@PerActivity
@Component(
        modules = {CustomerNavigationModule.class},
        dependencies = {TallyAppComponent.class}
)
public interface CustomerNavigationComponent {

    CustomNavigationContract.CustomNavigationPresenter getPresenter();
}
