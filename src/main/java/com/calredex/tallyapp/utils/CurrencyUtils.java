/*
 * Static shortcuts that read and write the chosen currency symbol through the application-wide
 * preference helper; the three constants are symbols a caller can pass to setCurrency.
 */
package com.calredex.tallyapp.utils;

import com.calredex.tallyapp.common.TallyApplication;

public class CurrencyUtils {

    public static final String USA_CURRENCY_SYMBOL = "$";
    public static final String INDIA_CURRENCY_SYMBOL = "₹";
    public static final String BD_CURRENCY_SYMBOL = "৳";

    public static String getCurrency() {
        TallyApplication app = TallyApplication.getInstance();
        return app.getTallyAppComponent().getPreferenceHelper().getCurrencySymbol();
    }

    public static void setCurrency(String currencySymbol) {
        TallyApplication app = TallyApplication.getInstance();
        app.getTallyAppComponent().getPreferenceHelper().setCurrencySymbol(currencySymbol);
    }
}
