/*
 * Defines the MVP contract for the notification list: the presenter loads a page of
 * UserNotification records for a date, using an offset and a limit, and hands the list back
 * through onNotificationSuccess.
 */
package com.calredex.tallyapp.ui.core.notification;

import com.calredex.tallyapp.data.localdb.model.UserNotification;
import com.calredex.tallyapp.ui.base.BaseMvpPresenter;
import com.calredex.tallyapp.ui.base.BaseMvpView;

import java.util.Date;
import java.util.List;

public interface NotificationContract {

    interface NotificationView extends BaseMvpView{

        void onNotificationSuccess(List<UserNotification> list);

    }

    interface NotificationPresenter extends BaseMvpPresenter<NotificationView>{

        void getNotifications(Date date, int offset, int limit);

    }

}
