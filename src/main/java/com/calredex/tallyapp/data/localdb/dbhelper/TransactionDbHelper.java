package com.calredex.tallyapp.data.localdb.dbhelper;

import android.util.SparseArray;

import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;

/**
 * Transaction reads and writes. Transaction types are plain ints, and summaries are returned in a
 * SparseArray keyed by those ints.
 */
public interface TransactionDbHelper {

    /**
     * Save Transaction To Database
     * @param transaction
     * @param callBack
     * @return
     */
    @CheckReturnValue
    Disposable saveTransaction(CashTransaction transaction, DbCallBack<Long> callBack);

    /**
     * Loads every transaction at once, with no paging.
     */
    Disposable getAllTransaction(Subscriber<List<CashTransaction>> callBack);
    /**
     * Keys 1 to 4 hold the total sum of each of those types. Key 12 holds the adjusted amount of
     * type 4, and key 13 holds the adjusted amount of type 3.
     */
    @CheckReturnValue
    Disposable getAllTransactionSummary(DbCallBack<SparseArray<Double>> callBack);

    /**
     * This Will Provide All Transaction by a specific user
     * and of specific type sorted by date
     * @param userId
     * @param transactionType
     * @param callBack
     * @return
     */
    @CheckReturnValue
    Disposable getTransactionByUserIdAndTransactionType(long userId, int transactionType, DbCallBack<List<CashTransaction>> callBack);

    /**
     * Emits the total of the given type minus its adjusted amount. For example, a total of 500
     * with 200 adjusted emits 300. This is re-emitted whenever either value changes.
     */
    @CheckReturnValue
    Disposable getDueTransactionNet(int transactionType, Subscriber<Double> subscriber);

    /**
     * Provides with a pagination and selected type transactions
     * it takes page size and page number from calling function
     * and execute based on that
     * @param transactionType
     * @param offset
     * @param limit
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getPaginateTransactionListByType(int transactionType, int offset, int limit, Subscriber<List<CashTransaction>> subscriber);

    /**
     * Provide Sum of Transaction by
     * specific type of transaction for the given dates
     * @param transactionType
     * @param targetDateList
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getTransactionTotalByDate(int transactionType, List<Date> targetDateList, Subscriber<Double> subscriber);

    /**
     * Delete transaction from database
     * @param transactionId
     * @param dbCallBack
     * @return
     */
    @CheckReturnValue
    Disposable deleteTransaction(long transactionId, DbCallBack<Boolean> dbCallBack);

    /**
     * Provides overall withdraw and deposit sum
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getWithDrawDepositSum(Subscriber<SparseArray<Double>> subscriber);

    /**
     * provides pagination list based transaction related to savings
     * @param offset
     * @param limit
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable getAllSavingTransactionList(int offset, int limit, Subscriber<List<CashTransaction>> subscriber);

    /**
     * provides paged Transaction List based on the
     * @param phoneNo of user
     * @param limit
     * @param offset
     * @param callBack
     * @return
     */
    @CheckReturnValue
    Disposable getPagingTransactionByUserPhoneNumber(String phoneNo, int limit, int offset, DbCallBack<List<CashTransaction>> callBack);
}
