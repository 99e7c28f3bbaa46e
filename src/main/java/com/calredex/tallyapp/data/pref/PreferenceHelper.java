/*
 * Adds named settings for the app on top of the generic key-value store. These cover the user's
 * profile (full name, phone, business name, address), change flags for the name and business name,
 * locale, currency id and symbol, a new-contact flag and a transaction counter for ads. Each
 * setter has a matching getter for the same value.
 */
package com.calredex.tallyapp.data.pref;

public interface PreferenceHelper extends PrefCommon{

    void setIfNewContactAdded(boolean isNewContactAdded);

    boolean getIsNewContactAdded();

    void setCurrencyId(int currencyId);

    int getCurrencyId();

    /**
     * Same name as the getter below; the argument is stored as the flag that isNameChanged()
     * returns.
     */
    void isNameChanged(boolean nameChanged);

    boolean isNameChanged();

    void setFullName(String fullName);

    String getFullName();

    void setPhoneNumber(String phoneNumber);

    String getPhoneNumber();

    void setBusinessName(String businessName);

    String getBusinessName();

    void setAddress(String address);

    String getAddress();

    void setIsBusinessNameChanged(boolean isBusinessNameChanged);

    boolean isBusinessNameChanged();

    void setLocale(String locale);

    String getLocale();

    void setCurrencySymbol(String currencySymbol);

    String getCurrencySymbol();

    void setTransactionCounterForAd(int counter);

    int getTransactionCounterForAd();

}
