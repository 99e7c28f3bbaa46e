/*
 * Displays deposit, withdrawal and net savings totals above a list of savings transactions that
 * loads more as the user scrolls. The presenter is built and attached in onCreateView and the
 * views are wired in onViewCreated. getData then requests the totals and the first page, and the
 * scroll listener requests later pages once the last row is visible. Pages are appended to
 * cashTransactionList, which the adapter shares. page, isDataLoading and moreItem together decide
 * whether another request may be sent.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.balance.savingsbalance.SavingsBalanceContract;
import com.calredex.tallyapp.ui.balance.savingsbalance.di.DaggerSavingsBalanceComponent;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class SavingsBalanceFragment extends BaseFragment implements SavingsBalanceContract.SavingsBalanceView {

    private SavingsBalanceContract.SavingsBalancePresenter mPresenter;
    private List<CashTransaction> cashTransactionList;
    private SavingsBalanceAdapter savingsBalanceAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * True while a page request is outstanding, which keeps the scroll listener from sending a
     * duplicate request.
     */
    private boolean isDataLoading;
    /**
     * Cleared once an empty page follows earlier results, which stops further paging until getData
     * resets it.
     */
    private boolean moreItem = true;
    private int page = 0;
    private final int limit = 30;


    private TextView depositValueTv;
    private TextView withdrawValueTv;
    private TextView netSavingValueTv;
    private TextView personText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        init();
        return inflater.inflate(R.layout.fragment_savings_balance, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        // Runs after initView because the callbacks write into the text views and the adapter that
        // initView creates.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the pending queries and clears the view reference, so the presenter's callbacks
        // skip this fragment from now on.
        mPresenter.onDetach();
    }

    private void init() {

        mPresenter = DaggerSavingsBalanceComponent.builder().tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent()).build().getPresenter();
        mPresenter.onAttach(this);

        cashTransactionList = new ArrayList<>();
    }

    private void initView(View view) {

        depositValueTv = view.findViewById(R.id.depositValueTv);
        withdrawValueTv = view.findViewById(R.id.withdrawValueTv);
        netSavingValueTv = view.findViewById(R.id.netSavingValueTv);
        personText = view.findViewById(R.id.personText);
        personText.setText(R.string.type);

        savingsBalanceAdapter = new SavingsBalanceAdapter(cashTransactionList);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setAdapter(savingsBalanceAdapter);
        addRecycleViewScrollListener();
    }

    private void addRecycleViewScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls count, and only when no request is outstanding and more
                // items may exist.
                if (dy > 0 && !isDataLoading && moreItem) {

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // True when the last row is visible. With 30 rows loaded, first visible
                    // position 22 and 8 children shown, 22 + 8 = 30 >= 30, so the page at offset 1
                    // * 30 = 30 is requested.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        isDataLoading = true;
                        mPresenter.getAllTransaction(page * limit, limit);

                    }
                }

            }
        });
    }

    void getData() {

        mPresenter.getTransactionData();
        // Resetting page to 0 makes the next onTransactionSuccess clear the list before appending,
        // so calling getData again reloads from the start.
        page = 0;
        moreItem = true;
        isDataLoading = true;
        mPresenter.getAllTransaction(page * limit, limit);
    }

    @Override
    public void onTransactionSumSuccess(SparseArray<Double> moneyInOutSummery) {

        // 7 = deposit, 8 = withdraw transaction type
        double depositValue = moneyInOutSummery.get(TransactionType.CASH_DEPOSIT);
        double withdrawValue = moneyInOutSummery.get(TransactionType.CASH_WITHDRAWAL);

        depositValueTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(depositValue));
        withdrawValueTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(withdrawValue));
        // Net saving is deposits minus withdrawals, for example 500 - 200 = 300, shown with the
        // same currency prefix.
        netSavingValueTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(depositValue - withdrawValue));
    }

    @Override
    public void onTransactionSuccess(List<CashTransaction> transactionList) {

        // An empty page after earlier results marks the end. Returning here leaves isDataLoading
        // set, and moreItem false keeps the listener from asking again. An empty first page falls
        // through instead, leaving the list empty and moving page to 1.
        if (cashTransactionList.size() > 0 && transactionList.size() == 0) {
            showMessage(getString(R.string.no_more_transaction));
            moreItem = false;
            return;
        }

        if (page == 0) {
            cashTransactionList.clear();
            savingsBalanceAdapter.notifyDataSetChanged();
        }

        // The insert position is the old size, so only the new rows are announced: 30 existing
        // rows plus 30 new ones give notifyItemRangeInserted(30, 30).
        int atIndex = cashTransactionList.size();
        cashTransactionList.addAll(transactionList);
        savingsBalanceAdapter.notifyItemRangeInserted(atIndex, transactionList.size());
        page++;
        isDataLoading = false;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // A failed page ends its load too, so scrolling can ask for it again.
        isDataLoading = false;
    }

}
