/*
 * A bottom sheet of actions for one customer. It shows the customer's name and phone, opens adjust
 * dialogs, starts the new-transaction, details and history screens, and lets the user edit the
 * name. The customer travels in the fragment arguments: getInstance writes it there and onCreate
 * reads it back, and onCreate also builds and attaches the presenter. setupDialog inflates the
 * layout, forces the sheet open and binds the views, so the text-view fields stay null until it
 * has run. A name edit runs from the dialog, renames the in-memory customer, calls updateCustomer
 * on the presenter, and ends in onNameUpdateSuccess. onDestroyView detaches the presenter.
 */
package com.calredex.tallyapp.ui.core.customernavigation.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.base.BaseBottomSheet;
import com.calredex.tallyapp.ui.core.adjust.view.AdjustMoneyDialog;
import com.calredex.tallyapp.ui.core.customerhistory.view.CustomerHistoryActivity;
import com.calredex.tallyapp.ui.core.customernavigation.CustomNavigationContract;
import com.calredex.tallyapp.ui.core.customernavigation.di.DaggerCustomerNavigationComponent;
import com.calredex.tallyapp.ui.customer.customerdetails.view.CustomerDetailsActivity;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.view.NewCashTransactionActivity;
import com.calredex.tallyapp.utils.CommonDialog;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

