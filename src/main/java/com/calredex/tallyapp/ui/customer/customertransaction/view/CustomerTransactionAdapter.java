/*
 * Binds a list of CashTransaction rows into a RecyclerView, one customer_transaction_single_item
 * view per entry, and leaves the field display to CustomerTransactionViewHolder.setValue. It holds
 * the caller's list by reference, so the item count and bound rows follow whatever the owner adds.
 * The owner must call a notify method after changing the list.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;

import java.util.List;

public class CustomerTransactionAdapter extends RecyclerView.Adapter<CustomerTransactionViewHolder> {

    private final List<CashTransaction> cashTransactions;

    public CustomerTransactionAdapter(List<CashTransaction> cashTransactions) {
        this.cashTransactions = cashTransactions;
    }

    @NonNull
    @Override
    public CustomerTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_transaction_single_item, parent, false);
        return new CustomerTransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerTransactionViewHolder holder, int position) {
        holder.setValue(cashTransactions.get(position));
    }

    @Override
    public int getItemCount() {
        return cashTransactions.size();
    }
}
