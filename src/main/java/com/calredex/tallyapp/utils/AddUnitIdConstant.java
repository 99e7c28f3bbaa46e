/*
 * Declares two ad unit identifier strings as interface constants.
 */
package com.calredex.tallyapp.utils;

public interface AddUnitIdConstant {

    String DEBUG_ADD_ID = "ca-app-pub-3940256099942544/6300978111";
    String NEW_TALLY_ADD_UNIT = "ca-app-pub-0000000000000000/0000000000";
}
