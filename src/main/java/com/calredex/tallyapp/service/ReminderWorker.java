/*
 * Runs as a background WorkManager job that looks up a stored notification whose UUID equals this
 * work request's id. For each match the subscriber receives, it posts a system notification titled
 * with the customer's name, with the notification description as its body.
 */
package com.calredex.tallyapp.service;

import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.model.UserNotification;
import com.calredex.tallyapp.utils.NotificationUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReminderWorker extends Worker {

    private final CommonDbHelper commonDbHelper;

    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // The database helper comes from the application-wide component rather than from the
        // worker parameters.
        commonDbHelper= TallyApplication.getInstance().getTallyAppComponent()
                .getCommonDbHelper();
    }

    @NonNull
    @Override
    public Result doWork() {
        // The lookup key is this work request's UUID, so the code that schedules it must store the
        // notification under the same UUID string.
        commonDbHelper.getNotificationWithUserByUUID(this.getId().toString(), new Subscriber<UserNotification>() {

            @Override
            public void onSubscribe(Subscription s) {
            }

            @Override
            public void onNext(UserNotification userNotification) {
                NotificationUtil.sendNotification(getApplicationContext(),userNotification.getCustomer().getName()
                        ,userNotification.getNotification().getDescription());

            }
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
        // Success is reported whatever the subscriber receives. Errors and empty results are
        // swallowed, so the job is never marked failed or retried.
        return Result.success();
    }
}
