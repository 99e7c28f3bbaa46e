/*
 * Shows savings transactions in a RecyclerView, inflating one transaction_single_item row per
 * entry and passing each position's CashTransaction to SavingsBalanceViewHolder.setValue.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;

import java.util.List;

public class SavingsBalanceAdapter extends RecyclerView.Adapter<SavingsBalanceViewHolder> {

    /**
     * Holds the fragment's own list reference rather than a copy. The fragment appends to it and
     * then calls the notify methods, so the item count and bindings follow its changes.
     */
    private final List<CashTransaction> cashTransactionList;

    public SavingsBalanceAdapter(List<CashTransaction> cashTransactionList) {

        this.cashTransactionList = cashTransactionList;
    }

    @NonNull
    @Override
    public SavingsBalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_single_item, parent, false);
        return new SavingsBalanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SavingsBalanceViewHolder holder, int position) {

        holder.setValue(cashTransactionList.get(position));
    }

    @Override
    public int getItemCount() {
        return cashTransactionList.size();
    }
}
