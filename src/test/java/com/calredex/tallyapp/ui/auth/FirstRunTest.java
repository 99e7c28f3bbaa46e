/*
 * Robolectric tests of first-run screens and of the currency the splash stores. Sign-up tests fill
 * three fields, check the continue button and then read the values back through the preference
 * helper. The language test checks the stored locale, the activity's configuration and the next
 * screen. The currency tests set the telephony shadow's SIM and network country before building a
 * splash, then read the symbol it stored.
 */
package com.calredex.tallyapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.signup.view.SignUpActivity;
import com.calredex.tallyapp.ui.core.selectlanguage.ui.SelectLanguageActivity;
import com.calredex.tallyapp.ui.core.splash.view.SplashActivity;
import com.calredex.tallyapp.ui.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first run: language, sign-up, and the currency the splash sets on a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * All tests here read and write settings through this one helper from TestSupport.
     */
    private static PreferenceHelper prefs() {
        return TestSupport.component().getPreferenceHelper();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds the sign-up screen, types the three fields and drains the main looper, so work posted
     * by the field changes runs before the button or errors are checked.
     */
    private static SignUpActivity signUp(String name, String phone, String business) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFullName)).setText(name);
        ((EditText) activity.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.etBusinessName)).setText(business);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void signUpStoresTheFieldsAndOpensHome() {
        // A ten-character phone with all three fields filled enables continue.
        SignUpActivity activity = signUp("Rahim", "0171100000", "Rahim Store");
        assertTrue(activity.findViewById(R.id.continueButton).isEnabled());
        activity.findViewById(R.id.continueButton).performClick();

        assertEquals("Rahim", prefs().getFullName());
        assertEquals("0171100000", prefs().getPhoneNumber());
        assertEquals("Rahim Store", prefs().getBusinessName());
        assertEquals(HomeActivity.class.getName(), next(activity));
        // Sign-up finishes itself after starting home.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nineCharacterPhoneKeepsContinueDisabled() {
        // One character short: continue stays disabled and only the phone field has an error.
        SignUpActivity activity = signUp("Rahim", "017110000", "Rahim Store");
        assertFalse(activity.findViewById(R.id.continueButton).isEnabled());
        assertNotNull(((EditText) activity.findViewById(R.id.etPhone)).getError());
        assertNull(((EditText) activity.findViewById(R.id.etFullName)).getError());
    }

    @Test
    public void banglaIsStoredAppliedAndLeadsToSignUp() {
        Activity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        activity.findViewById(R.id.cvBangla).performClick();
        // The Bangla card must be chosen before continue for "bn" to be stored.
        activity.findViewById(R.id.continueTv).performClick();

        assertEquals("bn", prefs().getLocale());
        // The locale is also applied to this activity's configuration, not only stored.
        assertEquals("bn", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(SignUpActivity.class.getName(), next(activity));
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // A sign-up screen built afterwards takes its hint from the Bangla resources.
        assertEquals("\u09a8\u09be\u09ae", ((EditText) signUp.findViewById(R.id.etFullName)).getHint().toString());
    }

    /**
     * Sets the SIM and network countries on the telephony shadow, then replaces any symbol left by
     * an earlier call so each result comes from these countries alone. Building the splash is
     * enough for it to choose and store a symbol.
     */
    private static String splashCurrency(String sim, String network) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso(sim);
        shadowOf(telephony).setNetworkCountryIso(network);
        prefs().setCurrencySymbol("");
        Robolectric.buildActivity(SplashActivity.class).setup();
        return prefs().getCurrencySymbol();
    }

    @Test
    public void splashSetsTheCurrencyOfTheSimCountry() {
        // The SIM country wins even when the network country differs.
        assertEquals("\u09f3", splashCurrency("bd", "in"));
        // A SIM country still decides when the network country is blank.
        assertEquals("P", splashCurrency("bw", ""));
    }

    @Test
    public void splashFallsBackToTheNetworkCountryThenToDollar() {
        // With no SIM country, the network country decides.
        assertEquals("\u20b9", splashCurrency("", "in"));
        // An unknown code or no country at all falls back to "$".
        assertEquals("$", splashCurrency("zz", ""));
        assertEquals("$", splashCurrency("", ""));
    }

    @Test
    public void splashKeepsAStoredCurrency() {
        // A symbol already stored survives the splash unchanged.
        prefs().setCurrencySymbol("\u20ac");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("\u20ac", prefs().getCurrencySymbol());
    }
}
