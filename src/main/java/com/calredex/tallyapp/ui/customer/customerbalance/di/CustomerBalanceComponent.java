/*
 * Declares a per-activity scoped object graph that draws shared dependencies from
 * TallyAppComponent, adds bindings from CustomerBalanceModule, and hands out the balance presenter
 * through getPresenter.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.customerbalance.CustomerBalanceContract;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class, modules = CustomerBalanceModule.class)
public interface CustomerBalanceComponent {
    CustomerBalanceContract.CustomerBalancePresenter getPresenter();
}
