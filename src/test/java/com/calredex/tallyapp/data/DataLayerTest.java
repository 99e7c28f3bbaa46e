/*
 * Tests call the app component's db helpers against its real ObjectBox store, and
 * TestSupport.await turns each callback or subscriber result into a plain return value. customer()
 * saves through saveUserIfNotExist, and save() stores an entry through saveTransaction with a
 * transaction date given as a day number. failure() builds a subscriber that hands on only the
 * error. The tests check balances per type, adjusted against unadjusted sums, page order and
 * limits, notification lookup by uuid, lookups that find nothing, and errors reaching onError.
 */
package com.calredex.tallyapp.data;

import static com.calredex.tallyapp.TestSupport.await;
import static com.calredex.tallyapp.TestSupport.callBack;
import static com.calredex.tallyapp.TestSupport.subscriber;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.dbservice.dbserviceprovider.CustomerDbServiceImpl;
import com.calredex.tallyapp.data.dbservice.dbserviceprovider.NotificationDbServiceImpl;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.CustomerBalance;
import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.data.localdb.model.UserNotification;
import com.calredex.tallyapp.utils.Constant;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The rules the jobs rest on, through the app's own component on a real ObjectBox store.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Fetched again before every test in setUp.
     */
    private TallyAppComponent component;

    @Before
    public void setUp() {
        component = TestSupport.component();
    }

    /**
     * Returns the id the helper emits. For a phone number already stored, that is the existing
     * customer's id, not a new one.
     */
    private long customer(String name, String phone) {
        Customer customer = new Customer();
        customer.setName(name);
        customer.setPhoneNumber(phone);
        customer.setCreatedAt(new Date());
        return await(sink -> component.getCustomerDbHelper().saveUserIfNotExist(customer, subscriber(sink)));
    }

    /**
     * Day numbers count days since the epoch: day 3 becomes 3 × 86400000 = 259200000 ms. A larger
     * day is a later transaction date, which is what the paging test orders by.
     */
    private long save(long customerId, int type, double amount, long day, boolean adjusted) {
        CashTransaction transaction = new CashTransaction(new Date(day * 86400000L), amount, "", type, new Date(), null);
        transaction.setCustomerId(customerId);
        transaction.setAdjusted(adjusted);
        return await(sink -> component.getTransactionDbHelper().saveTransaction(transaction, callBack(sink)));
    }

    /**
     * Ignores subscription, items and completion and forwards only the throwable, so await returns
     * when onError fires. It never calls request, so no items are asked for.
     */
    private static <T> Subscriber<T> failure(Consumer<Throwable> sink) {
        return new Subscriber<T>() {
            @Override
            public void onSubscribe(Subscription s) {
            }

            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable t) {
                sink.accept(t);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    @Test
    public void receivableShowsInItsCustomersBalanceForItsTypeOnly() {
        long id = customer("Rahim", "01711000000");
        assertEquals(id, customer("Rahim again", "01711000000"));
        save(id, TransactionType.CASH_RECEIVABLE, 500, 1, false);

        List<CustomerBalance> receivables = await(sink -> component.getCommonDbHelper()
                .getCustomerListWithBalanceByTransactionType(TransactionType.CASH_RECEIVABLE, subscriber(sink)));
        List<CustomerBalance> payables = await(sink -> component.getCommonDbHelper()
                .getCustomerListWithBalanceByTransactionType(TransactionType.CASH_PAYABLE, subscriber(sink)));

        assertEquals(1, receivables.size());
        assertEquals("Rahim", receivables.get(0).getCustomer().getName());
        assertEquals(500, receivables.get(0).getCashTransactions().get(0).getAmount(), 0);
        assertTrue(payables.isEmpty());
    }

    @Test
    public void adjustedAmountsAreSummedApartFromUnadjusted() {
        long id = customer("Karim", "01811000000");
        save(id, TransactionType.CASH_RECEIVABLE, 1000, 1, false);
        save(id, TransactionType.CASH_RECEIVABLE, 250, 2, true);
        save(id, TransactionType.CASH_PAYABLE, 300, 3, false);
        save(id, TransactionType.CASH_PAYABLE, 100, 4, true);
        save(0, TransactionType.CASH_RECEIVED, 70, 5, false);

        double net = await(sink -> component.getTransactionDbHelper()
                .getDueTransactionNet(TransactionType.CASH_RECEIVABLE, subscriber(sink)));
        SparseArray<Double> summary = await(sink -> component.getTransactionDbHelper()
                .getAllTransactionSummary(callBack(sink)));

        assertEquals(750, net, 0);
        assertEquals(70, summary.get(TransactionType.CASH_RECEIVED), 0);
        assertEquals(1000, summary.get(TransactionType.CASH_RECEIVABLE), 0);
        assertEquals(300, summary.get(TransactionType.CASH_PAYABLE), 0);
        assertEquals(100, summary.get(Constant.ADJUST_PAYABLE), 0);
        assertEquals(250, summary.get(Constant.ADJUST_RECEIVABLE), 0);
    }

    @Test
    public void pagesComeNewestFirstWithinTheirLimit() {
        for (int day = 1; day <= 5; day++) {
            save(0, TransactionType.CASH_PAID, day, day, false);
        }
        save(0, TransactionType.CASH_RECEIVED, 99, 9, false);

        List<CashTransaction> first = await(sink -> component.getTransactionDbHelper()
                .getPaginateTransactionListByType(TransactionType.CASH_PAID, 0, 2, subscriber(sink)));
        List<CashTransaction> last = await(sink -> component.getTransactionDbHelper()
                .getPaginateTransactionListByType(TransactionType.CASH_PAID, 4, 2, subscriber(sink)));

        assertEquals(2, first.size());
        assertEquals(5, first.get(0).getAmount(), 0);
        assertEquals(4, first.get(1).getAmount(), 0);
        assertEquals(1, last.size());
        assertEquals(1, last.get(0).getAmount(), 0);
    }

    @Test
    public void notificationIsFoundByItsUuidWithItsCustomer() {
        long id = customer("Salma", "01911000000");
        Notification notification = new Notification();
        notification.setCustomerId(id);
        notification.setNotificationDate(new Date());
        notification.setDescription("Collect dues");
        notification.setTransactionType(TransactionType.CASH_RECEIVABLE);
        notification.setUuid("work-1");
        TestSupport.<Long>await(sink -> component.getNotificationDbHelper().addNewReminder(notification, subscriber(sink)));

        UserNotification found = await(sink -> component.getCommonDbHelper()
                .getNotificationWithUserByUUID("work-1", subscriber(sink)));

        assertEquals("Collect dues", found.getNotification().getDescription());
        assertEquals("Salma", found.getCustomer().getName());
    }

    @Test
    public void lookupsOfWhatIsNotStoredCompleteEmpty() {
        CustomerDbServiceImpl customers = new CustomerDbServiceImpl(component.getBoxStore());
        customers.getCustomerByPhoneNumber("01700000000").test().assertResult();
        customers.getEntityById(99).test().assertResult();
        new NotificationDbServiceImpl(component.getBoxStore()).getNotificationByUUID("work-9").test().assertResult();
        // Through observeOn, as the jobs' chains take it, the list arrives and the stream ends.
        customers.getAllEntities().observeOn(Schedulers.io()).test().awaitDone(5, TimeUnit.SECONDS)
                .assertComplete().assertValueCount(1);
    }

    @Test
    public void aFailedWriteOrReadReachesTheCallersOnError() {
        // ObjectBox refuses to insert under an id that it never gave out.
        Customer stale = new Customer();
        stale.setId(99);
        stale.setPhoneNumber("01711000000");
        TestSupport.<Throwable>await(sink -> component.getCustomerDbHelper().saveUserIfNotExist(stale, failure(sink)));
        component.getBoxStore().close();
        TestSupport.<Throwable>await(sink -> component.getTransactionDbHelper().getAllTransaction(failure(sink)));
    }
}
