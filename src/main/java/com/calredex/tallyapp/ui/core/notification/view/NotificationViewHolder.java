package com.calredex.tallyapp.ui.core.notification.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.localdb.model.TransactionType;
import com.calredex.tallyapp.data.localdb.model.UserNotification;
import com.calredex.tallyapp.utils.CommonUtil;

/**
 * Binds one notification row: customer name, description, amount, date and a title band styled by
 * transaction type.
 */
public class NotificationViewHolder extends RecyclerView.ViewHolder
{
	private TextView customerNameTv;
	private TextView desTv;
	private TextView amountTv;
	private TextView dateTv;
	private RelativeLayout titleRl;
	private TextView transactionTypeTv;

	public NotificationViewHolder(@NonNull View itemView)
	{
		super(itemView);
		
		customerNameTv = itemView.findViewById(R.id.customerNameTv);
		desTv = itemView.findViewById(R.id.desTv);
		amountTv = itemView.findViewById(R.id.amountTv);
		dateTv = itemView.findViewById(R.id.dateTv);
		titleRl = itemView.findViewById(R.id.titleRl);
		transactionTypeTv = itemView.findViewById(R.id.transactionTypeTv);
	}

	public void setValue(UserNotification userNotification)
	{
		customerNameTv.setText(userNotification.getCustomer().getName());
		desTv.setText(userNotification.getNotification().getDescription());
		// The transaction sum always goes through the negative amount formatter, whatever its
		// sign.
		amountTv.setText(CommonUtil.getNegativeFormattedMonetAmount(userNotification.getTransactionSum()));
		dateTv.setText(CommonUtil.getFormattedDayTime(userNotification.getNotification().getNotificationDate()));
		
		// transaction type 4 is shown as a payable alert with the negative colour; other types
		// get the receivable label and the plain band, as a recycled row may hold a payable's.
		if(userNotification.getNotification().getTransactionType() == TransactionType.CASH_PAYABLE)
		{
			transactionTypeTv.setText(R.string.payable_alert);

			// Tinted with negative_color using SRC_ATOP, which keeps the drawable's shape and
			// replaces its colour. mutate() keeps the tint off the state other rows share.
			Drawable drawable = ContextCompat.getDrawable(customerNameTv.getContext(), R.drawable.notification_title_bg).mutate();
			drawable.setColorFilter(ContextCompat.getColor(customerNameTv.getContext(), R.color.negative_color), PorterDuff.Mode.SRC_ATOP);
			titleRl.setBackground(drawable);
		}
		else
		{
			transactionTypeTv.setText(R.string.receivable_alert);
			titleRl.setBackground(ContextCompat.getDrawable(customerNameTv.getContext(), R.drawable.notification_title_bg));
		}
	}
}
