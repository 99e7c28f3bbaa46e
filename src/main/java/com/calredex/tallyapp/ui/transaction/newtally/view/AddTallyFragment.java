/*
 * Menu fragment offering six ways to add a tally entry. Each tap starts the matching screen and
 * then logs a click event. The four cash options all open NewCashTransactionActivity, differing
 * only in the TransactionType passed and with a null third argument. Savings opens
 * NewSavingsActivity, and balance opens BalanceHomeActivity. Views are looked up and wired in
 * onViewCreated, after inflation.
 */
package com.calredex.tallyapp.ui.transaction.newtally.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.balance.balancehome.view.BalanceHomeActivity;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.view.NewCashTransactionActivity;
import com.calredex.tallyapp.ui.transaction.newsaving.view.NewSavingsActivity;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

/**
 * View for showing new tally options
 * In the app user uses this view for add any new tally.
 */

public class AddTallyFragment extends Fragment implements View.OnClickListener {
    /**
     * Each field holds one tappable option row; onClick tells them apart by object identity.
     */
    private RelativeLayout cashReceivedRl, cashPaidRl, cashReceivableRl, cashPayableRl, balanceRl, savingRl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_tally, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups use the freshly created view passed in here, so they work before the fragment's
        // own view is set.
        initView(view);
    }

    private void initView(View view) {
        cashReceivedRl = view.findViewById(R.id.cashReceivedRl);
        cashPaidRl = view.findViewById(R.id.cashPaidRl);
        cashReceivableRl = view.findViewById(R.id.cashReceivableRl);
        cashPayableRl = view.findViewById(R.id.cashPayableRl);
        balanceRl = view.findViewById(R.id.balanceRl);
        savingRl = view.findViewById(R.id.savingRl);

        cashReceivedRl.setOnClickListener(this);
        cashPaidRl.setOnClickListener(this);
        cashReceivableRl.setOnClickListener(this);
        cashPayableRl.setOnClickListener(this);
        balanceRl.setOnClickListener(this);
        savingRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // log click events
        TallyEventLogger tallyEventLogger = TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger();

        if (v == cashReceivedRl) {
            // The activity is started first and the event logged after, so a failure to start
            // skips the log.
            startActivity(NewCashTransactionActivity.getIntent(getActivity(), TransactionType.CASH_RECEIVED, null));
            tallyEventLogger.onCashReceivedClicked();

        } else if (v == cashPaidRl) {
            startActivity(NewCashTransactionActivity.getIntent(getActivity(), TransactionType.CASH_PAID, null));
            tallyEventLogger.onCashPaidClicked();

        } else if (v == cashReceivableRl) {
            startActivity(NewCashTransactionActivity.getIntent(getActivity(), TransactionType.CASH_RECEIVABLE, null));
            tallyEventLogger.onCashReceivableClicked();

        } else if (v == cashPayableRl) {
            startActivity(NewCashTransactionActivity.getIntent(getActivity(), TransactionType.CASH_PAYABLE, null));
            tallyEventLogger.onCashPayableClicked();

        } else if (v == savingRl) {
            NewSavingsActivity.startActivity(getActivity());
            tallyEventLogger.onSavingsClicked();
        } else if (v == balanceRl) {
            startActivity(BalanceHomeActivity.getCallingIntent(getActivity()));
            // Balance is the only option logged through the generic logEvent with a literal event
            // name rather than a dedicated method.
            tallyEventLogger.logEvent("balance_clicked");
        }
    }
}
