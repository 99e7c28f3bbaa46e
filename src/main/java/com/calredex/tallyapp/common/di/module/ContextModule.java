package com.calredex.tallyapp.common.di.module;

import android.content.Context;

import com.calredex.tallyapp.common.di.ApplicationScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the application Context to the modules that include this one.
 */
@Module
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @ApplicationScope
    Context context() {
        return context;
    }
}
