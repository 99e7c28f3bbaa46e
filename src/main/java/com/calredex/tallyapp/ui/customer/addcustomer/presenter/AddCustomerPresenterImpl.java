/*
 * Takes the Customer built by the add-customer form to CustomerDbHelper and acts on the stored
 * result for AddCustomerView. addNewCustomer puts the helper's Disposable into the presenter's
 * CompositeDisposable. The callback then either sets the new-contact flag and finishes the screen
 * or shows a generic error. Results that arrive while no view is attached still update the flag
 * but touch no view.
 */
package com.calredex.tallyapp.ui.customer.addcustomer.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.customer.addcustomer.AddCustomerContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Saves a new customer and closes the add-customer screen once it is stored.
 */
public class AddCustomerPresenterImpl extends BasePresenter<AddCustomerContract.AddCustomerView>
        implements AddCustomerContract.AddCustomerPresenter {

    /**
     * Does the insert itself; each call returns a Disposable and reports through DbCallBack.
     */
    private final CustomerDbHelper customerDbHelper;

    public AddCustomerPresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable,
                                    CustomerDbHelper customerDbHelper, TallyEventLogger tallyEventLogger) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.customerDbHelper = customerDbHelper;
    }

    /**
     * Does nothing: AddCustomerView has no callback for search results, and no screen calls this.
     */
    @Override
    public void searcCustomer(String query) {
    }

    @Override
    public void addNewCustomer(Customer customer) {
        // The returned Disposable joins the shared CompositeDisposable, so the pending insert is
        // held with the presenter's other work.
        getCompositeDisposable().add(customerDbHelper.addNewCustomer(customer, new DbCallBack<Long>() {
            @Override
            public void onNext(Long id) {
                // The flag makes AllCustomerFragment reload its list on its next resume.
                getPreferenceHelper().setIfNewContactAdded(true);
                // The flag is written before this check, so it is saved even when the screen has
                // already gone.
                if (isViewAttached()) {
                    getView().finishActivity();
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed insert leaves the screen open with the form as typed, so the user can
                // save again.
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }
        }));
    }
}
