/*
 * Implements the customer queries on top of the shared Customer box, each wrapped in the same cold
 * Observable. The query runs on subscribe, emits once and completes, or reports a thrown exception
 * through onError. The phone lookup may complete without a value, while both list queries always
 * emit a list, possibly empty, sorted ascending by name.
 */
package com.calredex.tallyapp.data.dbservice.dbserviceprovider;

import com.calredex.tallyapp.data.dbservice.base.BaseDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.Customer_;

import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.List;

public class CustomerDbServiceImpl extends BaseDbService<Customer> implements CustomerDbService {

    public CustomerDbServiceImpl(BoxStore boxStore) {
        super(boxStore, Customer.class);
    }

    @Override
    public Observable<Customer> getCustomerByPhoneNumber(String phoneNumber) {
        return new Observable<Customer>() {
            @Override
            protected void subscribeActual(Observer<? super Customer> observer) {
                // An empty disposable means unsubscribing does not cancel the query.
                observer.onSubscribe(Disposables.empty());
                try {
                    // Only the first match is emitted. If several customers share a phone number,
                    // the rest are ignored; if none has it, the lookup completes empty.
                    final Customer customer = getBox().query().equal(Customer_.phoneNumber, phoneNumber).build().findFirst();
                    // Skipping onNext for a missing customer lets subscribers tell "not found"
                    // apart from a result by the absence of a value.
                    if (customer != null) {
                        observer.onNext(customer);
                    }
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };

    }

    @Override
    public Observable<List<Customer>> searchCustomerByString(String customerName) {
        return new Observable<List<Customer>>() {
            @Override
            protected void subscribeActual(Observer<? super List<Customer>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // contains keeps any customer whose name includes customerName as a substring,
                    // for example "ann" matches "Joanne", and the matches are ordered by name.
                    final List<Customer> customers = getBox().query()
                            .order(Customer_.name)
                            .contains(Customer_.name, customerName)
                            .build()
                            .find();
                    // No match still emits an empty list before completing.
                    observer.onNext(customers);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<Customer>> getCustomerByPaging() {
        return new Observable<List<Customer>>() {
            @Override
            protected void subscribeActual(Observer<? super List<Customer>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Loads every customer, ordered ascending by name, with no offset or limit
                    // applied.
                    final List<Customer> customers = getBox().query()
                            .order(Customer_.name).build()
                            .find();
                    observer.onNext(customers);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }


        };
    }
}
