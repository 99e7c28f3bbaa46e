/*
 * Adds notification lookups to the generic operations: a single notification by uuid and a page of
 * notifications dated before a given date.
 */
package com.calredex.tallyapp.data.dbservice.dbserviceapi;

import com.calredex.tallyapp.data.dbservice.base.CommonDbService;
import com.calredex.tallyapp.data.localdb.model.Notification;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface NotificationDbService extends CommonDbService<Notification> {

    Observable<Notification> getNotificationByUUID(String uuid);

    Observable<List<Notification>> getNotificationListLessThanDate(Date date, int offset, int limit);
}
