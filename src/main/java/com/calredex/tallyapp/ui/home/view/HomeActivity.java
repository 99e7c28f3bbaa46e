/*
 * Hosts the app's four main screens in a ViewPager driven by a bottom navigation bar, and reacts
 * to a launch from a notification and to a currency choice. onCreate initialises the mobile ads
 * SDK, builds the pager, calls fetchRemoteConfig on the application and checks the launch intent.
 * Selecting a bottom item moves the pager to a fixed page index and logs an analytics event.
 * Choosing a currency stores it in preferences, logs it and recreates the activity.
 */
package com.calredex.tallyapp.ui.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.google.android.gms.ads.MobileAds;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.model.CurrencyModel;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.core.allcustomer.view.AllCustomerFragment;
import com.calredex.tallyapp.ui.core.history.view.HistoryFragment;
import com.calredex.tallyapp.ui.core.more.view.MoreFragment;
import com.calredex.tallyapp.ui.core.notification.view.NotificationActivity;
import com.calredex.tallyapp.ui.core.setcurrency.view.SelectCurrencyDialog;
import com.calredex.tallyapp.ui.transaction.newtally.view.AddTallyFragment;
import com.calredex.tallyapp.utils.customview.ViewPagerAdapter;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, SelectCurrencyDialog.SelectCurrencyCallBack {

    private static final int SETTINGS_RC = 102;
    private BottomNavigationView bottomNavigationView;
    private ViewPager viewPager;

    /**
     * Launches with a plain intent that has no extras, so the notification check in onNewIntent
     * finds nothing.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        MobileAds.initialize(this, getString(R.string.admob_id));
        initView();
        TallyApplication.getInstance().fetchRemoteConfig();
        // A notification tapped with the app closed creates the activity: its intent is checked
        // on first creation only, so recreate() does not open the notifications screen again.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A true "is_come_from_notification" extra opens the notifications screen on top; a
        // missing or false flag does nothing. The system calls onNewIntent when an existing
        // instance is reused; onCreate passes it the intent of a launch that creates the activity.
        if (intent.getExtras() != null && intent.getExtras().containsKey("is_come_from_notification") &&
                intent.getExtras().getBoolean("is_come_from_notification", false)) {
            startActivity(NotificationActivity.getCallingIntent(this));
        }
    }

    private void initView() {
        bottomNavigationView = findViewById(R.id.bottom_navigation_view);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        viewPager = findViewById(R.id.viewPager);
        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // With four pages, a limit of 3 keeps every fragment alive next to any selected page. For
        // example, from page 0 it retains pages 1 to 3, so switching tabs does not destroy and
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the page indices 0 to 3 that onNavigationItemSelected jumps to, so
        // reordering these lines means changing that switch too.
        adapter.addFragment(new AddTallyFragment());
        adapter.addFragment(new AllCustomerFragment());
        adapter.addFragment(new HistoryFragment());
        adapter.addFragment(new MoreFragment());
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // The logger is fetched from the application component on each selection rather than held
        // in a field.
        TallyEventLogger tallyEventLogger = TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger();

        // Returning true marks the tapped item as selected in the bar. An id not listed falls
        // through to false, and the selection is not shown.
        switch (item.getItemId()) {
            case R.id.home_menu:
                viewPager.setCurrentItem(0);
                tallyEventLogger.logEvent("home_clicked");
                return true;
            case R.id.customer_menu:
                viewPager.setCurrentItem(1);
                tallyEventLogger.logEvent("customer_clicked");
                return true;
            case R.id.history_menu:
                viewPager.setCurrentItem(2);
                tallyEventLogger.logEvent("history_clicked");
                return true;
            case R.id.more_menu:
                viewPager.setCurrentItem(3);
                tallyEventLogger.logEvent("more_clicked");
                return true;
        }
        return false;
    }



    @Override
    public void onSelectCurrency(CurrencyModel currencyModel) {
        PreferenceHelper preferenceHelper = TallyApplication.getInstance().getTallyAppComponent().getPreferenceHelper();
        // The symbol and the id are both written before recreate, so they are persisted before
        // this instance is torn down.
        preferenceHelper.setCurrencySymbol(currencyModel.getCurrencySymbol());
        preferenceHelper.setCurrencyId(currencyModel.getId());

        Bundle eventBundle = new Bundle();
        eventBundle.putString("selected_currency", currencyModel.getCurrencyName());
        // Only the currency name is attached to the analytics event; the symbol and id are not
        // logged.
        TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().logEvent("new_currency_set",eventBundle);

        // onCreate runs again with a non-null savedInstanceState. The notification check is
        // skipped, while the ads initialisation, the remote-config fetch and the pager setup all
        // repeat.
        recreate();

    }
}
