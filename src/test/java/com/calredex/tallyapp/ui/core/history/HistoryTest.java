/*
 * Robolectric tests of the history tab of HomeActivity, run against the ObjectBox store the app
 * uses. Each test first writes CashTransaction rows straight into the store. It then opens home,
 * selects the history menu and takes the RecyclerView from the third pager page. The list loads in
 * the background, so tests wait with TestSupport.idleUntil on the adapter count before reading
 * rows. row() and texts() turn a bound row into one string of its TextViews, which keeps each
 * expectation to a single assertEquals.
 */
package com.calredex.tallyapp.ui.core.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.CashTransaction_;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.home.view.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.objectbox.Box;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The history tab: every entry with its type, name, date and amount; deleting one after the
 * confirmation; the text shown when there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private RecyclerView list;
    private Box<CashTransaction> box;
    private View history;

    @Before
    public void setUp() {
        // Amounts render with this symbol, giving the "$500.00" and "$0.75" strings the rows are
        // checked against.
        TestSupport.component().getPreferenceHelper().setCurrencySymbol("$");
        box = TestSupport.component().getBoxStore().boxFor(CashTransaction.class);
    }

    private void seed() {
        Customer rahim = new Customer();
        rahim.setName("Rahim");
        // put returns the new customer's id, and linking it shows "Rahim" in that row; the other
        // rows use id 0 and show "N/A", unless meta info such as "Shop" is set.
        save(TestSupport.component().getBoxStore().boxFor(Customer.class).put(rahim), TransactionType.CASH_RECEIVABLE, 500, 2024, 2, 5, null);
        save(0, TransactionType.CASH_RECEIVED, 100, 2024, 0, 6, null);
        save(0, TransactionType.CASH_WITHDRAWAL, 300, 2024, 1, 7, null);
        save(0, TransactionType.CASH_PAID, 0.75, 2023, 11, 8, "Shop");
    }

    private void save(long customerId, int type, double amount, int year, int month, int day, String metaInfo) {
        // GregorianCalendar months are zero-based, so 2 is March and 11 is December, which matches
        // "5/March/2024" and "8/Dec/2023" in the expected rows.
        Date date = new GregorianCalendar(year, month, day, 12, 0).getTime();
        CashTransaction transaction = new CashTransaction(date, amount, "", type, new Date(), null);
        transaction.setCustomerId(customerId);
        transaction.setMetaInfo(metaInfo);
        box.put(transaction);
    }

    /** The texts of a row, in layout order, each after a "|". */
    private String row(int position) {
        // A position is bound only once it has been scrolled into view; until then
        // findViewHolderForAdapterPosition gives null.
        list.scrollToPosition(position);
        // Idling the main looper lets the scroll and layout run, so the holder exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private String texts(View view) {
        // Depth-first: a view's own text comes before its children's, so "|Cash paid|Shop|..."
        // follows layout order.
        String own = view instanceof TextView ? "|" + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            own += texts(((ViewGroup) view).getChildAt(i));
        }
        return own;
    }

    private void openHistory() {
        // setup() takes the activity through create, start and resume, so its fragments and views
        // exist.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.history_menu);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Page index 2 is the history page selected just above.
        history = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        list = history.findViewById(R.id.recycleView);
    }

    private void delete(int position, int button) {
        // The delete control only opens a confirmation AlertDialog; the chosen button then decides
        // whether anything is removed.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.deleteRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyTabListsEveryEntryNewestFirst() {
        seed();
        openHistory();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // The rows come out in the reverse of the order seed() saved them (March, January,
        // February, December), not sorted by the entry date.
        assertEquals("|Cash paid|Shop|8/Dec/2023|$0.75|Delete", row(0));
        assertEquals("|Savings|N/A|7/Feb/2024|$300.00|Delete", row(1));
        assertEquals("|Cash received|N/A|6/Jan/2024|$100.00|Delete", row(2));
        assertEquals("|Receivable|Rahim|5/March/2024|$500.00|Delete", row(3));
    }

    @Test
    public void deleteRemovesTheEntryOnlyOnceConfirmed() {
        seed();
        openHistory();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // Cancelling must leave all four entries in the store.
        delete(1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, box.count());

        // Position 1 is the "Savings" row, which was saved as CASH_WITHDRAWAL, hence the type
        // query below. Once it is gone, "Cash received" moves up to position 1.
        delete(1, DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(0, box.query().equal(CashTransaction_.transactionType, TransactionType.CASH_WITHDRAWAL).build().count());
        assertEquals(3, box.count());
        assertEquals("|Cash received|N/A|6/Jan/2024|$100.00|Delete", row(1));
    }

    @Test
    public void nextPageAfterADeleteMissesNoEntry() {
        // 31 entries and a first load of 30 rows mean exactly one entry is left for the next page.
        for (int d = 1; d <= 31; d++) {
            save(0, TransactionType.CASH_RECEIVED, d, 2024, 0, d, null);
        }
        openHistory();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        // After this delete, the store holds 30 entries and the list shows 29. The next page has
        // to bring the single unloaded entry, bringing the list back to 30 and no further.
        delete(0, DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 29);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 30);
    }

    @Test
    public void emptyStoreShowsTheNoTransactionText() {
        openHistory();
        // With no entries the list stays empty and the no-transaction text is made visible
        // instead.
        TestSupport.idleUntil(() -> history.findViewById(R.id.noTransactionText).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void reloadAfterTheLastPageStillPages() {
        for (int d = 1; d <= 31; d++) {
            save(0, TransactionType.CASH_RECEIVED, d, 2024, 0, d, null);
        }
        openHistory();
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 31);
        // Scrolling past the 31st row finds nothing more and is answered with the "No
        // transactions" toast.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> "No transactions".equals(ShadowToast.getTextOfLatestToast()));

        // Six new entries make 37 in all. They are only seen after the list reloads.
        for (int d = 1; d <= 6; d++) {
            save(0, TransactionType.CASH_PAID, d, 2024, 1, d, null);
        }
        BottomNavigationView tabs = history.getRootView().findViewById(R.id.bottom_navigation_view);
        // Leaving the tab and returning reloads the history from the first page. It shows 30 rows
        // again, and one more scroll reaches all 37, so paging still works after the end was
        // reached.
        tabs.setSelectedItemId(R.id.more_menu);
        tabs.setSelectedItemId(R.id.history_menu);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 37);
    }
}
