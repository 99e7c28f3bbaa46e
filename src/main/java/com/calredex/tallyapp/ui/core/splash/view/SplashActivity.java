package com.calredex.tallyapp.ui.core.splash.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.model.CurrencyModel;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.core.selectlanguage.ui.SelectLanguageActivity;
import com.calredex.tallyapp.ui.home.view.HomeActivity;
import com.calredex.tallyapp.utils.CommonUtil;

import java.util.List;

/**
 * Splash screen of tally app
 *
 * @see AppCompatActivity
 */
public class SplashActivity extends AppCompatActivity {

    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PreferenceHelper preferenceHelper =
                TallyApplication.getInstance().getTallyAppComponent().getPreferenceHelper();

        // Set current language
        CommonUtil.setCurrentLanguage(this, preferenceHelper);
        // This runs on every launch, but it only writes the symbol when none is stored, so a
        // symbol the user picked is never replaced.
        setInitialCurrency(preferenceHelper);
    }

    /**
     * Method to set initial currency
     *
     * @param preferenceHelper : Reference of pref helper
     */
    private void setInitialCurrency(PreferenceHelper preferenceHelper) {

        try {
            // If no currency in pref, set one based on device country
            if (TextUtils.isEmpty(preferenceHelper.getCurrencySymbol())) {
                // The country code comes from the SIM card or the network, and can be null or
                // empty.
                String isoCode = CommonUtil.getLocaleBasedOnSimCardOrNetwork(this);
                if (isoCode != null && !TextUtils.isEmpty(isoCode)) {

                    List<CurrencyModel> currencyModels = CommonUtil.getCurrencyList();
                    CurrencyModel currencyModel = null;
                    // The first currency whose ISO country code matches, ignoring case, is used.
                    for (CurrencyModel model : currencyModels) {

                        if (model.getIsoCountryCode()
                                .equalsIgnoreCase(isoCode)) {
                            currencyModel = model;
                            break;
                        }
                    }

                    // If no currency matches the country, "$" is stored.
                    if (currencyModel == null) {
                        preferenceHelper.setCurrencySymbol("$");
                    } else {
                        preferenceHelper.setCurrencySymbol(currencyModel.getCurrencySymbol());
                    }
                } else {
                    // If no country code is available, "$" is stored.
                    preferenceHelper.setCurrencySymbol("$");
                }
            }
        } catch (Exception e) {
            // If any lookup throws, "$" is still stored so the symbol is never left empty, and the
            // error is logged.
            preferenceHelper.setCurrencySymbol("$");
            TallyApplication.getInstance()
                    .getTallyAppComponent()
                    .getTallyEventLogger()
                    .logException(e);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When App opens go to next page
        goToNextPage();
    }

    /**
     * Method to move user to next page according to pref
     */
    private void goToNextPage() {
        // A new runnable and handler are made on every resume. The phone number is read when the
        // runnable runs, not when it is posted.
        runnable =
                () -> {
                    // Check current phone number in pref
                    String phoneNumber =
                            TallyApplication.getInstance()
                                    .getTallyAppComponent()
                                    .getPreferenceHelper()
                                    .getPhoneNumber();

                    // A stored phone number leads to the home page; without one the user goes to
                    // the language screen, and from there to sign up.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        // If empty go to select language page
                        SelectLanguageActivity.startActivity(SplashActivity.this);
                    } else {
                        // If not empty redirect to main home page
                        HomeActivity.startActivity(SplashActivity.this);
                    }
                    // Finish splash activity
                    SplashActivity.this.finish();
                };
        handler = new Handler();
        // Navigation waits 200 ms so the splash layout is shown briefly.
        handler.postDelayed(runnable, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pending navigation is dropped here and posted again by the next onResume, so it
        // runs once.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops navigation and finish() from running after the
        // activity is destroyed.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
