/*
 * Robolectric tests drive the customer screens: the home activity's customers tab and its
 * per-customer sheet, the traders list, customer details, per-customer transactions and history.
 * Each test puts its data straight into the ObjectBox boxes of the store the app's own component
 * holds, so every screen reads what the test seeded. The helpers share state through fields:
 * openTab sets home and tab, list sets list, and openSheet sets sheet. Because tapFirstRow, click
 * and adjust read those fields, a test must open the tab and load a list before it taps or clicks.
 * A click only records the intent it would start; the test captures that intent and builds the
 * next activity from it.
 */
package com.calredex.tallyapp.customer;

import static com.calredex.tallyapp.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.core.allcustomer.view.AllCustomerFragment;
import com.calredex.tallyapp.ui.core.customerhistory.view.CustomerHistoryActivity;
import com.calredex.tallyapp.ui.core.remider.view.SetReminderDialogFragment;
import com.calredex.tallyapp.ui.customer.addcustomer.view.AddNewCustomerActivity;
import com.calredex.tallyapp.ui.customer.allcustomer.view.AllCustomerActivity;
import com.calredex.tallyapp.ui.customer.customerdetails.view.CustomerDetailsActivity;
import com.calredex.tallyapp.ui.customer.customertransaction.view.CustomerTransactionActivity;
import com.calredex.tallyapp.ui.home.view.HomeActivity;
import com.calredex.tallyapp.ui.transaction.newcashtransaction.view.NewCashTransactionActivity;
import com.calredex.tallyapp.utils.CommonUtil;

import io.objectbox.Box;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

