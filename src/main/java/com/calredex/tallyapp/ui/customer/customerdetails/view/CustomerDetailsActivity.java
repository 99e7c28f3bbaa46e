/*
 * Shows one customer's totals for a transaction type and lets the user record an adjustment
 * amount, call or text the customer, open the full transaction list or set a reminder. onCreate
 * wires the presenter, reads the customer id and type from the intent, builds the views and then
 * asks the presenter to load. Each loaded CustomerBalance is kept and rendered by setValue. Saving
 * builds an adjusted CashTransaction from the entered amount and the picked date, and the
 * presenter's reload redraws the totals. On back, the sum of the amounts submitted on this screen
 * is returned to the caller as the activity result.
 */
package com.calredex.tallyapp.ui.customer.customerdetails.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.core.remider.view.SetReminderDialogFragment;
import com.calredex.tallyapp.ui.customer.customerdetails.CustomerDetailsContract;
import com.calredex.tallyapp.ui.customer.customerdetails.di.DaggerCustomerDetailsComponent;
import com.calredex.tallyapp.ui.customer.customertransaction.view.CustomerTransactionActivity;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;
import com.calredex.tallyapp.utils.MoneyValueFilter;
import com.calredex.tallyapp.utils.customview.CustomDatePicker;

import java.util.Calendar;
import java.util.Date;

public class CustomerDetailsActivity extends BaseActivity implements CustomerDetailsContract.CustomerDetailsView, View.OnClickListener {

    private TextView customerNameTv, phoneNumberTv, totalPurchaseTv, totalAdjustTv, netTv, dateTv, totalTransactionText, netDueText;
    private EditText amountEt;
    private RelativeLayout dateRl, allTransactionRl, setReminderRl;
    private ImageView saveIv, callIv, smsIv;
    private CustomerDetailsContract.CustomerDetailsPresenter mPresenter;
    /**
     * Stays null until the first load succeeds; the save, call and SMS clicks do nothing until
     * then.
     */
    private CustomerBalance customerBalance;
    private long customerId;
    private int transactionType;
    /**
     * Date stamped on the next adjustment. It starts as the current moment and is replaced
     * whenever the picker returns a date.
     */
    private Date date;
    /**
     * netBalance is purchases minus adjustments from the last render and is used in the SMS body.
     * totalAdjustedAmount sums the amounts submitted on this screen, counted when the save is
     * requested rather than when the presenter reports the outcome.
     */
    private double netBalance, totalAdjustedAmount;

    private static final String CUSTOMER_ID = "customer_id";
    private static final String TRANSACTION_TYPE = "transaction_type";


