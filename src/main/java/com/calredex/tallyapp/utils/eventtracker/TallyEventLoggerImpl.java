/*
 * Translates each app action into an event name, and sometimes a parameter bundle, then hands it
 * to the injected EventTracker, which owns the actual delivery. The action methods use private
 * name constants or EventList names, while logEvent and logException pass caller data straight
 * through.
 */
package com.calredex.tallyapp.utils.eventtracker;

import android.os.Bundle;

import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.utils.EventList;
import com.calredex.tallyapp.utils.EventParam;

public class TallyEventLoggerImpl implements TallyEventLogger {

    /**
     * These strings are the names reported to analytics; LANGUAGE_CONTINUE_BUTTON_PRESSED is sent
     * as "language_continue_button_clicked", and HOME_CLICKED, BALANCE_CLICKED and HISTORY_CLICKED
     * equal the EventList values.
     */
    private static final String NEW_REMINDER_ADDED = "new_reminder_added";
    private static final String SIGN_UP_LAND = "sign_up_land";
    private static final String SIGN_UP_COMPLETE = "sign_up_complete";
    private static final String LANGUAGE_CONTINUE_BUTTON_PRESSED = "language_continue_button_clicked";
    private static final String NOTIFICATION_CLICKED = "notification_clicked";
    private static final String ON_SETTINGS_CLICKED = "on_settings_clicked";
    private static final String HOME_CLICKED = "home_clicked";
    private static final String HOME_CASH_RECEIVED_CLICKED = "home_cash_received_clicked";
    private static final String HOME_CASH_PAID_CLICKED = "home_cash_paid_clicked";
    private static final String HOME_CASH_RECEIVABLE_CLICKED = "home_cash_receivable_clicked";
    private static final String HOME_CASH_PAYABLE_CLICKED = "home_cash_payable_clicked";
    private static final String HOME_ALL_CUSTOMER_CLICKED = "home_all_customer_clicked";
    private static final String HOME_SAVINGS_CLICKED = "home_savings_clicked";
    private static final String NEW_TRANSACTION = "new_transaction";
    private static final String BALANCE_CLICKED = "balance_clicked";
    private static final String HISTORY_CLICKED = "history_clicked";

    /**
     * The only state; each method forwards to it, so swapping the tracker redirects all logging.
     */
    private final EventTracker eventTracker;

    public TallyEventLoggerImpl(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public void logException(Throwable throwable) {
        // Exceptions go to the tracker unchanged; whether they are recorded is up to the tracker.
        this.eventTracker.logException(throwable);
    }

    @Override
    public void logEvent(String eventName) {
        eventTracker.sendEvent(eventName);
    }

    @Override
    public void logEvent(String eventName, Bundle bundle) {
        eventTracker.sendEventWithParameter(eventName, bundle);
    }

    @Override
    public void signUpLandEvent() {
        // Sign-up and reminder events carry no parameters, so they use sendEvent rather than a
        // bundle.
        eventTracker.sendEvent(SIGN_UP_LAND);
    }

    @Override
    public void signUpComplete() {
        eventTracker.sendEvent(SIGN_UP_COMPLETE);
    }

    @Override
    public void languageContinueButtonPressed(String locale) {
        // The chosen locale travels under the selected_locale key, so it arrives as an event
        // parameter rather than in the name.
        Bundle bundle = new Bundle();
        bundle.putString(EventParam.SELECTED_LOCALE, locale);
        eventTracker.sendEventWithParameter(LANGUAGE_CONTINUE_BUTTON_PRESSED, bundle);
    }

    @Override
    public void onCashReceivedClicked() {
        eventTracker.sendEvent(HOME_CASH_RECEIVED_CLICKED);
    }

    @Override
    public void onCashPaidClicked() {
        eventTracker.sendEvent(HOME_CASH_PAID_CLICKED);
    }

    @Override
    public void onCashReceivableClicked() {
        eventTracker.sendEvent(HOME_CASH_RECEIVABLE_CLICKED);
    }

    @Override
    public void onCashPayableClicked() {
        eventTracker.sendEvent(HOME_CASH_PAYABLE_CLICKED);
    }

    @Override
    public void onAllCustomerClicked() {
        eventTracker.sendEvent(HOME_ALL_CUSTOMER_CLICKED);
    }

    @Override
    public void onSavingsClicked() {
        eventTracker.sendEvent(HOME_SAVINGS_CLICKED);
    }

    @Override
    public void onNewTransaction(int transactionType) {
        // Example: CASH_PAID maps to "new_cash_paid"; the switch labels need the TransactionType
        // values to be compile-time int constants.
        String eventName;
        switch (transactionType) {
            case TransactionType.CASH_RECEIVED:
                eventName = EventList.NEW_CASH_RECEIVED;
                break;
            case TransactionType.CASH_PAID:
                eventName = EventList.NEW_CASH_PAID;
                break;
            case TransactionType.CASH_RECEIVABLE:
                eventName = EventList.NEW_CASH_RECEIVABLE;
                break;
            case TransactionType.CASH_PAYABLE:
                eventName = EventList.NEW_CASH_PAYABLE;
                break;
            case TransactionType.CASH_DEPOSIT:
                eventName = EventList.NEW_CASH_DEPOSIT;
                break;
            case TransactionType.CASH_WITHDRAWAL:
                eventName = EventList.NEW_CASH_WITHDRAWAL;
                break;
            // Any other value leaves an empty event name, which is still passed on to logEvent.
            default:
                eventName = "";
                break;
        }
        // Going through logEvent sends this on the same path as a caller's own logEvent call.
        logEvent(eventName);
    }

    @Override
    public void newReminderAdded() {
        eventTracker.sendEvent(NEW_REMINDER_ADDED);
    }
}
