/*
 * Binds a list of CustomerBalance rows to a RecyclerView. It inflates customer_balance_single_item
 * for each holder and leaves filling the fields to CustomerBalanceViewHolder.setValue. The list is
 * held by reference, so the owner changes its contents in place and then calls a notify method to
 * redraw.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;

import java.util.List;

public class CustomerBalanceAdapter extends RecyclerView.Adapter<CustomerBalanceViewHolder> {

    /**
     * This is the same list instance the caller passed in, so size and indices always reflect its
     * current contents.
     */
    private final List<CustomerBalance> customerBalances;

    public CustomerBalanceAdapter(List<CustomerBalance> customerBalances) {
        this.customerBalances = customerBalances;
    }

    @NonNull
    @Override
    public CustomerBalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_balance_single_item, parent, false);

        return new CustomerBalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerBalanceViewHolder holder, int position) {
        holder.setValue(customerBalances.get(position));
    }

    @Override
    public int getItemCount() {
        return customerBalances.size();
    }
}
