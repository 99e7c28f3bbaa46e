/*
 * Declares the per-activity component that supplies the reminder presenter from ReminderModule,
 * taking app-wide objects from TallyAppComponent.
 */
package com.calredex.tallyapp.ui.core.remider.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.remider.ReminderContract;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class, modules = ReminderModule.class)

public interface ReminderComponent
{
	ReminderContract.ReminderPresenter getPresenter();
}
