/*
 * Saves an edited customer for the customer navigation sheet and reports the result back to the
 * attached view. updateCustomer passes the customer to the database helper's addNewCustomer along
 * with a callback. The returned disposable is added to the composite disposable that the base
 * presenter holds. Both callback branches check isViewAttached before touching the view, because
 * the write can finish after the sheet has gone.
 */
package com.calredex.tallyapp.ui.core.customernavigation.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.core.customernavigation.CustomNavigationContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

public class CustomerNavigationPresenterImpl extends BasePresenter<CustomNavigationContract.CustomNavigationView>
        implements CustomNavigationContract.CustomNavigationPresenter {

    private final CustomerDbHelper customerDbHelper;

    public CustomerNavigationPresenterImpl(PreferenceHelper preferenceHelper,
                                           CompositeDisposable compositeDisposable, TallyEventLogger tallyEventLogger,
                                           CustomerDbHelper customerDbHelper) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.customerDbHelper = customerDbHelper;
    }

    @Override
    public void updateCustomer(Customer customer) {
        // The disposable goes into the inherited composite so that this write is tracked with the
        // presenter's other subscriptions.
        getCompositeDisposable().add(customerDbHelper.addNewCustomer(customer, new DbCallBack<Long>() {
            @Override
            public void onNext(Long rowId) {
                if (isViewAttached())
                    getView().onNameUpdateSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                // Every failure gives the same generic message, and the throwable itself is not
                // passed on.
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }
        }));
    }
}
