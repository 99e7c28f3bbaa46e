/*
 * Fills one transaction row with a date, a note and an amount. The three views are looked up once
 * in the constructor and rewritten on every setValue call as rows are recycled.
 */
package com.calredex.tallyapp.ui.customer.customertransaction.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

public class CustomerTransactionViewHolder extends RecyclerView.ViewHolder {

    private TextView dateTv, noteTv, amountTv;

    public CustomerTransactionViewHolder(@NonNull View itemView) {
        super(itemView);
        dateTv = itemView.findViewById(R.id.dateTv);
        noteTv = itemView.findViewById(R.id.noteTv);
        amountTv = itemView.findViewById(R.id.amountTv);
    }

    public void setValue(CashTransaction cashTransaction){
        dateTv.setText(CommonUtil.getDateConstructFromDayMonth(cashTransaction.getTransactionDate()));

        // TextUtils.isEmpty treats null and "" alike, so both show the literal placeholder N/A.
        if(TextUtils.isEmpty(cashTransaction.getNote()))
            noteTv.setText("N/A");
        else
            noteTv.setText(cashTransaction.getNote());

        // The CurrencyUtils.getCurrency() string is read at bind time and joined with no
        // separator, so the text is that string immediately followed by the formatted amount.
        amountTv.setText(CurrencyUtils.getCurrency()+ CommonUtil.getFormattedMoneyAmount(cashTransaction.getAmount()));
    }
}
