/*
 * Binds PreferenceHelper to a PreferenceHelperImpl built from the Context and the shared Gson,
 * taken from the included ContextModule and DataModule. The binding is ApplicationScope, so one
 * helper serves the component.
 */
package com.calredex.tallyapp.common.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.calredex.tallyapp.common.di.ApplicationScope;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.data.pref.PreferenceHelperImpl;

import dagger.Module;
import dagger.Provides;

@Module(includes = {ContextModule.class, DataModule.class})
public class PreferenceModule {

    @Provides
    @ApplicationScope
    PreferenceHelper preferenceHelper(Context context, Gson gson) {
        return new PreferenceHelperImpl(context, gson);
    }
}
