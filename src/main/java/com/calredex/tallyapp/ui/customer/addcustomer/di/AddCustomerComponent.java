package com.calredex.tallyapp.ui.customer.addcustomer.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.customer.addcustomer.AddCustomerContract;

import dagger.Component;

/**
 * Component for add customer
 *
 * @see TallyAppComponent
 * @see AddCustomerModule
 */
@PerActivity
@Component(
        modules = AddCustomerModule.class,
        dependencies = TallyAppComponent.class)
public interface AddCustomerComponent {

    /**
     * Return reference of add customer presenter for injection
     *
     * @return AddCustomerPresenter
     */
    AddCustomerContract.AddCustomerPresenter getPresenter();
}
