/*
 * Holds one customer row's two text views and fills them from a Customer when the adapter binds a
 * position.
 */
package com.calredex.tallyapp.ui.core.allcustomer.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.Customer;

public class AllCustomerViewHolder extends RecyclerView.ViewHolder {

    private TextView customerNameTv;
    private TextView customerNumberTv;

    public AllCustomerViewHolder(@NonNull View itemView) {
        super(itemView);
        // The lookups happen once, when the holder is created, so rebinding a recycled row does
        // not search the view tree again.
        customerNameTv = itemView.findViewById(R.id.customerNameTv);
        customerNumberTv = itemView.findViewById(R.id.customerNumberTv);
    }

   /**
    * The adapter calls this for every bind, so each call overwrites both fields left by the
    * previous customer.
    */
   public void setValue(Customer customer){
        customerNameTv.setText(customer.getName());
        customerNumberTv.setText(customer.getPhoneNumber());
    }
}
