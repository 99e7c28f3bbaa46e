package com.calredex.tallyapp.ui.core.setcurrency.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.model.CurrencyModel;
import com.calredex.tallyapp.ui.base.BaseDialog;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.RecyclerItemClickListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog Fragment for display selectable currency list
 */
public class SelectCurrencyDialog extends BaseDialog {

    /**
     * The host activity gets the chosen currency through this callback.
     */
    public interface SelectCurrencyCallBack {
        void onSelectCurrency(CurrencyModel currencyModel);
    }

    private SelectCurrencyCallBack selectCurrencyCallBack;
    private RecyclerView recycleView;
    private EditText searchEt;
    private CurrencyAdapter currencyAdapter;
    /**
     * The adapter is given this same list instance. It must only be cleared and refilled, never
     * replaced, or the adapter would keep showing the old list.
     */
    private List<CurrencyModel> currencyModels = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.fragment_select_currency_dialog, null);
        builder.setView(view);
        // The views and the search subscription are set up before the dialog is built.
        initView(view);
        return builder.create();
    }

    /**
     * The dialog can only be attached to a host that implements SelectCurrencyCallBack. Any other
     * host fails here with an exception.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Check context implements call back
        if (context instanceof SelectCurrencyCallBack) {
            selectCurrencyCallBack = (SelectCurrencyCallBack) context;
        } else {
            // If not throw exception
            throw new RuntimeException("Please implement Select Currency CallBack");
        }
    }

    /**
     * Method to initialise views
     *
     * @param view : Root view
     */
    private void initView(View view) {
        // Get view reference
        recycleView = view.findViewById(R.id.recycleView);
        searchEt = view.findViewById(R.id.searchEt);
        // Init RV
        currencyAdapter = new CurrencyAdapter(currencyModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(currencyAdapter);
        recycleView.addItemDecoration(new DividerItemDecoration(recycleView.getContext(), linearLayoutManager.getOrientation()));

        //  Add text change listener to Edit text for search query
        addEditTextSearch();
        // Add Item click listener to rv
        addRecycleViewOnItemClickListener();
    }

    /**
     * Method to add Item click listener
     */
    private void addRecycleViewOnItemClickListener() {
        recycleView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycleView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectCurrencyCallBack != null) {
                    // When user select currency dismiss dialog and pass the selected currency model
                    dismiss();
                    // The position indexes the shared list, which is the same list the adapter is
                    // showing. Because of this, a tap after filtering returns the filtered item.
                    selectCurrencyCallBack.onSelectCurrency(currencyModels.get(position));
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Method to fetch data from Edit text when user start typing search query
     * search text basically match with currency name
     */
    private void addEditTextSearch() {
        // RxTextView sends the current text as soon as it subscribes. An empty box therefore calls
        // getData, and that is what fills the list when the dialog first opens.
        RxTextView.textChangeEvents(searchEt)
                .observeOn(TallyApplication.getInstance().getTallyAppComponent().getSchedulerProvider().ui())
                .subscribe(new Observer<TextViewTextChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Do nothing
                    }

                    @Override
                    public void onNext(TextViewTextChangeEvent event) {
                        String searchString = event.text().toString();
                        // Clearing the search text brings back the full list.
                        if (searchString.length() == 0) {
                            // If empty than show all currency list
                            getData();
                        } else {
                            // If search text not empty according to search query
                            // filter currency list and update
                            search(searchString);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Do nothing
                    }

                    @Override
                    public void onComplete() {
                        // Do nothing
                    }
                });
    }

    /**
     * Method to search currency list according to search query and update
     * @param query : Search query
     */
    private void search(String query) {
        // This local list hides the field of the same name. Matches are collected here first, so
        // an empty result leaves the shown list as it was.
        List<CurrencyModel> currencyModels = new ArrayList<>();
        // Loop through totalCurrency list and find search query contains name or not
        for (CurrencyModel currencyModel : CommonUtil.getCurrencyList()) {
            // The match is a case-insensitive substring check on the name only. Only the query is
            // trimmed: " dol " matches "US Dollar".
            if (currencyModel.getCurrencyName()
                    .toLowerCase()
                    .contains(query.toLowerCase().trim())) {
                currencyModels.add(currencyModel);
            }
        }

        // Update adapter if filtered currency list size is > 0
        if (currencyModels.size() > 0) {
            // The shared list is refilled in place so the adapter keeps the same reference.
            this.currencyModels.clear();
            this.currencyModels.addAll(currencyModels);
            currencyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Method to initialise adapter data
     */
    private void getData() {
        // Update data
        currencyModels.clear();
        // Loads the full currency list from CommonUtil into the shared list.
        currencyModels.addAll(CommonUtil.getCurrencyList());
        currencyAdapter.notifyDataSetChanged();
    }
}
