package com.calredex.tallyapp.ui.customer.allcustomer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.core.allcustomer.view.AllCustomerFragment;
import com.calredex.tallyapp.ui.customer.customerbalance.view.CustomerBalanceFragment;
import com.calredex.tallyapp.utils.customview.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the customer list of AllCustomerFragment and the receivable and payable balance lists of
 * CustomerBalanceFragment as tabs.
 */
public class AllCustomerActivity extends BaseActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AllCustomerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_customer);
        setupToolBar(R.id.toolbar, getString(R.string.all_customer));
        // Each fragment is paired with the title at the same index. After a recreation the
        // adapter finds the restored fragments by position and does not add these.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabTitleList = new ArrayList<>();
        fragmentList.add(new AllCustomerFragment());
        tabTitleList.add(getString(R.string.customers));
        fragmentList.add(CustomerBalanceFragment.newInstance(TransactionType.CASH_RECEIVABLE));
        tabTitleList.add(getString(R.string.receivable));
        fragmentList.add(CustomerBalanceFragment.newInstance(TransactionType.CASH_PAYABLE));
        tabTitleList.add(getString(R.string.payable));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleList));
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(viewPager);
    }
}
