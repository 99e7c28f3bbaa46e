/*
 * Activity-scoped graph that takes app-wide bindings from TallyAppComponent and exposes the
 * customer history presenter.
 */
package com.calredex.tallyapp.ui.core.customerhistory.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.customerhistory.CustomerHistoryContract;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class,modules = CustomerHistoryModule.class)
public interface CustomerHistoryComponent {
    CustomerHistoryContract.CustomerHistoryPresenter getPresenter();
}
