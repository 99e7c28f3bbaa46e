/*
 * Dialog that records an adjustment against a customer's receivable or payable amount. getInstance
 * packs the customer and transaction type into arguments, and onCreateDialog unpacks them, builds
 * the presenter, fills the form and asks for the customer's transactions of that type. Those
 * transactions are summed into the current amount shown in currentText. Pressing adjust validates
 * the amount and saves a CashTransaction flagged as adjusted; the presenter's success callback
 * then shows a message and dismisses. The presenter is attached while the dialog is built and
 * detached in onDestroyView.
 */
package com.calredex.tallyapp.ui.core.adjust.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.base.BaseDialog;
import com.calredex.tallyapp.ui.core.adjust.AdjustContract;
import com.calredex.tallyapp.ui.core.adjust.di.DaggerAdjustMoneyComponent;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.MoneyValueFilter;

import java.util.Calendar;
import java.util.Date;

public class AdjustMoneyDialog extends BaseDialog implements View.OnClickListener,
        AdjustContract.AdjustMoneyView {

    /**
     * Argument keys shared by getInstance and getBundleData; both must use the same strings or the
     * values read back are missing.
     */
    private static final String TRANSACTION_TYPE = "transaction_type";
    private static final String CUSTOMER = "customer";

    private TextView currentText;
    private EditText amountEt, dateEt;

    private AdjustContract.AdjustMoneyPresenter mPresenter;

    private int transactionType;
    private Customer customer;
    /**
     * Date chosen for the adjustment. It starts at the current moment, the date picker updates it,
     * and it is read when the transaction is saved.
     */
    private Calendar selectedDate;

    /**
     * Passing data through arguments lets the framework rebuild the dialog with the same customer
     * and type; Customer must be Serializable for putSerializable.
     */
    public static AdjustMoneyDialog getInstance(Customer customer, int type) {
        Bundle args = new Bundle();
        args.putSerializable(CUSTOMER, customer);
        args.putInt(TRANSACTION_TYPE, type);

        AdjustMoneyDialog fragment = new AdjustMoneyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.adjust_money_dialog, null);
        builder.setView(view);

        // Order matters. init creates mPresenter, which the request below uses, and getBundleData
        // sets transactionType and customer, which initView and that request read.
        init();
        getBundleData();
        initView(view);

        // The result arrives later through onCustomerDetailsSuccess, which fills currentText; the
        // dialog is returned without waiting for it.
        mPresenter.getTransactionDetails(customer.getId(), transactionType);

        return builder.create();
    }

    private void init() {
        mPresenter = DaggerAdjustMoneyComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build().getPresenter();
        // Attaching before any request lets the presenter's callbacks pass their isViewAttached
        // check.
        mPresenter.onAttach(this);
    }

    private void getBundleData() {
        transactionType = getArguments().getInt(TRANSACTION_TYPE);
        customer = (Customer) getArguments().getSerializable(CUSTOMER);
    }

    private void initView(View view) {

        dateEt = view.findViewById(R.id.dateEt);
        amountEt = view.findViewById(R.id.amountEt);
        currentText = view.findViewById(R.id.currentText);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView adjustBtn = view.findViewById(R.id.adjustBtn);
        TextView cancelTv = view.findViewById(R.id.cancelTv);

        amountEt.setFilters(new InputFilter[]{new MoneyValueFilter(7, 2)});
        adjustBtn.setOnClickListener(this);
        dateEt.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        setInitialDate();
        CommonUtil.showSoftKeyboard(getActivity(), amountEt);

        // Any type other than these two leaves the title as the layout defines it.
        switch (transactionType) {
            case TransactionType.CASH_RECEIVABLE:
                titleTv.setText(getString(R.string.adjust_text, getString(R.string.receivable),
                        customer.getName()));
                break;

            case TransactionType.CASH_PAYABLE:
                titleTv.setText(getString(R.string.adjust_text, getString(R.string.payable),
                        customer.getName()));
                break;
        }
    }

    private void setInitialDate() {

        // Calendar months are zero-based, so March gives month 2, and that value goes to the
        // formatter unchanged.
        selectedDate = Calendar.getInstance();

        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        dateEt.setText(CommonUtil.getDateConstructFromDayMonth(day, month, year));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.adjustBtn:
                // When validate fails it has already shown a message, so nothing is saved and the
                // dialog stays open.
                if (validate()) {
                    // validate rejects empty text and a lone '.', both of which parseDouble would
                    // refuse.
                    double amunt = Double.parseDouble(amountEt.getText().toString());
                    CashTransaction cashTransaction = new CashTransaction(
                            new Date(selectedDate.getTimeInMillis()),
                            amunt, "", transactionType,
                            new Date(), customer.getPhoneNumber());

                    // The adjusted flag decides how onCustomerDetailsSuccess treats this row:
                    // adjusted amounts are subtracted from the total instead of added.
                    cashTransaction.setAdjusted(true);
                    cashTransaction.setCustomerId(customer.getId());

                    mPresenter.addNewAdjustTransaction(cashTransaction);
                }
                break;

            case R.id.dateEt:
                openDatePicker();
                break;

            case R.id.cancelTv:
                dismiss();
                break;
        }
    }

    private boolean validate() {
        // A lone '.' is not a number, so it is refused in the same way as empty input.
        if (TextUtils.isEmpty(amountEt.getText().toString()) || amountEt.getText().toString().equals(".")) {
            showMessage(R.string.please_enter_valid_trasaction_amount);
        } else {
            return true;
        }

        return false;
    }

    private void openDatePicker() {
        // The picker opens on the currently selected day. Its callback month is zero-based like
        // Calendar's, so it is stored with set directly.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                (datePicker, year, month, date) -> {

                    // Only year, month and day change; the time of day taken from
                    // Calendar.getInstance is kept.
                    selectedDate.set(year, month, date);

                    dateEt.setText(CommonUtil.getDateConstructFromDayMonth(date, month, year));

                }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    public void onTransactionSaveSuccess() {
        showMessage(R.string.adjusted_successfully);

        dismiss();
    }

    @Override
    public void onCustomerDetailsSuccess(CustomerBalance customerBalance) {

        // Example: non-adjusted amounts 500 and 200 give totalAmount 700, and one adjusted amount
        // of 150 gives adjustAmount 150, so amount is 550. With no transactions both sums stay 0.
        double totalAmount = 0, adjustAmount = 0;

        for (CashTransaction transaction : customerBalance.getCashTransactions()) {

            if (transaction.isAdjusted()) {
                adjustAmount += transaction.getAmount();
            } else {
                totalAmount += transaction.getAmount();
            }
        }

        double amount = totalAmount - adjustAmount;

        // The label shows the balance's sign through getNegativeFormattedMonetAmount; types other
        // than these two leave currentText unchanged.
        switch (transactionType) {
            case TransactionType.CASH_RECEIVABLE:
                currentText.setText(getString(R.string.current_adjust_amount,
                        getString(R.string.receivable),
                        CommonUtil.getNegativeFormattedMonetAmount(amount)));
                break;

            case TransactionType.CASH_PAYABLE:
                currentText.setText(getString(R.string.current_adjust_amount,
                        getString(R.string.payable),
                        CommonUtil.getNegativeFormattedMonetAmount(amount)));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After detaching, late database callbacks find no attached view and skip updating this
        // destroyed dialog.
        mPresenter.onDetach();
    }
}
