/*
 * Keeps an amount field to at most a set number of integer and decimal digits by rejecting any
 * edit whose resulting text fails a regex.
 */
package com.calredex.tallyapp.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyValueFilter implements InputFilter {

    Pattern mPattern;

    public MoneyValueFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With (5, 2), "12345.67", "12." and "" pass but "123456" and "1.234" fail.
        mPattern = Pattern.compile(String.format(Locale.ENGLISH,
                "[0-9]{0,%d}(\\.[0-9]{0,%d})?", digitsBeforeZero, digitsAfterZero));
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = mPattern.matcher(new StringBuilder(dest).replace(dstart, dend, charSequence.subSequence(start, end).toString()));
        if (!matcher.matches())
            return "";
        // Returning null keeps the edit as typed, while the "" above drops it.
        return null;
    }
}
