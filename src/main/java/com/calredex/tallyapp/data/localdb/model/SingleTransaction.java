/*
 * Holds one CashTransaction together with a Customer as a plain mutable pair, with no link or
 * consistency check between the two.
 */
package com.calredex.tallyapp.data.localdb.model;

public class SingleTransaction {
    /**
     * Both fields stay null until their setters run.
     */
    private CashTransaction cashTransaction;
    private Customer customer;

    public CashTransaction getCashTransaction() {
        return cashTransaction;
    }

    public void setCashTransaction(CashTransaction cashTransaction) {
        this.cashTransaction = cashTransaction;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
