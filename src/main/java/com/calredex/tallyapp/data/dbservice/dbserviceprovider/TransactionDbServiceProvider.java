/*
 * Implements the CashTransaction queries over one shared box, each as a cold Observable that runs
 * its ObjectBox query on subscribe, emits one result and completes, or forwards any thrown
 * exception to onError. Sum queries project the amount property and total it with sumDouble; list
 * queries filter by type, customer, phone number or date range and page with find(offset, limit).
 * Most sums filter on isAdjusted, and the per-customer sum subtracts adjusted from unadjusted.
 * Lists run newest first by transactionDate, except two ordered by id and one with no ordering.
 */
package com.calredex.tallyapp.data.dbservice.dbserviceprovider;

import com.calredex.tallyapp.data.dbservice.base.BaseDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.TransactionDbService;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CashTransaction_;
import com.calredex.tallyapp.data.localdb.model.TransactionType;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.Date;
import java.util.List;

public class TransactionDbServiceProvider extends BaseDbService<CashTransaction> implements TransactionDbService {

    /**
     * Binds the base class to the CashTransaction box, which every query here reads through
     * getBox().
     */
    public TransactionDbServiceProvider(BoxStore boxStore) {
        super(boxStore, CashTransaction.class);
    }

    @Override
    public Observable<Double> getTransactionSumByDate(List<Date> dates, int transactionType) {
        return new Observable<Double>() {
            @Override
            protected void subscribeActual(Observer<? super Double> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // dates must hold at least two entries, start at index 0 and end at index 1; a
                    // shorter list throws IndexOutOfBoundsException inside the try and reaches
                    // onError. Conditions chained without or() combine with AND, and between
                    // includes both ends, so a transaction dated exactly at either bound counts.
                    // No adjustment filter is applied, so adjusted and unadjusted rows are both
                    // summed.
                    final Double sum = getBox().query().equal(CashTransaction_.transactionType, transactionType)
                            .between(CashTransaction_.transactionDate, dates.get(0), dates.get(1))
                            .build().property(CashTransaction_.amount)
                            .sumDouble();
                    observer.onNext(sum);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }

        };
    }

