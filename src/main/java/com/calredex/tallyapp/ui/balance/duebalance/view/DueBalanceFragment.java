/*
 * Shows the net due amount and a paged list of transactions for one transaction type, read from
 * the arguments. The presenter is built and attached in onCreateView, and getData runs only after
 * initView, because its callbacks write into views and the adapter that initView creates. Paging
 * state is kept in page, isDataLoading and moreItem. getData and the scroll listener set these
 * before each request, and onTransactionListSuccess and hideLoading reset them when the request
 * ends. onDestroyView detaches the presenter, so late results no longer reach this fragment.
 */
package com.calredex.tallyapp.ui.balance.duebalance.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.balance.duebalance.DueBalanceContract;
import com.calredex.tallyapp.ui.balance.duebalance.di.DaggerDueBalanceComponent;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class DueBalanceFragment extends BaseFragment implements DueBalanceContract.DueBalanceView {
    /**
     * Argument key under which getInstance stores the transaction type for init to read back.
     */
    private static final String TRANSACTION_TYPE = "transaction_type";

    private TextView balanceTv, balanceText;
    private CardView balanceCv;

    private RecyclerView recyclerView;
    private DueBalanceAdapter dueBalanceAdapter;
    private List<SingleTransaction> singleTransactions = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Number of pages loaded so far, which is also the index of the next page to ask for.
     */
    private int page = 0;
    /**
     * Set while a page request is out, so scrolling can't start a second request for the same
     * page.
     */
    private boolean isDataLoading;
    private final int limit = 30;
    /**
     * Turned off once a later page comes back empty, and turned on again by getData.
     */
    private boolean moreItem = true;

    private DueBalanceContract.DueBalancePresenter mPresenter;

    private int transactionType;

    public DueBalanceFragment() {
    }

    /**
     * Builds the fragment with the type in its arguments, so the same type is read back when the
     * system recreates the fragment.
     */
    public static DueBalanceFragment getInstance(int transactionType) {
        DueBalanceFragment dueBalanceFragment = new DueBalanceFragment();
        Bundle args = new Bundle();
        args.putInt(TRANSACTION_TYPE, transactionType);
        dueBalanceFragment.setArguments(args);
        return dueBalanceFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init();
        return inflater.inflate(R.layout.fragment_due_balance, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter checks isViewAttached before each view call, so detaching here stops
        // callbacks from touching views that have been destroyed.
        mPresenter.onDetach();
    }

    private void init() {
        mPresenter = DaggerDueBalanceComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();
        mPresenter.onAttach(this);

        // With no arguments at all, transactionType keeps its int default of 0. With arguments but
        // no key, it falls back to CASH_RECEIVABLE.
        if (getArguments() != null) {
            transactionType = getArguments().getInt(TRANSACTION_TYPE, TransactionType.CASH_RECEIVABLE);
        }
    }

    private void initView(View view) {
        balanceTv = view.findViewById(R.id.balanceTv);
        balanceText = view.findViewById(R.id.balanceText);
        balanceCv = view.findViewById(R.id.balanceCv);

        // Any other type keeps whatever label text the layout gives.
        switch (transactionType) {
            case TransactionType.CASH_RECEIVABLE:
                balanceText.setText(R.string.net_cash_receivable);
                break;
            case TransactionType.CASH_PAYABLE:
                balanceText.setText(R.string.net_cash_payable);
                break;
        }

        recyclerView = view.findViewById(R.id.recycleView);
        dueBalanceAdapter = new DueBalanceAdapter(singleTransactions);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation()));
        recyclerView.setAdapter(dueBalanceAdapter);
        addRecycleViewScrollListener();
    }

    private void addRecycleViewScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                // Only a downward scroll can start a load, and only when no request is out and
                // more pages may exist.
                if (dy > 0 && !isDataLoading && moreItem) {
                    final int visibleItemCount = layoutManager.getChildCount();
                    final int totalItemCount = layoutManager.getItemCount();
                    final int pastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    // Example: with 30 rows loaded, 10 shown and the first visible at position 20,
                    // 10 + 20 >= 30, so page 1 is asked for at offset 30.
                    if (visibleItemCount + pastVisibleItemCount >= totalItemCount) {
                        isDataLoading = true;
                        mPresenter.getAllTransaction(transactionType, page * limit, limit);
                    }
                }
            }
        });
    }

    private void getData() {
        mPresenter.getTotalBalance(transactionType);

        // Starts again from the first page, with paging open again; the page == 0 branch in
        // onTransactionListSuccess clears the old rows.
        page = 0;
        moreItem = true;
        isDataLoading = true;
        mPresenter.getAllTransaction(transactionType, page * limit, limit);
    }

    @Override
    public void onTotalBalanceSuccess(double totalBalance) {
        // The total goes through the negative-aware money formatter before it is shown.
        balanceTv.setText(CommonUtil.getNegativeFormattedMonetAmount(totalBalance));
    }

    @Override
    public void onTransactionListSuccess(List<SingleTransaction> transactions) {
        // An empty page after the first means the end of the data, so further scroll loads stop.
        // An empty first page takes the else branch instead, which clears rows of an earlier view.
        if (page > 0 && transactions.size() == 0) {
            showMessage(getString(R.string.no_more_transaction));
            moreItem = false;
        } else {
            if (page == 0) {
                singleTransactions.clear();
                dueBalanceAdapter.notifyDataSetChanged();
            }

            // Rows added at the end are reported as one inserted range. For example, 30 existing
            // rows plus 30 new ones gives insertions at 30 through 59.
            int prev = singleTransactions.size();
            singleTransactions.addAll(transactions);
            dueBalanceAdapter.notifyItemRangeInserted(prev, transactions.size());
            page++;
            isDataLoading = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // A failed page ends its load too, so scrolling can ask for it again.
        isDataLoading = false;
    }
}
