/*
 * Dagger component scoped per activity that builds the details presenter from
 * CustomerDetailsModule, taking shared dependencies from TallyAppComponent.
 */
package com.calredex.tallyapp.ui.customer.customerdetails.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.customerdetails.CustomerDetailsContract;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class,
        modules = {CustomerDetailsModule.class})
public interface CustomerDetailsComponent {
    CustomerDetailsContract.CustomerDetailsPresenter getPresenter();
}