/**
 * Customers: the tab and its sheet, the balance list, details, transactions and history.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /**
     * Only the customer named Rahim gets this number, and every seeded cash entry carries it as
     * its last constructor argument, which is what history() and the sheet's history intent look
     * entries up by.
     */
    private static final String PHONE = "01711000000";

    /**
     * Kept as a controller so a test can pause and stop the home activity while a child screen
     * runs, then restart and resume it to make the tab reload.
     */
    private ActivityController<HomeActivity> home;
    /**
     * The fragment at index 1 of the home activity's support fragment manager, taken as the
     * customers tab; the sheet is looked up among its child fragments.
     */
    private Fragment tab;
    /**
     * The list last found by list(); tapFirstRow and the idleUntil lambdas in the history tests
     * read this field, so they act on whichever list was loaded most recently.
     */
    private RecyclerView list;
    /**
     * Set only by openSheet; click and adjust read it.
     */
    private DialogFragment sheet;

    /**
     * Boxes come from the same BoxStore the app's component holds, so entities put here are the
     * ones the screens query.
     */
    private static <T> Box<T> box(Class<T> type) {
        return TestSupport.component().getBoxStore().boxFor(type);
    }

    /**
     * Any name other than Rahim doubles as its own phone number, which keeps numbers distinct
     * between customers. The returned id is the one put assigns; in a fresh store ids count from
     * 1, so the first customer seeded in a test is id 1, which later tests pass as a literal.
     */
    private static long customer(String name) {
        Customer customer = new Customer();
        customer.setName(name);
        customer.setPhoneNumber(name.equals("Rahim") ? PHONE : name);
        customer.setCreatedAt(new Date());
        return box(Customer.class).put(customer);
    }

    /**
     * Both dates are the current time and the description is empty. The customer id is set after
     * construction, and the id put returns is handed back. The second entry stored in a test is
     * therefore read back as id 2.
     */
    private static long entry(long customerId, int type, double amount, boolean adjusted) {
        CashTransaction transaction = new CashTransaction(new Date(), amount, "", type, new Date(), PHONE);
        transaction.setCustomerId(customerId);
        transaction.setAdjusted(adjusted);
        return box(CashTransaction.class).put(transaction);
    }

    /**
     * Runs every task queued on the main looper, so click handlers' posted work and fragment
     * transactions finish before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Accepts either an activity, whose decor view is searched, or a view; any other object fails
     * the cast.
     */
    private static View root(Object root) {
        return root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
    }

    /**
     * findViewById returns the first match in traversal order, so on a laid-out list this reads
     * the top row's view.
     */
    private static String text(Object root, int viewId) {
        return ((TextView) root(root).findViewById(viewId)).getText().toString();
    }

    /**
     * Waits for the adapter to reach the expected count, then measures with zero specs and lays
     * the list out at 480 by 800. That layout pass creates the row views that text, tapFirstRow
     * and findViewByPosition rely on. Without it the rows would not exist as children.
     */
    private RecyclerView list(Object root, int count) {
        list = root(root).findViewById(R.id.recycleView);
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Sends a down and then an up event at (5,5), a point inside the top row, each stamped with
     * the current uptime, and then idles so the click's posted work runs. Because it targets the
     * list field, list() must have run first.
     */
    private void tapFirstRow() {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
        }
        idle();
    }

    /**
     * setup() takes the home activity through create, start and resume, so its fragments exist and
     * the tab's view can be returned.
     */
    private View openTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        tab = home.get().getSupportFragmentManager().getFragments().get(1);
        return tab.getView();
    }

    /**
     * The fragment at index 3 holds the row with tradersTv. Clicking it records an intent, and the
     * traders activity is built from that same intent.
     */
    private AllCustomerActivity traders() {
        openTab();
        home.get().getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.tradersTv).performClick();
        return Robolectric.buildActivity(AllCustomerActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Selects the page and idles so the pager attaches its fragment, then returns the view of the
     * fragment the adapter gives for that index.
     */
    private static View page(AllCustomerActivity traders, int index) {
        ViewPager pager = traders.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Seeds Rahim with one 800 receivable so the tab lists exactly one row. It taps that row and
     * takes the first child fragment of the tab as the sheet, then returns Rahim's id.
     */
    private long openSheet() {
        long id = customer("Rahim");
        entry(id, TransactionType.CASH_RECEIVABLE, 800, false);
        list(openTab(), 1);
        tapFirstRow();
        sheet = (DialogFragment) tab.getChildFragmentManager().getFragments().get(0);
        return id;
    }

    /**
     * Clicks a view inside the sheet's dialog and idles. It returns and consumes the next intent
     * the home activity started; that is null when the click started nothing.
     */
    private Intent click(int viewId) {
        sheet.getDialog().findViewById(viewId).performClick();
        idle();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    /**
     * The clicked button opens a nested dialog fragment, the first child of the sheet's own
     * fragment manager. Only the amount is typed here; pressing adjustBtn is left to the caller.
     */
    private Dialog adjust(int viewId, String amount) {
        click(viewId);
        Dialog dialog = ((DialogFragment) sheet.getChildFragmentManager().getFragments().get(0)).getDialog();
        ((EditText) dialog.findViewById(R.id.amountEt)).setText(amount);
        return dialog;
    }

    /**
     * Waits until the name view reads Rahim, which marks the first load as done. It therefore only
     * suits customers named Rahim.
     */
    private CustomerDetailsActivity details(long id, int type) {
        Intent intent = new Intent().putExtra("customer_id", id).putExtra("transaction_type", type);
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup().get();
        idleUntil(() -> text(details, R.id.customerNameTv).equals("Rahim"));
        return details;
    }

    /**
     * The history screen is opened by phone number and name. The helper waits until the expected
     * number of rows is loaded.
     */
    private RecyclerView history(int count) {
        Intent intent = new Intent().putExtra("phone_number", PHONE).putExtra("customer_name", "Rahim");
        return list(Robolectric.buildActivity(CustomerHistoryActivity.class, intent).setup().get(), count);
    }

    @Test
    public void tabListsByNameSearchFiltersAndRefreshReloads() {
        customer("Rahim");
        customer("Karim");
        View view = openTab();
        assertEquals("Karim", text(list(view, 2), R.id.customerNameTv));
        ((EditText) view.findViewById(R.id.searchEt)).setText("ahi");
        assertEquals("Rahim", text(list(view, 1), R.id.customerNameTv));
        customer("Amin");
        ((AllCustomerFragment) tab).onRefresh();
        assertEquals("Amin", text(list(view, 3), R.id.customerNameTv));
    }

    @Test
    public void addButtonSavesACustomerThatTheTabThenShows() {
        customer("Karim");
        View view = openTab();
        list(view, 1);
        view.findViewById(R.id.addContactIv).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        AddNewCustomerActivity add = Robolectric.buildActivity(AddNewCustomerActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("Amin");
        ((EditText) add.findViewById(R.id.etPhone)).setText("01911000000");
        add.findViewById(R.id.saveTv).performClick();
        idleUntil(add::isFinishing);
        home.restart().start().resume();
        assertEquals("Amin", text(list(view, 2), R.id.customerNameTv));
    }

    @Test
    public void newReceivableForANewNameAddsItsCustomerToTheTab() {
        customer("Karim");
        View view = openTab();
        list(view, 1);
        home.get().findViewById(R.id.cashReceivableRl).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        NewCashTransactionActivity entry = Robolectric.buildActivity(NewCashTransactionActivity.class, next).setup().get();
        ((EditText) entry.findViewById(R.id.etName)).setText("Amin");
        ((EditText) entry.findViewById(R.id.etPhone)).setText("01911000000");
        ((EditText) entry.findViewById(R.id.amountEt)).setText("300");
        entry.findViewById(R.id.saveCv).performClick();
        idleUntil(entry::isFinishing);
        home.restart().start().resume();
        assertEquals("Amin", text(list(view, 2), R.id.customerNameTv));
    }

    @Test
    public void moreTabTradersRowOpensTheListAndTheReceivableAndPayableTabs() {
        customer("Karim");
        AllCustomerActivity all = traders();
        TabLayout tabs = all.findViewById(R.id.sliding_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Customers|Receivable|Payable",
                tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText());
        assertEquals("Karim", text(list(page(all, 0), 1), R.id.customerNameTv));
        assertEquals("Search vendors", ((EditText) page(all, 2).findViewById(R.id.searchEt)).getHint().toString());
    }

    @Test
    public void sheetRenameStoresTheNewName() {
        long id = openSheet();
        click(R.id.editName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEt)).setText("Rahim Uddin");
        dialog.findViewById(R.id.adjustBtn).performClick();
        idleUntil(() -> "Rahim Uddin".equals(box(Customer.class).get(id).getName()));
    }

    @Test
    public void sheetDetailsRowsOpenTheDetailsOfTheirType() {
        long id = openSheet();
        Intent receivable = click(R.id.receivableBtn);
        assertEquals(id, receivable.getLongExtra("customer_id", 0));
        assertEquals(TransactionType.CASH_RECEIVABLE, receivable.getIntExtra("transaction_type", 0));
        assertEquals(TransactionType.CASH_PAYABLE, click(R.id.payableBtn).getIntExtra("transaction_type", 0));
    }

    @Test
    public void sheetNewPayableSavesAnEntryForThisCustomer() {
        long id = openSheet();
        assertEquals(TransactionType.CASH_RECEIVABLE, click(R.id.newReceivableBtn).getIntExtra("transaction_type", 0));
        NewCashTransactionActivity entry = Robolectric.buildActivity(NewCashTransactionActivity.class,
                click(R.id.newPayableBtn)).setup().get();
        ((EditText) entry.findViewById(R.id.amountEt)).setText("300");
        entry.findViewById(R.id.saveCv).performClick();
        idleUntil(entry::isFinishing);
        assertEquals(TransactionType.CASH_PAYABLE, box(CashTransaction.class).get(2).getTransactionType());
        assertEquals(id, box(CashTransaction.class).get(2).getCustomerId());
    }

    @Test
    public void sheetAdjustReceivableSavesAnAdjustedEntry() {
        long id = openSheet();
        Dialog dialog = adjust(R.id.adjustReceivableBtn, "200");
        idleUntil(() -> text(dialog.getWindow().getDecorView(), R.id.currentText)
                .equals("Current Receivable: 800.00"));
        dialog.findViewById(R.id.adjustBtn).performClick();
        idleUntil(() -> box(CashTransaction.class).count() == 2);
        CashTransaction saved = box(CashTransaction.class).get(2);
        assertEquals(id, saved.getCustomerId());
        assertTrue(saved.isAdjusted() && saved.getAmount() == 200 && saved.getTransactionType() == TransactionType.CASH_RECEIVABLE);
    }

    @Test
    public void sheetAdjustRejectsAnEmptyAmount() {
        openSheet();
        Dialog dialog = adjust(R.id.adjustPayableBtn, "");
        dialog.findViewById(R.id.adjustBtn).performClick();
        assertEquals(home.get().getString(R.string.please_enter_valid_trasaction_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.amountEt)).setText(".");
        dialog.findViewById(R.id.adjustBtn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(1, box(CashTransaction.class).count());
    }

    @Test
    public void sheetAllTransactionsOpensTheHistory() {
        openSheet();
        Intent history = click(R.id.seeAllTransactionTv);
        assertEquals(CustomerHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(PHONE, history.getStringExtra("phone_number"));
    }

    @Test
    public void tradersReceivableTabShowsOneRowPerCustomerSearchesAndOpensDetails() {
        entry(customer("Rahim"), TransactionType.CASH_RECEIVABLE, 500, false);
        entry(1, TransactionType.CASH_RECEIVABLE, 100, true);
        long karim = customer("Karim");
        entry(karim, TransactionType.CASH_RECEIVABLE, 70, false);
        customer("Amin");
        AllCustomerActivity all = traders();
        View receivable = page(all, 1);
        assertEquals("400.00", text(list(receivable, 2), R.id.balanceTv));
        ((EditText) receivable.findViewById(R.id.searchEt)).setText("ari");
        list(receivable, 1);
        tapFirstRow();
        assertEquals(karim, shadowOf(all).getNextStartedActivity().getLongExtra("customer_id", 0));
    }

    @Test
    public void detailsShowTheTotalsOfTheTypeAndSaveADatedAdjustment() {
        long id = customer("Rahim");
        entry(id, TransactionType.CASH_RECEIVABLE, 500, false);
        entry(id, TransactionType.CASH_RECEIVABLE, 100, true);
        entry(id, TransactionType.CASH_PAYABLE, 70, false);
        CustomerDetailsActivity details = details(id, TransactionType.CASH_RECEIVABLE);
        assertEquals("500.00", text(details, R.id.totalPurchaseTv));
        assertEquals("100.00", text(details, R.id.totalAdjustTv));
        assertEquals("400.00", text(details, R.id.netTv));

        details.findViewById(R.id.dateRl).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.JANUARY, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) details.findViewById(R.id.amountEt)).setText("50");
        details.findViewById(R.id.saveIv).performClick();
        idleUntil(() -> text(details, R.id.netTv).equals("350.00"));
        assertEquals("15/Jan/2024", CommonUtil.getDateConstructFromDayMonth(box(CashTransaction.class).get(4).getTransactionDate()));
    }

    @Test
    public void detailsRejectAnEmptyAmount() {
        CustomerDetailsActivity details = details(customer("Rahim"), TransactionType.CASH_RECEIVABLE);
        details.findViewById(R.id.saveIv).performClick();
        assertEquals(details.getString(R.string.please_enter_valid_trasaction_amount), ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.amountEt)).setText(".");
        details.findViewById(R.id.saveIv).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, box(CashTransaction.class).count());
    }

    @Test
    public void detailsSaveCallAndSmsWaitForTheFirstLoad() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> new TestScheduler());
        try {
            Intent intent = new Intent().putExtra("customer_id", customer("Rahim")).putExtra("transaction_type", TransactionType.CASH_RECEIVABLE);
            CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup().get();
            ((EditText) details.findViewById(R.id.amountEt)).setText("50");
            for (int id : new int[]{R.id.saveIv, R.id.callIv, R.id.smsIv}) {
                details.findViewById(id).performClick();
            }
            assertNull(shadowOf(details).getNextStartedActivity());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void detailsCallAndSmsOpenTheDialerAndMessagingWithTheNumber() {
        CustomerDetailsActivity details = details(customer("Rahim"), TransactionType.CASH_PAYABLE);
        details.findViewById(R.id.callIv).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + PHONE, call.getDataString());
        details.findViewById(R.id.smsIv).performClick();
        assertEquals("sms:" + PHONE, shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailsSetReminderOpensTheReminderDialog() {
        long id = customer("Rahim");
        CustomerDetailsActivity details = details(id, TransactionType.CASH_RECEIVABLE);
        details.findViewById(R.id.setReminderRl).performClick();
        idle();
        assertEquals(id, ((SetReminderDialogFragment) details.getSupportFragmentManager().getFragments().get(0))
                .getArguments().getLong("customer_id"));
    }

    @Test
    public void detailsAllTransactionsListsOnlyThisCustomersEntriesOfTheType() {
        long id = customer("Rahim");
        entry(id, TransactionType.CASH_PAYABLE, 500, false);
        entry(id, TransactionType.CASH_PAYABLE, 20, true);
        entry(id, TransactionType.CASH_RECEIVABLE, 70, false);
        entry(id + 1, TransactionType.CASH_PAYABLE, 10, false);
        CustomerDetailsActivity details = details(id, TransactionType.CASH_PAYABLE);
        details.findViewById(R.id.allTransactionRl).performClick();
        list(Robolectric.buildActivity(CustomerTransactionActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get(), 2);
    }

    @Test
    public void historyShowsEntries30AtATimeAndMissesNoneAfterADelete() {
        for (int i = 0; i < 31; i++) {
            entry(1, 1 + i % 4, 10 + i, false);
        }
        history(30).getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteRl).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 29);
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 30);
    }

    @Test
    public void historyDeletesAnEntryOnceConfirmed() {
        long kept = entry(1, TransactionType.CASH_RECEIVED, 10, false);
        entry(1, TransactionType.CASH_PAID, 20, false);
        history(2).getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteRl).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(kept, box(CashTransaction.class).getAll().get(0).getId());
    }
}
