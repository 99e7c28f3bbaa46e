/*
 * Supplies application-wide data infrastructure: an AppSchedulerProvider, one shared Gson, and the
 * ObjectBox BoxStore that the DB service modules build on. ContextModule provides the Context the
 * store needs.
 */
package com.calredex.tallyapp.common.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.data.localdb.model.MyObjectBox;
import com.calredex.tallyapp.utils.rx.AppSchedulerProvider;
import com.calredex.tallyapp.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.objectbox.BoxStore;

@Module(includes = ContextModule.class)
public class DataModule {

    @Provides
    @ApplicationScope
    SchedulerProvider schedulerProvider() {
        return new AppSchedulerProvider();
    }

    @Provides
    @ApplicationScope
    Gson gson() {
        return new Gson();
    }

    @Provides
    @ApplicationScope
    BoxStore boxStore(Context context) {
        // Built from the MyObjectBox entity model with the Android Context; ApplicationScope keeps
        // one open store per component.
        return MyObjectBox.builder().androidContext(context).build();
    }
}
