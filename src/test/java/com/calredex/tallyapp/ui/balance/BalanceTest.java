/*
 * Robolectric tests of the balance screen, opened from the home screen's balance row. Each test
 * stores entries straight in the box through save, with chosen types, dates, customers and
 * adjustment flags. It then opens the balance screen and moves its pager with tab(). Tabs load
 * their data apart from the UI thread's flow, so checks wait with TestSupport.idleUntil. Rows and
 * panels are compared as "|"-joined text built by texts, which makes one string hold a whole card
 * or row in layout order.
 */
package com.calredex.tallyapp.ui.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.ui.balance.balancehome.view.BalanceHomeActivity;
import com.calredex.tallyapp.ui.balance.duebalance.view.DueBalanceAdapter;
import com.calredex.tallyapp.ui.balance.duebalance.view.DueBalanceViewHolder;
import com.calredex.tallyapp.ui.home.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The balance screen, opened from the first tab's balance row: its six tabs over entries of
 * several types and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    /**
     * Set by openBalance; tab() needs it, so openBalance must run first.
     */
    private ViewPager pager;

    /**
     * Stores one entry without going through any entry screen and returns the id put assigns. A
     * customerId of 0 links no customer, which rows show as "N/A" unless metaInfo holds a name.
     */
    private long save(long customerId, int type, double amount, Date date, boolean adjusted, String metaInfo) {
        CashTransaction transaction = new CashTransaction(date, amount, "", type, new Date(), null);
        transaction.setCustomerId(customerId);
        transaction.setAdjusted(adjusted);
        transaction.setMetaInfo(metaInfo);
        return TestSupport.component().getBoxStore().boxFor(CashTransaction.class).put(transaction);
    }

    private Date day(int year, int month, int day) {
        // The month is zero-based; the time is fixed at 12:00 on that date.
        return new GregorianCalendar(year, month, day, 12, 0).getTime();
    }

    /** The texts of a view and its children, in layout order, each after a "|". */
    private String texts(View view) {
        String own = view instanceof TextView ? "|" + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            own += texts(((ViewGroup) view).getChildAt(i));
        }
        return own;
    }

    /**
     * Scrolling first makes the list bind a holder for that position, so
     * findViewHolderForAdapterPosition returns one.
     */
    private String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void openBalance() {
        // Fixes the symbol so amounts read like "$1,000.00".
        TestSupport.component().getPreferenceHelper().setCurrencySymbol("$");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.balanceRl).performClick();
        // Builds the balance screen from the intent the balance row started and keeps only its
        // pager.
        pager = Robolectric.buildActivity(BalanceHomeActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get().findViewById(R.id.viewPager);
    }

    private View tab(int index) {
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the view of the fragment the adapter returns for that index after the pager has
        // moved there.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void balanceRowOpensSixTabs() {
        openBalance();
        TabLayout tabs = ((View) pager.getParent()).findViewById(R.id.sliding_tabs);
        String titles = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles += "|" + tabs.getTabAt(i).getText();
        }
        assertEquals("|Net balance|Receivable|Payable|Savings|Cash received|Cash paid", titles);
        // Six tabs are laid out in a scrollable strip.
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
    }

    @Test
    public void netBalanceTakesAdjustmentsOffTheDues() {
        save(0, TransactionType.CASH_RECEIVED, 1000, day(2024, 0, 1), false, null);
        save(0, TransactionType.CASH_PAID, 4000, day(2024, 0, 2), false, null);
        save(0, TransactionType.CASH_RECEIVABLE, 500, day(2024, 0, 3), false, null);
        save(0, TransactionType.CASH_RECEIVABLE, 200, day(2024, 0, 4), true, null);
        save(0, TransactionType.CASH_PAYABLE, 300, day(2024, 0, 5), false, null);
        save(0, TransactionType.CASH_PAYABLE, 50, day(2024, 0, 6), true, null);
        // A deposit, which appears nowhere in the net balance below.
        save(0, TransactionType.CASH_DEPOSIT, 999, day(2024, 0, 7), false, null);
        openBalance();
        View net = tab(0);
        TestSupport.idleUntil(() -> text(net, R.id.netValueTv).length() > 0);

        // Reading in order: received 1000, paid -4000, receivable 500 less the adjusted 200 gives
        // 300, payable 300 less the adjusted 50 gives -250, then the adjustments 200 and -50. The
        // net is their sum: 1000 - 4000 + 300 - 250 + 200 - 50 = -2800.
        assertEquals("|$1,000.00|-$4,000.00|$300.00|-$250.00|$200.00|-$50.00|-$2,800.00", texts(net));
    }

    @Test
    public void dueTabsShowTheirTypesNetTotalAndPageOnScroll() {
        Customer rahim = new Customer();
        rahim.setName("Rahim");
        long id = TestSupport.component().getBoxStore().boxFor(Customer.class).put(rahim);
        // Twenty-nine receivables with no customer, 2 to 30 January.
        for (int d = 2; d <= 30; d++) {
            save(0, TransactionType.CASH_RECEIVABLE, 10, day(2024, 0, d), false, null);
        }
        // Points to an id one past Rahim's, which no customer has.
        long lost = save(id + 1, TransactionType.CASH_RECEIVABLE, 10, day(2024, 0, 1), false, null);
        save(id, TransactionType.CASH_RECEIVABLE, 50, day(2024, 1, 5), true, null);
        save(0, TransactionType.CASH_PAYABLE, 300, day(2024, 2, 5), false, "Shop");
        openBalance();

        View receivable = tab(1);
        RecyclerView list = receivable.findViewById(R.id.recycleView);
        // The first page holds 30 rows, newest date first: Rahim's 5 February entry, then 30
        // January down to 2 January. The 1 January entry is left for the next page.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 30);
        // The total counts every receivable: 29 × 10 + 10 = 300, less the adjusted 50, gives 250.
        assertEquals("|Net cash receivable|$250.00", texts(receivable.findViewById(R.id.balanceCv)));
        // The adjusted entry shows its amount as negative.
        assertEquals("|5/Feb/2024|Rahim|-$50.00", row(list, 0));
        // The adjusted row's holder, bound again to a plain row, takes the plain row's colour.
        DueBalanceViewHolder adjusted = (DueBalanceViewHolder) list.findViewHolderForAdapterPosition(0);
        TextView plain = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.amountTv);
        ((DueBalanceAdapter) list.getAdapter()).bindViewHolder(adjusted, 1);
        // Both holders must then show the same colour, so binding resets it rather than keeping
        // the adjusted one.
        assertEquals(plain.getCurrentTextColor(), ((TextView) adjusted.itemView.findViewById(R.id.amountTv)).getCurrentTextColor());
        // The last row's customer is missing, so its page fails until the row is mended.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> "An error occurred".equals(ShadowToast.getTextOfLatestToast()));
        CashTransaction mended = TestSupport.component().getBoxStore().boxFor(CashTransaction.class).get(lost);
        // With no customer linked, the row can load and shows "N/A".
        mended.setCustomerId(0);
        TestSupport.component().getBoxStore().boxFor(CashTransaction.class).put(mended);
        // Scrolling up and back to the end asks for the page again after the failure.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 31);
        // A further page is empty: a "No transactions" toast, and the count stays 31.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> "No transactions".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(31, list.getAdapter().getItemCount());
        assertEquals("|1/Jan/2024|N/A|$10.00", row(list, 30));

        View payable = tab(2);
        RecyclerView payables = payable.findViewById(R.id.recycleView);
        TestSupport.idleUntil(() -> payables.getAdapter().getItemCount() == 1);
        assertEquals("|Net cash payable|$300.00", texts(payable.findViewById(R.id.balanceCv)));
        // The payable with no customer shows its metaInfo "Shop" as the name.
        assertEquals("|5/March/2024|Shop|$300.00", row(payables, 0));

        // A rebuilt tab pages again, and shows no rows once its entries are gone. A jump without a
        // scroll drops the tab's view at once.
        pager.setCurrentItem(5, false);
        // Tab 1's fragment builds a new view and list after the jump above.
        RecyclerView rebuilt = tab(1).findViewById(R.id.recycleView);
        TestSupport.idleUntil(() -> rebuilt.getAdapter().getItemCount() == 30);
        rebuilt.scrollBy(0, -100);
        rebuilt.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> rebuilt.getAdapter().getItemCount() == 31);
        // With every entry removed, tab 1 is rebuilt again and must show no rows.
        TestSupport.component().getBoxStore().boxFor(CashTransaction.class).removeAll();
        pager.setCurrentItem(5, false);
        RecyclerView emptied = tab(1).findViewById(R.id.recycleView);
        TestSupport.idleUntil(() -> emptied.getAdapter().getItemCount() == 0);
    }

    @Test
    public void savingsShowDepositsWithdrawalsAndTheirEntries() {
        save(0, TransactionType.CASH_DEPOSIT, 1000, day(2024, 0, 1), false, null);
        save(0, TransactionType.CASH_WITHDRAWAL, 300, day(2024, 0, 2), false, null);
        // Deposits total 1000 + 500 = 1500, the withdrawal is 300, and the net is 1200; the
        // cash-received 77 is left out.
        save(0, TransactionType.CASH_DEPOSIT, 500, day(2024, 0, 3), false, null);
        save(0, TransactionType.CASH_RECEIVED, 77, day(2024, 0, 4), false, null);
        openBalance();
        View savings = tab(3);
        RecyclerView list = savings.findViewById(R.id.recycleView);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3 && text(savings, R.id.netSavingValueTv).length() > 0);

        assertTrue(texts(savings).startsWith("|$1,500.00|$300.00|$1,200.00|Type|"));
        // Newest first: the 3 January deposit, then the 2 January withdrawal.
        assertEquals("|3/Jan/2024|Deposit|$500.00", row(list, 0));
        assertEquals("|2/Jan/2024|Withdraw|$300.00", row(list, 1));
    }

    @Test
    public void cashTabsShowTheChosenMonthOnly() throws InterruptedException {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // A zero-based month six away from the current one, so it never equals it.
        int month = (now.get(Calendar.MONTH) + 6) % 12;
        save(0, TransactionType.CASH_RECEIVED, 100, now.getTime(), false, null);
        save(0, TransactionType.CASH_RECEIVED, 40, day(year - 1, month, 10), false, "Shop");
        save(0, TransactionType.CASH_RECEIVED, 60, day(year - 2, month, 10), false, null);
        // Last year but the month after, so it falls outside the month chosen below.
        save(0, TransactionType.CASH_RECEIVED, 25, day(year - 1, (month + 1) % 12, 10), false, null);
        save(0, TransactionType.CASH_PAID, 70, now.getTime(), false, null);
        openBalance();

        View received = tab(4);
        RecyclerView list = received.findViewById(R.id.recycleView);
        // The tab opens on the current month and year, so only the 100 received today is listed.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1 && text(received, R.id.cashReceivedTv).length() > 0);
        assertEquals("Cash received|$100.00", text(received, R.id.cashTitleText) + "|" + text(received, R.id.cashReceivedTv));

        ((Spinner) received.findViewById(R.id.yearSpinner)).setSelection(4);
        // A month with no entries shows no rows and a total of "$0.0".
        TestSupport.idleUntil(() -> text(received, R.id.cashReceivedTv).equals("$0.0") && list.getAdapter().getItemCount() == 0);
        // Year and month change before either answer comes.
        ((Spinner) received.findViewById(R.id.yearSpinner)).setSelection(3);
        ((Spinner) received.findViewById(R.id.monthSpinner)).setSelection(month);
        // Only last year's 40 in that month matches; the 60 from two years back and the 25 from
        // the next month stay out.
        TestSupport.idleUntil(() -> text(received, R.id.cashReceivedTv).equals("$40.00") && list.getAdapter().getItemCount() == 1);
        assertTrue(row(list, 0).endsWith("/" + (year - 1) + "|Shop|$40.00"));

        View paid = tab(5);
        TestSupport.idleUntil(() -> text(paid, R.id.cashReceivedTv).length() > 0);
        // The cash-paid tab uses the same layout, with its own title and only the 70 paid today.
        assertEquals("Cash paid|$70.00", text(paid, R.id.cashTitleText) + "|" + text(paid, R.id.cashReceivedTv));

        // Moving away to tab 0 and back rebuilds tab 4.
        tab(0);
        RecyclerView rebuilt = tab(4).findViewById(R.id.recycleView);
        TestSupport.idleUntil(() -> rebuilt.getAdapter().getItemCount() > 0);
        // Gives late answers 500 ms and then drains the looper. The rebuilt list must still hold
        // one row, and so must the earlier list.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rebuilt.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
