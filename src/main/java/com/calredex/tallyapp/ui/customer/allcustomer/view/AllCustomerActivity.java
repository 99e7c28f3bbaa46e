package com.calredex.tallyapp.ui.customer.allcustomer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.core.allcustomer.view.AllCustomerFragment;

/**
 * Shows the customer list of AllCustomerFragment as a screen of its own.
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
        // After a recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new AllCustomerFragment())
                    .commit();
        }
    }
}
