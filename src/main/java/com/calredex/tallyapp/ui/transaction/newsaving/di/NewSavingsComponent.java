/*
 * Declares an activity-scoped component that builds on the app-wide component and the new-savings
 * module, and exposes only the presenter for callers to retrieve.
 */
package com.calredex.tallyapp.ui.transaction.newsaving.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.transaction.newsaving.NewSavingsContract;

import dagger.Component;

@PerActivity
@Component(
    modules = {NewSavingsModule.class},
    dependencies = {TallyAppComponent.class}
)
public interface NewSavingsComponent {
    NewSavingsContract.NewSavingsPresenter getPresenter();
}
