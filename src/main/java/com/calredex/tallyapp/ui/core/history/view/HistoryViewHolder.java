/*
 * Holds the views of one history row and fills them from a SingleTransaction: the date, a display
 * name, a type label with icon, and the amount with a currency prefix. The delete control reports
 * the holder's adapter position, read when it is clicked rather than when the row is bound. This
 * keeps it right after rows above have been removed and the row has shifted.
 */
package com.calredex.tallyapp.ui.core.history.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    private TextView dateTv, nameTv, amountTv, transactionTypeTv;
    private ImageView transactionTypeIv;
    private RelativeLayout deleteRl;

    HistoryViewHolder(@NonNull View itemView, DeleteItemListener listener) {
        super(itemView);
        dateTv = itemView.findViewById(R.id.dateTv);
        nameTv = itemView.findViewById(R.id.nameTv);
        amountTv = itemView.findViewById(R.id.amountTv);
        transactionTypeTv = itemView.findViewById(R.id.transactionTypeTv);
        transactionTypeIv = itemView.findViewById(R.id.transactionTypeIv);
        deleteRl = itemView.findViewById(R.id.deleteRl);

        deleteRl.setOnClickListener(v -> {
            // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while a layout is pending,
            // and the fragment's delete dialog catches the index error that follows.
            int position = getAdapterPosition();
            listener.onDeleteItemClicked(position);
        });
    }

    public void setValue(SingleTransaction singleTransaction) {
        // Drawables are looked up with the row's own context.
        Context context = dateTv.getContext();
        dateTv.setText(CommonUtil.getDateConstructFromDayMonth(singleTransaction.getCashTransaction().getTransactionDate()));
        // The name is the customer's name if there is a customer, otherwise the transaction's
        // metaInfo if it is not empty, otherwise "N/A".
        if (singleTransaction.getCustomer() != null) {
            nameTv.setText(singleTransaction.getCustomer().getName());
        } else if (!TextUtils.isEmpty(singleTransaction.getCashTransaction().getMetaInfo())) {
            nameTv.setText(singleTransaction.getCashTransaction().getMetaInfo());
        } else {
            nameTv.setText("N/A");
        }
        // transaction type codes
        switch (singleTransaction.getCashTransaction().getTransactionType()) {
            case TransactionType.CASH_RECEIVED:
                transactionTypeTv.setText(R.string.cash_received);
                transactionTypeIv.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_cash_receive_white));
                break;
            case TransactionType.CASH_PAID:
                transactionTypeTv.setText(R.string.cash_paid);
                transactionTypeIv.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_cash_paid));
                break;
            case TransactionType.CASH_RECEIVABLE:
                transactionTypeTv.setText(R.string.receivable);
                transactionTypeIv.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_receiveable_white));
                break;
            case TransactionType.CASH_PAYABLE:
                transactionTypeTv.setText(R.string.payable);
                transactionTypeIv.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_payable_white));
                break;
            // Deposits and withdrawals share the savings label and icon.
            case TransactionType.CASH_DEPOSIT:
            case TransactionType.CASH_WITHDRAWAL:
                transactionTypeTv.setText(R.string.savings);
                transactionTypeIv.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_saving_white));
                break;
        }
        // The currency symbol from CurrencyUtils is put in front of the amount as CommonUtil
        // formats it.
        amountTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(singleTransaction.getCashTransaction().getAmount()));
    }
}
