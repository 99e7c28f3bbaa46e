/*
 * Implements the notification queries over the shared Notification box, using the same cold
 * Observable pattern as the base service. The query runs when subscribed, its result is emitted
 * once, and any thrown exception goes to onError. The uuid lookup emits nothing when no
 * notification matches, and the dated query returns a page sorted newest first.
 */
package com.calredex.tallyapp.data.dbservice.dbserviceprovider;

import com.calredex.tallyapp.data.dbservice.base.BaseDbService;
import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.data.localdb.model.Notification_;

import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.Date;
import java.util.List;

public class NotificationDbServiceImpl extends BaseDbService<Notification> implements NotificationDbService {

    public NotificationDbServiceImpl(BoxStore boxStore) {
        super(boxStore, Notification.class);
    }

    @Override
    public Observable<Notification> getNotificationByUUID(String uuid) {
        return new Observable<Notification>() {
            @Override
            protected void subscribeActual(Observer<? super Notification> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // Only the first notification with this uuid is emitted; any duplicates are
                    // ignored, and an unknown uuid completes empty.
                    final Notification notification = getBox().query().equal(Notification_.uuid, uuid).build().findFirst();
                    if (notification != null) {
                        observer.onNext(notification);
                    }
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }

    @Override
    public Observable<List<Notification>> getNotificationListLessThanDate(Date date, int offset, int limit) {
        return new Observable<List<Notification>>() {
            @Override
            protected void subscribeActual(Observer<? super List<Notification>> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    // less is strict, so a notification dated exactly at date is excluded. Sorting
                    // descending before find(offset, limit) makes each page continue from older
                    // entries; for example, offset 20 with limit 10 yields the 21st to 30th newest
                    // notifications before date.
                    final List<Notification> notifications = getBox().query().less(Notification_.notificationDate, date)
                            .orderDesc(Notification_.notificationDate).build()
                            .find(offset, limit);
                    // An offset past the last match gives an empty list, not an error.
                    observer.onNext(notifications);
                    observer.onComplete();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        };
    }
}
