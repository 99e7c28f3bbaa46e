/*
 * Dialog where the user picks a date, a time and a short note for a reminder tied to a customer
 * and transaction type. On save it schedules a one-shot WorkManager job for the remaining delay
 * and stores a Notification record through the reminder presenter. selectedDate is the shared
 * state: it is seeded when the view is built, changed by both pickers and read by the save check.
 * The presenter calls back onNotificationSaveSuccess, which shows an ad if one is ready, logs the
 * event and dismisses; onDestroyView detaches the presenter.
 */
package com.calredex.tallyapp.ui.core.remider.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.InterstitialAd;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.service.ReminderWorker;
import com.calredex.tallyapp.ui.base.BaseDialog;
import com.calredex.tallyapp.ui.core.remider.ReminderContract;
import com.calredex.tallyapp.ui.core.remider.di.DaggerReminderComponent;
import com.calredex.tallyapp.utils.AddUtil;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SetReminderDialogFragment extends BaseDialog implements View.OnClickListener, ReminderContract.ReminderView {

    /**
     * Argument keys written by getInstance and read back in init.
     */
    private static final String CUSTOMER_ID = "customer_id";
    private static final String TRANSACTION_TYPE = "transaction_type";

    private ReminderContract.ReminderPresenter mPresenter;

    private long customerId;
    private int transactionType;

    private EditText dateEt;
    private EditText timeEt;
    private TextView saveTv;
    private EditText desTv;

    /**
     * The single chosen reminder moment; the date picker sets its day, the time picker sets its
     * hour and minute, and the other fields are kept.
     */
    private Calendar selectedDate;

    private InterstitialAd mInterstitialAd;


    /**
     * Values go into the fragment arguments rather than fields, because the framework keeps
     * arguments when it recreates the fragment.
     */
    public static SetReminderDialogFragment getInstance(long customerId, int transactionType) {
        SetReminderDialogFragment fragment = new SetReminderDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putLong(CUSTOMER_ID,customerId);
        bundle.putInt(TRANSACTION_TYPE,transactionType);

        fragment.setArguments(bundle);

        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.reminder_dailog_layout, null);
        dialogBuilder.setView(view);

        // init must run before any click can reach onClick, since the save path needs mPresenter,
        // customerId and transactionType.
        init();
        initView(view);
        initAd();

        return dialogBuilder.create();
    }


    private void initAd() {
        //init interstitial ad
        mInterstitialAd = AddUtil.initializeInterstitialAd(getActivity(),
                getString(R.string.set_reminder_interstitial_ad_id),
                null);
    }


    private void init() {
        //get dependency
        mPresenter = DaggerReminderComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();
        // Attaching here is paired with onDetach in onDestroyView, and the presenter checks that
        // attachment before calling back.
        mPresenter.onAttach(this);

        //get bundle data
        customerId = getArguments().getLong(CUSTOMER_ID);
        transactionType = getArguments().getInt(TRANSACTION_TYPE);
    }


    private void initView(View view) {
        dateEt = view.findViewById(R.id.dateEt);
        timeEt = view.findViewById(R.id.timeEt);
        saveTv = view.findViewById(R.id.saveTv);
        desTv = view.findViewById(R.id.desTv);

        saveTv.setOnClickListener(this);
        dateEt.setOnClickListener(this);
        timeEt.setOnClickListener(this);

        setInitialDate();
    }


    private void setInitialDate() {
        selectedDate = Calendar.getInstance();
        // Default is 20 hours from now: opened at 14:30, the fields show 10:30 on the next day.
        selectedDate.add(Calendar.HOUR,20);

        int mYear = selectedDate.get(Calendar.YEAR);
        int mMonth = selectedDate.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based and is passed to CommonUtil unchanged, the same way the
        // date picker callback passes it.
        int mDay = selectedDate.get(Calendar.DATE);

        int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        int minute = selectedDate.get(Calendar.MINUTE);

        dateEt.setText(CommonUtil.getDateConstructFromDayMonth(mDay,mMonth,mYear));
        timeEt.setText(CommonUtil.getTimeStringFromHourMinute(hour,minute));
    }


    @Override
    public void onClick(View v) {
        if(v == dateEt){
            openDatePicker();

        }else if(v == timeEt){
            // The last argument false gives a 12-hour clock; the picker opens on the currently
            // selected hour and minute.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                    (view,hourOfDay,minute)->{
                        timeEt.setText(CommonUtil.getTimeStringFromHourMinute(hourOfDay,minute));
                        // Only hour and minute change; seconds and milliseconds stay as they were
                        // when selectedDate was created.
                        selectedDate.set(Calendar.HOUR_OF_DAY,hourOfDay);
                        selectedDate.set(Calendar.MINUTE,minute);
                    },selectedDate.get(Calendar.HOUR_OF_DAY),
                    selectedDate.get(Calendar.MINUTE),
                    false);
            timePickerDialog.show();


        }else if(v == saveTv){
            Calendar currentDate = Calendar.getInstance();
            // This difference is both the past-time check and the work delay: with 10:30 tomorrow
            // chosen at 14:30 today, it is 72,000,000 ms.
            long timeDifInMilis = selectedDate.getTimeInMillis() - currentDate.getTimeInMillis();
            // A difference of exactly 0 passes and schedules the work with no delay.
            if(timeDifInMilis < 0){ //selected time is past current time
                showMessage(R.string.please_select_a_future_time);

            }else if(desTv.getText().length() == 0){
                showMessage(R.string.please_enter_a_short_note);

            }else {
                // The work is enqueued before the record is saved so that its id can be stored in
                // the notification, linking the row to the scheduled job.
                UUID uuid = setupWorker(timeDifInMilis);

                Notification notification = new Notification();
                notification.setCreatedAt(new Date());
                notification.setCustomerId(customerId);
                notification.setDescription(desTv.getText().toString());
                notification.setNotificationDate(new Date(selectedDate.getTimeInMillis()));
                notification.setTransactionType(transactionType);
                notification.setUuid(uuid.toString());

                mPresenter.saveNewNotification(notification);
            }
        }
    }


    private UUID setupWorker(long timeDifInMilis) {
        //schedule the reminder worker after the given delay
        OneTimeWorkRequest reminderWorkRequest =
                new OneTimeWorkRequest.Builder(ReminderWorker.class)
                        .setInitialDelay(timeDifInMilis, TimeUnit.MILLISECONDS)
                        .build();
        WorkManager.getInstance().enqueue(reminderWorkRequest);

        // The request id is the WorkManager id of the enqueued job, returned for storage on the
        // notification.
        return reminderWorkRequest.getId();
    }


    private void openDatePicker(){
        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(),
                (view, mYear, mMonth, mDay) -> {
                    // set(year, month, day) leaves the chosen hour and minute untouched.
                    selectedDate.set(mYear,mMonth,mDay);
                    dateEt.setText(CommonUtil.getDateConstructFromDayMonth(mDay,mMonth,mYear));
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DATE));

        // The minimum stops earlier days from being picked, but an earlier time on today's date is
        // still possible; the save check catches it.
        mDatePicker.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        mDatePicker.show();
    }


    @Override
    public void onNotificationSaveSuccess() {
        // The ad is shown only if it has already loaded, so saving never waits on the ad.
        if (mInterstitialAd.isLoaded()) {
            AddUtil.showInterstitialAd(mInterstitialAd);
        }
        //event log
        TallyEventLogger eventLogger = TallyApplication.getInstance()
                .getTallyAppComponent().getTallyEventLogger();
        eventLogger.newReminderAdded();

        showMessage(R.string.new_reminder_added_successfully);
        // The message is posted before dismiss, while the dialog is still attached.
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops late database callbacks from reaching this dialog after its view is
        // gone.
        mPresenter.onDetach();
    }

}
