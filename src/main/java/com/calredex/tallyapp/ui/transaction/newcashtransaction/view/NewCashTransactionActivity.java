/*
 * Screen for entering one new transaction, whose type comes from the launching intent and decides
 * the whole flow. Cash paid and cash received hide the phone field, make the name optional and
 * store the name as meta info; receivable and payable show a purchase date, require a name and a
 * phone number, and link the transaction to a customer, either the one passed in or one the
 * presenter creates. A save disables the button, hands the work to the presenter, and ends in
 * successfulSaved or onSaveError. After a successful save the screen closes at once or after an
 * interstitial ad is dismissed.
 */
package com.calredex.tallyapp.ui.transaction.newcashtransaction.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.ContactModel;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.base.ContactPermissionActivity;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.CashTransactionContract;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.di.CashPaidComponent;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.di.DaggerCashPaidComponent;
import com.calredex.tallyapp.utils.AddUtil;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.widget.transactionwidget.TransactionInputWidget;
import com.calredex.tallyapp.utils.widget.transactionwidget.TransactionWidgetListener;

import java.util.Date;
import java.util.List;

public class NewCashTransactionActivity extends ContactPermissionActivity implements CashTransactionContract.CashPaidView {

  private int transactionType;
  private CashTransactionContract.CashPaidPresenter mPresenter;

  private static final String TRANSACTION_TYPE = "transaction_type";
  private static final String CUSTOMER = "customer";
  private boolean isCashTransaction;
  private Customer customer;

  private TransactionInputWidget transactionInputWidget;
  private ScrollView scrollView;
  private InterstitialAd interstitialAd;

