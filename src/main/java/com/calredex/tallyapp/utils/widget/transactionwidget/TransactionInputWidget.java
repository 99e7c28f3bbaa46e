/*
 * Provides a form for entering a transaction (customer name and phone, date, amount and note) and
 * reports user actions to a TransactionWidgetListener. Typing in the name field feeds a debounced
 * RxJava stream that asks the listener to search. The host answers through
 * onCustomerSearchSuccess, which fills a drop-down of matches. Picking a match, setContact or
 * setCustomerDetails fills the fields in code, and the isSetName flag makes the stream skip the
 * one text change this causes. The date picker updates the stored date, and the save button hands
 * all field values to the listener unchecked.
 */
package com.calredex.tallyapp.utils.widget.transactionwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.ContactModel;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.Constant;
import com.calredex.tallyapp.utils.MoneyValueFilter;
import com.calredex.tallyapp.utils.RightDrawableOnTouchListener;
import com.calredex.tallyapp.utils.customview.CustomDatePicker;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TransactionInputWidget extends RelativeLayout implements View.OnClickListener {
    private final Context context;

    private EditText etDob;
    private AutoCompleteTextView etName;
    private CardView saveCv;
    /**
     * Date reported on save; it starts at the current moment and is replaced when a day is picked.
     */
    private Date date;
    private EditText etPhone;
    private EditText etNote;
    private EditText amountEt;
    private TextView purchaseDateText;
    /**
     * Results of the last search, in the same order as the adapter's array, so a drop-down
     * position indexes it directly.
     */
    private List<Customer> customerList;
    private TextInputLayout phoneNumberTil;
    private TextInputLayout fullNameTil;
    /**
     * Set just before a name is written in code; the search stream reads it on the next name
     * change, skips that search and clears it.
     */
    private boolean isSetName;
    private TransactionWidgetListener listener;
    private TextView selectContactTv;

    public TransactionInputWidget(Context context) {
        super(context);
        customerList = new ArrayList<>();
        this.context = context;
        initView(context);
    }

    public TransactionInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        customerList = new ArrayList<>();
        this.context = context;
        initView(context);
    }

    public TransactionInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        customerList = new ArrayList<>();
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.transaction_input_layout, this, true);

        etDob = findViewById(R.id.etDob);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        amountEt = findViewById(R.id.amountEt);
        saveCv = findViewById(R.id.saveCv);
        etNote = findViewById(R.id.etNote);
        purchaseDateText = findViewById(R.id.purchaseDateText);
        phoneNumberTil = findViewById(R.id.phoneNumberTil);
        fullNameTil = findViewById(R.id.fullNameTil);
        selectContactTv = findViewById(R.id.selectContactTv);
        selectContactTv.setOnClickListener(this);

        amountEt.setFilters(new InputFilter[]{new MoneyValueFilter(7, 2)});

        // set initial date. default current day
        setInitialDate();
        addEditTextSearch();

        // A threshold this high keeps the field from opening its own filtered drop-down while
        // typing, so results appear only when onCustomerSearchSuccess calls showDropDown.
        etName.setThreshold(100000);
        etName.setOnItemClickListener((adapterView, view, i, l) -> {

            // Raised before setText so that the text change which follows does not start a new
            // search for the chosen name.
            isSetName = true;
            String name = customerList.get(i).getName();
            etName.setText(name);
            etName.setSelection(name.length());
            etPhone.setText(customerList.get(i).getPhoneNumber());
            onContactSelected();

        });


        etDob.setOnClickListener(this);
        saveCv.setOnClickListener(this);
    }

    private void setInitialDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Keeps the current time of day as well; etDob shows only day, month and year, with
        // Calendar's zero-based month passed on as is.
        this.date = new Date(calendar.getTimeInMillis());

        etDob.setText(CommonUtil.getDateConstructFromDayMonth(day, month, year));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setNameEtRightDrawableClickListener() {
        etName.setOnTouchListener(new RightDrawableOnTouchListener(etName) {
            @Override
            public boolean onDrawableTouch(final MotionEvent event) {
                if (listener != null) listener.onContactDrawableTouch();
                return true;
            }
        });
    }

    public void setWidgetListener(TransactionWidgetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Compares view identity, so only the three views registered in initView reach a branch.
        if (v == etDob) {
            openDatePicker();
        } else if (v == saveCv) {
            if (listener != null) {
                // Values go out as raw text; nothing here checks that the name or amount is filled
                // in.
                listener.onSaveButtonClick(
                        etName.getText().toString(),
                        etPhone.getText().toString(),
                        date,
                        amountEt.getText().toString(),
                        etNote.getText().toString());
            }
        } else if (v == selectContactTv) {
            if (listener != null) {
                listener.onContactDrawableTouch();
            }
        }
    }

    private void openDatePicker() {
        // The picker needs a FragmentManager, so with any other context a tap on the date field
        // does nothing.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            CustomDatePicker datePicker = new CustomDatePicker();

            datePicker.show(activity.getSupportFragmentManager(), "date_picker");

            datePicker.setOnDatePick((year, month, day) -> {
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day change; the time-of-day fields stay at the moment the
                // pick is made.
                calendar.set(year, month, day);

                this.date = new Date(calendar.getTimeInMillis());
                etDob.setText(CommonUtil.getDateConstructFromDayMonth(day, month, year));
            });
        }
    }

    private void addEditTextSearch() {

        // Each name change waits Constant.TYPING_DELAY milliseconds and is dropped if another
        // change arrives first; typing "a" and then "b" inside that delay yields one event, for
        // "ab".
        RxTextView.textChangeEvents(etName)
                .debounce(textViewTextChangeEvent -> {
                    String keyword = textViewTextChangeEvent.text().toString();
                    // Empty text is let through at once, which cancels any pending search, and the
                    // filter below then drops it, so clearing the field never searches.
                    if (keyword.length() == 0)
                        return Observable.empty();
                    else
                        return Observable.empty().delay(Constant.TYPING_DELAY, TimeUnit.MILLISECONDS);
                })
                .filter(textChangeEvent -> {
                    String key = textChangeEvent.text().toString();
                    return key.length() > 0;
                })
                .observeOn(TallyApplication.getInstance().getTallyAppComponent().getSchedulerProvider().ui())
                .subscribe(new Observer<TextViewTextChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {

                        // A name written in code clears the flag here instead of searching; the
                        // next typed change searches again.
                        if (!isSetName && listener != null)
                            listener.CustomerSearch(textViewTextChangeEvent.text().toString());
                        isSetName = false;

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onCustomerSearchSuccess(List<Customer> customers) {
        customerList.clear();
        customerList.addAll(customers);
        if (customers.size() > 0) {
            // Copies the results into an array because NameSearchAdapter reads its rows from an
            // array by position.
            Customer[] customerArray = new Customer[customers.size()];
            for (int i = 0; i < customers.size(); i++)
                customerArray[i] = customers.get(i);

            NameSearchAdapter adapter = new NameSearchAdapter(context, R.layout.name_search_result_single_item, customerArray);
            etName.setAdapter(adapter);
            // Needed because the high threshold set in initView stops the field from opening the
            // list itself.
            etName.showDropDown();
        }
    }

    public void showPurchaseDate() {
        purchaseDateText.setVisibility(VISIBLE);
    }

    public void setContact(ContactModel contact) {
        // Set before setText so the resulting text change is not treated as a new search. An empty
        // name sends no text event to clear the flag, so it is not set then.
        isSetName = !contact.getName().isEmpty();
        etName.setText(contact.getName());
        etName.setSelection(contact.getName().length());
        etPhone.setText(contact.getPhoneNumber());
        onContactSelected();
    }

    public void hidePhoneNumberLayout() {
        phoneNumberTil.setVisibility(GONE);
    }

    public void setNameInputFieldHint(String hint) {
        fullNameTil.setHint(hint);
    }

    /**
     * Passes the amount field to the listener once a name and phone are filled, whichever way they
     * were set.
     */
    private void onContactSelected() {
        if (listener != null) {
            listener.selectedContact(amountEt);
        }
    }

    public void disableSaveButton() {
        saveCv.setEnabled(false);
    }

    public void enableSaveButton() {
        saveCv.setEnabled(true);
    }

    /**
     * Fills and locks the name and phone fields and hides the contact link, so the form serves one
     * fixed customer; isSetName keeps the resulting name change from searching.
     */
    public void setCustomerDetails(String customerName, String customerPhoneNumber) {
        isSetName = true;
        etName.setText(customerName);
        etPhone.setText(customerPhoneNumber);
        etName.setEnabled(false);
        etPhone.setEnabled(false);
        selectContactTv.setVisibility(GONE);
        onContactSelected();
    }
}
