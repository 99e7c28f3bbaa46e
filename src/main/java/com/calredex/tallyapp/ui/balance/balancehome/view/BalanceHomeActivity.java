/*
 * Builds a tabbed balance screen with six pages: net, receivable, payable, savings, cash received
 * and cash paid. onCreate inflates the layout and calls initView. initView sets up the toolbar,
 * finds the tab strip and pager, then calls setupViewPager. That method fills two parallel lists,
 * one of fragments and one of titles, and hands both to one adapter on the pager. The tab strip is
 * then linked to that pager.
 */
package com.calredex.tallyapp.ui.balance.balancehome.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.balance.cashbalance.view.CashBalanceFragment;
import com.calredex.tallyapp.ui.balance.duebalance.view.DueBalanceFragment;
import com.calredex.tallyapp.ui.balance.netbalance.view.NetBalanceFragment;
import com.calredex.tallyapp.ui.balance.savingsbalance.view.SavingsBalanceFragment;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.utils.customview.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BalanceHomeActivity extends BaseActivity {

    private TabLayout mtTabLayout;
    private ViewPager mViewPager;


    /**
     * Builds a plain launch intent with no extras, so the screen needs no input from its caller.
     */
    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, BalanceHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById there only finds views
        // that already exist. Otherwise the tab and pager fields end up null.
        setContentView(R.layout.activity_balance_home);
        initView();
    }

    private void initView() {
        setupToolBar(R.id.toolbar, getString(R.string.balance));
        mtTabLayout = findViewById(R.id.sliding_tabs);
        mViewPager = findViewById(R.id.viewPager);
        setupViewPager();
    }

    /**
     * The two lists are kept in step: each fragment is added right before its title, so index i in
     * both lists is the same tab. Reordering or dropping an entry in only one list mislabels every
     * later tab. The due and cash pages each reuse one fragment class, told apart only by the
     * TransactionType passed to getInstance.
     */
    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabTitleList = new ArrayList<>();
        fragmentList.add(new NetBalanceFragment());
        tabTitleList.add(getString(R.string.net_balance));
        fragmentList.add(DueBalanceFragment.getInstance(TransactionType.CASH_RECEIVABLE));
        tabTitleList.add(getString(R.string.receivable));
        fragmentList.add(DueBalanceFragment.getInstance(TransactionType.CASH_PAYABLE));
        tabTitleList.add(getString(R.string.payable));
        fragmentList.add(new SavingsBalanceFragment());
        tabTitleList.add(getString(R.string.savings));
        fragmentList.add(CashBalanceFragment.getInstance(TransactionType.CASH_RECEIVED));
        tabTitleList.add(getString(R.string.cash_received));
        fragmentList.add(CashBalanceFragment.getInstance(TransactionType.CASH_PAID));
        tabTitleList.add(getString(R.string.cash_paid));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleList);
        // The adapter is set before setupWithViewPager, so the tab strip is linked to a pager that
        // already has its six pages.
        mViewPager.setAdapter(adapter);
        mtTabLayout.setupWithViewPager(mViewPager);
    }

}
