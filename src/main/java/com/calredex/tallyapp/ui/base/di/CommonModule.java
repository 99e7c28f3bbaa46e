/*
 * Supplies an RxJava CompositeDisposable, kept as one instance per activity-scoped component using
 * it.
 */
package com.calredex.tallyapp.ui.base.di;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class CommonModule {

    @PerActivity
    @Provides
    CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }
}
