/*
 * Event-name strings for analytics, grouped by screen; interface fields are implicitly public
 * static final, so code refers to them as EventList.X without an instance.
 */
package com.calredex.tallyapp.utils;

/* Events constant */
public interface EventList {
    //Navigation panel events...
    String HOME_CLICKED = "home_clicked";
    String CUSTOMER_CLICKED = "customer_clicked";
    /**
     * HISTORY_CLICKED, like HOME_CLICKED and BALANCE_CLICKED, has the same value as a private
     * constant in TallyEventLoggerImpl, so a logged event with that name cannot show which
     * constant produced it.
     */
    String HISTORY_CLICKED = "history_clicked";
    String MORE_CLICKED = "more_clicked";

    //more events...
    String MORE_PROFILE_CLICKED = "more_profile_clicked";
    String MORE_TRADERS_CLICKED = "more_traders_clicked";
    /**
     * Each value is the literal name under which the event is logged, so changing a string here
     * changes what analytics receives.
     */
    String MORE_CHANGE_LANGUAGE_CLICKED = "more_change_language_clicked";
    String MORE_CHANGE_CURRENCY_CLICKED = "more_change_currency_clicked";
    String MORE_REMINDER_CLICKED = "more_reminder_clicked";
    String MORE_PRIVACY_CLICKED = "more_privacy_clicked";
    String MORE_ONLINE_DATA_SYNC_CLICKED = "more_online_data_sync_clicked";

    //home events
    String BALANCE_CLICKED = "balance_clicked";

    //add new customer events
    String CONTACT_SELECT_FROM_PHONEBOOK = "contact_select_from_phonebook";
    String ADD_CONTACT_BUTTON_CLICKED = "add_contact_button_clicked";

    //customer navigation events
    String EDIT_NAME_CLICKED = "edit_name_clicked";
    String NEW_CUSTOMER_CLICKED = "new_customer_clicked";

    //cash navigation events
    String CN_HISTORY_CLICKED = "cn_history_clicked";
    String CN_RECEIVABLE_CLICKED = "cn_receivable_clicked";
    String CN_PAYABLE_CLICKED = "cn_payable_clicked";
    String CN_NEW_RECEIVABLE_CLICKED = "cn_new_receivable_clicked";
    String CN_NEW_PAYABLE_CLICKED = "cn_new_payable_clicked";
    String CN_ADJUST_RECEIVABLE_CLICKED = "cn_adjust_receivable_clicked";
    String CN_ADJUST_PAYABLE_CLICKED = "cn_adjust_payable_clicked";

    //language
    String LANGUAGE_CHANGE = "language_change";
    String LOCALE_BANGLA = "locale_bangla";
    String LOCALE_ENGLISH = "locale_english";

    //set currency
    String NEW_CURRENCY_SET = "new_currency_set";

    //customer navigation activity open button clicked
    String OPEN_CUSTOMER_NAVIGATION = "open_customer_navigation";

    //add new cash event list
    String NEW_CASH_RECEIVABLE = "new_cash_receivable";
    /**
     * With NEW_CASH_RECEIVABLE above, these six names are what
     * TallyEventLoggerImpl.onNewTransaction picks from by TransactionType, so renaming one changes
     * what analytics receives for that type.
     */
    String NEW_CASH_RECEIVED = "new_cash_received";
    String NEW_CASH_PAYABLE = "new_cash_payable";
    String NEW_CASH_PAID = "new_cash_paid";
    String NEW_CASH_DEPOSIT = "new_cash_deposit";
    String NEW_CASH_WITHDRAWAL = "new_cash_withdrawal";
}
