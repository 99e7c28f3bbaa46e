/*
 * Builds its presenter from the app-wide Dagger component in onCreate and attaches itself as the
 * view. It then wires the toolbar, the two fields and the save button. A tap on save checks the
 * input and hands a new Customer to the presenter, which calls finishActivity once the insert
 * succeeds. onDestroy detaches the view, so a late database result finds none.
 */
package com.calredex.tallyapp.ui.customer.addcustomer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.customer.addcustomer.AddCustomerContract;
import com.calredex.tallyapp.ui.customer.addcustomer.di.DaggerAddCustomerComponent;

import java.util.Date;

/**
 * Form for a new customer's name and phone number. The screen closes once the customer is saved.
 */
public class AddNewCustomerActivity extends BaseActivity implements AddCustomerContract.AddCustomerView,
        View.OnClickListener {

    /**
     * Looked up once in initView and read on every save tap.
     */
    private EditText etName, etPhone;
    private AddCustomerContract.AddCustomerPresenter mPresenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, AddNewCustomerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_customer);
        // init must run first, so the presenter exists and is attached before the save button can
        // be tapped.
        init();
        initView();
    }

    private void init() {
        mPresenter = DaggerAddCustomerComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();
        mPresenter.onAttach(this);
    }

    private void initView() {
        // Shows the up arrow, which BaseActivity's onSupportNavigateUp turns into a back press.
        setupToolBar(R.id.toolbar, getString(R.string.add_customer));
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        findViewById(R.id.saveTv).setOnClickListener(this);
    }

    /**
     * The checks match NewCashTransactionActivity: a name is required and a phone number needs at
     * least 7 characters.
     */
    @Override
    public void onClick(View view) {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        // Only lengths are checked. An empty name shows the name message. A name "A" with phone
        // "12345" (5 characters) shows the phone message, while "1234567" passes. Spaces count, so
        // "   " is accepted as a name.
        if (name.length() < 1) {
            showMessage(R.string.please_enter_valid_name);
        } else if (phone.length() < 7) {
            showMessage(R.string.please_enter_valid_phone_number);
        } else {
            hideKeyboard();
            Customer customer = new Customer();
            customer.setName(name);
            customer.setPhoneNumber(phone);
            // createdAt is the moment of the tap, not of the database write.
            customer.setCreatedAt(new Date());
            mPresenter.addNewCustomer(customer);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop this view, and isViewAttached then makes later insert
        // results skip it.
        mPresenter.onDetach();
    }
}
