/*
 * Posts a single auto-cancelling notification that opens HomeActivity when tapped, building it
 * with NotificationCompat so one code path serves old and new Android versions.
 */
package com.calredex.tallyapp.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.ui.home.view.HomeActivity;

import java.util.Random;

public class NotificationUtil {

    public static void sendNotification(Context context, String title,
                                        String description) {
        // Every step is inside this try, so any failure leaves the caller with no notification and
        // no error.
        try {
            //if sdk version greater than or equal to oreo create a new channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 a notification posts only to an existing channel; the builder
                // below names its channel by the channel_id string resource.
                TallyApplication.getInstance().createNotificationChannel();
            }

            NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(context,
                    context.getString(R.string.channel_id));

            compatBuilder.setSmallIcon(R.mipmap.ic_launcher);
            compatBuilder.setContentTitle(title);
            compatBuilder.setContentText(description);
            compatBuilder.setOngoing(false);
            compatBuilder.setAutoCancel(true);
            compatBuilder.setSound(RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION));

            // Descriptions over 25 characters get BigTextStyle so the full text shows when
            // expanded; null or shorter text stays as the one-line content text.
            if (!TextUtils.isEmpty(description) && description.length() > 25) {
                compatBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(description));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                compatBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            }

            Intent cancelIntent = new Intent(context, HomeActivity.class);
            cancelIntent.putExtra("is_come_from_notification", true);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
            // refresh its extras, which are the same each time.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            compatBuilder.setContentIntent(pendingIntent);

            Notification notification = compatBuilder.build();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(
                    context);

            // A random id makes each call post a separate notification rather than replace the
            // previous one.
            notificationManager.notify(new Random().nextInt(), notification);
        } catch (Exception e) {
            //ignore all error.
        }
    }


}
