/*
 * Pairs a presenter and a view for customer navigation: the presenter side takes a Customer
 * through updateCustomer, and the view side has one callback, onNameUpdateSuccess. Both extend the
 * shared MVP base types.
 */
package com.calredex.tallyapp.ui.core.customernavigation;

import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

public interface CustomNavigationContract {

    interface CustomNavigationPresenter extends BaseMvpPresenter<CustomNavigationView> {

        void updateCustomer(Customer customer);
    }

    interface CustomNavigationView extends BaseMvpView {

        void onNameUpdateSuccess();
    }
}
