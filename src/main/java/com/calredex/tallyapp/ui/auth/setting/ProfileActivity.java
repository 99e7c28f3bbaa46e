/*
 * Shows the saved profile (name, business name, mobile number, address) read from preferences in
 * four text fields. Tapping a field or its label opens the matching edit dialog from CommonDialog.
 * The activity passes the preference helper to the dialog and, on the positive button, updates the
 * shown text. onCreate must obtain the helper before setValue runs, because setValue and every
 * click handler read it.
 */
package com.calredex.tallyapp.ui.auth.setting;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.utils.CommonDialog;

public class ProfileActivity extends BaseActivity implements View.OnClickListener{

    private EditText etAddress, etBusinessName, etMobileNumber, etName;
    private PreferenceHelper preferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Sets up the toolbar with the profile title. The home arrow it provides is handled in
        // onOptionsItemSelected.
        setupToolBar(R.id.toolbar, getString(R.string.profile));
        initView();
        preferenceHelper = TallyApplication.getInstance().getTallyAppComponent().getPreferenceHelper();
        // Prefills the fields from storage. Unset values show as blank because string preferences
        // default to "".
        setValue(preferenceHelper);
    }

    private void initView() {
        etBusinessName = findViewById(R.id.etBusinessName);
        etMobileNumber = findViewById(R.id.etMobileNumber);
        etAddress = findViewById(R.id.etAddress);
        etName = findViewById(R.id.etName);
        // Each label and its field share one click handler, so tapping either opens the same
        // dialog.
        findViewById(R.id.businessNameText).setOnClickListener(this);
        findViewById(R.id.addressText).setOnClickListener(this);
        findViewById(R.id.mobileNumberText).setOnClickListener(this);
        findViewById(R.id.nameTv).setOnClickListener(this);
        etName.setOnClickListener(this);
        etBusinessName.setOnClickListener(this);
        etAddress.setOnClickListener(this);
        etMobileNumber.setOnClickListener(this);
    }

    private void setValue(PreferenceHelper preferenceHelper) {
        etBusinessName.setText(preferenceHelper.getBusinessName());
        etMobileNumber.setText(preferenceHelper.getPhoneNumber());
        etAddress.setText(preferenceHelper.getAddress());
        etName.setText(preferenceHelper.getFullName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button behaves like the system back button and closes this
                // screen.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Label and field ids fall through in pairs to one case, so adding a new field requires
        // adding both of its ids here.
        switch (v.getId()) {
            case R.id.businessNameText:
            case R.id.etBusinessName:
                // The activity does not save the value itself; it only shows the dialog's result,
                // so any persisting happens in CommonDialog with the helper passed in.
                CommonDialog.showSetBusinessNameDialog(ProfileActivity.this, preferenceHelper, new CommonDialog.DialogPositiveButtonListener<String>() {
                    @Override
                    public void onPositiveButtonClick(String businessName) {
                        etBusinessName.setText(businessName);
                    }
                });
                break;

            case R.id.addressText:
            case R.id.etAddress:
                CommonDialog.showSetAddressDialog(ProfileActivity.this, preferenceHelper,new CommonDialog.DialogPositiveButtonListener<String>() {

                    @Override
                    public void onPositiveButtonClick(String address) {
                        etAddress.setText(address);
                    }
                });
                break;

            case R.id.mobileNumberText:
            case R.id.etMobileNumber:
                CommonDialog.showSetNumberDialog(ProfileActivity.this, preferenceHelper, new CommonDialog.DialogPositiveButtonListener<String>() {
                    @Override
                    public void onPositiveButtonClick(String number) {
                        etMobileNumber.setText(number);
                    }
                });
                break;

            case R.id.nameTv:
            case R.id.etName:
                CommonDialog.showSetNameDialog(ProfileActivity.this, preferenceHelper, new CommonDialog.DialogPositiveButtonListener<String>() {
                    @Override
                    public void onPositiveButtonClick(String name) {
                        // Only the name path raises a change flag here. The business-name path
                        // does not call setIsBusinessNameChanged, so that flag is left to other
                        // code.
                        preferenceHelper.isNameChanged(true);
                        etName.setText(name);
                    }
                });
                break;
        }
    }

}
