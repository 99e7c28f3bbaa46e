/*
 * Adds customer lookups to the generic entity operations: one customer by phone number, a name
 * search, and a name-ordered list, all as Observables.
 */
package com.calredex.tallyapp.data.dbservice.dbserviceapi;

import com.calredex.tallyapp.data.dbservice.base.CommonDbService;
import com.calredex.tallyapp.data.localdb.model.Customer;

import io.reactivex.Observable;

import java.util.List;

public interface CustomerDbService extends CommonDbService<Customer> {

    Observable<Customer> getCustomerByPhoneNumber(String phoneNumber);

    Observable<List<Customer>> searchCustomerByString(String customerName);

    Observable<List<Customer>> getCustomerByPaging();

}