  /**
   * The customer extra is added only when one is given, and init reads it back with
   * getSerializableExtra only if hasExtra finds it.
   */
  public static Intent getIntent(Activity activity, int transactionType, @Nullable Customer customer) {
    Intent i = new Intent(activity, NewCashTransactionActivity.class);
    i.putExtra(TRANSACTION_TYPE, transactionType);
    if (customer != null) {
      i.putExtra(CUSTOMER, customer);
    }
    return i;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_cash_transaction);
    // init must come first, because initToolbar and initView read transactionType,
    // isCashTransaction and customer, which init sets.
    init();
    initToolbar();
    initView();
    initAdd();

  }

  private void init() {

    //init dagger dependency
    CashPaidComponent component = DaggerCashPaidComponent.builder()
        .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
        .build();

    mPresenter = component.getPresenter();
    // Attaching lets presenter callbacks reach this activity; onDestroy undoes it with onDetach.
    mPresenter.onAttach(this);

    transactionType = getIntent().getIntExtra(TRANSACTION_TYPE, -1);
    // types 1 and 2 are plain cash received / cash paid
    if (transactionType == TransactionType.CASH_RECEIVED || transactionType == TransactionType.CASH_PAID) {
      isCashTransaction = true;
    }

    //set customer if exist
    if (getIntent().hasExtra(CUSTOMER)) {
      customer = (Customer) getIntent().getSerializableExtra(CUSTOMER);
    }
  }

  private void initToolbar() {

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
    // A type outside these four cases sets no title.
    switch (transactionType) {
      case TransactionType.CASH_PAID:
        getSupportActionBar().setTitle(getString(R.string.cash_paid));
        break;
      case TransactionType.CASH_RECEIVED:
        getSupportActionBar().setTitle(getString(R.string.cash_recieve));
        break;
      case TransactionType.CASH_RECEIVABLE:
        getSupportActionBar().setTitle(getString(R.string.receivable));
        break;
      case TransactionType.CASH_PAYABLE:
        getSupportActionBar().setTitle(getString(R.string.payable));
        break;

    }
  }

  private void initAdd() {

    AdView adView = findViewById(R.id.adView);
    AddUtil.showAdd(adView);
    // onAdClosed finishes the activity, so when successfulSaved shows the ad the screen closes
    // only after the ad is dismissed. A failed load does nothing here; isLoaded() is then false,
    // so successfulSaved finishes directly.
    interstitialAd = AddUtil.initializeInterstitialAd(NewCashTransactionActivity.this, getString(R.string.new_transaction_interstitial_ad_id), new AddUtil.InterstitialAddListener() {
      @Override
      public void onAdClosed() {
        finish();
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {

      }
    });
  }

  private void initView() {

    transactionInputWidget = findViewById(R.id.transactionWidget);
    scrollView = findViewById(R.id.scrollView);

    // Cash paid and cash received need no phone and treat the name as optional, while the other
    // types show the purchase date picker.
    if (isCashTransaction) {
      transactionInputWidget.hidePhoneNumberLayout();
      transactionInputWidget.setNameInputFieldHint(getString(R.string.name_optional));
    } else {
      transactionInputWidget.showPurchaseDate();
    }

    setListener();

    // A preset customer fills the form, and on save its id is used instead of creating a customer.
    if (customer != null) {
      transactionInputWidget.setCustomerDetails(customer.getName(), customer.getPhoneNumber());
    }
  }

  private void setListener() {


    transactionInputWidget.setWidgetListener(new TransactionWidgetListener() {
      @Override
      public void onContactDrawableTouch() {
        getContactFromList();
        TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().logEvent("add_contact_button_clicked");
      }

      @Override
      public void CustomerSearch(String customerName) {
        mPresenter.doSearchOnCustomer(customerName);
      }

      @Override
      public void onSaveButtonClick(String customerName, String customerPhone, Date datePicked, String amountStr, String description) {

        // validate shows its own message on failure, so nothing more is done here.
        if (validate(customerName, customerPhone, datePicked, amountStr)) {

          try {
            // The button stays disabled while the presenter saves, which blocks double submits;
            // onSaveError or the catch below enables it again.
            transactionInputWidget.disableSaveButton();
            hideKeyboard();
            //create new transaction
            Double amount = Double.parseDouble(amountStr);
            CashTransaction newCashTransaction = new CashTransaction(datePicked, amount, description, transactionType, new Date(), customerPhone);

            // Cash types carry no customer id and keep the typed name only as meta info. Other
            // types use the preset customer's id, or else let the presenter create the customer
            // from the name and phone first.
            if (isCashTransaction) {
              newCashTransaction.setMetaInfo(customerName);
              mPresenter.saveNewTransaction(newCashTransaction);
            } else {

              if (customer == null) {
                mPresenter.createUserIfNotExistAndSaveNewTransaction(newCashTransaction, customerName);
              } else {
                newCashTransaction.setCustomerId(customer.getId());
                mPresenter.saveNewTransaction(newCashTransaction);
              }
            }

          } catch (Exception e) {
            transactionInputWidget.enableSaveButton();
            showMessage(R.string.please_enter_valid_trasaction_amount);
          }
        }
      }

      @Override
      public void selectedContact(EditText editText) {
        editText.requestFocus();
        CommonUtil.showSoftKeyboard(getApplicationContext(), editText);
      }
    });
  }

  /**
   * Checks run in order and only the first failure's message appears. A receivable entry with name
   * "Al" and phone "12345" fails on the phone, because 5 < 7. Cash types skip both name and phone
   * checks. The amount only has to be non-empty here; the caller handles a value that does not
   * parse.
   */
  private boolean validate(String customerName, String customerPhone, Date datePicked, String amountStr) {

    if (!isCashTransaction && customerName.length() < 1) {
      showMessage(R.string.please_enter_valid_name);
    } else if (!isCashTransaction && customerPhone.length() < 7) {
      showMessage(R.string.please_enter_valid_phone_number);
    } else if (datePicked == null) {
      showMessage(R.string.please_enter_transaction_date);
    } else if (amountStr.length() < 1) {
      showMessage(R.string.please_enter_trasaction_amount);
    } else {
      return true;
    }

    return false;
  }

  //handle result of picked contact
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


    // Results for any other request code, or a cancelled pick, are ignored.
    if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {

      try {
        if (data != null) {
          Uri contactUri = data.getData();
          ContactModel contactModel = CommonUtil.getNamePhoneNumberFromContact(NewCashTransactionActivity.this, contactUri);
          Log.d("app_log", "onActivityResult: " + contactModel.getName() + " " + contactModel.getPhoneNumber());
          // The picked contact's name and phone fill the widget, and any failure while reading the
          // contact shows the generic error and logs the exception.
          transactionInputWidget.setContact(contactModel);
          TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().logEvent("contact_select_from_phonebook");
        } else {
          showMessage(R.string.and_error_occured);
        }
      } catch (Exception e) {
        showMessage(R.string.and_error_occured);
        TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().logException(e);
      }


    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The keyboard is hidden before going back, so it does not stay open over the previous
        // screen.
        hideKeyboard();
        super.onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onCustomerSearchSuccess(List<Customer> customerList) {
    transactionInputWidget.onCustomerSearchSuccess(customerList);
  }

  @Override
  public void successfulSaved() {

    //notify user
    showMessage(R.string.saved);

    //fire analytics
    TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().onNewTransaction(transactionType);

    // The ad is shown only when both checks pass; otherwise the screen closes right away.
    if (CommonUtil.isEligibleForTransactionAdd() && interstitialAd.isLoaded()) {
      AddUtil.showInterstitialAd(interstitialAd);
    } else {
      finish();
    }

  }

  @Override
  public void onSaveError() {
    // Only the button is restored here, because the presenter shows the error message itself.
    transactionInputWidget.enableSaveButton();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching after super makes later presenter callbacks fail their isViewAttached check, so
    // they no longer touch this activity.
    mPresenter.onDetach();
  }
}
