/*
 * Declares the per-activity injector for the notification screen: it borrows shared application
 * objects from TallyAppComponent, adds NotificationModule, and exposes only the presenter.
 */
package com.calredex.tallyapp.ui.core.notification.di;

import com.calredex.tallyapp.common.di.component.TallyAppComponent;
import com.calredex.tallyapp.ui.base.di.PerActivity;
import com.calredex.tallyapp.ui.core.notification.NotificationContract;

import dagger.Component;

@PerActivity
@Component(dependencies = TallyAppComponent.class, modules = NotificationModule.class)
public interface NotificationComponent {
    NotificationContract.NotificationPresenter getPresenter();
}
