/*
 * Saves a new reminder notification through the notification database helper and reports the
 * outcome to the attached reminder view. saveNewNotification shows loading, then passes the
 * notification and a Subscriber to the helper. The Disposable it returns is added to the
 * CompositeDisposable shared through the base presenter. The subscriber's onNext and onError
 * callbacks each check isViewAttached before touching the view, because the result can arrive
 * after the dialog has detached.
 */
package com.calredex.tallyapp.ui.core.remider.presenter;

import com.calredex.tallyapp.data.localdb.dbhelper.NotificationDbHelper;
import com.calredex.tallyapp.data.localdb.model.Notification;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.core.remider.ReminderContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ReminderPresenterImpl extends BasePresenter<ReminderContract.ReminderView> implements ReminderContract.ReminderPresenter {

    private final NotificationDbHelper notificationDbHelper;

    public ReminderPresenterImpl(PreferenceHelper preferenceHelper,
                                 CompositeDisposable compositeDisposable,
                                 NotificationDbHelper notificationDbHelper,
                                 TallyEventLogger tallyEventLogger) {
        super(preferenceHelper, compositeDisposable, tallyEventLogger);
        this.notificationDbHelper = notificationDbHelper;
    }

    @Override
    public void saveNewNotification(Notification notification) {
        // Loading is shown at once, and only the subscriber callbacks below hide it, so every path
        // that reaches the view must end in hideLoading.
        getView().showLoading();
        getCompositeDisposable().add(
                notificationDbHelper.addNewReminder(notification, new Subscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The write finishes asynchronously, so the view may already be detached
                        // by the time a result arrives; the callbacks skip the UI in that case.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onNotificationSaveSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed save only clears the loading state; the view gets no success
                        // call and the dialog stays open so the user can try again.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
