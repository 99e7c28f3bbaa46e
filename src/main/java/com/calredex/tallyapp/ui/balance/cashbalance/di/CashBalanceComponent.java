/*
 * Dagger component that builds the cash balance presenter from CashBalanceModule, using helpers
 * exposed by TallyAppComponent. The @PerActivity scope applies to what it provides.
 */
package com.calredex.tallyapp.ui.balance.cashbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.balance.cashbalance.CashBalanceContract;
import com.calredex.tallyapp.ui.base.di.PerActivity;

import dagger.Component;

@Component(modules = {CashBalanceModule.class}, dependencies = TallyAppComponent.class)
@PerActivity
public interface CashBalanceComponent {

    CashBalanceContract.CashBalancePresenter getPresenter();
}
