/*
 * Holds one currency row's symbol and name text views, looked up once when the holder is created
 * so that each later bind only sets text.
 */
package com.calredex.tallyapp.ui.core.setcurrency.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.model.CurrencyModel;

public class CurrencyViewHolder extends RecyclerView.ViewHolder {
    private TextView currencySymbolTv, currencyNameTv;

    CurrencyViewHolder(@NonNull View itemView) {
        super(itemView);
        currencySymbolTv = itemView.findViewById(R.id.currencySymbolTv);
        currencyNameTv = itemView.findViewById(R.id.currencyNameTv);
    }

    /**
     * Called on each bind; both text views are overwritten, so a reused row keeps nothing from the
     * model it showed before.
     */
    public void setValues(CurrencyModel currencyModel) {
        currencySymbolTv.setText(currencyModel.getCurrencySymbol());
        currencyNameTv.setText(currencyModel.getCurrencyName());
    }
}
