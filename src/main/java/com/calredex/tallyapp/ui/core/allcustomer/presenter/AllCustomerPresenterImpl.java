/*
 * Loads customers from the local database through CustomerDbHelper and hands each result list to
 * the attached view. There are two paths: a full load and a name search. Both end in
 * onCustomerDataSuccess, so the view cannot tell a search result from a full load. Each
 * subscription joins the CompositeDisposable from BasePresenter. The view must have been given to
 * onAttach for results to show, and results that arrive after detach are dropped by the
 * isViewAttached checks.
 */
package com.calredex.tallyapp.ui.core.allcustomer.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.core.allcustomer.AllCustomerContact;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class AllCustomerPresenterImpl extends BasePresenter<AllCustomerContact.AllCustomerView>
        implements AllCustomerContact.AllCustomerPresenter {

    private final CustomerDbHelper customerDbHelper;

    public AllCustomerPresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable,
                                    TallyEventLogger tallyEventLogger, CustomerDbHelper customerDbHelper) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.customerDbHelper = customerDbHelper;
    }

    @Override
    public void getAllCustomerByPaginate() {
        // The subscription is added to the presenter's CompositeDisposable so it is held with this
        // presenter's other subscriptions. On failure the view keeps its current list and shows
        // an error message.
        getCompositeDisposable().add(customerDbHelper.getCustomersByPaging(new DbCallBack<List<Customer>>() {
            // Any database failure maps to one generic string resource, so the cause is not shown
            // to the user.
            @Override
            public void onError(Throwable errorMsg) {
                // The callback can fire after the fragment has detached, so getView() is only
                // touched while a view is attached.
                if (isViewAttached()) {
                    getView().showMessage(R.string.and_error_occured);
                }
            }

            @Override
            public void onNext(List<Customer> customers) {
                if (isViewAttached()) {
                    getView().onCustomerDataSuccess(customers);
                }
            }
        }));
    }

    /**
     * Takes the raw search text as typed. The fragment only calls this for non-empty text and uses
     * getAllCustomerByPaginate for an empty box.
     */
    @Override
    public void searchCustomerByName(String searchKey) {
        // Failure and success are handled exactly as in getAllCustomerByPaginate, so a search that
        // fails leaves the current list on screen.
        getCompositeDisposable().add(customerDbHelper.searchCustomerByName(searchKey,
                new DbCallBack<List<Customer>>() {
                    @Override
                    public void onError(Throwable errorMsg) {
                        if (isViewAttached()) {
                            getView().showMessage(R.string.and_error_occured);
                        }
                    }

                    @Override
                    public void onNext(List<Customer> customers) {
                        if (isViewAttached()) {
                            getView().onCustomerDataSuccess(customers);
                        }
                    }
                }));
    }
}
