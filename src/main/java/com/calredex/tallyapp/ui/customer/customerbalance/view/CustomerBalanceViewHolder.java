/*
 * Holds the three text views of one balance row and fills them from a CustomerBalance, computing
 * the shown balance from its transactions.
 */
package com.calredex.tallyapp.ui.customer.customerbalance.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.CurrencyUtils;

public class CustomerBalanceViewHolder extends RecyclerView.ViewHolder {

    private TextView customerNameTv, customerPhoneTv, balanceTv;

    public CustomerBalanceViewHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        customerNameTv = itemView.findViewById(R.id.customerNameTv);
        customerPhoneTv = itemView.findViewById(R.id.customerPhoneTv);
        balanceTv = itemView.findViewById(R.id.balanceTv);
    }

    public void setValue(CustomerBalance customerBalance) {

        customerNameTv.setText(customerBalance.getCustomer().getName());
        customerPhoneTv.setText(customerBalance.getCustomer().getPhoneNumber());

        // Non-adjusted amounts add to due and adjusted amounts add to spend, and the shown figure
        // is due minus spend. For example, amounts 500 and 200 plus an adjusted 300 give 400, and
        // an empty list gives 0.
        double due = 0;
        double spend = 0;

        for (CashTransaction cashTransaction : customerBalance.getCashTransactions()) {
            if (cashTransaction.isAdjusted())
                spend += cashTransaction.getAmount();
            else
                due += cashTransaction.getAmount();
        }

        // The string from CurrencyUtils.getCurrency is put before the formatted amount, which is
        // negative when adjustments exceed dues.
        balanceTv.setText(CurrencyUtils.getCurrency() + CommonUtil.getFormattedMoneyAmount(due - spend));
    }
}
