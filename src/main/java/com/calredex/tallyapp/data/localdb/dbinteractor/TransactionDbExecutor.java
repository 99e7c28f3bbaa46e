package com.calredex.tallyapp.data.localdb.dbinteractor;

import android.util.SparseArray;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.utils.Constant;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;

/**
 * Transaction operations that run on the io scheduler and deliver results on the ui scheduler. The
 * summary methods merge several sum queries into one SparseArray.
 */
public class TransactionDbExecutor implements TransactionDbHelper {

    private final TransactionDbService transactionDbService;
    private final SchedulerProvider schedulerProvider;

    public TransactionDbExecutor(TransactionDbService transactionDbService, SchedulerProvider schedulerProvider) {
        this.transactionDbService = transactionDbService;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Add New Amount Related Entry to database
     *
     * @param transaction
     * @param callBack
     * @return
     */
    @Override
    public Disposable saveTransaction(CashTransaction transaction, DbCallBack<Long> callBack) {
        return transactionDbService.putEntity(transaction)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);
    }

    /**
     * Give All Transaction List
     *
     * @param callBack
     * @return
     */
    @Override
    public Disposable getAllTransaction(Subscriber<List<CashTransaction>> callBack) {
        // This loads the full table, with no paging.
        return transactionDbService.getAllEntities()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);
    }

    /**
     * By using this method Program Can Get Sum of All The
     * transaction Based On Their Transaction Type,
     * along with the adjusted amounts of types 3 and 4
     *
     * @param callBack
     * @return
     */
    @Override
    public Disposable getAllTransactionSummary(DbCallBack<SparseArray<Double>> callBack) {
        // combineLatest emits nothing until all six sources have emitted at least once. After that
        // it emits a new array each time any one sum changes. The lambda parameters follow the
        // source order, so the fifth value is the adjusted amount of type 3 and the sixth is that
        // of type 4.
        return Observable.combineLatest(
                transactionDbService.getAllTransactionsSumByType(TransactionType.CASH_RECEIVED),
                transactionDbService.getAllTransactionsSumByType(TransactionType.CASH_PAID),
                transactionDbService.getAllTransactionsSumByType(TransactionType.CASH_RECEIVABLE),
                transactionDbService.getAllTransactionsSumByType(TransactionType.CASH_PAYABLE),
                transactionDbService.getAllAdjustedAmountByType(TransactionType.CASH_RECEIVABLE),
                transactionDbService.getAllAdjustedAmountByType(TransactionType.CASH_PAYABLE),
                (receivedSum, paidSum, receivableSum, payableSum, totalAdjustedFromReceivable, totalAdjustedFromPayable) -> {
                    SparseArray<Double> sparseArray = new SparseArray<>();
                    sparseArray.put(TransactionType.CASH_RECEIVED, receivedSum);
                    sparseArray.put(TransactionType.CASH_PAID, paidSum);
                    sparseArray.put(TransactionType.CASH_RECEIVABLE, receivableSum);
                    sparseArray.put(TransactionType.CASH_PAYABLE, payableSum);
                    // The keys are crossed on purpose: key 12 takes the type 4 adjustment and key
                    // 13 takes the type 3 adjustment.
                    sparseArray.put(Constant.ADJUST_PAYABLE, totalAdjustedFromPayable);
                    sparseArray.put(Constant.ADJUST_RECEIVABLE, totalAdjustedFromReceivable);
                    return sparseArray;
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);
    }

    /**
     * this method gives transactions by customer id and transaction type sorted by date
     *
     * @param customerId
     * @param transactionType
     * @param callBack
     * @return
     */
    @Override
    public Disposable getTransactionByUserIdAndTransactionType(long customerId, int transactionType, DbCallBack<List<CashTransaction>> callBack) {
        // The service returns these rows already sorted by date.
        return transactionDbService.getSortedTransactionByDateByCIDandTT(customerId, transactionType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);
    }

    /**
     * Based On TransactionType this database Provide Overall Due TotalAmount
     * TransactionType should be only one of Due Amount Type Transaction
     *
     * @param transactionType
     * @param subscriber
     * @return
     */
    @Override
    public Disposable getDueTransactionNet(int transactionType, Subscriber<Double> subscriber) {
        // The net is the sum minus the adjusted amount. For example, 1000 minus 250 gives 750.
        // This is meaningful only for due-type transactions, which have adjustments.
        return Observable.combineLatest(
                transactionDbService.getAllTransactionsSumByType(transactionType), // All Transaction
                transactionDbService.getAllAdjustedAmountByType(transactionType),  // adjusted Amount By Type
                // based on transaction Type
                (totalSum, totalAdjustedAmount) -> totalSum - totalAdjustedAmount)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);

    }

    @Override
    public Disposable getPaginateTransactionListByType(int transactionType, int offset, int limit, Subscriber<List<CashTransaction>> subscriber) {
        // The service takes the limit before the offset.
        return transactionDbService.getTransactionListByType(transactionType, limit, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    @Override
    public Disposable getTransactionTotalByDate(int transactionType, List<Date> targetDateList, Subscriber<Double> subscriber) {
        // The service takes the date list before the transaction type.
        return transactionDbService.getTransactionSumByDate(targetDateList, transactionType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    @Override
    public Disposable deleteTransaction(long transactionId, DbCallBack<Boolean> dbCallBack) {
        // Emits the Boolean that removeEntityById returns for this id.
        return transactionDbService.removeEntityById(transactionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(dbCallBack::onNext, dbCallBack::onError);
    }

    /**
     * provides withdraw deposit sum
     * @param subscriber
     * @return
     */
    @Override
    public Disposable getWithDrawDepositSum(Subscriber<SparseArray<Double>> subscriber) {
        // The SparseArray keys are the transaction types themselves, 7 and 8. The array is first
        // emitted once both sums are available.
        return Observable.combineLatest(
                transactionDbService.getAllTransactionsSumByType(TransactionType.CASH_DEPOSIT)
                , transactionDbService.getAllTransactionsSumByType(TransactionType.CASH_WITHDRAWAL)
                , ((depositSum, withdrawalSum) -> {
                    SparseArray<Double> withDrawDepositSum = new SparseArray<>();
                    withDrawDepositSum.put(TransactionType.CASH_DEPOSIT, depositSum);
                    withDrawDepositSum.put(TransactionType.CASH_WITHDRAWAL, withdrawalSum);
                    return withDrawDepositSum;
                })
        ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    /**
     * provides all saving being related transactions
     * @param offset
     * @param limit
     * @param subscriber
     * @return
     */
    @Override
    public Disposable getAllSavingTransactionList(int offset, int limit, Subscriber<List<CashTransaction>> subscriber) {
        // The service takes the limit before the offset.
        return transactionDbService.getAllSavingsTransactionList(limit, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    /**
     * pagination list provide succeeding transaction based on give user phone number as id
     * @param phoneNo
     * @param limit
     * @param offset
     * @param callBack
     * @return
     */
    @Override
    public Disposable getPagingTransactionByUserPhoneNumber(String phoneNo, int limit, int offset, DbCallBack<List<CashTransaction>> callBack) {
        // The phone number selects the customer. This service takes the limit before the offset,
        // as they come here.
        return transactionDbService.getTransactionsByUser(phoneNo, limit, offset)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(callBack::onNext, callBack::onError);
    }
}
