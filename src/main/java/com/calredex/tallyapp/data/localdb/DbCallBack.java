/*
 * Receives results through onNext, or a failure through onError, from database calls.
 */
package com.calredex.tallyapp.data.localdb;

public interface DbCallBack<T> {
    void onNext(T t);
    void onError(Throwable t);
}
