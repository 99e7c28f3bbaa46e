/*
 * Shows the user's notifications in a scrolling list, loads them from the presenter ten at a time,
 * and opens customer details when a row is tapped. onCreate calls init before initView and
 * getData. init builds the presenter and the list, initView hands that same list to the adapter,
 * and getData asks for the first page. The activity, the adapter and the click listener all read
 * one userNotifications list, which onNotificationSuccess fills. The fields isDataLoading, page
 * and moreItem gate the scroll listener so that one request runs at a time and loading stops once
 * an empty page follows a non-empty list.
 */
package com.calredex.tallyapp.ui.core.notification.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.UserNotification;
import com.calredex.tallyapp.ui.base.BaseActivity;
import com.calredex.tallyapp.ui.core.notification.NotificationContract;
import com.calredex.tallyapp.ui.core.notification.di.DaggerNotificationComponent;
import com.calredex.tallyapp.ui.customer.customerdetails.view.CustomerDetailsActivity;
import com.calredex.tallyapp.utils.AddUtil;
import com.calredex.tallyapp.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationActivity extends BaseActivity implements NotificationContract.NotificationView 
{
	private TextView noNotificationText;
	
	private RecyclerView recyclerView;
	private NotificationAdapter notificationAdapter;
    private LinearLayoutManager layoutManager;
	/**
	 * Set before each request. It is cleared when a page is appended or when hideLoading runs
	 * after an error, and it blocks further scroll-triggered requests until then.
	 */
	private boolean isDataLoading;
	/**
	 * Counts appended pages, and the next offset is page*limit. After two pages of 10, for
	 * example, the next request asks for offset 20.
	 */
	private int page;
	/**
	 * Fixed once in getData, so every later page is queried against the same cutoff.
	 */
	private Date date;
	/**
	 * Cleared when a request returns nothing while rows already exist. Scroll loading then stops
	 * for the life of the activity.
	 */
	private boolean moreItem = true;
	private int limit = 10;

	/**
	 * The adapter and the click listener are given this same instance, so appending here changes
	 * what the list shows.
	 */
	private List<UserNotification> userNotifications;
	
	private NotificationContract.NotificationPresenter mPresenter;
	
	
	public static Intent getCallingIntent(Activity activity)
	{
		return new Intent(activity, NotificationActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_notification);

		init();
		
		initView();
		
		getData();
		
		initAdd();
    }

	private void getData()
	{
		isDataLoading = true;
		page = 0;
		date = new Date();
		mPresenter.getNotifications(date, page * limit, limit);
	}

	private void init()
	{
		mPresenter = DaggerNotificationComponent.builder()
			.tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
			.build()
			.getPresenter();
		// Attaching before getData runs lets the presenter's isViewAttached check pass when the
		// first page arrives.
		mPresenter.onAttach(this);
		
		userNotifications = new ArrayList<>();
	}

	private void initView()
	{
		setupToolBar(R.id.toolbar, getString(R.string.reminders));
		
		noNotificationText = findViewById(R.id.noNotificationText);
		recyclerView = findViewById(R.id.recycleView);
		notificationAdapter = new NotificationAdapter(userNotifications);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(notificationAdapter);

		addRecycleViewScrollListener();
		addRecycleViewOnItemClickListener();
	}

	private void initAdd()
	{
		AdView adView = findViewById(R.id.adView);
		
		AddUtil.showAdd(adView);
	}
	
	private void addRecycleViewScrollListener()
	{
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
			{
				@Override
				public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
				{
					// Only a downward scroll (dy > 0) can trigger the next page.
					if (dy > 0)
					{
						if(!isDataLoading && moreItem)
						{
							int visibleItemCount = layoutManager.getChildCount();
							int totalItemCount = layoutManager.getItemCount();

							int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
							
							// Loads when the last row is in view. With 10 rows, 6 visible and the
							// first visible at position 4, 6 + 4 >= 10 triggers a request.
							if((visibleItemCount + pastVisibleItems) >= totalItemCount)
							{
								isDataLoading = true;
								mPresenter.getNotifications(date, page*limit, limit);
							}
						}
						
					}
				}
				
			});
	}

	private void addRecycleViewOnItemClickListener()
	{
		recyclerView.addOnItemTouchListener(
			new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() 
				{
					@Override
					public void onItemClick(View view, int position)
					{
						// The position indexes the shared list, which matches the adapter's rows
						// one to one.
						UserNotification userNotification = userNotifications.get(position);
						startActivity(CustomerDetailsActivity.getIntent(NotificationActivity.this, userNotification.getCustomer().getId(), userNotification.getNotification().getTransactionType()));
					}

					@Override
					public void onLongItemClick(View view, int position) {}
				})
		);
	}
	
	@Override
	public void onNotificationSuccess(List<UserNotification> userNotifications)
	{
		// The empty text appears only when there are no rows so far and the page is also empty.
		if(this.userNotifications.size() == 0 && userNotifications.size() == 0)
		{
			noNotificationText.setVisibility(View.VISIBLE);
		}
		else
		{
			if(noNotificationText.getVisibility() == View.VISIBLE)
				noNotificationText.setVisibility(View.GONE);

			// An empty page after existing rows means the end of the data. The list is left
			// unchanged and paging stops.
			if(this.userNotifications.size() > 0 && userNotifications.size() == 0)
			{
				showMessage(getString(R.string.no_more_reminders));
				moreItem = false;
			}
			else
			{
				// On the first page any existing rows are cleared, and the adapter is notified
				// before the new rows are added.
				if(page == 0)
				{
					this.userNotifications.clear();
					notificationAdapter.notifyDataSetChanged();
				}

				int currentSize = this.userNotifications.size();
				this.userNotifications.addAll(userNotifications);
				// The inserted range starts at the old size. With 10 existing rows and 10 new
				// ones, for example, positions 10 to 19 are inserted.
				notificationAdapter.notifyItemRangeInserted(currentSize, userNotifications.size());
				page++;
				isDataLoading = false;
			}
		}
	}

	@Override
	public void hideLoading()
	{
		super.hideLoading();
		// A failed page load ends here, so scrolling can ask for the page again.
		isDataLoading = false;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Detaching here makes later database callbacks skip this destroyed view.
		mPresenter.onDetach();
	}
	
}
