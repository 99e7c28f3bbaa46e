/*
 * Presenter for the new-cash-transaction screen that runs customer name searches and transaction
 * saves through the two database helpers and reports the results to the attached view. A save
 * either goes straight to the transaction helper, or first stores a customer built from the typed
 * name and the transaction's phone number, copies the returned id into the transaction and then
 * saves it. Every callback checks isViewAttached before touching the view, so results that arrive
 * after the view detaches are dropped.
 */
package com.calredex.tallyapp.ui.transaction.newcashtransaction.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.DbCallBack;
import com.calredex.tallyapp.data.localdb.dbhelper.CustomerDbHelper;
import com.calredex.tallyapp.data.localdb.dbhelper.TransactionDbHelper;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.CashTransactionContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CashTransactionPresenterImpl extends BasePresenter<CashTransactionContract.CashPaidView> implements
    CashTransactionContract.CashPaidPresenter {

  private final CustomerDbHelper customerDbHelper;
  private final TransactionDbHelper transactionDbHelper;


  public CashTransactionPresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, CustomerDbHelper customerDbHelper,
      TransactionDbHelper transactionDbHelper, TallyEventLogger tallyEventLogger) {
    super(preferenceHelper, compositeDisposable, tallyEventLogger);
    this.customerDbHelper = customerDbHelper;
    this.transactionDbHelper = transactionDbHelper;
  }


  @Override
  public void doSearchOnCustomer(String customerName) {

    // The returned disposable joins the shared composite, and the list goes straight to the view;
    // onError is empty, so a failed search is never reported.
    getCompositeDisposable().add(customerDbHelper.searchCustomerByName(customerName, new DbCallBack<List<Customer>>() {
      @Override
      public void onNext(List<Customer> customerList) {
        if (isViewAttached()) {
          getView().onCustomerSearchSuccess(customerList);
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    }));
  }

  @Override
  public void createUserIfNotExistAndSaveNewTransaction(CashTransaction newTransaction, String name) {

    //create new customer
    Customer newCustomer = new Customer();
    newCustomer.setName(name);
    newCustomer.setPhoneNumber(newTransaction.getPhoneNumber());
    newCustomer.setCreatedAt(new Date());

    // Unlike the other two database calls, this subscriber is handed over directly and is not
    // added to the composite disposable.
    customerDbHelper.saveUserIfNotExist(newCustomer, new Subscriber<Long>() {
      @Override
      public void onSubscribe(Subscription s) {

      }

      // The preference flag is set even when the view has already detached, but the transaction is
      // only saved while the view is attached, so closing the screen mid-save can store the
      // customer without its transaction.
      @Override
      public void onNext(Long customerId) {
        // The flag makes AllCustomerFragment reload its list on its next resume.
        getPreferenceHelper().setIfNewContactAdded(true);
        if (isViewAttached()) {
          newTransaction.setCustomerId(customerId);
          saveTransactionToDb(newTransaction);
        }

      }

      @Override
      public void onError(Throwable t) {
        if (isViewAttached()) {
          getView().showMessage(R.string.and_error_occured);
        }
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void saveNewTransaction(CashTransaction newTransaction) {
    saveTransactionToDb(newTransaction);
  }

  /**
   * Both save paths end here; success lets the view show its message and close, while failure
   * re-enables the save button before the error message is shown.
   */
  private void saveTransactionToDb(CashTransaction newTransaction) {

    // The emitted Long is ignored; any emission counts as a successful save.
    getCompositeDisposable().add(transactionDbHelper.saveTransaction(newTransaction, new DbCallBack<Long>() {
      @Override
      public void onNext(Long count) {
        if (isViewAttached()) {
          getView().successfulSaved();
        }
      }

      @Override
      public void onError(Throwable e) {
        if (isViewAttached()) {
          getView().onSaveError();
          getView().showMessage(R.string.and_error_occured);
        }
      }
    }));
  }
}