    @Override
    public Observable<List<CashTransaction>> getTransactionByCustomerIdAndTransactionType(long customerId, int transactionType) {
        return new Observable<List<CashTransaction>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CashTransaction>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // and() only makes the default AND explicit; no ordering is set, so the list
                    // comes back in the box's default order.
                    final List<CashTransaction> cashTransactions = getBox().query().equal(CashTransaction_.customerId, customerId)
                            .and().equal(CashTransaction_.transactionType, transactionType)
                            .build().find();
                    observer.onNext(cashTransactions);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<Double> getUnadjustedSumByCustomerIdAndTransactionType(long customerId, int transactionType) {
        return new Observable<Double>() {
            @Override
            protected void subscribeActual(Observer<? super Double> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Two separate queries over the same customer and type: this one sums
                    // unadjusted amounts, the next sums adjusted ones. For example, unadjusted
                    // rows of 500 and 300 with one adjusted row of 200 give 800 - 200 = 600.
                    final Double unadjustedReceivedSum = getBox().query().equal(CashTransaction_.customerId, customerId)
                            .and().equal(CashTransaction_.transactionType, transactionType)
                            .and().equal(CashTransaction_.isAdjusted, false)
                            .build().property(CashTransaction_.amount)
                            .sumDouble();
                    final Double adjustedReceivedSum = getBox().query().equal(CashTransaction_.customerId, customerId)
                            .and().equal(CashTransaction_.transactionType, transactionType)
                            .and().equal(CashTransaction_.isAdjusted, true)
                            .build().property(CashTransaction_.amount)
                            .sumDouble();
                    // The difference is negative whenever adjusted amounts exceed unadjusted ones.
                    observer.onNext(unadjustedReceivedSum - adjustedReceivedSum);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<CashTransaction>> getSortedTransactionByDateByCIDandTT(long customerId, int transactionType) {
        return new Observable<List<CashTransaction>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CashTransaction>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Same filter as getTransactionByCustomerIdAndTransactionType, but newest
                    // first by transactionDate and unpaged.
                    final List<CashTransaction> cashTransactions = getBox().query().equal(CashTransaction_.customerId, customerId)
                            .and().equal(CashTransaction_.transactionType, transactionType)
                            .order(CashTransaction_.transactionDate, QueryBuilder.DESCENDING)
                            .build().find();
                    observer.onNext(cashTransactions);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<Double> getAllTransactionsSumByType(int transactionType) {
        return new Observable<Double>() {
            @Override
            protected void subscribeActual(Observer<? super Double> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Only rows with isAdjusted false count, so this pairs with
                    // getAllAdjustedAmountByType; subtracting that result gives the same
                    // unadjusted-minus-adjusted figure as the per-customer method, but across all
                    // customers.
                    final Double sum = getBox().query().equal(CashTransaction_.transactionType, transactionType)
                            .and().equal(CashTransaction_.isAdjusted, false)
                            .build().property(CashTransaction_.amount)
                            .sumDouble();
                    observer.onNext(sum);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<CashTransaction>> getTransactionListByType(final int transactionType, int limit, int offset) {
        return new Observable<List<CashTransaction>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CashTransaction>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Parameters arrive as limit then offset but find takes offset first, so they
                    // are swapped here; for example, limit 20 and offset 40 return the 41st to
                    // 60th newest transactions of this type.
                    final List<CashTransaction> cashTransactions = getBox().query().equal(CashTransaction_.transactionType, transactionType)
                            .order(CashTransaction_.transactionDate, QueryBuilder.DESCENDING)
                            .build().find(offset, limit);
                    observer.onNext(cashTransactions);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<Double> getAllAdjustedAmountByType(int transactionType) {
        return new Observable<Double>() {
            @Override
            protected void subscribeActual(Observer<? super Double> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Sums only adjusted rows of the type, across all customers.
                    final Double sum = getBox().query().equal(CashTransaction_.transactionType, transactionType)
                            .and().equal(CashTransaction_.isAdjusted, true)
                            .build().property(CashTransaction_.amount)
                            .sumDouble();
                    observer.onNext(sum);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<CashTransaction>> getTransactionByTypeAndDate(final int transactionType, final List<Date> queryParam,
                                                                         final int offset, final int limit) {
        return new Observable<List<CashTransaction>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CashTransaction>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // queryParam needs a start at index 0 and an end at index 1, both included by
                    // between; fewer than two entries throw inside the try and are reported
                    // through onError. Sorting by date descending before find(offset, limit) makes
                    // consecutive offsets walk back in time within the range.
                    final List<CashTransaction> cashTransactions = getBox().query().equal(CashTransaction_.transactionType, transactionType)
                            .between(CashTransaction_.transactionDate, queryParam.get(0), queryParam.get(1))
                            .orderDesc(CashTransaction_.transactionDate)
                            .build().find(offset, limit);
                    observer.onNext(cashTransactions);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<CashTransaction>> getAllTransaction(int limit, int offset) {
        return new Observable<List<CashTransaction>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CashTransaction>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Orders by id descending rather than by date, so a transaction stored later
                    // appears first even if it carries an earlier date; for example, offset 0 and
                    // limit 10 give the ten highest ids.
                    final List<CashTransaction> cashTransactions = getBox().query().order(CashTransaction_.id, QueryBuilder.DESCENDING)
                            .build().find(offset, limit);
                    observer.onNext(cashTransactions);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<CashTransaction>> getAllSavingsTransactionList(final int limit, final int offset) {
        return new Observable<List<CashTransaction>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CashTransaction>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // or() joins the two type conditions so either deposits or withdrawals match;
                    // no other condition is combined, so the result spans all customers.
                    final List<CashTransaction> cashTransactions = getBox().query().equal(CashTransaction_.transactionType, TransactionType.CASH_DEPOSIT)
                            .or()
                            .equal(CashTransaction_.transactionType, TransactionType.CASH_WITHDRAWAL)
                            .order(CashTransaction_.transactionDate, QueryBuilder.DESCENDING)
                            .build().find(offset, limit);
                    observer.onNext(cashTransactions);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<CashTransaction>> getTransactionsByUser(final String phoneNumber, final int limit, final int offset) {
        return new Observable<List<CashTransaction>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CashTransaction>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Matches the phone number stored on the transaction itself, not through a
                    // customer lookup, and pages highest id first like getAllTransaction.
                    final List<CashTransaction> cashTransactions = getBox().query().equal(CashTransaction_.phoneNumber, phoneNumber)
                            .order(CashTransaction_.id, QueryBuilder.DESCENDING)
                            .build().find(offset, limit);
                    observer.onNext(cashTransactions);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }
}
