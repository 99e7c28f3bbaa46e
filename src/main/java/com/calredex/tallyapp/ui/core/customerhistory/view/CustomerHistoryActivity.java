/*
 * Shows one customer's cash transactions as a paged list and lets the user delete them. onCreate
 * builds the presenter through the component and reads the phone number and name from the
 * launching Intent. It then wires the RecyclerView and asks for the first page, and the presenter
 * answers through onHistorySuccess, onDeleteSuccess and hideLoading. The list cashTransactions is
 * the same instance the adapter reads, so each change to it is followed by a matching notify call.
 * The flags isDataLoading and moreItem gate the scroll listener, so no new page is asked for while
 * one is loading or after an empty page arrives with rows already held.
 */
package com.calredex.tallyapp.ui.core.customerhistory.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.core.customerhistory.CustomerHistoryContract;
import com.calredex.tallyapp.ui.core.customerhistory.di.DaggerCustomerHistoryComponent;
import com.calredex.tallyapp.ui.core.history.view.DeleteItemListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerHistoryActivity extends BaseActivity implements DeleteItemListener,
        CustomerHistoryContract.CustomerHistoryView {

    /**
     * Extra keys shared by getCallingIntent, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String PHONE_NUMBER = "phone_number";
    private static final String CUSTOMER_NAME = "customer_name";

    private CustomerHistoryContract.CustomerHistoryPresenter mPresenter;

    private String phoneNumber;
    private String customerName;
    private List<CashTransaction> cashTransactions;

    /**
     * Set to false once an empty page arrives while rows are held, and never set back to true in
     * this class, so the scroll listener then stops asking for pages.
     */
    private boolean moreItem = true;
    /**
     * Set before each request and cleared in onHistorySuccess or hideLoading; while it is true the
     * scroll listener sends nothing.
     */
    private boolean isDataLoading;

    /**
     * Counts replies that brought rows. While it is 0, the next reply with rows replaces the list
     * instead of appending to it.
     */
    private int page;
    /**
     * Page size. A later page starts at the count of rows held, so 60 rows held ask for rows
     * starting at 60, and one fewer after a delete.
     */
    private final int limit = 30;

    private LinearLayoutManager layoutManager;
    private TextView noTransactionText;

    private RecyclerView recyclerView;

    private CustomerHistoryAdapter customerHistoryAdapter;

    public static Intent getCallingIntent(Activity activity, String phoneNumber, String customerName) {
        Intent intent = new Intent(activity, CustomerHistoryActivity.class);
        intent.putExtra(PHONE_NUMBER, phoneNumber);
        intent.putExtra(CUSTOMER_NAME, customerName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_history);

        // init must run before initView, because the adapter is handed the list that init creates.
        // customerName must also be read before initView, because the adapter takes it. getData
        // comes last, since it needs both phoneNumber and the presenter.
        init();
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
        customerName = getIntent().getStringExtra(CUSTOMER_NAME);
        setupToolBar(R.id.toolbar, customerName);
        initView();
        getData();
    }


    private void init() {
        mPresenter = DaggerCustomerHistoryComponent
                .builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();
        // Attaching before getData gives the presenter this view to call back with the first page.
        mPresenter.onAttach(this);

        cashTransactions = new ArrayList<>();
    }

    private void initView() {
        noTransactionText = findViewById(R.id.noTransactionText);
        recyclerView = findViewById(R.id.recycleView);
        customerHistoryAdapter = new CustomerHistoryAdapter(cashTransactions, this, customerName);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(customerHistoryAdapter);

        addRecycleViewScrollListener();
    }

    private void getData() {
        // The first request asks for offset 0 (page times limit) and up to 30 rows.
        page = 0;
        isDataLoading = true;

        mPresenter.getTransactionHistory(phoneNumber, page * limit, limit);
    }

    private void addRecycleViewScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only a downward scroll can reach the end of the list, so an upward scroll or a
                // dy of zero is ignored.
                if (dy > 0) {
                    if (!isDataLoading && moreItem) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                        // True once the last visible row is the last row held. For example, 8
                        // children starting at position 22 give 8 + 22 = 30, which reaches a total
                        // of 30, so a request for rows starting at offset 30 follows.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            isDataLoading = true;
                            mPresenter.getTransactionHistory(phoneNumber, cashTransactions.size(), limit);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onDeleteItemClicked(int position) {
        showDeleteDialog(position);
    }

    @Override
    public void onHistorySuccess(List<CashTransaction> transactions) {

        // With nothing held and nothing returned, only the empty-state text is shown, and the list
        // and page stay as they are.
        if (cashTransactions.size() == 0 && transactions.size() == 0) {
            noTransactionText.setVisibility(View.VISIBLE);
            return;
        }

        // The empty text is hidden as soon as any rows are held or arrive, so it never sits over a
        // list.
        if (noTransactionText.getVisibility() == View.VISIBLE) {
            noTransactionText.setVisibility(View.GONE);
        }

        // An empty page that arrives after rows are held marks the end of the data; page and the
        // list stay unchanged.
        if (cashTransactions.size() > 0 && transactions.size() == 0) {
            showMessage(getString(R.string.no_more_transaction));
            moreItem = false;
            return;
        }

        // On the first reply with rows, the list is cleared and the adapter told before the new
        // rows go in from index 0.
        if (page == 0) {
            cashTransactions.clear();
            customerHistoryAdapter.notifyDataSetChanged();
        }

        // The insert range starts at the old size. For example, 30 rows held plus 30 new ones
        // notifies positions 30 to 59.
        int lastSize = cashTransactions.size();
        cashTransactions.addAll(transactions);
        customerHistoryAdapter.notifyItemRangeInserted(lastSize, transactions.size());

        // The page advances only after rows arrive, so only the first reply is taken for page 0.
        page++;
        isDataLoading = false;
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // A failed page load ends here, so scrolling can ask for the page again.
        isDataLoading = false;
    }

    @Override
    public void onDeleteSuccess(int position) {
        // Removes by index, so the position must still point at the row that was confirmed in the
        // dialog. The notify call keeps the adapter in step with the shared list.
        cashTransactions.remove(position);
        customerHistoryAdapter.notifyItemRemoved(position);
    }

    private void showDeleteDialog(int position) {
        AlertDialog deleteDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.delete_transaction)
                .setMessage(R.string.are_you_confirm_to_delete_this_transaction)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The row's id is read when Yes is pressed, not when the dialog opens, so
                        // the list must not have shifted in between.
                        mPresenter.deleteItem(position, cashTransactions.get(position).getId());
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();

        // The dialog's buttons exist only once it is shown, so their colours are set in the show
        // listener rather than right after create.
        deleteDialog.setOnShowListener(dialog -> {
            deleteDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(CustomerHistoryActivity.this, R.color.netValueTextColor));
            deleteDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(CustomerHistoryActivity.this, R.color.negative_color));
        });

        deleteDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching disposes the pending loads and drops later callbacks.
        mPresenter.onDetach();
    }
}
