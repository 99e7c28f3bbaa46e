/*
 * Extends the generic operations with CashTransaction queries: sums of amounts filtered by type,
 * date range, customer or adjustment flag, and lists filtered by customer, type, phone number or
 * date, mostly paged.
 */
package com.calredex.tallyapp.data.dbservice.dbserviceapi;

import com.calredex.tallyapp.data.dbservice.base.CommonDbService;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface TransactionDbService extends CommonDbService<CashTransaction> {

    /**
     * dates carries the range start at index 0 and the range end at index 1.
     */
    Observable<Double> getTransactionSumByDate(List<Date> dates, int transactionType);

    Observable<List<CashTransaction>> getTransactionByCustomerIdAndTransactionType(long customerId, int transactionType);

    Observable<Double> getUnadjustedSumByCustomerIdAndTransactionType(long customerId, int transactionType);

    Observable<List<CashTransaction>> getSortedTransactionByDateByCIDandTT(long customerId, int transactionType);

    Observable<Double> getAllTransactionsSumByType(int type);

    /**
     * Paging parameters come in different orders across methods: limit then offset here, but
     * offset then limit in getTransactionByTypeAndDate.
     */
    Observable<List<CashTransaction>> getTransactionListByType(int transactionType, int limit, int offset);

    Observable<Double> getAllAdjustedAmountByType(int transactionType);

    Observable<List<CashTransaction>> getTransactionByTypeAndDate(int transactionType, List<Date> queryParam, int offset, int limit);

    Observable<List<CashTransaction>> getAllTransaction(int limit, int offset);

    Observable<List<CashTransaction>> getAllSavingsTransactionList(int limit, int offset);

    Observable<List<CashTransaction>> getTransactionsByUser(String phoneNumber, int limit, int offset);
}
