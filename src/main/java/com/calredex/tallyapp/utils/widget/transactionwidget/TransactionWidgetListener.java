/*
 * Callbacks the transaction input widget makes for contact picking, name search, saving and a
 * chosen contact.
 */
package com.calredex.tallyapp.utils.widget.transactionwidget;

import android.widget.EditText;

import java.util.Date;

public interface TransactionWidgetListener {
    void onContactDrawableTouch();

    void CustomerSearch(String name);

    void onSaveButtonClick(String customerName, String customerPhone, Date date, String amount, String note);

    void selectedContact(EditText amountEditText);
}
