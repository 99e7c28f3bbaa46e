/*
 * Binds an array of customers to drop-down rows, filling a name and a phone text view in each row
 * from the customer at that position.
 */
package com.calredex.tallyapp.utils.widget.transactionwidget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.Customer;

public class NameSearchAdapter extends ArrayAdapter<Customer> {

    private Customer[] data;
    private final int resoureId;

    public NameSearchAdapter(@NonNull Context context, @LayoutRes int resource, Customer[] data) {
        super(context, resource, data);

        this.data = data;
        resoureId = resource;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View foundView = convertView;
        // Reuses the recycled row when one is given; otherwise it inflates the layout passed to
        // the constructor without attaching it, because the list attaches the row itself.
        if (foundView == null) {
            foundView = LayoutInflater.from(getContext())
                    .inflate(resoureId, parent, false);
        }

        // Reads from the array kept by the constructor, so position must stay below data.length.
        Customer customer = data[position];

        TextView name = foundView.findViewById(R.id.nameTv);
        name.setText(customer.getName());

        TextView phoneNumber = foundView.findViewById(R.id.phoneNumberTv);
        phoneNumber.setText(customer.getPhoneNumber());

        return foundView;
    }
}
