/*
 * Defines the generic entity operations shared by the data-layer services, each returned as an
 * Observable, so callers subscribe to run a read, write or delete.
 */
package com.calredex.tallyapp.data.dbservice.base;

import io.reactivex.Observable;

import java.util.List;

/**
 * Common Db Service for object box
 */
public interface CommonDbService<T> {

    Observable<List<T>> getAllEntities();

    Observable<Long> putEntity(final T object);

    Observable<T> getEntityById(final long id);

    Observable<Boolean> removeEntityById(final long id);
}
