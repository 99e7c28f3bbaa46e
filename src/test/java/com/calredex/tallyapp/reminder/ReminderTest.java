/*
 * Tests follow a reminder from the customer details dialog that sets it, through WorkManager and
 * JobScheduler, to the posted notification and the reminders list. setUp clears WorkManager's and
 * androidx.startup's static singletons by reflection and runs the startup provider again, so every
 * test starts with a newly initialized WorkManager. Helpers store customers and reminders through
 * the component's db helpers. They also open the reminder dialog from a details screen and save
 * it, waiting for the toast that reports the outcome.
 */
package com.calredex.tallyapp.reminder;

import static com.calredex.tallyapp.TestSupport.await;
import static com.calredex.tallyapp.TestSupport.callBack;
import static com.calredex.tallyapp.TestSupport.component;
import static com.calredex.tallyapp.TestSupport.idleUntil;
import static com.calredex.tallyapp.TestSupport.subscriber;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.TestSupport;
import com.calredex.tallyapp.data.localdb.model.CashTransaction;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.service.ReminderWorker;
import com.calredex.tallyapp.ui.core.notification.view.NotificationActivity;
import com.calredex.tallyapp.ui.customer.customerdetails.view.CustomerDetailsActivity;
import com.calredex.tallyapp.ui.home.view.HomeActivity;
import com.calredex.tallyapp.utils.NotificationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Reminders: set from a customer's details, posted by their work, listed on the reminders screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * The Robolectric application, used for system services, the package manager and WorkManager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The order matters: the delegate and the statics are cleared first, and only then does
     * setting up InitializationProvider under the app's startup authority run the initializers
     * again.
     */
    @Before
    public void setUp() throws Exception {
        // WorkManager and androidx.startup keep their instances in statics that outlive a test.
        WorkManagerImpl.setDelegate(null);
        clear(WorkManagerImpl.class, "sDefaultInstance");
        clear(AppInitializer.class, "sInstance");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.calredex.tallyapp.androidx-startup");
    }

    /**
     * Sets a static field to null through reflection. getDeclaredField throws if the class has no
     * field by that name.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Every customer here shares one phone number, so a second call in the same test would return
     * the first customer's id; each test calls it once.
     */
    private long customer(String name) {
        Customer customer = new Customer();
        customer.setName(name);
        customer.setPhoneNumber("01711000000");
        customer.setCreatedAt(new Date());
        return await(sink -> component().getCustomerDbHelper().saveUserIfNotExist(customer, subscriber(sink)));
    }

    /**
     * Each reminder is dated one minute (60000 ms) before now and stored through the notification
     * helper, without going through the dialog.
     */
    private void reminder(long customerId, int type, String description) {
        Notification notification = new Notification();
        notification.setCustomerId(customerId);
        notification.setNotificationDate(new Date(System.currentTimeMillis() - 60000));
        notification.setDescription(description);
        notification.setTransactionType(type);
        TestSupport.<Long>await(sink -> component().getNotificationDbHelper().addNewReminder(notification, subscriber(sink)));
    }

    /**
     * Reads the notifications straight from the box, bypassing the app's helpers.
     */
    private List<Notification> stored() {
        return component().getBoxStore().boxFor(Notification.class).getAll();
    }

    /**
     * getIntent needs a context, which a bare built Activity provides. The details are opened for
     * the receivable type, and the looper is idled so the reminder dialog fragment shows before
     * its decor view is returned.
     */
    private View openReminderDialog(long customerId) {
        Intent intent = CustomerDetailsActivity.getIntent(Robolectric.buildActivity(Activity.class).get(), customerId, TransactionType.CASH_RECEIVABLE);
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup().get();
        details.findViewById(R.id.setReminderRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) details.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
    }

    /**
     * Waits only for some toast to appear, so the caller then reads whichever message the save
     * produced.
     */
    private void save(View dialog, String note) {
        ((TextView) dialog.findViewById(R.id.desTv)).setText(note);
        dialog.findViewById(R.id.saveTv).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Down and up land one pixel inside the row's top-left corner in the list's coordinates, 10 ms
     * apart, so the list sees a tap on that row.
     */
    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void futureReminderIsSavedUnderItsWorksId() throws Exception {
        long id = customer("Salma");
        save(openReminderDialog(id), "Collect dues");

        assertEquals("Reminder added", ShadowToast.getTextOfLatestToast());
        Notification saved = stored().get(0);
        assertEquals(id, saved.getCustomerId());
        assertEquals(TransactionType.CASH_RECEIVABLE, saved.getTransactionType());
        assertEquals("Collect dues", saved.getDescription());
        WorkInfo work = WorkManager.getInstance().getWorkInfoById(UUID.fromString(saved.getUuid())).get();
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
    }

    @Test
    public void missingNoteOrPastTimeSavesNothing() throws Exception {
        View dialog = openReminderDialog(customer("Salma"));
        save(dialog, "");
        assertEquals("Please enter a short note", ShadowToast.getTextOfLatestToast());

        Calendar today = Calendar.getInstance();
        dialog.findViewById(R.id.dateEt).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.timeEt).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save(dialog, "Collect dues");

        assertEquals("Please select a future time", ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
        assertTrue(WorkManager.getInstance().getWorkInfosByTag(ReminderWorker.class.getName()).get().isEmpty());
    }

    @Test
    public void noonIsShownOnTheTwelveHourClock() {
        View dialog = openReminderDialog(customer("Salma"));
        dialog.findViewById(R.id.timeEt).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 30);
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("12:30 PM", ((TextView) dialog.findViewById(R.id.timeEt)).getText().toString());
    }

    @Test
    public void workPostsTheReminderWhichOpensTheReminders() throws Exception {
        save(openReminderDialog(customer("Salma")), "Collect dues");
        // The system runs the scheduled job through WorkManager's job service when its time comes.
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        idleUntil(() -> !jobs.getAllPendingJobs().isEmpty());
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertNotNull(app.getPackageManager().resolveService(new Intent().setComponent(job.getService()), 0));
        WorkManagerImpl.getInstance(app).startWork(job.getExtras().getString("EXTRA_WORK_SPEC_ID"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> shadowOf(manager).size() > 0);

        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Salma", shadowOf(posted).getContentTitle());
        assertEquals("Collect dues", shadowOf(posted).getContentText());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        // Single task: the running home gets the intent in onNewIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(open.getComponent(), 0).launchMode);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().newIntent(open).get();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationTappedWithTheAppClosedOpensTheReminders() {
        NotificationUtil.sendNotification(app, "Salma", "Collect dues");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, open).setup();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // A recreate(), as after a currency change, does not open them again.
        home.recreate();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void remindersRowListsDueRemindersAndOpensTheirCustomer() {
        long id = customer("Karim");
        CashTransaction payable = new CashTransaction(new Date(), 300, "", TransactionType.CASH_PAYABLE, new Date(), null);
        payable.setCustomerId(id);
        TestSupport.<Long>await(sink -> component().getTransactionDbHelper().saveTransaction(payable, callBack(sink)));
        reminder(id, TransactionType.CASH_PAYABLE, "Pay the supplier");

        NotificationActivity reminders = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = reminders.findViewById(R.id.recycleView);
        idleUntil(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Karim", ((TextView) row.findViewById(R.id.customerNameTv)).getText().toString());
        assertEquals("Payable alert", ((TextView) row.findViewById(R.id.transactionTypeTv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.amountTv)).getText().toString().endsWith("300.00"));

        tap(list, row);
        Intent next = shadowOf(reminders).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("customer_id", 0));
    }

    @Test
    public void reusedRowsShowEachReminderItsOwnType() {
        long id = customer("Karim");
        reminder(id, TransactionType.CASH_PAYABLE, "Pay the supplier");
        for (int i = 0; i < 9; i++) {
            reminder(id, TransactionType.CASH_RECEIVABLE, "Collect dues");
        }
        NotificationActivity reminders = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = reminders.findViewById(R.id.recycleView);
        idleUntil(() -> list.getChildCount() > 0);
        // Scrolled step by step to the end and back, each row's view is bound again to others.
        for (int dy : new int[] {40, -40}) {
            while (list.canScrollVertically(dy)) {
                list.scrollBy(0, dy);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    boolean payable = "Pay the supplier".equals(((TextView) row.findViewById(R.id.desTv)).getText().toString());
                    assertEquals(payable ? "Payable alert" : "Receivable alert", ((TextView) row.findViewById(R.id.transactionTypeTv)).getText().toString());
                    // Only the payable's band is tinted.
                    assertEquals(payable, row.findViewById(R.id.titleRl).getBackground().getColorFilter() != null);
                }
            }
        }
    }

    @Test
    public void remindersComePageByPageUntilNoneAreLeft() {
        long id = customer("Karim");
        for (int i = 0; i < 11; i++) {
            reminder(id, TransactionType.CASH_RECEIVABLE, "Reminder " + i);
        }
        NotificationActivity reminders = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = reminders.findViewById(R.id.recycleView);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        idleUntil(() -> "No reminders".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
