/*
 * Sets up app-wide state when the process starts: it stores itself in a static field, registers a
 * notification channel on API 26 and above, builds the dependency component from this Application
 * context, and starts a remote config fetch. Other code reaches the component and the remote
 * config value through getInstance(), so these accessors only return usable results after onCreate
 * has run.
 */
package com.calredex.tallyapp.common;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.di.component.DaggerTallyAppComponent;
import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.common.di.module.ContextModule;

public class TallyApplication extends Application {
    /**
     * Null until setupRemoteConfig runs in onCreate. fetchRemoteConfig checks for null, but
     * getAdCountBetweenNewTransaction does not.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private static TallyApplication instance;

    private TallyAppComponent tallyAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // The builder requires a ContextModule. Without one, build() throws IllegalStateException.
        tallyAppComponent = DaggerTallyAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();

        setupRemoteConfig();
    }

    private void setupRemoteConfig() {
        // Firebase is initialized here, before FirebaseRemoteConfig.getInstance() is called on the
        // next line.
        FirebaseApp.initializeApp(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Getters return these XML defaults until a fetch has been activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Developer mode is switched off just above, so this evaluates to 43200 seconds (12
        // hours). A cached result younger than that is reused instead of asking the server again.
        long cacheExpiration = mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 43200;

        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Fetched values take effect only once activated. On failure, the previously
                // active or default values stay in use.
                mFirebaseRemoteConfig.activateFetched();
            }
        });
    }

    public void fetchRemoteConfig() {
        if (mFirebaseRemoteConfig != null) {
            long cacheExpiration = mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 43200;

            mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.activateFetched();
                    }
                }
            });
        }
    }

    /**
     * The channel id and visible name come from string resources, and the channel is created with
     * high importance.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        getString(R.string.channel_id),
                        getString(R.string.default_channel),
                        NotificationManager.IMPORTANCE_HIGH);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(notificationChannel);
        }
    }

    public static synchronized TallyApplication getInstance() {
        return instance;
    }

    public TallyAppComponent getTallyAppComponent() {
        return tallyAppComponent;
    }

    public long getAdCountBetweenNewTransaction() {
        // Returns the activated remote value for this key, or the XML default if nothing has been
        // activated. It throws NullPointerException if called before onCreate.
        return mFirebaseRemoteConfig.getLong("ad_count_between_new_entry");
    }

}
