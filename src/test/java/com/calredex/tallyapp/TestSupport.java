package com.calredex.tallyapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.data.localdb.DbCallBack;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The app's queries run on the io scheduler and answer on the main looper: these helpers run the
 * main looper until the answer has come. Each test's ObjectBox store is left open: ObjectBox
 * 2.9.1 frees a closed store under a query that a test's screens still run, which crashes the JVM.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The app of the running test, with its component built as it builds it. */
    public static TallyAppComponent component() {
        return TallyApplication.getInstance().getTallyAppComponent();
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
