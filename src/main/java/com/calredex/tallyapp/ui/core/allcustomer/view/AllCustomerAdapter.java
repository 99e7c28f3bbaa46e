/*
 * Shows one row per Customer by inflating customer_single_item and letting AllCustomerViewHolder
 * fill it. It reads the list it was constructed with on every call, so whoever owns that list must
 * call the notify methods after changing it.
 */
package com.calredex.tallyapp.ui.core.allcustomer.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.Customer;

import java.util.List;

public class AllCustomerAdapter extends RecyclerView.Adapter<AllCustomerViewHolder> {

    /**
     * This is the fragment's own list, held by reference, so the fragment's clear and addAll calls
     * change what this adapter shows.
     */
    private final List<Customer> customers;

    public AllCustomerAdapter(List<Customer> customers) {
        this.customers = customers;
    }

    @NonNull
    @Override
    public AllCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.customer_single_item, viewGroup, false);
        return new AllCustomerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCustomerViewHolder viewHolder, int position) {
        viewHolder.setValue(customers.get(position));
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }
}
