/*
 * Holds the views of one transaction row and fills them from a CashTransaction. The constructor
 * looks the views up once and wires the delete area to the listener. setValue runs on each bind
 * and writes the date, the name, the type label and icon, and the amount. Because holders are
 * reused across rows, each value that setValue writes replaces whatever the previous row left
 * there.
 */
package com.calredex.tallyapp.ui.core.customerhistory.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.core.history.view.DeleteItemListener;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

public class CustomerHistoryViewHolder extends RecyclerView.ViewHolder {

    private TextView dateTv;
    private TextView nameTv;
    private TextView amountTv;
    private TextView transactionTypeTv;
    private ImageView transactionTypeIv;
    private RelativeLayout deleteRl;

    CustomerHistoryViewHolder(@NonNull View itemView, DeleteItemListener listener) {
        super(itemView);

        dateTv = itemView.findViewById(R.id.dateTv);
        nameTv = itemView.findViewById(R.id.nameTv);
        amountTv = itemView.findViewById(R.id.amountTv);
        transactionTypeTv = itemView.findViewById(R.id.transactionTypeTv);
        transactionTypeIv = itemView.findViewById(R.id.transactionTypeIv);
        deleteRl = itemView.findViewById(R.id.deleteRl);

        deleteRl.setOnClickListener(view -> {
            // The position is read when the tap happens rather than at bind time, so it stays
            // right after rows above were inserted or removed.
            int position = getAdapterPosition();
            listener.onDeleteItemClicked(position);
        });


    }

    public void setValue(CashTransaction transaction, String name) {
        // Any held view supplies the context needed to load the drawables below.
        Context context = dateTv.getContext();

        dateTv.setText(CommonUtil.getDateConstructFromDayMonth(transaction.getTransactionDate()));
        nameTv.setText(name);

        // Each matched type sets the label and the icon together.
        switch (transaction.getTransactionType()) {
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

        // The currency string from CurrencyUtils is joined directly to the formatted amount, with
        // no space between them.
        amountTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(transaction.getAmount()));
    }

}
