/*
 * Binds one savings transaction to a row: the formatted date, a deposit or withdraw label chosen
 * by transaction type, and the amount prefixed with the currency symbol.
 */
package com.calredex.tallyapp.ui.balance.savingsbalance.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

public class SavingsBalanceViewHolder extends RecyclerView.ViewHolder {

    private TextView dateTv;
    private TextView nameTv;
    private TextView amountTv;

    /**
     * Looks up the row's three text views once, so setValue reuses them each time the row is
     * rebound.
     */
    public SavingsBalanceViewHolder(@NonNull View itemView) {
        super(itemView);
        dateTv = itemView.findViewById(R.id.dateTv);
        nameTv = itemView.findViewById(R.id.nameTv);
        amountTv = itemView.findViewById(R.id.amountTv);
    }

    public void setValue(CashTransaction cashTransaction) {

        dateTv.setText(CommonUtil.getDateConstructFromDayMonth(cashTransaction.getTransactionDate()));

        // 7 = deposit, 8 = withdraw transaction type
        if (cashTransaction.getTransactionType() == TransactionType.CASH_DEPOSIT) {
            // A type other than deposit or withdrawal matches neither branch and leaves nameTv
            // unchanged.
            nameTv.setText(R.string.deposit);
        } else if (cashTransaction.getTransactionType() == TransactionType.CASH_WITHDRAWAL) {
            nameTv.setText(R.string.withdraw);
        }

        // The amount is shown as stored; the label, not a sign, tells deposits apart from
        // withdrawals.
        amountTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(cashTransaction.getAmount()));
    }
}
