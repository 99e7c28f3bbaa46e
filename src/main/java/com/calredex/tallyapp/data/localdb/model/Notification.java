/*
 * Keeps a stored reminder as plain ObjectBox fields, each with a getter and setter and no checks
 * or defaults beyond Java's. The customer and the kind of entry it covers are held as raw numbers
 * and uuid as a string. They are matched by value rather than through ObjectBox relations.
 */
package com.calredex.tallyapp.data.localdb.model;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A reminder about a customer's receivable or payable; uuid is the id of the work that posts it.
 */
@Entity
public class Notification {
    /**
     * 0 until ObjectBox stores the reminder and assigns an id.
     */
    @Id
    long id;
    long customerId;
    Date notificationDate;
    Date createdAt;
    String description;
    /**
     * Holds a TransactionType constant as an int.
     */
    int transactionType;
    String uuid;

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

    public Date getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(Date notificationDate) {
        this.notificationDate = notificationDate;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
