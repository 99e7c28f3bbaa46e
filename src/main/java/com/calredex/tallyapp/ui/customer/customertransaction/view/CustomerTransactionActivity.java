/*
 * Shows the transactions for one customer and one transaction type. A caller builds the launch
 * intent with getIntent(activity, customerId, transactionType). onCreate reads those extras, gets
 * the presenter from a Dagger component, builds the RecyclerView and then asks the presenter to
 * load. Results arrive in onFetchListSuccess, which appends to the same list object the adapter
 * was built with, so notifying the adapter is enough to redraw. The presenter is attached in init
 * and detached in onDestroy.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.customer.customertransaction.AllTransactionContract;
import com.calredex.tallyapp.ui.customer.customertransaction.di.DaggerCustomerTransactionComponent;

import java.util.ArrayList;
import java.util.List;

public class CustomerTransactionActivity extends BaseActivity implements AllTransactionContract.AllTransactionView {

    private static final String CUSTOMER_ID = "customer_id";
    private static final String TRANSACTION_TYPE = "transaction_type";

    //data var
    private List<CashTransaction> cashTransactions = new ArrayList<>();   private CustomerTransactionAdapter customerTransactionAdapter;
    private long customerId;
    private int transactionType;

    //view var
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private AllTransactionContract.AllTransactionPresenter mPresenter;

    /**
     * Static builder of the launch intent. It shares its name with Activity.getIntent() but takes
     * arguments, so the no-argument calls in init still read this activity's own intent.
     */
    public static Intent getIntent(Activity activity, long customerId, int transactionType) {
        Intent intent = new Intent(activity, CustomerTransactionActivity.class);
        intent.putExtra(CUSTOMER_ID, customerId);
        intent.putExtra(TRANSACTION_TYPE, transactionType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_transaction);

        // Order matters here. init must create mPresenter and read the ids before the load below,
        // and initView must build the adapter first so a delivered result has something to notify.
        init();
        initToolbar();
        initView();
        mPresenter.getTransaction(customerId,transactionType);
    }

    private void init() {
        mPresenter = DaggerCustomerTransactionComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();
        mPresenter.onAttach(this);

        // With no extras at all, both fields keep their default 0; with extras present but a key
        // missing, that field becomes -1.
        if (getIntent().getExtras() != null) {
            customerId = getIntent().getLongExtra(CUSTOMER_ID, -1);
            transactionType =getIntent().getIntExtra(TRANSACTION_TYPE,-1);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.all_transaction));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
    }


    private void initView() {
        recyclerView = findViewById(R.id.recycleView);
        // The adapter keeps this exact list reference, which is why onFetchListSuccess changes
        // cashTransactions in place instead of assigning a new list.
        customerTransactionAdapter = new CustomerTransactionAdapter(cashTransactions);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(customerTransactionAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void onFetchListSuccess(List<CashTransaction> cashTransactions) {
        // Rows are appended to what is already held, so each delivery adds to the visible list
        // rather than replacing it.
        this.cashTransactions.addAll(cashTransactions);
        customerTransactionAdapter.notifyDataSetChanged();
    }
}
