/*
 * Declares a per-activity Dagger component that draws helpers from TallyAppComponent and exposes
 * the due-balance presenter built through DueBalanceModule.
 */
package com.calredex.tallyapp.ui.balance.duebalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.balance.duebalance.DueBalanceContract;
import com.calredex.tallyapp.ui.base.di.PerActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = TallyAppComponent.class,
    modules = { DueBalanceModule.class})
public interface DueBalanceComponent {

    DueBalanceContract.DueBalancePresenter getPresenter();
}
