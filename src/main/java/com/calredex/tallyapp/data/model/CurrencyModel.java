/*
 * Holds one currency's id, ISO country code, symbol and name, which are set only in the
 * constructor and have no setters, and gives currencies a natural order by name.
 */
package com.calredex.tallyapp.data.model;

import android.support.annotation.NonNull;

public class CurrencyModel implements Comparable<CurrencyModel>{

    private int id;
    private String isoCountryCode;
    private String currencySymbol;
    private String currencyName;



    public CurrencyModel( int id, String isoCountryCode, String currencySymbol,String currencyName) {
        this.id=id;
        this.isoCountryCode = isoCountryCode;
        this.currencySymbol = currencySymbol;
        this.currencyName = currencyName;
    }

    public int getId() {
        return id;
    }

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    @Override
    public int compareTo(@NonNull CurrencyModel currencyModel) {
        return this.currencyName.compareTo(currencyModel.currencyName);
    }
}
