/*
 * Binds transaction rows into the due-balance list, inflating one transaction_single_item view per
 * holder and handing each row to DueBalanceViewHolder.setValue.
 */
package com.calredex.tallyapp.ui.balance.duebalance.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;

import java.util.List;

public class DueBalanceAdapter extends RecyclerView.Adapter<DueBalanceViewHolder> {

    /**
     * The fragment passes in its own list and then adds to or clears that same object before
     * notifying, so the adapter keeps no separate copy of its rows.
     */
    private final List<SingleTransaction> singleTransactions;

    public DueBalanceAdapter(List<SingleTransaction> singleTransactions) {
        this.singleTransactions = singleTransactions;
    }

    @NonNull
    @Override
    public DueBalanceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.transaction_single_item, viewGroup, false);
        return new DueBalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DueBalanceViewHolder dueBalanceViewHolder, int i) {
        // The position indexes straight into the shared list, so the count from getItemCount must
        // match the list at bind time.
        dueBalanceViewHolder.setValue(singleTransactions.get(i));
    }

    @Override
    public int getItemCount() {
        return singleTransactions.size();
    }
}
