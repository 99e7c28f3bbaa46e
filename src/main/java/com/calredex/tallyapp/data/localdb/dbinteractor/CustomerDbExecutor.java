/*
 * Passes customer reads and writes from the customer service to callers, running each on the io
 * scheduler with results on the ui scheduler. Each method subscribes at once and returns the
 * Disposable; only the callback's onNext and onError are called. saveUserIfNotExist chains a phone
 * lookup with an insert so a known customer's id comes back instead of a second row being added.
 */
package com.calredex.tallyapp.data.localdb.dbinteractor;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.reactivestreams.Subscriber;

public class CustomerDbExecutor implements CustomerDbHelper {

    private final CustomerDbService customerDbService;
    private final SchedulerProvider schedulerProvider;

    public CustomerDbExecutor(CustomerDbService customerDbService, SchedulerProvider schedulerProvider) {
        this.customerDbService = customerDbService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Disposable addNewCustomer(Customer customer, DbCallBack<Long> callBack) {
        // Stores the customer and hands the Long that putEntity emits to callBack.onNext; a failed
        // insert reaches onError.
        return customerDbService.putEntity(customer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);

    }

    /**
     * Search For Customer by Given text
     * @param searchText
     * @param callback
     * @return
     */
    @Override
    public Disposable searchCustomerByName(String searchText, DbCallBack<List<Customer>> callback) {
        return customerDbService.searchCustomerByString(searchText)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callback::onNext, callback::onError);

    }

    @Override
    public Disposable findUserByPhoneNumber(String phoneNumber, Subscriber<Customer> subscriber) {
        // If the service completes empty because no customer has this number, neither onNext nor
        // onError is called.
        return customerDbService.getCustomerByPhoneNumber(phoneNumber)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }


    /**
     * Worked example: if the row already stored for this number has id 7, the subscriber gets 7
     * and no row is added; a new number yields the Long from putEntity.
     */
    @Override
    public Disposable saveUserIfNotExist(Customer customer, Subscriber<Long> subscriber) {
        // The phone number is the key for finding an existing customer. The lookup gives the
        // known id, and the insert runs, on the same io thread, only when the lookup completes
        // empty for this phone number.
        return customerDbService.getCustomerByPhoneNumber(customer.getPhoneNumber())
                .map(Customer::getId)
                .switchIfEmpty(customerDbService.putEntity(customer))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    @Override
    public Disposable getCustomersByPaging(DbCallBack<List<Customer>> callBack) {
        // No offset or limit is passed here, so which customers come back is decided entirely by
        // the service.
        return customerDbService.getCustomerByPaging()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);
    }
}
