/*
 * Backs every preference with one private SharedPreferences file, and each named setting is a
 * fixed key routed through the generic put and get methods. Strings go through putString, which
 * writes synchronously, while int, boolean, long and removal writes are asynchronous. Reads supply
 * fixed defaults when a key is absent. Objects are stored as Gson JSON strings, so they share the
 * string path.
 */
package com.calredex.tallyapp.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class PreferenceHelperImpl implements PreferenceHelper {

    /**
     * All keys live in this one file, so renaming it leaves previously saved values unreachable
     * and starts from an empty store.
     */
    private static final String PREF_NAME = "tally_pref";

    private static final String IS_NAME_CHANGED = "is_name_changed";
    private static final String CURRENCY_ID = "currency_id";
    private static final String FULL_NAME = "full_name";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String BUSINESS_NAME = "business_name";
    private static final String ADDRESS = "address";
    private static final String IS_BUSINESS_NAME_CHANGED = "is_business_name_changed";
    private static final String LOCALE = "locale";
    private static final String CURRENCY_SYMBOL = "currency_symbol";
    private static final String COUNTER_FOR_AD = "counter_for_ad";
    private static final String IS_NEW_CONTACT_ADDED = "is_new_contact_added";

    /**
     * Gson instance supplied by the caller, used to turn objects into JSON strings and back.
     */
    private final SharedPreferences mPrefs;
    private final Gson gson;


    public PreferenceHelperImpl(Context context, Gson gson) {
        this.mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

     @Override
     public void putString(String key, String value) {
        // commit() blocks until the write is done, unlike the apply() calls below. Because
        // saveKey, saveObject and every string setter route through here, those values are
        // persisted before the method returns.
        mPrefs.edit().putString(key, value).commit();
    }

    @Override
    public void putInt(String key, Integer value) {
        // The boxed Integer is unboxed by putInt, so passing null throws NullPointerException;
        // putBoolean and putLong behave the same way.
        mPrefs.edit().putInt(key, value).apply();
    }

    @Override
    public void putBoolean(String key, Boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putLong(String key, Long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    @Override
    public String getString(String key) {
        // A missing key reads as "", so profile getters such as getFullName return an empty string
        // rather than null before anything is saved.
        return mPrefs.getString(key, "");
    }

    @Override
    public int getInt(String key) {
        // A missing key reads as -1, so getCurrencyId and getTransactionCounterForAd return -1
        // until first set, and callers must treat -1 as unset.
        return mPrefs.getInt(key, -1);
    }

    @Override
    public boolean getBoolean(String key) {
        // A missing key reads as false, so every change and new-contact flag starts out false.
        return mPrefs.getBoolean(key, false);
    }

    @Override
    public long getLong(String key) {
        return mPrefs.getLong(key, -1);
    }

    @Override
    public boolean hasKey(String key) {
        return mPrefs.contains(key);
    }

    @Override
    public void saveKey(String key, String value) {
        putString(key, value);
    }

    @Override
    public boolean clear() {
        // Removes every key in the file, including the profile and currency settings, and returns
        // whether the commit succeeded.
        return mPrefs.edit().clear().commit();
    }

    @Override
    public void saveObject(String key, Object obj) {
        // The caller must later pass getObejct a Type matching this object's class, or a TypeToken
        // type for generics, for Gson to rebuild it.
        String json = gson.toJson(obj);
        putString(key, json);

    }

    @Override
    public <T> T getObejct(String key, Type typeOfT) {
        // An absent key yields "", which Gson.fromJson turns into null instead of throwing.
        String json = getString(key);
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public void removeKey(String key) {
        mPrefs.edit().remove(key).apply();
    }

    @Override
    public void setFullName(String fullName) {
        putString(FULL_NAME, fullName);
    }

    @Override
    public String getFullName() {
        return getString(FULL_NAME);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        putString(PHONE_NUMBER, phoneNumber);
    }

    @Override
    public String getPhoneNumber() {
        return getString(PHONE_NUMBER);
    }

    @Override
    public void setBusinessName(String businessName) {
        putString(BUSINESS_NAME, businessName);
    }

    @Override
    public String getBusinessName() {
        return getString(BUSINESS_NAME);
    }

    @Override
    public void setAddress(String address) {
        putString(ADDRESS, address);
    }

    @Override
    public String getAddress() {
        return getString(ADDRESS);
    }

    @Override
    public void setIsBusinessNameChanged(boolean isBusinessNameChanged) {
        putBoolean(IS_BUSINESS_NAME_CHANGED, isBusinessNameChanged);
    }

    @Override
    public boolean isBusinessNameChanged() {
        return getBoolean(IS_BUSINESS_NAME_CHANGED);
    }

    @Override
    public void setLocale(String locale) {
        putString(LOCALE, locale);
    }

    @Override
    public String getLocale() {
        return getString(LOCALE);
    }

    @Override
    public void setCurrencySymbol(String currencySymbol)
    {
        putString(CURRENCY_SYMBOL, currencySymbol);
    }

    @Override
    public String getCurrencySymbol() {
        return getString(CURRENCY_SYMBOL);
    }

    @Override
    public void setTransactionCounterForAd(int counter) {

        // Stored as an int under COUNTER_FOR_AD, and it reads back as -1 if it was never set.
        putInt(COUNTER_FOR_AD, counter);
    }

    @Override
    public int getTransactionCounterForAd() {
        return getInt(COUNTER_FOR_AD);
    }

    @Override
    public void setIfNewContactAdded(boolean isNewContactAdded) {
        putBoolean(IS_NEW_CONTACT_ADDED, isNewContactAdded);
    }

    @Override
    public boolean getIsNewContactAdded() {
        return getBoolean(IS_NEW_CONTACT_ADDED);
    }

    @Override
    public void setCurrencyId(int currencyId) {
        putInt(CURRENCY_ID, currencyId);
    }

    @Override
    public int getCurrencyId() {
        return getInt(CURRENCY_ID);
    }

    @Override
    public void isNameChanged(boolean nameChanged) {
        // This is the setter overload of isNameChanged, and it writes the flag that the
        // no-argument version reads.
        putBoolean(IS_NAME_CHANGED, nameChanged);
    }

    @Override
    public boolean isNameChanged() {
        return getBoolean(IS_NAME_CHANGED);
    }
}
