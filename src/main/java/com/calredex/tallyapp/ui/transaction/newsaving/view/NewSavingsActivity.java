/*
 * Screen for recording a savings deposit or withdrawal. onCreate attaches a presenter built from
 * the application's component, sets up the toolbar and views, shows a banner and starts loading an
 * interstitial ad. The deposit and withdraw toggles set transactionType. The save card parses the
 * amount, builds a CashTransaction and passes it to the presenter. When the presenter calls
 * successfulSaved, the activity logs the saved type and either shows the interstitial, whose close
 * finishes the activity, or finishes at once. The presenter is detached again in onDestroy.
 */
package com.calredex.tallyapp.ui.transaction.newsaving.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.transaction.newsaving.NewSavingsContract;
import com.calredex.tallyapp.ui.transaction.newsaving.di.DaggerNewSavingsComponent;
import com.calredex.tallyapp.utils.AddUtil;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.customview.CustomDatePicker;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import java.util.Calendar;
import java.util.Date;

public class NewSavingsActivity extends BaseActivity implements View.OnClickListener,
        NewSavingsContract.NewSavingsView {

    /**
     * etDob shows the chosen transaction date as text and opens the date picker when tapped; the
     * other three fields are read only when saving.
     */
    private EditText etDob, amountEt, etNote, etSourceName;
    private RelativeLayout depositRl, withdrawRl;
    private TextView depositTv, withdrawTv;
    private CardView saveCv;
    /**
     * The user-chosen transaction date. setInitialDate sets it to now, and each date picked in the
     * picker replaces it.
     */
    private Date date;
    /**
     * init sets this to CASH_DEPOSIT, and only the two toggle handlers change it afterwards.
     */
    private int transactionType;
    // The type of the entry last handed to the presenter, which successfulSaved logs.
    private int savedTransactionType;
    /**
     * Created and loading from initAdd. successfulSaved checks isLoaded before showing it.
     */
    private InterstitialAd interstitialAd;

    private NewSavingsContract.NewSavingsPresenter mPresenter;

    /**
     * Launch helper used by AddTallyFragment's savings option; no extras are passed.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NewSavingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initToolbar, initView and initAdd all look up
        // views in it.
        setContentView(R.layout.activity_new_savings);
        init();
        initToolbar();
        initView();
        initAdd();
    }

    private void init() {
        // The application-wide component seeds this activity's component. Attaching the activity
        // as the view lets the presenter call successfulSaved back.
        mPresenter = DaggerNewSavingsComponent.builder().tallyAppComponent(
                TallyApplication.getInstance().getTallyAppComponent()).build().getPresenter();
        mPresenter.onAttach(this);
        // savings deposit
        transactionType = TransactionType.CASH_DEPOSIT;
    }

    private void initView() {
        etDob = findViewById(R.id.etDob);
        depositRl = findViewById(R.id.depositRl);
        withdrawRl = findViewById(R.id.withdrawRl);
        depositTv = findViewById(R.id.depositTv);
        withdrawTv = findViewById(R.id.withdrawTv);
        saveCv = findViewById(R.id.saveCv);
        etSourceName = findViewById(R.id.etSourceName);
        amountEt = findViewById(R.id.amountEt);
        etNote = findViewById(R.id.etNote);

        depositRl.setOnClickListener(this);
        withdrawRl.setOnClickListener(this);
        saveCv.setOnClickListener(this);
        etDob.setOnClickListener(this);

        // Runs after etDob is looked up, since it writes into that field.
        setInitialDate();
    }

    private void initAdd() {
        // banner ad
        AdView adView = findViewById(R.id.adView);
        AddUtil.showAdd(adView);

        // initialize interstitial ad
        interstitialAd = AddUtil.initializeInterstitialAd(this,
                getString(R.string.new_transaction_interstitial_ad_id), new AddUtil.InterstitialAddListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                });
    }

    /**
     * Formats today's date and stores the current moment, time of day included. Calendar.MONTH is
     * zero-based (January is 0), and it is passed unchanged to the formatter, the same way the
     * picker callback passes its month.
     */
    private void setInitialDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        date = new Date(c.getTimeInMillis());
        etDob.setText(CommonUtil.getDateConstructFromDayMonth(day, month, year));
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.savings));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the up arrow white; this relies on a navigation icon being present after the
        // home-as-up display is enabled.
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this,
                R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openDatePicker() {
        // show date picker
        CustomDatePicker customDatePicker = new CustomDatePicker();
        customDatePicker.show(getSupportFragmentManager(), "date_picker");

        customDatePicker.setOnDatePick((year, month, day) -> {
            Calendar c = Calendar.getInstance();
            // set() changes only year, month and day, so the stored date keeps the current clock
            // time on the chosen day.
            c.set(year, month, day);
            date = new Date(c.getTimeInMillis());
            etDob.setText(CommonUtil.getDateConstructFromDayMonth(day, month, year));
        });
    }

    @Override
    public void onClick(View v) {

        if (v == etDob) {
            openDatePicker();

        } else if (v == depositRl) {
            onCashDepositClicked();

        } else if (v == withdrawRl) {
            onCashWithDrawClicked();

        } else if (v == saveCv) {
            // parseDouble throws on empty or non-numeric text, and the catch shows the same
            // message as an amount of zero or below. For example, "" or "abc" fails in parsing,
            // "0" or "-5" fails the check, and "12.5" is saved. Any exception thrown later in this
            // block, including from the presenter call, also ends in that message.
            try {
                Double amount = Double.parseDouble(amountEt.getText().toString());
                if (amount <= 0) {
                    showMessage(R.string.please_enter_valid_trasaction_amount);
                    return;
                }
                // The first date is the user-chosen one; new Date() is taken at the moment of
                // saving.
                CashTransaction cashTransaction = new CashTransaction(date, amount,
                        etNote.getText().toString(), transactionType, new Date(), null);
                // The source name travels as the transaction's meta info rather than as a
                // constructor argument.
                cashTransaction.setMetaInfo(etSourceName.getText().toString());
                // Snapshot of the type at save time, so a toggle tapped before the presenter
                // answers does not change what is logged.
                savedTransactionType = transactionType;
                mPresenter.addNewSavings(cashTransaction);
                hideKeyboard();
            } catch (Exception e) {
                showMessage(R.string.please_enter_valid_trasaction_amount);
            }
        }
    }

    /**
     * Marks withdraw as selected by swapping the background and text colours of the two toggles;
     * onCashDepositClicked does the mirror image.
     */
    private void onCashWithDrawClicked() {
        // savings withdraw
        transactionType = TransactionType.CASH_WITHDRAWAL;

        withdrawRl.setBackgroundColor(ContextCompat.getColor(this, R.color.netValueTextColor));
        withdrawTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        depositRl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        depositTv.setTextColor(ContextCompat.getColor(this, R.color.netValueTextColor));
    }

    private void onCashDepositClicked() {
        // savings deposit
        transactionType = TransactionType.CASH_DEPOSIT;

        depositRl.setBackgroundColor(ContextCompat.getColor(this, R.color.netValueTextColor));
        depositTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        withdrawRl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        withdrawTv.setTextColor(ContextCompat.getColor(this, R.color.netValueTextColor));
    }

    @Override
    public void successfulSaved() {
        showMessage(R.string.saved);

        // log new transaction
        TallyEventLogger tallyEventLogger = TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger();
        // Logs the type that was saved, even if deposit or withdraw was tapped since.
        tallyEventLogger.onNewTransaction(savedTransactionType);

        // show add
        if (CommonUtil.isEligibleForTransactionAdd() && interstitialAd.isLoaded()) {
            AddUtil.showInterstitialAd(interstitialAd);
        } else
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching releases the presenter's reference to this destroyed view.
        mPresenter.onDetach();
    }
}