public class CustomerNavigationBottomSheet extends BaseBottomSheet
        implements View.OnClickListener, CustomNavigationContract.CustomNavigationView {

    /**
     * Bundle key shared by getInstance when writing the customer and by onCreate when reading it
     * back.
     */
    private static final String CUSTOMER = "customer";

    /**
     * Set once in onCreate. The edit-name branch of onClick renames this same object in place.
     */
    private Customer customer;

    private TextView customerNameTv,
            customerPhoneTv,
            doneTv;

    private CustomNavigationContract.CustomNavigationPresenter mPresenter;

    /**
     * Puts the customer into the arguments bundle, not a field, so the framework restores it if it
     * recreates the fragment. The customer is serialized, so the sheet works on a copy once it has
     * been restored.
     */
    public static CustomerNavigationBottomSheet getInstance(Customer customer) {

        Bundle b = new Bundle();
        b.putSerializable(CUSTOMER, customer);

        CustomerNavigationBottomSheet nav = new CustomerNavigationBottomSheet();
        nav.setArguments(b);
        return nav;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet must be created through getInstance. Without arguments, getArguments returns
        // null and this line throws.
        customer = (Customer) getArguments().getSerializable(CUSTOMER);
        init();
    }

    private void init() {

        // Each new sheet builds its own component and so gets its own presenter. The app-wide
        // dependencies come from the application component.
        mPresenter = DaggerCustomerNavigationComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();

        // Attaching happens in onCreate, before setupDialog has bound any views.
        mPresenter.onAttach(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The view is inflated without a parent and then set as the dialog content. This must come
        // before initBottomSheetBehviour, which reads the parent that setContentView gives the
        // view.
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.fragment_customer_navigation_sheet, null);
        dialog.setContentView(view);
        initBottomSheetBehviour(view);
        initView(view);
    }

    private void initBottomSheetBehviour(View view) {
        // The parent is the sheet container placed in a CoordinatorLayout by the dialog. Its
        // layout params carry the BottomSheetBehavior that the next line casts to.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();
        //noinspection RestrictedApi
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void initView(View view) {

        customerNameTv = view.findViewById(R.id.customerNameTv);
        customerPhoneTv = view.findViewById(R.id.customerPhoneTv);
        doneTv = view.findViewById(R.id.doneTv);

        // The button views stay local because only their clicks matter; onClick tells them apart
        // by view id.
        TextView receivableBtn = view.findViewById(R.id.receivableBtn);
        TextView payableBtn = view.findViewById(R.id.payableBtn);
        TextView newReceivableBtn = view.findViewById(R.id.newReceivableBtn);
        TextView newPayableBtn = view.findViewById(R.id.newPayableBtn);
        TextView adjustReceivableBtn = view.findViewById(R.id.adjustReceivableBtn);
        TextView adjustPayableBtn = view.findViewById(R.id.adjustPayableBtn);
        TextView editName = view.findViewById(R.id.editName);
        TextView seeAllTransactionTv = view.findViewById(R.id.seeAllTransactionTv);

        adjustReceivableBtn.setOnClickListener(this);
        seeAllTransactionTv.setOnClickListener(this);
        editName.setOnClickListener(this);
        newPayableBtn.setOnClickListener(this);
        adjustPayableBtn.setOnClickListener(this);
        newReceivableBtn.setOnClickListener(this);
        payableBtn.setOnClickListener(this);
        receivableBtn.setOnClickListener(this);
        doneTv.setOnClickListener(this);

        // Fills the name and phone only after the fields above are bound; calling it earlier would
        // dereference null views.
        setValueForCustomer(customer);
    }

    private void setValueForCustomer(Customer customer) {
        customerNameTv.setText(customer.getName());
        customerPhoneTv.setText(customer.getPhoneNumber());
    }

    @Override
    public void onClick(View view) {
        AdjustMoneyDialog adjustMoneyDialog;
        // The logger is fetched from the application component on each click. Every branch except
        // doneTv logs an event after its action.
        TallyEventLogger tallyEventLogger = TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger();
        // 4 = payable, 3 = receivable
        switch (view.getId()) {
            case R.id.adjustPayableBtn:
                // The dialog is shown with the child fragment manager, so it belongs to this sheet
                // and not to the activity.
                adjustMoneyDialog = AdjustMoneyDialog.getInstance(customer, TransactionType.CASH_PAYABLE);
                adjustMoneyDialog.show(getChildFragmentManager(), adjustMoneyDialog.getTag());
                tallyEventLogger.logEvent("cn_adjust_payable_clicked");
                break;
            case R.id.adjustReceivableBtn:
                adjustMoneyDialog = AdjustMoneyDialog.getInstance(customer, TransactionType.CASH_RECEIVABLE);
                adjustMoneyDialog.show(getChildFragmentManager(), adjustMoneyDialog.getTag());
                tallyEventLogger.logEvent("cn_adjust_receivable_clicked");
                break;
            case R.id.doneTv:
                dismiss();
                break;
            case R.id.editName:
                // The shared customer is renamed in memory before the presenter saves it.
                // onNameUpdateSuccess later reads the name back from this same object.
                CommonDialog.showNameUpdateDialog(getActivity(), text -> {
                            customer.setName(text);
                            mPresenter.updateCustomer(customer);
                        }
                );
                tallyEventLogger.logEvent("edit_name_clicked");
                break;
            case R.id.newPayableBtn:
                startActivity(NewCashTransactionActivity.getIntent(getActivity(), TransactionType.CASH_PAYABLE, customer));
                tallyEventLogger.logEvent("cn_new_payable_clicked");
                break;
            case R.id.newReceivableBtn:
                startActivity(NewCashTransactionActivity.getIntent(getActivity(), TransactionType.CASH_RECEIVABLE, customer));
                tallyEventLogger.logEvent("cn_new_receivable_clicked");
                break;
            case R.id.payableBtn:
                // The details and history screens get identifiers (the id, or the phone and name)
                // rather than the whole customer, unlike the new-transaction screens.
                startActivity(CustomerDetailsActivity.getIntent(getActivity(), customer.getId(), TransactionType.CASH_PAYABLE));
                tallyEventLogger.logEvent("cn_payable_clicked");
                break;
            case R.id.receivableBtn:
                startActivity(CustomerDetailsActivity.getIntent(getActivity(), customer.getId(), TransactionType.CASH_RECEIVABLE));
                tallyEventLogger.logEvent("cn_receivable_clicked");
                break;
            case R.id.seeAllTransactionTv:
                startActivity(CustomerHistoryActivity.getCallingIntent(getActivity(), customer.getPhoneNumber(), customer.getName()));
                tallyEventLogger.logEvent("cn_history_clicked");
                break;
        }
    }

    /**
     * Called by the presenter once the write succeeds. The shown name is refreshed from the
     * customer that was already renamed in onClick.
     */
    @Override
    public void onNameUpdateSuccess() {
        showMessage(R.string.customer_name_updated_successfully);
        customerNameTv.setText(customer.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the onAttach in init. The presenter checks isViewAttached before each call to
        // the view.
        mPresenter.onDetach();
    }
}
