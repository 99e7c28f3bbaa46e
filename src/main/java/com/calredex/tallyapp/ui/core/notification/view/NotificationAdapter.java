/*
 * Adapts the notification list to RecyclerView rows. It inflates notification_single_item for each
 * holder and binds each position through NotificationViewHolder.setValue.
 */
package com.calredex.tallyapp.ui.core.notification.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.UserNotification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder>
{
	/**
	 * Holds the caller's list, not a copy, so the caller must call the notify methods after
	 * changing it.
	 */
	private List<UserNotification> userNotifications;
	
	public NotificationAdapter(List<UserNotification> userNotifications)
	{
		this.userNotifications = userNotifications;
	}

	@Override
	public @NonNull NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_single_item, parent, false);
		return new NotificationViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position)
	{
		holder.setValue(userNotifications.get(position));
	}

	@Override
	public int getItemCount()
	{
		return userNotifications.size();
	}
	
}
