package com.calredex.tallyapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.DbCallBack;

import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The app's queries run on the io scheduler and answer on the main looper: these helpers run the
 * main looper until the answer has come.
 */
public final class TestSupport {

    /** Scheduled tasks running now: the store is closed only when none is inside a query. */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        countRunningTasks();
    }

    private TestSupport() {
    }

    private static void countRunningTasks() {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    /** The app of the running test, with its component built as it builds it. */
    public static TallyAppComponent component() {
        return TallyApplication.getInstance().getTallyAppComponent();
    }

    /**
     * Closes the test's ObjectBox store, so that stores of earlier tests do not pile up, once no
     * scheduled task is running: a query that a closing store frees under it crashes the JVM.
     */
    public static void closeStore() {
        idleUntil(() -> running.get() == 0);
        component().getBoxStore().close();
        countRunningTasks();
    }

    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Starts a query with a sink for its first answer and returns that answer. */
    public static <T> T await(Consumer<Consumer<T>> query) {
        AtomicReference<T> result = new AtomicReference<>();
        query.accept(result::set);
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    public static <T> DbCallBack<T> callBack(Consumer<T> sink) {
        return new DbCallBack<T>() {
            @Override
            public void onNext(T t) {
                sink.accept(t);
            }

            @Override
            public void onError(Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    public static <T> Subscriber<T> subscriber(Consumer<T> sink) {
        return new Subscriber<T>() {
            @Override
            public void onSubscribe(Subscription s) {
            }

            @Override
            public void onNext(T t) {
                sink.accept(t);
            }

            @Override
            public void onError(Throwable t) {
                throw new AssertionError(t);
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
