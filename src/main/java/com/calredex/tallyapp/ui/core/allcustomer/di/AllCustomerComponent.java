/*
 * Dagger component that builds the all-customers presenter from AllCustomerModule, takes shared
 * dependencies from TallyAppComponent, and holds one presenter per component.
 */
package com.calredex.tallyapp.ui.core.allcustomer.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.allcustomer.AllCustomerContact;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class, modules = AllCustomerModule.class)
public interface AllCustomerComponent {

    AllCustomerContact.AllCustomerPresenter getPresenter();
}