    /**
     * Builds the launch intent. init reads both extras back under the same keys.
     */
    public static Intent getIntent(Activity activity, long customerId, int transactionType) {
        Intent intent = new Intent(activity, CustomerDetailsActivity.class);
        intent.putExtra(CUSTOMER_ID, customerId);
        intent.putExtra(TRANSACTION_TYPE, transactionType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        init();
        initToolbar();
        initView();
        initAdd();
        // Called after init so customerId and transactionType are already read, and after initView
        // so setValue can find its text views.
        mPresenter.getTransactionDetails(customerId, transactionType);
    }

    private void init() {
        mPresenter = DaggerCustomerDetailsComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();
        // Attached before any load is started, so the callbacks can reach this view.
        mPresenter.onAttach(this);
        // With no extras at all, both fields keep their Java default of zero. With extras present
        // but a key missing, the field gets -1.
        if (getIntent().getExtras() != null) {
            customerId = getIntent().getLongExtra(CUSTOMER_ID, -1);
            transactionType = getIntent().getIntExtra(TRANSACTION_TYPE, -1);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.customer_details));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    private void initView() {
        customerNameTv = findViewById(R.id.customerNameTv);
        phoneNumberTv = findViewById(R.id.phoneNumberTv);
        totalPurchaseTv = findViewById(R.id.totalPurchaseTv);
        totalAdjustTv = findViewById(R.id.totalAdjustTv);
        netTv = findViewById(R.id.netTv);
        amountEt = findViewById(R.id.amountEt);
        dateTv = findViewById(R.id.dateTv);
        dateRl = findViewById(R.id.dateRl);
        amountEt.setFilters(new InputFilter[]{new MoneyValueFilter(7, 2)});
        saveIv = findViewById(R.id.saveIv);
        allTransactionRl = findViewById(R.id.allTransactionRl);
        setReminderRl = findViewById(R.id.setReminderRl);
        callIv = findViewById(R.id.callIv);
        smsIv = findViewById(R.id.smsIv);
        totalTransactionText = findViewById(R.id.totalTransactionText);
        netDueText = findViewById(R.id.netDueText);
        saveIv.setOnClickListener(this);
        smsIv.setOnClickListener(this);
        callIv.setOnClickListener(this);
        allTransactionRl.setOnClickListener(this);
        setReminderRl.setOnClickListener(this);
        setInitialDate();
        dateRl.setOnClickListener(this);
        // Payable accounts relabel the totals as paid and payable; every other type keeps the
        // labels from the layout.
        if (transactionType == TransactionType.CASH_PAYABLE) {
            totalTransactionText.setText(R.string.total_paid);
            netDueText.setText(R.string.net_payable);
        }
    }


    private void initAdd() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void setInitialDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Keeps the current time of day as well as the date, while the label shows only day, month
        // and year.
        date = new Date(calendar.getTimeInMillis());
        dateTv.setText(CommonUtil.getDateConstructFromDayMonth(day, month, year));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onCustomBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCustomerDetailsSuccess(CustomerBalance balance) {
        customerBalance = balance;
        setValue(balance);
    }

    @Override
    public void onTransactionSaveSuccess() {
        showMessage(R.string.adjusted_successfully);
        amountEt.setText("");
    }

    /**
     * Splits the transactions by their adjusted flag: non-adjusted amounts count as purchases and
     * adjusted ones as adjustments. For example, purchases of 500 and 200 with one adjustment of
     * 150 give totals of 700 and 150 and a net of 550.
     */
    private void setValue(CustomerBalance balance) {
        customerNameTv.setText(balance.getCustomer().getName());
        phoneNumberTv.setText(balance.getCustomer().getPhoneNumber());
        double totalPurchased = 0.0;
        double totalAdjusted = 0.0;
        for (CashTransaction cashTransaction : balance.getCashTransactions()) {
            if (cashTransaction.isAdjusted()) {
                totalAdjusted += cashTransaction.getAmount();
            } else {
                totalPurchased += cashTransaction.getAmount();
            }
        }
        netBalance = totalPurchased - totalAdjusted;
        totalPurchaseTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(totalPurchased));
        totalAdjustTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(totalAdjusted));
        netTv.setText(CommonUtil.getNegativeFormattedMonetAmount(netBalance));
    }

    @Override
    public void onClick(View v) {
        if (v == dateRl) {
            openDatePicker();
        } else if (v == saveIv) {
            // Needs a valid amount and a loaded customer. When the amount is invalid, validate has
            // already shown the message.
            if (validate() && customerBalance != null) {
                // Safe to parse because validate has excluded both the empty text and a lone dot,
                // which parseDouble would reject.
                double amount = Double.parseDouble(amountEt.getText().toString());
                // This relies on customerBalance from the first load, for the phone number. The
                // call and SMS branches rely on it too, so all three wait for that load.
                CashTransaction cashTransaction = new CashTransaction(date, amount, "", transactionType, new Date(), customerBalance.getCustomer().getPhoneNumber());
                // The adjusted flag makes setValue count this entry on the adjustment side and
                // lower the net balance.
                cashTransaction.setAdjusted(true);
                cashTransaction.setCustomerId(customerId);
                mPresenter.addNewAdjustTransaction(cashTransaction);
                totalAdjustedAmount += amount;
            }
        } else if (v == allTransactionRl) {
            startActivity(CustomerTransactionActivity.getIntent(this, customerId, transactionType));

        }else if(v == setReminderRl){
            SetReminderDialogFragment fragment=SetReminderDialogFragment.getInstance(customerId,transactionType);
            fragment.show(getSupportFragmentManager(),fragment.getTag());
        } else if (v == callIv && customerBalance != null) {
            CommonUtil.callNumber(this, customerBalance.getCustomer().getPhoneNumber());
        } else if (v == smsIv && customerBalance != null) {
            // Only receivable accounts get a prefilled body, built from the net balance and the
            // stored business name; other types open the SMS with no body.
            if (transactionType != TransactionType.CASH_RECEIVABLE) {
                CommonUtil.sendSMS(this, customerBalance.getCustomer().getPhoneNumber(), null);
            } else {
                CommonUtil.sendSMS(this, customerBalance.getCustomer().getPhoneNumber(), getString(R.string.sms_body_text, CommonUtil.getNegativeFormattedMonetAmount(netBalance), TallyApplication.getInstance().getTallyAppComponent().getPreferenceHelper().getBusinessName()));
            }
        }
    }

    private boolean validate() {
        // Rejects the two inputs that cannot be parsed as a number, showing a message so the click
        // gives feedback.
        if (TextUtils.isEmpty(amountEt.getText().toString()) || amountEt.getText().toString().equals(".")) {
            showMessage(R.string.please_enter_valid_trasaction_amount);
            return false;
        }
        return true;
    }

    private void openDatePicker() {

        CustomDatePicker customDatePicker = new CustomDatePicker();
        customDatePicker.show(getSupportFragmentManager(), "date_picker");
        customDatePicker.setOnDatePick((year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            // calendar.set replaces only year, month and day, so the current time of day is kept.
            // The month is passed as given to Calendar.set, which counts months from zero.
            calendar.set(year, month, dayOfMonth);
            date = new Date(calendar.getTimeInMillis());
            dateTv.setText(CommonUtil.getDateConstructFromDayMonth(dayOfMonth, month, year));
        });

    }

    @Override
    public void onBackPressed() {
        onCustomBackPress();
    }

    private void onCustomBackPress() {
        // Only when some amount was submitted here does it return RESULT_OK with the sum under
        // adjusted_amount. Otherwise it falls back to a plain back press with no result set.
        if (totalAdjustedAmount > 0) {
            Intent intent = new Intent();
            intent.putExtra("adjusted_amount", totalAdjustedAmount);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches so that callbacks arriving after destruction skip the view.
        mPresenter.onDetach();
    }
}
