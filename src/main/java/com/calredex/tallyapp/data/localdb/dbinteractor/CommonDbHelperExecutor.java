/*
 * Builds joined views of customers, transactions and notifications by reading one service and,
 * inside map, looking up related rows from another with blockingFirst. Each method runs its whole
 * chain, blocking lookups included, on the provider's io scheduler and hands the result to the
 * caller's callback on the ui scheduler. Only onNext and onError of the given Subscriber or
 * DbCallBack are called; onSubscribe and onComplete are not. The returned Disposable is the
 * caller's handle to stop delivery. If a lookup throws, map passes the error to onError and no
 * list is emitted for that emission.
 */
package com.calredex.tallyapp.data.localdb.dbinteractor;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.CustomerDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.localdb.model.UserNotification;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;

public class CommonDbHelperExecutor implements CommonDbHelper {

    private final CustomerDbService customerDbService;
    private final TransactionDbService transactionDbService;
    private final SchedulerProvider schedulerProvider;
    private final NotificationDbService notificationDbService;

    /**
     * All four dependencies are stored as given with no null check, so a null one only shows up
     * when a method first calls it.
     */
    public CommonDbHelperExecutor(CustomerDbService customerDbService, TransactionDbService transactionDbService, SchedulerProvider schedulerProvider, NotificationDbService notificationDbService) {
        this.customerDbService = customerDbService;
        this.transactionDbService = transactionDbService;
        this.schedulerProvider = schedulerProvider;
        this.notificationDbService = notificationDbService;
    }

