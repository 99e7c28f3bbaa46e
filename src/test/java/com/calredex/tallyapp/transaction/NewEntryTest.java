/*
 * Robolectric tests for the entry screens started from the home screen's first tab. Each test
 * clicks a home row, builds the started screen from the intent the home recorded, types into its
 * fields and presses save. It then reads back what the object box store holds, or what the history
 * tab shows. The helpers chain in that order: open feeds fill, and fill feeds save or clickSave.
 * setUp builds a fresh home before every test, and all reads of stored data go through
 * TestSupport.component().
 */
package com.calredex.tallyapp.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.home.view.HomeActivity;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.view.NewCashTransactionActivity;
import com.calredex.tallyapp.ui.transaction.newsaving.view.NewSavingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * New entries from the home screen's first tab: cash, receivable and payable, savings.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEntryTest {

    /**
     * Rebuilt in setUp before each test; open and the history check read rows and fragments from
     * it.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its rows exist and can
        // be clicked.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the work posted to the main looper, such as the started activity or a dialog's
        // show, so later reads see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The click and idle must come first, or getNextStartedActivity has no intent yet. Building
     * the target from that intent gives it whatever the home put in it.
     */
    private <T extends Activity> T open(int row, Class<T> type) {
        home.findViewById(row).performClick();
        idle();
        return Robolectric.buildActivity(type, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Types name, phone, amount and note in that order; an empty argument leaves that field blank.
     */
    private NewCashTransactionActivity fill(int row, String name, String phone, String amount, String note) {
        NewCashTransactionActivity screen = open(row, NewCashTransactionActivity.class);
        type(screen, R.id.etName, name);
        type(screen, R.id.etPhone, phone);
        type(screen, R.id.amountEt, amount);
        type(screen, R.id.etNote, note);
        return screen;
    }

    private static void clickSave(Activity screen) {
        // checkedPerformClick, unlike performClick, fails the test if the save view is not shown
        // or not enabled.
        shadowOf((View) screen.findViewById(R.id.saveCv)).checkedPerformClick();
        idle();
    }

    /**
     * Finishing the screen marks a completed save here; tests that expect a refusal call clickSave
     * instead, since this wait would not end.
     */
    private static void save(Activity screen) {
        clickSave(screen);
        TestSupport.idleUntil(screen::isFinishing);
    }

    /**
     * Tests index this list in the order the entries were saved.
     */
    private static List<CashTransaction> entries() {
        return TestSupport.component().getBoxStore().boxFor(CashTransaction.class).getAll();
    }

    private static List<Customer> customers() {
        return TestSupport.component().getBoxStore().boxFor(Customer.class).getAll();
    }

    @Test
    public void cashReceivedAndPaidAreSavedAndShowInHistory() {
        // A cash-received entry with only a name and an amount of 250.
        NewCashTransactionActivity received = fill(R.id.cashReceivedRl, "Walk-in", "", "250", "");
        received.findViewById(R.id.etDob).performClick();
        idle();
        // The date dialog is reached through its fragment, looked up by the "date_picker" tag.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) received.getSupportFragmentManager()
                .findFragmentByTag("date_picker")).getDialog();
        // The month is zero-based, so 0 is January; the history row later shows "15/Jan/2024".
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        save(received);
        // Cash paid with a blank name, used below to show the "N/A" placeholder.
        save(fill(R.id.cashPaidRl, "", "", "40.5", ""));

        List<CashTransaction> entries = entries();
        assertEquals(TransactionType.CASH_RECEIVED, entries.get(0).getTransactionType());
        assertEquals("Walk-in", entries.get(0).getMetaInfo());
        assertEquals(TransactionType.CASH_PAID, entries.get(1).getTransactionType());
        assertEquals(40.5, entries.get(1).getAmount(), 0);
        // Cash received and cash paid entries create no customer, unlike receivables.
        assertTrue(customers().isEmpty());

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.history_menu);
        // Fragment index 2 is the history tab's fragment, selected just above.
        RecyclerView history = home.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recycleView);
        // The list loads apart from the click, so the test waits until both entries are counted
        // before reading rows.
        TestSupport.idleUntil(() -> history.getAdapter().getItemCount() == 2);
        // Moves the looper clock 100 ms so delayed layout work runs before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The blank-named cash-paid entry is the first row and shows "N/A"; the dated Walk-in
        // entry is the second.
        assertEquals("N/A", text(history.getChildAt(0).findViewById(R.id.nameTv)));
        assertEquals("Walk-in", text(history.getChildAt(1).findViewById(R.id.nameTv)));
        assertEquals("15/Jan/2024", text(history.getChildAt(1).findViewById(R.id.dateTv)));
    }

    @Test
    public void receivableCreatesItsCustomerAndPayableReusesIt() {
        save(fill(R.id.cashReceivableRl, "Rahim", "01711000000", "500", "rice"));
        // Same phone as the first entry but another name: the payable is linked to the existing
        // customer, whose name stays "Rahim".
        save(fill(R.id.cashPayableRl, "Rahim B", "01711000000", "120", "oil"));

        List<Customer> customers = customers();
        List<CashTransaction> entries = entries();
        assertEquals(1, customers.size());
        assertEquals("Rahim", customers.get(0).getName());
        assertEquals(TransactionType.CASH_RECEIVABLE, entries.get(0).getTransactionType());
        assertEquals("rice", entries.get(0).getNote());
        assertEquals(TransactionType.CASH_PAYABLE, entries.get(1).getTransactionType());
        assertEquals(customers.get(0).getId(), entries.get(0).getCustomerId());
        assertEquals(customers.get(0).getId(), entries.get(1).getCustomerId());
    }

    @Test
    public void typingANameOffersMatchingCustomersToPick() {
        save(fill(R.id.cashReceivableRl, "Rahim", "01711000000", "500", ""));
        // "ahi" sits inside "Rahim" rather than at its start, so matching is not by prefix alone.
        NewCashTransactionActivity screen = fill(R.id.cashPayableRl, "ahi", "", "", "");
        AutoCompleteTextView name = screen.findViewById(R.id.etName);
        // The suggestion popup appears after typing, so the test waits for it before picking row
        // 0.
        TestSupport.idleUntil(name::isPopupShowing);
        name.setListSelection(0);
        // Completing with the stored customer fills both the name and that customer's phone.
        name.performCompletion();
        assertEquals("Rahim", name.getText().toString());
        assertEquals("01711000000", text(screen.findViewById(R.id.etPhone)));
    }

    @Test
    public void contactButtonAsksPermissionThenFillsNameAndPhone() {
        NewCashTransactionActivity screen = open(R.id.cashReceivableRl, NewCashTransactionActivity.class);
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        screen.findViewById(R.id.selectContactTv).performClick();
        // The contact button first asks for READ_CONTACTS.
        assertEquals(contacts[0], shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        int request = shadowOf(screen).getLastRequestedPermission().requestCode;
        // A denial shows a toast pointing to the settings and starts no picker.
        screen.onRequestPermissionsResult(request, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.please_give_contact_permission_from_settings), ShadowToast.getTextOfLatestToast());

        // The grant is recorded in the shadow so the screen's permission check passes on the
        // second result.
        shadowOf(screen.getApplication()).grantPermissions(contacts);
        screen.onRequestPermissionsResult(request, contacts, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The cursor answers column 0 with the name and any other column with the number; close
        // does nothing, so the screen may close it freely.
        shadowOf(screen.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return column == 0 ? "Salma" : "0171-100 2000";
            }

            @Override
            public void close() {
            }
        });
        // Returning the picker's result with a contact data URI makes the screen query the
        // resolver for the name and number.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("Salma", text(screen.findViewById(R.id.etName)));
        // "0171-100 2000" is stored as "01711002000": the dash and space are dropped.
        assertEquals("01711002000", text(screen.findViewById(R.id.etPhone)));
    }

    @Test
    public void savingsWithdrawalIsSavedWithSourceAndNote() {
        NewSavingsActivity screen = open(R.id.savingRl, NewSavingsActivity.class);
        // The withdraw row switches the savings screen to withdrawal before the fields are typed.
        screen.findViewById(R.id.withdrawRl).performClick();
        type(screen, R.id.etSourceName, "Bank");
        type(screen, R.id.amountEt, "300");
        type(screen, R.id.etNote, "rent");
        save(screen);

        CashTransaction entry = entries().get(0);
        assertEquals(TransactionType.CASH_WITHDRAWAL, entry.getTransactionType());
        assertEquals(300, entry.getAmount(), 0);
        assertEquals("Bank", entry.getMetaInfo());
        assertEquals("rent", entry.getNote());
    }

    @Test
    public void nonNumericAmountIsRefusedUntilCorrected() {
        // An amount of "." alone cannot be parsed, so the save is refused.
        NewCashTransactionActivity screen = fill(R.id.cashReceivableRl, "Rahim", "01711000000", ".", "");
        clickSave(screen);
        assertEquals(screen.getString(R.string.please_enter_valid_trasaction_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(entries().isEmpty());
        // A digit past the seven before the point is refused as it is typed.
        TextView amount = screen.findViewById(R.id.amountEt);
        amount.setText("1234567");
        amount.append("8");
        // The eighth digit is dropped, so the field keeps its seven.
        assertEquals("1234567", text(amount));

        // The same screen then saves once the amount is valid.
        type(screen, R.id.amountEt, "5");
        save(screen);
        assertEquals(5, entries().get(0).getAmount(), 0);
    }

    @Test
    public void savingsWithoutAmountIsRefused() {
        // With every field left untouched, save shows the amount toast, nothing is stored and the
        // screen stays open.
        NewSavingsActivity screen = open(R.id.savingRl, NewSavingsActivity.class);
        clickSave(screen);
        assertEquals(screen.getString(R.string.please_enter_valid_trasaction_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(entries().isEmpty() && !screen.isFinishing());
    }
}
