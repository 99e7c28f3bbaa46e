/*
 * Robolectric tests of the More tab of HomeActivity and the screens and dialogs it opens.
 * Preferences come from the PreferenceHelper of the test component. Each test writes those it
 * needs before calling home.setup(), so the tab reads them when it is first built. click() presses
 * a row on the More tab and returns the activity intent it started. Tests then build that activity
 * from the intent to check it starts. edit() drives the one-field edit dialog of the profile
 * screen.
 */
package com.calredex.tallyapp.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.auth.setting.ProfileActivity;
import com.calredex.tallyapp.ui.balance.balancehome.view.BalanceHomeActivity;
import com.calredex.tallyapp.ui.core.notification.view.NotificationActivity;
import com.calredex.tallyapp.ui.customer.allcustomer.view.AllCustomerActivity;
import com.calredex.tallyapp.ui.home.view.HomeActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The More tab of home: profile, currency, language and the rows that open other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh controller that is not
     * yet created until it calls setup().
     */
    private ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);

    private static PreferenceHelper prefs() {
        return TestSupport.component().getPreferenceHelper();
    }

    private Fragment tab(int index) {
        // Tabs are picked by their place in the support fragment manager: index 0 holds the
        // balance rows and index 3 holds the More tab.
        return home.get().getSupportFragmentManager().getFragments().get(index);
    }

    private View more() {
        return tab(3).getView();
    }

    private Intent click(int row) {
        more().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started no activity, and consumes the intent it returns.
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void edit(Activity activity, int field, String text) {
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etBusinessName)).setText(text);
        dialog.findViewById(R.id.saveRl).performClick();
    }

    @Test
    public void profileEditsAreStoredAndShownOnTheMoreTab() {
        prefs().setFullName("Rahim");
        prefs().setBusinessName("Rahim Store");
        // Set up only after the name and business are stored, so the tab shows them on creation.
        home.setup();
        assertEquals("Rahim", text(more(), R.id.nameTv));
        // Tapping the name opens the profile screen, just as the profile row does.
        assertEquals(ProfileActivity.class.getName(), click(R.id.nameTv).getComponent().getClassName());

        Intent intent = click(R.id.profileTv);
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        edit(profile, R.id.etName, "Karim");
        edit(profile, R.id.etBusinessName, "Karim Traders");
        edit(profile, R.id.etMobileNumber, "01811000000");
        edit(profile, R.id.etAddress, "Dhaka");

        assertEquals("Karim", prefs().getFullName());
        assertEquals("Karim Traders", prefs().getBusinessName());
        assertEquals("01811000000", prefs().getPhoneNumber());
        assertEquals("Dhaka", prefs().getAddress());
        // Besides the stored value, the profile screen's own address field shows the saved text.
        assertEquals("Dhaka", text(profile.getWindow().getDecorView(), R.id.etAddress));

        // Pausing and resuming home makes the More tab show the profile values saved on the other
        // screen.
        home.pause().resume();
        assertEquals("Karim", text(more(), R.id.nameTv));
        assertEquals("Karim Traders", text(more(), R.id.businessNameTv));
    }

    @Test
    public void profileRejectsAPhoneOfEightCharacters() {
        prefs().setPhoneNumber("01711000000");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // An eight-character number is refused: a toast appears, the stored number is unchanged
        // and the dialog stays open for another try.
        edit(profile, R.id.mobileNumberText, "01711000");
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        assertEquals("01711000000", prefs().getPhoneNumber());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchedCurrencyIsStoredAndShown() {
        CashTransaction cash = new CashTransaction(new Date(), 5, "", TransactionType.CASH_RECEIVED, new Date(), null);
        // await blocks until saveTransaction reports back, so the received amount of 5 is stored
        // before home is built.
        TestSupport.<Long>await(sink -> TestSupport.component().getTransactionDbHelper().saveTransaction(cash, TestSupport.callBack(sink)));
        home.setup();
        click(R.id.changeCurrencyTv);
        // The currency picker is a DialogFragment owned by the More tab's child fragment manager,
        // not a plain dialog.
        Dialog dialog = ((DialogFragment) tab(3).getChildFragmentManager().getFragments().get(0)).getDialog();
        RecyclerView list = dialog.findViewById(R.id.recycleView);
        ((EditText) dialog.findViewById(R.id.searchEt)).setText("taka");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) dialog.findViewById(R.id.searchEt)).setText("no such money");
        shadowOf(Looper.getMainLooper()).idle();
        // Per the assertions, a search that matches nothing still leaves one row in the list.
        assertEquals(1, list.getAdapter().getItemCount());

        long now = SystemClock.uptimeMillis();
        // A down and up at (5, 5) land on the first and only row, selecting that currency.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("\u09f3", prefs().getCurrencySymbol());
        assertEquals(2, prefs().getCurrencyId());
        // The new symbol must show up on the balance screen, which is opened from the home tab.
        // The screen fills its texts in the background, so the test waits until the cash-received
        // text is set.
        tab(0).getView().findViewById(R.id.balanceRl).performClick();
        Activity balance = Robolectric.buildActivity(BalanceHomeActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        View screen = balance.getWindow().getDecorView();
        TestSupport.idleUntil(() -> !text(screen, R.id.cashReceivedTv).isEmpty());
        assertEquals("\u09f35.00", text(screen, R.id.cashReceivedTv));
    }

    @Test
    public void spanishIsStoredAndApplied() {
        home.setup();
        click(R.id.changeLanguageTv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing Spanish and saving stores the "es" locale. The locale is also applied to the
        // resources of home, so the home tab's cash-received label is in Spanish.
        dialog.findViewById(R.id.spanishRb).performClick();
        dialog.findViewById(R.id.saveTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("es", prefs().getLocale());
        assertEquals("es", home.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        ViewGroup cashReceived = tab(0).getView().findViewById(R.id.cashReceivedRl);
        assertEquals("Efectivo recibido", ((TextView) cashReceived.getChildAt(0)).getText().toString());
    }

    @Test
    public void rowsOpenRemindersTradersSyncMessageAndPrivacyPolicy() {
        home.setup();
        Intent reminders = click(R.id.reminderTv);
        assertEquals(NotificationActivity.class.getName(), reminders.getComponent().getClassName());
        // Building each opened activity checks that it can start from the intent the row sent.
        Robolectric.buildActivity(NotificationActivity.class, reminders).setup();
        Intent traders = click(R.id.tradersTv);
        assertEquals(AllCustomerActivity.class.getName(), traders.getComponent().getClassName());
        Robolectric.buildActivity(AllCustomerActivity.class, traders).setup();

        // The sync row starts no activity; it only shows a toast.
        click(R.id.onlineDataSyncTv);
        assertEquals("Your data will sync automatically", ShadowToast.getTextOfLatestToast());
        Intent privacy = click(R.id.privacyPolicyTv);
        // The privacy policy opens as an ACTION_VIEW intent whose address ends in the policy page.
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getData().toString().endsWith("privacy-policy.html"));
    }
}
