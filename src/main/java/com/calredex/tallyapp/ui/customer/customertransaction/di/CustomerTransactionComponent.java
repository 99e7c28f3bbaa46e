/*
 * Declares the per-activity injection graph for this screen, which takes shared helpers from
 * TallyAppComponent and the presenter binding from CustomerTransactionModule, and exposes one
 * presenter accessor.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.customertransaction.AllTransactionContract;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class, modules = {CustomerTransactionModule.class})
public interface CustomerTransactionComponent {

    AllTransactionContract.AllTransactionPresenter getPresenter();

}
