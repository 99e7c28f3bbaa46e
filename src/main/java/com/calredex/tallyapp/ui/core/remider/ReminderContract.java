/*
 * Defines the reminder screen's view and presenter interfaces: the presenter saves a Notification
 * through saveNewNotification, and the view is told of success through onNotificationSaveSuccess.
 */
package com.calredex.tallyapp.ui.core.remider;

import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

public interface ReminderContract
{
	
	interface ReminderView extends BaseMvpView
	{
		void onNotificationSaveSuccess();
	}

	interface ReminderPresenter extends BaseMvpPresenter<ReminderView>
	{
		void saveNewNotification(Notification notification);
	}
	
}
