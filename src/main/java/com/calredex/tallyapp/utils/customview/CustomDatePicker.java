package com.calredex.tallyapp.utils.customview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Custom Date Picker, to get date picker pop up
 */
public class CustomDatePicker extends DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    private PickDateListener mListener;

    /**
     * DialogFragment needs a public no-arg constructor so the system can recreate it.
     */
    public CustomDatePicker() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, and DatePickerDialog expects the same.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.YEAR, year);
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker datePicker,
                          int year,
                          int month,
                          int day) {
        // mListener is a plain field, so after the system recreates the fragment it stays null
        // until setOnDatePick is called again, and picks are dropped.
        if (mListener != null) {
            mListener.onDatePick(year, month, day);
        }
    }

    public void setOnDatePick(PickDateListener listener) {
        mListener = listener;
    }

    /**
     * Callback method
     */
    public interface PickDateListener {
        /**
         * month is zero-based, so January is 0.
         */
        void onDatePick(int year, int month, int day);
    }
}