    /**
     * This Method Provides CustomerBalance List of all Customers having transactions of given type
     *
     * @param transactionType
     * @param subscriber
     */
    @Override
    public Disposable getCustomerListWithBalanceByTransactionType(int transactionType, Subscriber<List<CustomerBalance>> subscriber) {
        // Starts from every customer and makes one blocking transaction query per customer, so the
        // work grows with the customer count and all of it runs on the io thread.
        return customerDbService.getAllEntities()
                .map(customers -> {
                    // A fresh list is built for each emission of the customer list, so results
                    // already delivered are not changed afterwards.
                    List<CustomerBalance> customerBalances = new ArrayList<>();
                    for (Customer customer : customers) {
                        CustomerBalance customerBalance = new CustomerBalance();
                        customerBalance.setCustomer(customer);
                        List<CashTransaction> cashTransactionList = transactionDbService.getTransactionByCustomerIdAndTransactionType(customer.getId(), transactionType).blockingFirst();
                            // Customers with no transaction of the given type are dropped: for
                            // three customers where only one has two matching transactions, the
                            // emitted list holds one CustomerBalance carrying those two.
                            if (cashTransactionList.size() > 0){
                                customerBalance.setCashTransactions(cashTransactionList);
                                customerBalances.add(customerBalance);
                            }
                    }
                    return customerBalances;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    /**
     * This Method Provides CustomerBalance List from searched Customer Properties
     *
     * @param searchText
     * @param transactionType
     * @param subscriber
     */
    @Override
    public Disposable getSearchCustomerListWithBalanceByTransactionType(String searchText, int transactionType, Subscriber<List<CustomerBalance>> subscriber) {
        // Same join as the full list, but only customers returned by the text search are checked;
        // a search that emits an empty list gives an empty list, not an error.
        return customerDbService.searchCustomerByString(searchText)
                .map(customers -> {
                    List<CustomerBalance> customerBalances = new ArrayList<>();
                    for (Customer customer : customers) {
                        CustomerBalance customerBalance = new CustomerBalance();
                        customerBalance.setCustomer(customer);
                        List<CashTransaction> cashTransactionList = transactionDbService.getTransactionByCustomerIdAndTransactionType(customer.getId(), transactionType).blockingFirst();
                        // The same filter applies here: a matching customer with no transactions
                        // of this type is left out of the result.
                        if (cashTransactionList.size() > 0) {
                            customerBalance.setCashTransactions(cashTransactionList);
                            customerBalances.add(customerBalance);
                        }
                    }
                    return customerBalances;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);

    }

    @Override
    public Disposable getCustomerDetailsWithTransaction(long customerId, int transactionType, DbCallBack<CustomerBalance> callBack) {
        // If the id lookup completes without emitting, map never runs and callBack gets neither
        // onNext nor onError.
        return customerDbService.getEntityById(customerId)
                .map(customer -> {
                    CustomerBalance customerBalance = new CustomerBalance();
                    customerBalance.setCustomer(customer);
                    // The transactions are fetched with the loaded customer's id, and an empty
                    // list is still set, so unlike the list methods the customer is always
                    // returned once the lookup emits.
                    customerBalance.setCashTransactions(
                            transactionDbService.getTransactionByCustomerIdAndTransactionType(
                                    customer.getId()
                                    , transactionType)
                                    .blockingFirst()
                    );
                    return customerBalance;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);
    }

    @Override
    public Disposable getPaginateTransactionListByTypeWithUser(int transactionType, int offset, int limit, Subscriber<List<SingleTransaction>> subscriber) {
        // Pages transactions of one type, passing limit and then offset to the service, the
        // reverse of this method's parameter order; each transaction on the page is then paired
        // with its customer.
        return transactionDbService.getTransactionListByType(transactionType, limit, offset)
                .map(cashTransactions -> {
                    List<SingleTransaction> singleTransactionList = new ArrayList<>();
                    for (CashTransaction cashTransaction : cashTransactions) {
                        SingleTransaction  singleTransaction = new SingleTransaction();
                        singleTransaction.setCashTransaction(cashTransaction);
                        // Only a positive customer id triggers a lookup; a transaction with id 0
                        // skips setCustomer but is still added, so the result has as many entries
                        // as the service's page.
                        if (cashTransaction.getCustomerId() > 0) {
                            Customer customer = customerDbService.getEntityById(cashTransaction.getCustomerId()).blockingFirst();
                            singleTransaction.setCustomer(customer);
                        }
                        singleTransactionList.add(singleTransaction);
                    }
                    return singleTransactionList;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    @Override
    public Disposable getPaginateTransactionListByDate(int transactionType
            , List<Date> targetDateList, int offset, int limit
            , Subscriber<List<SingleTransaction>> subscriber) {
        // Here offset and limit go to the service in this method's own order, unlike the type-only
        // page; the same customer pairing follows.
        return transactionDbService.getTransactionByTypeAndDate(transactionType, targetDateList, offset, limit)
                .map(cashTransactions -> {
                    List<SingleTransaction> singleTransactionList = new ArrayList<>();
                    for (CashTransaction cashTransaction : cashTransactions) {
                        SingleTransaction singleTransaction = new SingleTransaction();
                        singleTransaction.setCashTransaction(cashTransaction);
                        // Same rule as the typed page: a customer id of 0 or less gets no customer
                        // lookup.
                        if (cashTransaction.getCustomerId() > 0) {
                            Customer customer = customerDbService.getEntityById(cashTransaction.getCustomerId()).blockingFirst();
                            singleTransaction.setCustomer(customer);
                        }
                        singleTransactionList.add(singleTransaction);
                    }
                    return singleTransactionList;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    @Override
    public Disposable getNotificationWithUserByUUID(String uuid, Subscriber<UserNotification> subscriber) {
        // Pairs one notification with its customer, with no positive-id check, so the customer
        // lookup runs for whatever id the notification holds; if no notification is emitted, the
        // subscriber hears nothing.
        return notificationDbService.getNotificationByUUID(uuid)
                .map(notification -> {
                    Customer customer = customerDbService.getEntityById(
                            notification.getCustomerId()).blockingFirst();
                    UserNotification userNotification = new UserNotification();
                    userNotification.setCustomer(customer);
                    userNotification.setNotification(notification);
                    return userNotification;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    @Override
    public Disposable getCustomerNotificationLessThanDate(Date time, int offset, int limit, Subscriber<List<UserNotification>> subscriber) {
        // For each notification on the page, two blocking queries run one after the other: the
        // customer, then the unadjusted sum for that customer and the notification's transaction
        // type.
        return notificationDbService.getNotificationListLessThanDate(time, offset, limit)
                .map(notifications -> {
                    List<UserNotification> userNotifications = new ArrayList<>();
                    for (Notification notification : notifications) {
                        UserNotification userNotification = new UserNotification();
                        userNotification.setNotification(notification);
                        Customer customer = customerDbService.getEntityById(notification.getCustomerId()).blockingFirst();
                        userNotification.setCustomer(customer);
                        // The sum is keyed by the loaded customer's id, so the customer lookup
                        // must finish first; if it emits nothing, blockingFirst throws and the
                        // whole page goes to onError.
                        Double transactionSum = transactionDbService.getUnadjustedSumByCustomerIdAndTransactionType(
                                customer.getId()
                                , notification.getTransactionType())
                                .blockingFirst();
                        userNotification.setTransactionSum(transactionSum);
                        userNotifications.add(userNotification);
                    }
                    return userNotifications;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    /**
     * Unfiltered page of all transactions, each paired with its customer by the same positive-id
     * rule as the typed pages.
     */
    @Override
    public Disposable getAllTransactionsByPagination(int offset, int limit, Subscriber<List<SingleTransaction>> subscriber) {
        // The service takes the limit before the offset.
        return transactionDbService.getAllTransaction(limit, offset)
                .map(cashTransactions -> {
                    List<SingleTransaction> singleTransactionList = new ArrayList<>();
                    for (CashTransaction cashTransaction : cashTransactions) {
                        SingleTransaction singleTransaction = new SingleTransaction();
                        singleTransaction.setCashTransaction(cashTransaction);
                        if (cashTransaction.getCustomerId() > 0) {
                            Customer customer = customerDbService.getEntityById(cashTransaction.getCustomerId()).blockingFirst();
                            singleTransaction.setCustomer(customer);
                        }
                        singleTransactionList.add(singleTransaction);
                    }
                    return singleTransactionList;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }
}
