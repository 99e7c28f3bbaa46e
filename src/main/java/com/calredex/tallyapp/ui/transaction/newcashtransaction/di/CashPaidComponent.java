/*
 * Dagger component scoped per activity that builds the cash transaction presenter from
 * CashPaidModule, drawing the module's other dependencies from TallyAppComponent.
 */
package com.calredex.tallyapp.ui.transaction.newcashtransaction.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.CashTransactionContract;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class, modules = CashPaidModule.class)
public interface CashPaidComponent {

    CashTransactionContract.CashPaidPresenter getPresenter();

}
