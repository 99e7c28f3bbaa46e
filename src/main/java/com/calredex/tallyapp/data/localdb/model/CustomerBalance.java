package com.calredex.tallyapp.data.localdb.model;

import java.util.List;

/**
 * A customer with the entries of one type that make up their balance.
 */
public class CustomerBalance {
    private Customer customer;
    private List<CashTransaction> cashTransactions;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public List<CashTransaction> getCashTransactions() {
        return cashTransactions;
    }

    public void setCashTransactions(List<CashTransaction> cashTransactions) {
        this.cashTransactions = cashTransactions;
    }
}
