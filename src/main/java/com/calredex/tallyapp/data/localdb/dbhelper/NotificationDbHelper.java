/*
 * Declares how notifications are saved and fetched by uuid, each call returning a Disposable whose
 * results go to the given Subscriber.
 */
package com.calredex.tallyapp.data.localdb.dbhelper;

import com.calredex.tallyapp.data.localdb.model.Notification;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;

public interface NotificationDbHelper {

    /**
     * Saves a new reminder notification
     * @param notification
     * @param subscriber
     * @return
     */
    @CheckReturnValue
    Disposable addNewReminder(Notification notification, Subscriber<Long> subscriber);

    /**
     * The uuid string is the key; the matching notification is passed to the Subscriber.
     */
    Disposable getNotificationById(String uuid, Subscriber<Notification> subscriber);
}
