/*
 * Shows a net balance screen: it builds and attaches a presenter, binds seven TextViews and an ad
 * view, then asks the presenter for transaction sums by type. The presenter answers through
 * onTransactionSuccess, which formats received, paid, receivable, payable and the two adjustment
 * totals with the current currency symbol and writes their combined net. The presenter is detached
 * when the view is destroyed, pairing with the attach done in onCreateView.
 */
package com.calredex.tallyapp.ui.balance.netbalance.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.balance.netbalance.NetBalanceContract;
import com.calredex.tallyapp.ui.balance.netbalance.di.DaggerShowBalanceComponent;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.utils.AddUtil;
import com.calredex.tallyapp.utils.CommonUtil;
import com.calredex.tallyapp.utils.Constant;
import com.calredex.tallyapp.utils.CurrencyUtils;

public class NetBalanceFragment extends BaseFragment
                                implements NetBalanceContract.NetBalanceView {

    private TextView cashReceivableTv, cashPaidTv, cashReceivedTv, cashPayableTv, netValueTv, payableAdjustedTv, receivableAdjustedTv;
    private NetBalanceContract.NetBalancePresenter mPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The presenter is attached before inflation so that it already exists when onViewCreated
        // requests data.
        init();
        return inflater.inflate(R.layout.fragment_net_balance, container, false);
    }

    private void init() {
        mPresenter = DaggerShowBalanceComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();

        mPresenter.onAttach(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initAdd(view);
        // Data is requested last because the callback writes into the TextViews that initView
        // binds.
        getData();
    }

    private void initView(View view) {
        cashReceivableTv = view.findViewById(R.id.cashReceivableTv);
        cashPaidTv = view.findViewById(R.id.cashPaidTv);
        cashReceivedTv = view.findViewById(R.id.cashReceivedTv);
        cashPayableTv = view.findViewById(R.id.cashPayableTv);
        netValueTv = view.findViewById(R.id.netValueTv);
        payableAdjustedTv = view.findViewById(R.id.payableAdjustedTv);
        receivableAdjustedTv = view.findViewById(R.id.receivableAdjustedTv);
    }

    private void initAdd(View view) {
        AddUtil.showAdd(view.findViewById(R.id.adView));
    }

    private void getData() {
        mPresenter.getSumByTransaction();
    }


    @Override
    public void onTransactionSuccess(SparseArray<Double> resultData) {

        // Every key read here must be present: SparseArray.get returns null for a missing key, and
        // unboxing null into a double throws NullPointerException.
        double cashReceived = resultData.get(TransactionType.CASH_RECEIVED);
        double cashPaid = resultData.get(TransactionType.CASH_PAID);
        double receivableAdjusted = resultData.get(Constant.ADJUST_RECEIVABLE);
        double payableAdjusted = resultData.get(Constant.ADJUST_PAYABLE);
        // Receivable and payable are shown net of their adjustments, so the adjusted part appears
        // only in its own row.
        double cashReceivable = resultData.get(TransactionType.CASH_RECEIVABLE) - receivableAdjusted;
        double cashPayable = resultData.get(TransactionType.CASH_PAYABLE) - payableAdjusted;

        cashReceivedTv.setText(CurrencyUtils.getCurrency()+ CommonUtil.getFormattedMoneyAmount(cashReceived));
        // Outgoing amounts get a leading minus sign before the currency symbol, while the stored
        // values stay positive.
        cashPaidTv.setText("-"+CurrencyUtils.getCurrency()+CommonUtil.getFormattedMoneyAmount(cashPaid));
        cashReceivableTv.setText(CurrencyUtils.getCurrency()+CommonUtil.getFormattedMoneyAmount(cashReceivable));
        cashPayableTv.setText("-"+CurrencyUtils.getCurrency()+CommonUtil.getFormattedMoneyAmount(cashPayable));
        receivableAdjustedTv.setText(CurrencyUtils.getCurrency()+CommonUtil.getFormattedMoneyAmount(receivableAdjusted));
        payableAdjustedTv.setText("-"+CurrencyUtils.getCurrency()+ CommonUtil.getFormattedMoneyAmount(payableAdjusted));

        // The adjustments subtracted above are added back, so the net equals received minus paid
        // plus raw receivable minus raw payable; e.g. 500 received, 200 paid, receivable 300 with
        // 100 adjusted, payable 150 with 50 adjusted gives 500-200+200-100+100-50 = 450.
        netValueTv.setText(CommonUtil.getNegativeFormattedMonetAmount(cashReceived - cashPaid + cashReceivable - cashPayable + receivableAdjusted - payableAdjusted));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the onAttach call in init; a later view creation attaches again through
        // onCreateView.
        mPresenter.onDetach();
    }
}
