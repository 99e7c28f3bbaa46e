/*
 * Runs notification inserts and lookups from the notification service on the io scheduler and
 * delivers results on the ui scheduler. Each method subscribes immediately and returns the
 * Disposable that stops delivery; only onNext and onError of the Subscriber are used.
 */
package com.calredex.tallyapp.data.localdb.dbinteractor;

import com.calredex.tallyapp.data.dbservice.dbserviceapi.NotificationDbService;
import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;

public class NotificationDbHelperImpl implements NotificationDbHelper {

    private final NotificationDbService notificationDbService;
    private final SchedulerProvider schedulerProvider;

    public NotificationDbHelperImpl(NotificationDbService notificationDbService, SchedulerProvider schedulerProvider) {
        this.notificationDbService = notificationDbService;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Disposable addNewReminder(Notification notification, Subscriber<Long> subscriber) {
        // The Long emitted by putEntity goes to onNext; a failed insert reaches onError.
        return notificationDbService.putEntity(notification)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }

    @Override
    public Disposable getNotificationById(String uuid, Subscriber<Notification> subscriber) {
        // A uuid lookup that completes empty calls neither onNext nor onError.
        return notificationDbService.getNotificationByUUID(uuid)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(subscriber::onNext, subscriber::onError);
    }
}
