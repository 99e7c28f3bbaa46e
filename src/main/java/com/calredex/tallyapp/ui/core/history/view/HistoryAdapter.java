/*
 * Shows a list of transactions as history_single_item rows, one row per list element. The list is
 * held by reference, so the fragment that owns it edits it and then calls the matching notify
 * method. The delete listener is handed to every view holder it creates.
 */
package com.calredex.tallyapp.ui.core.history.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
    private final List<SingleTransaction> singleTransactions;
    private final DeleteItemListener listener;

    public HistoryAdapter(List<SingleTransaction> singleTransactions, DeleteItemListener listener) {
        this.singleTransactions = singleTransactions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_single_item, parent, false);
        return new HistoryViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        // Filling happens on every bind, including for recycled holders.
        holder.setValue(singleTransactions.get(position));
    }

    @Override
    public int getItemCount() {
        return singleTransactions.size();
    }
}
