/*
 * Declares the graph that builds the savings balance presenter from SavingsBalanceModule plus
 * objects exported by TallyAppComponent; the @PerActivity scope makes one component instance
 * return a single presenter.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.balance.savingsbalance.SavingsBalanceContract;
import com.calredex.tallyapp.ui.base.di.PerActivity;

import dagger.Component;

@Component(
        modules = { SavingsBalanceModule.class},
        dependencies = TallyAppComponent.class
)
@PerActivity
public interface SavingsBalanceComponent {
    SavingsBalanceContract.SavingsBalancePresenter getPresenter();
}
