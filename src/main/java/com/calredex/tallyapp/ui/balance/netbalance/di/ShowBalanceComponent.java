/*
 * Declares the per-activity scoped entry point for the net balance screen; it depends on
 * TallyAppComponent and exposes only the presenter.
 */
package com.calredex.tallyapp.ui.balance.netbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.balance.netbalance.NetBalanceContract;
import com.calredex.tallyapp.ui.base.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {ShowBalanceModule.class}, dependencies = TallyAppComponent.class)
public interface ShowBalanceComponent {

    NetBalanceContract.NetBalancePresenter getPresenter();

}
