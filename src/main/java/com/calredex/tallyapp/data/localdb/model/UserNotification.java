package com.calredex.tallyapp.data.localdb.model;

/**
 * A reminder with its customer and the sum of that customer's entries of the reminder's type.
 */
public class UserNotification {
    private Customer customer;
    private Notification notification;
    private Double transactionSum;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public Double getTransactionSum() {
        return transactionSum;
    }

    public void setTransactionSum(Double transactionSum) {
        this.transactionSum = transactionSum;
    }
}
