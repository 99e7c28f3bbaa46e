package com.calredex.tallyapp.utils;

/* Event parameters constant */
public interface EventParam {
    //add new cash event list
    String TRANSACTION_TYPE = "transaction_type";

    /**
     * Bundle key for the locale sent by languageContinueButtonPressed.
     */
    String SELECTED_LOCALE = "selected_locale";
}
