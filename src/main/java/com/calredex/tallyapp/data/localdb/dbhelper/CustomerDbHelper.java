/*
 * Declares customer storage calls, each returning a Disposable for the caller to keep and dispose,
 * with results sent to a DbCallBack or Subscriber.
 */
package com.calredex.tallyapp.data.localdb.dbhelper;

import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.model.Customer;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.reactivestreams.Subscriber;

public interface CustomerDbHelper {

    @CheckReturnValue
    Disposable addNewCustomer(Customer customer, DbCallBack<Long> callBack);
    @CheckReturnValue
    Disposable searchCustomerByName(String searchText, DbCallBack<List<Customer>> callback);
    @CheckReturnValue
    Disposable findUserByPhoneNumber(String phoneNumber, Subscriber<Customer> subscriber);
    @CheckReturnValue
    Disposable getCustomersByPaging(DbCallBack<List<Customer>> callBack);

    /**
     * Resolves a customer to a stored id, reusing an existing row when one matches, and emits that
     * id as a Long.
     */
    Disposable saveUserIfNotExist(Customer customer, Subscriber<Long> subscriber);
}
