/*
 * Declares a generic key-value store with typed put and get pairs, a key check, single-key removal
 * and a full clear. It can also save any object under a key and read it back through getObejct as
 * the given Type.
 */
package com.calredex.tallyapp.data.pref;

import java.lang.reflect.Type;

public interface PrefCommon {

    void putString(String key, String value);

    void putInt(String key, Integer value);

    void putBoolean(String key, Boolean value);

    void putLong(String key, Long value);

    String getString(String key);

    int getInt(String key);

    boolean getBoolean(String key);

    long getLong(String key);

    boolean hasKey(String key);

    boolean clear();

    void saveObject(String key, Object obj);

    <T> T getObejct(String key, Type typeOfT);

    void removeKey(String key);

    void saveKey(String key, String value);
}
