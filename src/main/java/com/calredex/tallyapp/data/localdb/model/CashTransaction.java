/*
 * Keeps an ObjectBox-stored ledger entry as package-private fields behind getters and a few
 * setters. The no-argument constructor leaves every field at its default. The six-argument one
 * fills the entry's own data but not id, customerId, isAdjusted or metaInfo, which are set through
 * their setters.
 */
package com.calredex.tallyapp.data.localdb.model;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One tally entry: cash received or paid, receivable, payable or savings (see TransactionType).
 * An adjusted entry settles part of a customer's receivable or payable.
 */
@Entity
public class CashTransaction {
    /**
     * 0 marks an entry not yet stored; ObjectBox assigns the id when the entry is first put.
     */
    @Id
    long id;
    /**
     * Id of the owning Customer as a plain long; it stays 0 unless setCustomerId is called.
     */
    long customerId;
    Date transactionDate;
    double amount;
    String note;
    /**
     * Stored as a bare int, so compare it with the TransactionType constants.
     */
    int transactionType;
    Date createdAt;
    String phoneNumber;
    /**
     * False for a new entry until setAdjusted(true) is called.
     */
    boolean isAdjusted;
    String metaInfo;

    public CashTransaction() {
    }

    public CashTransaction(Date transactionDate, double amount, String note, int transactionType,
                           Date createdAt, String phoneNumber) {
        this.transactionDate = transactionDate;
        this.amount = amount;
        this.note = note;
        this.transactionType = transactionType;
        this.createdAt = createdAt;
        this.phoneNumber = phoneNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getNote() {
        return note;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isAdjusted() {
        return isAdjusted;
    }

    public void setAdjusted(boolean adjusted) {
        isAdjusted = adjusted;
    }

    public String getMetaInfo() {
        return metaInfo;
    }

    public void setMetaInfo(String metaInfo) {
        this.metaInfo = metaInfo;
    }
}
