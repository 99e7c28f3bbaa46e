package com.calredex.tallyapp.data.localdb.dbhelper;

import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.localdb.model.UserNotification;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;

public interface CommonDbHelper {

    /**
     * provides customer list with all type of transactions in given type
     * @param transactionType
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getCustomerListWithBalanceByTransactionType(int transactionType, Subscriber<List<CustomerBalance>> subscriber);

    /**
     * Provides customers matching given string <code>searchText</code>
     * @param searchText
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getSearchCustomerListWithBalanceByTransactionType(String searchText, int transactionType, Subscriber<List<CustomerBalance>> subscriber);

    /**
     * Provides customer with all type of transaction in given type
     * @param customerId
     * @param transactionType
     * @param callBack
     * @return
     */
    @CheckReturnValue
    Disposable getCustomerDetailsWithTransaction(long customerId, int transactionType, DbCallBack<CustomerBalance> callBack);

    /**
     * provides limited paged transactions of given type
     * @param transactionType
     * @param offset
     * @param limit
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getPaginateTransactionListByTypeWithUser(int transactionType, int offset, int limit, Subscriber<List<SingleTransaction>> subscriber);

    /**
     * Provides Transaction by date list
     * @param transactionType
     * @param targetDateList
     * @param offset
     * @param limit
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getPaginateTransactionListByDate(int transactionType
            , List<Date> targetDateList, int offset, int limit
            , Subscriber<List<SingleTransaction>> subscriber);

    /**
     * Provides Notification Details
     * @param uuid
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getNotificationWithUserByUUID(String uuid, Subscriber<UserNotification> subscriber);

    /**
     * Provides notification list less than given time
     * @param time
     * @param offset
     * @param limit
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getCustomerNotificationLessThanDate(Date time, int offset, int limit, Subscriber<List<UserNotification>> subscriber);

    /**
     * provide transaction list by given page number and page size
     * @param offset
     * @param limit
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getAllTransactionsByPagination(int offset, int limit, Subscriber<List<SingleTransaction>> subscriber);


}
