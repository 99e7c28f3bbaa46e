/*
 * Shows the balance of each person for one transaction type, with a search box that filters by
 * name. The presenter is built and attached when the view is created. It sends results back
 * through transactionListSuccess, which refills the list shared with the adapter. Typing is
 * debounced and turned into presenter queries on the UI thread. Tapping a row opens the details
 * screen for a result, and a returned adjusted amount is added to that row locally instead of
 * reloading.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.ui.customer.customerbalance.CustomerBalanceContract;
import com.calredex.tallyapp.ui.customer.customerbalance.di.DaggerCustomerBalanceComponent;
import com.calredex.tallyapp.ui.customer.customerdetails.view.CustomerDetailsActivity;
import com.calredex.tallyapp.utils.Constant;
import com.calredex.tallyapp.utils.RecyclerItemClickListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CustomerBalanceFragment extends BaseFragment implements CustomerBalanceContract.CustomerBalanceView {

    /**
     * Argument key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String TRANSACTION_TYPE = "transaction_type";

    /**
     * Request code for the details screen; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int BALANCE_UPDATE_RC = 12;

    /**
     * Stays 0 when the fragment has no arguments, since onCreate only reads it when they exist.
     */
    private int transactionType;

    private EditText searchEt;
    private RecyclerView recycleView;
    private CustomerBalanceAdapter customerBalanceAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter. It is changed in place and never reassigned, so the
     * adapter keeps seeing the live data.
     */
    private List<CustomerBalance> customerBalances = new ArrayList<>();

    private CustomerBalanceContract.CustomerBalancePresenter mPresenter;

    /**
     * Index of the last tapped row, kept so the result from the details screen can update that
     * same row.
     */
    private int recycleViewClickedPosition;

    public CustomerBalanceFragment() {
    }

    /**
     * Stores the transaction type in the arguments bundle, so the system restores it when it
     * recreates the fragment.
     */
    public static CustomerBalanceFragment newInstance(int transactionType) {
        CustomerBalanceFragment fragment = new CustomerBalanceFragment();
        Bundle args = new Bundle();
        args.putInt(TRANSACTION_TYPE, transactionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transactionType = getArguments().getInt(TRANSACTION_TYPE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs on every view creation, so a presenter exists and is attached before
        // onViewCreated starts the search stream.
        init();
        return inflater.inflate(R.layout.fragment_customer_balance, container, false);
    }

    private void init() {
        TallyAppComponent tallyAppComponent = TallyApplication.getInstance().getTallyAppComponent();
        mPresenter = DaggerCustomerBalanceComponent.builder()
                .tallyAppComponent(tallyAppComponent)
                .build()
                .getPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        recycleView = view.findViewById(R.id.recycleView);
        searchEt = view.findViewById(R.id.searchEt);

        // The adapter must exist before addEditTextSearch subscribes, because search results end
        // in transactionListSuccess, which notifies it.
        customerBalanceAdapter = new CustomerBalanceAdapter(customerBalances);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(customerBalanceAdapter);
        recycleView.addItemDecoration(new DividerItemDecoration(recycleView.getContext(),
                layoutManager.getOrientation()));
        addRecycleViewOnItemClickListener();

        addEditTextSearch();

        // transaction type 4 lists vendors instead of customers
        if (transactionType == TransactionType.CASH_PAYABLE)
            searchEt.setHint(R.string.search_vendors);

    }

    private void addEditTextSearch() {

        // The text observable emits the current text on subscription, so an empty box triggers a
        // load of every entry right away.
        RxTextView.textChangeEvents(searchEt)
                .debounce((event) -> {
                    if (event.text().length() == 0) {
                        return Observable.empty();
                    }
                    return Observable.empty().delay(Constant.TYPING_DELAY, TimeUnit.MILLISECONDS);
                })
                .observeOn(TallyApplication.getInstance().getTallyAppComponent()
                        .getSchedulerProvider()
                        .ui())
                .subscribe(new Observer<TextViewTextChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TextViewTextChangeEvent event) {

                        // Empty text asks for all entries of this type; anything else is a name
                        // search within the same type.
                        if (event.text().length() == 0) {
                            mPresenter.getTransactionByPerUser(transactionType);
                            return;
                        }

                        mPresenter.getTransactionByUserName(event.text().toString(), transactionType);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void addRecycleViewOnItemClickListener() {
        recycleView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved before launching so onActivityResult knows which row to patch.
                recycleViewClickedPosition = position;
                CustomerBalance customerBalance = customerBalances.get(position);
                // Started for a result so an adjustment made on the details screen comes back
                // here.
                startActivityForResult(CustomerDetailsActivity.getIntent(getActivity(),
                        customerBalance.getCustomer().getId(), transactionType),
                        BALANCE_UPDATE_RC);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the details screen that carries adjusted_amount changes
        // the list.
        if (requestCode == BALANCE_UPDATE_RC && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("adjusted_amount")) {
                double adjustedAmount = data.getDoubleExtra("adjusted_amount",
                        -1);
                // A local adjusted entry is appended instead of reloading. The view holder
                // subtracts adjusted amounts, so a row showing 400 with 150 returned shows 250
                // after only that row is redrawn.
                CashTransaction cashTransaction = new CashTransaction();
                cashTransaction.setAdjusted(true);
                cashTransaction.setAmount(adjustedAmount);
                customerBalances.get(recycleViewClickedPosition).getCashTransactions()
                        .add(cashTransaction);
                customerBalanceAdapter.notifyItemChanged(recycleViewClickedPosition);
            }
        }
    }

    @Override
    public void transactionListSuccess(List<CustomerBalance> customerBalanceList) {
        // Replaces the contents in place so the adapter's reference stays valid, then redraws the
        // whole list.
        customerBalances.clear();
        customerBalances.addAll(customerBalanceList);
        customerBalanceAdapter.notifyDataSetChanged();
    }
}
