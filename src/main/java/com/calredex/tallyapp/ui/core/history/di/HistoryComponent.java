/*
 * Declares the per-activity Dagger component that yields the history presenter from HistoryModule
 * plus dependencies taken from the application component.
 */
package com.calredex.tallyapp.ui.core.history.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.history.HistoryContract;

import dagger.Component;

@PerActivity
@Component(modules = HistoryModule.class, dependencies = TallyAppComponent.class)
public interface HistoryComponent {
    HistoryContract.HistoryPresenter getPresenter();
}
