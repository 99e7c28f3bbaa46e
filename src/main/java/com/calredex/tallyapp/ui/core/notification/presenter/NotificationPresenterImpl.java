/*
 * Loads a page of user notifications from the local database and passes it to the attached view.
 * getNotifications hands a Subscriber to CommonDbHelper.getCustomerNotificationLessThanDate and
 * adds the returned disposable to the presenter's CompositeDisposable. Results go to the view's
 * onNotificationSuccess, and errors go to a generic message followed by hideLoading. Each callback
 * first checks isViewAttached, so a result that arrives after the view detaches is dropped.
 */
package com.calredex.tallyapp.ui.core.notification.presenter;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.dbhelper.CommonDbHelper;
import com.calredex.tallyapp.data.localdb.model.UserNotification;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.ui.base.BasePresenter;
import com.calredex.tallyapp.ui.core.notification.NotificationContract;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class NotificationPresenterImpl
  extends BasePresenter<NotificationContract.NotificationView>
  implements NotificationContract.NotificationPresenter
{
	private final CommonDbHelper commonDbHelper;

	public NotificationPresenterImpl(PreferenceHelper preferenceHelper, CompositeDisposable compositeDisposable, CommonDbHelper commonDbHelper, TallyEventLogger tallyEventLogger)
	{
		super(preferenceHelper, compositeDisposable, tallyEventLogger);
		this.commonDbHelper = commonDbHelper;
	}
	
	@Override
	public void getNotifications(Date date, int offset, int limit)
	{
		// The date, offset and limit pass through unchanged, so the caller decides paging.
		getCompositeDisposable().add(commonDbHelper.getCustomerNotificationLessThanDate(date, offset, limit, new Subscriber<List<UserNotification>>()
			{
				@Override
				public void onSubscribe(Subscription s) {}

				@Override
				public void onNext(List<UserNotification> userNotifications)
				{
					if(isViewAttached())
					{
						getView().onNotificationSuccess(userNotifications);
					}
				}

				@Override
				public void onError(Throwable t)
				{
					// hideLoading runs after the message because the activity's override clears
					// its loading flag there, which lets a later scroll retry the same page.
					if(isViewAttached())
					{
						getView().showMessage(R.string.and_error_occured);
						getView().hideLoading();
					}
				}

				@Override
				public void onComplete() {}
			}));
	}

	
}
