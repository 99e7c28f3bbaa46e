/*
 * Constant integer codes naming kinds of cash transaction; the numbering skips 5 and 6.
 */
package com.calredex.tallyapp.data.localdb.model;

public interface TransactionType {
    int CASH_RECEIVED = 1;
    int CASH_PAID = 2;
    int CASH_RECEIVABLE = 3;
    int CASH_PAYABLE = 4;
    int CASH_DEPOSIT = 7;
    int CASH_WITHDRAWAL = 8;
}
