/*
 * Shows the cash total and a paged list of transactions for one month and year picked in two
 * spinners, for the transaction type passed in its arguments. getData starts a fresh load: it asks
 * the presenter for the total, resets the paging state, empties the list and requests page 0.
 * Later pages are requested by the scroll listener when the last row comes into view, and answers
 * come back through onTotalAmountSuccess and onTransactionListSuccess. page, moreItem and
 * isDataLoading are shared by the scroll listener, getData and the list callback, and are reset
 * together.
 */
package com.calredex.tallyapp.ui.balance.cashbalance.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.balance.cashbalance.CashBalanceContract;
import com.calredex.tallyapp.ui.balance.cashbalance.di.DaggerCashBalanceComponent;
import com.calredex.tallyapp.ui.balance.duebalance.view.DueBalanceAdapter;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CashBalanceFragment extends BaseFragment implements CashBalanceContract.CashBalanceView {

    /**
     * Argument key written by getInstance and read back by init.
     */
    private static final String TRANSACTION_TYPE = "transaction_type";

    private CashBalanceContract.CashBalancePresenter mPresenter;

    private TextView cashTitleText, cashReceivedTv;

    private Spinner monthSpinner, yearSpinner;
    /**
     * The first two selection callbacks, counted across both spinners, are ignored. onViewCreated
     * has already loaded the initial month. It is reset with each new view, and the spinners take
     * no saved state from the fragment, whose restore would call them back twice more.
     */
    private int optimizeCounter = 0;

    /**
     * Created in init before initView hands it to DueBalanceAdapter; later code only clears it and
     * appends to it, never reassigns it.
     */
    private List<SingleTransaction> singleTransactions;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DueBalanceAdapter dueBalanceAdapter;

    //paginate item
    private boolean moreItem = true;
    private int transactionType;
    private int limit = 30;
    private int page = 0;
    private boolean isDataLoading;

    /**
     * The type goes into the arguments bundle, so init reads it again on each view creation.
     */
    public static CashBalanceFragment getInstance(int transactionType) {
        CashBalanceFragment cashBalanceFragment = new CashBalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TRANSACTION_TYPE, transactionType);
        cashBalanceFragment.setArguments(bundle);
        return cashBalanceFragment;
    }

    public CashBalanceFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs before inflation because initView and getData, called from onViewCreated, need
        // the presenter, the type and the empty list.
        init();
        return inflater.inflate(R.layout.fragment_cash_balance, container, false);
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
        // Pairs with onAttach in init, which runs again with the next onCreateView.
        mPresenter.onDetach();
    }

    private void init() {
        mPresenter = DaggerCashBalanceComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build().getPresenter();
        mPresenter.onAttach(this);

        // Without arguments transactionType keeps its previous value, 0 on a new instance.
        if (getArguments() != null) {
            transactionType = getArguments().getInt(TRANSACTION_TYPE);
        }
        singleTransactions = new ArrayList<>();
        optimizeCounter = 0;
    }

    private void initView(View view) {
        cashReceivedTv = view.findViewById(R.id.cashReceivedTv);
        cashTitleText = view.findViewById(R.id.cashTitleText);
        // Only CASH_PAID changes the title; any other type keeps the title text already in the
        // view.
        if (transactionType == TransactionType.CASH_PAID) {
            cashTitleText.setText(R.string.cash_paid);
        }

        //month spinner
        monthSpinner = view.findViewById(R.id.monthSpinner);
        ArrayAdapter<CharSequence> monthAdapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.month_array, android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH runs from 0 to 11 and is used directly as the spinner position; the same
        // position is later sent as selectedMonth.
        int monthIndex = calendar.get(Calendar.MONTH);
        monthSpinner.setSelection(monthIndex);
        monthSpinner.setSaveFromParentEnabled(false);
        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Once the count reaches 2, every selection reloads from page 0.
                if (optimizeCounter >= 2) {
                    getData();
                }
                else {
                    optimizeCounter++;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //year spinner
        yearSpinner = view.findViewById(R.id.yearSpinner);
        int year = calendar.get(Calendar.YEAR);
        int startYear = year - 3;
        List<Integer> list = new ArrayList<>();
        // For current year Y the list runs from Y+2 down to Y-3, six entries, so index 2 selected
        // below is Y.
        for (int i = year + 2; i >= startYear; i--) {
            list.add(i);
        }
        ArrayAdapter<Integer> yearAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, list);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setSelection(2);
        yearSpinner.setSaveFromParentEnabled(false);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (optimizeCounter >= 2) {
                    getData();
                }
                else {
                    optimizeCounter++;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls; isDataLoading blocks a second request
                // while one is pending, and moreItem blocks all requests after an empty page has
                // ended the list.
                if (dy > 0 && !isDataLoading && moreItem) {
                    //total item showing in screen
                    int visibleItemCount = layoutManager.getChildCount();
                    //total number of item in list
                    int totalItemCount = layoutManager.getItemCount();
                    //first visible item position
                    int indexItemFirst = layoutManager.findFirstVisibleItemPosition();

                    // get more item if last visible item == total item
                    if ((visibleItemCount + indexItemFirst) >= totalItemCount) {
                        // Example: with 30 rows loaded, the first visible row at 22 and 8 rows on
                        // screen, 8 + 22 >= 30, so the next page is requested. The flag is raised
                        // before the request, so later scroll events skip until
                        // onTransactionListSuccess clears it.
                        isDataLoading = true;
                        getTransactionList();
                    }
                }
            }
        });
    }

    /**
     * The total and list queries run side by side; isDataLoading is raised before the list request
     * so that scrolling cannot start a page of its own in the meantime.
     */
    private void getData() {
        getTransactionSum();
        //reset paginate management
        isDataLoading = true;
        page = 0;
        moreItem = true;
        // The previous month's rows are removed and the adapter told at once, before the new page
        // arrives.
        singleTransactions.clear();
        dueBalanceAdapter.notifyDataSetChanged();
        getTransactionList();
    }

    private void getTransactionSum() {
        int selectedMonth = monthSpinner.getSelectedItemPosition();
        // The year spinner holds Integer items, so the selected item is cast directly, while the
        // month is taken as its position.
        int selectedYear = (Integer) yearSpinner.getSelectedItem();
        List<Date> list = CommonUtil.getStartEndDateForMonth(selectedMonth, selectedYear);
        mPresenter.getTransactionSumByMonth(transactionType, list);
    }

    private void getTransactionList() {
        int selectedMonth = monthSpinner.getSelectedItemPosition();
        int selectedYear = (Integer) yearSpinner.getSelectedItem();
        List<Date> list = CommonUtil.getStartEndDateForMonth(selectedMonth, selectedYear);
        // offset = page * limit: page 0 gives 0, page 1 gives 30.
        mPresenter.getTransactionList(transactionType, list, page * limit, limit);
    }

    @Override
    public void onTotalAmountSuccess(Double amount) {
        // Shown as the prefix from CurrencyUtils followed by the number formatted by CommonUtil.
        cashReceivedTv.setText(CurrencyUtils.getCurrency() +
                CommonUtil.getFormattedMoneyAmount(amount));
    }

    @Override
    public void onTransactionListSuccess(List<SingleTransaction> transactionList) {
        // An empty answer counts as the end only when rows are already shown: moreItem goes false
        // and isDataLoading stays set. An empty first page takes the else branch, so page still
        // advances to 1 and loading is cleared.
        if (singleTransactions.size() > 0 && transactionList.size() == 0) {
            showMessage(getString(R.string.no_more_transaction));
            moreItem = false;
        }
        else {
            // A first page replaces whatever is in the list instead of appending to it.
            if (page == 0) {
                singleTransactions.clear();
                dueBalanceAdapter.notifyDataSetChanged();
            }
            // The start index is read before addAll so that notifyItemRangeInserted covers exactly
            // the new rows, e.g. 30 existing rows plus 30 new gives an insert at 30 with count 30.
            int lastIndex = singleTransactions.size();
            singleTransactions.addAll(transactionList);
            dueBalanceAdapter.notifyItemRangeInserted(lastIndex, transactionList.size());
            page++;
            isDataLoading = false;
        }
    }
}
