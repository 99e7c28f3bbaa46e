/*
 * Gives the ObjectBox-backed services four basic entity operations as cold RxJava Observables over
 * one Box for the entity class. Each operation runs its box call synchronously on whatever thread
 * subscribes and emits at most one value before completing, or routes any thrown exception to
 * onError. Subclasses reach the same box through getBox() to build their own queries in this same
 * emit-then-complete pattern.
 */
package com.calredex.tallyapp.data.dbservice.base;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Base Db Service for object box
 */
public abstract class BaseDbService<T> implements CommonDbService<T> {

    /**
     * Resolved once in the constructor and shared by every operation here and by subclasses
     * through getBox().
     */
    private final Box<T> box;

    public BaseDbService(BoxStore boxStore, Class<T> entityClass) {
        box = boxStore.boxFor(entityClass);
    }

    @Override
    public Observable<List<T>> getAllEntities() {
        return new Observable<List<T>>() {
            @Override
            protected void subscribeActual(Observer<? super List<T>> observer) {
                // The disposable is empty, so disposing the subscription cannot cancel the box
                // call that follows.
                observer.onSubscribe(Disposables.empty());
                try {
                    // Reads the whole box on each subscribe; an empty box emits an empty list
                    // rather than completing without a value.
                    List<T> entities = box.getAll();
                    observer.onNext(entities);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }

            }
        };
    }

    @Override
    public Observable<Long> putEntity(final T object) {
        return new Observable<Long>() {
            @Override
            protected void subscribeActual(Observer<? super Long> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // ObjectBox put inserts when the object's id is zero and otherwise overwrites
                    // the stored entity; the emitted value is the id it was stored under.
                    final Long id = box.put(object);
                    observer.onNext(id);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }

            }
        };
    }

    @Override
    public Observable<T> getEntityById(final long id) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    final T entity = box.get(id);
                    // box.get returns null for an unknown id, so a missing entity completes
                    // without any onNext.
                    if (entity != null) {
                        observer.onNext(entity);
                    }
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }

            }
        };
    }

    @Override
    public Observable<Boolean> removeEntityById(long id) {
        return new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Always emits true once the call returns; only an exception produces a
                    // different outcome.
                    box.remove(id);
                    observer.onNext(true);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }

            }
        };
    }

    protected Box<T> getBox() {
        return box;
    }
}
