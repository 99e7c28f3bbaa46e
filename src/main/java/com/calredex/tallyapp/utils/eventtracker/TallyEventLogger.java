/*
 * App-facing analytics API: generic event and exception logging plus one method per tracked user
 * action, so callers need not know the event strings.
 */
package com.calredex.tallyapp.utils.eventtracker;

import android.os.Bundle;

public interface TallyEventLogger {
    void logException(Throwable throwable);
    void logEvent(String eventName);
    void logEvent(String eventName, Bundle bundle);
    
    void newReminderAdded();
    void signUpLandEvent();
    void signUpComplete();
    void languageContinueButtonPressed(String locale);
    void onCashReceivedClicked();
    void onCashPaidClicked();
    void onCashReceivableClicked();
    void onCashPayableClicked();
    void onAllCustomerClicked();
    void onSavingsClicked();
    void onNewTransaction(int transactionType);
}
