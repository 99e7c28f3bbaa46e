/*
 * Fills one transaction row with its date, a display name and a currency amount. The amount's text
 * colour is chosen from the adjusted flag and the transaction type.
 */
package com.calredex.tallyapp.ui.balance.duebalance.view;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

public class DueBalanceViewHolder extends RecyclerView.ViewHolder {

    private TextView dateTv, nameTv, amountTv;
    /**
     * Taken from the inflated layout once, so setValue can put back the normal colour after a
     * recycled holder showed an adjusted row.
     */
    private final ColorStateList amountColor;

    public DueBalanceViewHolder(@NonNull View itemView) {
        super(itemView);
        dateTv = itemView.findViewById(R.id.dateTv);
        nameTv = itemView.findViewById(R.id.nameTv);
        amountTv = itemView.findViewById(R.id.amountTv);
        amountColor = amountTv.getTextColors();
    }

    public void setValue(SingleTransaction value) {
        // The stored transaction date is turned into a day-and-month string by CommonUtil.
        dateTv.setText(CommonUtil.getDateConstructFromDayMonth(
                value.getCashTransaction().getTransactionDate()));

        // The name falls back in order: the customer's name, then the transaction's non-empty meta
        // info, then the fixed text N/A.
        if (value.getCustomer() != null) {
            nameTv.setText(value.getCustomer().getName());
        } else if(!TextUtils.isEmpty(value.getCashTransaction().getMetaInfo())){
            nameTv.setText(value.getCashTransaction().getMetaInfo());
        } else {
            nameTv.setText("N/A");
        }

        // The currency symbol goes before the formatted amount; any minus sign is added ahead of
        // both below.
        String balance = CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(
                value.getCashTransaction().getAmount());

        // Adjusted amounts get a leading minus. The colour is positive for type 3 and negative for
        // any other type. Other rows get the layout's colour back, as a recycled holder may still
        // carry an adjusted row's.
        if(value.getCashTransaction().isAdjusted()){
            int textColor = R.color.negative_color;

            if (value.getCashTransaction().getTransactionType() == TransactionType.CASH_RECEIVABLE) {
                textColor = R.color.positive_color_text;
            }
            amountTv.setTextColor(ContextCompat.getColor(amountTv.getContext(), textColor));
            amountTv.setText(new StringBuilder("-").append(balance));
        } else {
            amountTv.setTextColor(amountColor);
            amountTv.setText(balance);
        }
    }
}
