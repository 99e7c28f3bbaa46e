/*
 * Binds each held transaction to a row view and puts the same customer name on every row. The list
 * is the activity's own instance, kept by reference, so getItemCount and each bind reflect
 * whatever the activity last put in it. For that reason the activity must send a notify call after
 * each change.
 */
package com.calredex.tallyapp.ui.core.customerhistory.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.ui.core.history.view.DeleteItemListener;

import java.util.List;

public class CustomerHistoryAdapter extends RecyclerView.Adapter<CustomerHistoryViewHolder> {

    private final List<CashTransaction> cashTransactions;
    private final DeleteItemListener listener;

    private String name;

    public CustomerHistoryAdapter(final List<CashTransaction> cashTransactions, DeleteItemListener listener, String name) {
        this.cashTransactions = cashTransactions;
        this.listener = listener;
        this.name = name;
    }

    @NonNull
    @Override
    public CustomerHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_single_item, parent, false);
        // Every holder gets the same listener, which receives the row's position when its delete
        // area is tapped.
        return new CustomerHistoryViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerHistoryViewHolder holder, int position) {
        holder.setValue(cashTransactions.get(position), this.name);
    }

    @Override
    public int getItemCount() {
        return cashTransactions.size();
    }
}
