/*
 * Feeds a list of currency models into a RecyclerView: each row is inflated from the single-item
 * layout, wrapped in a CurrencyViewHolder, and filled by that holder from the model at the row's
 * position.
 */
package com.calredex.tallyapp.ui.core.setcurrency.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.model.CurrencyModel;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyViewHolder> {
    /**
     * Kept by reference, not copied, so a caller that edits this same list and then calls
     * notifyDataSetChanged changes what the rows show.
     */
    private List<CurrencyModel> currencyModels;

    CurrencyAdapter(List<CurrencyModel> currencyModels) {
        this.currencyModels = currencyModels;
    }


    @NonNull
    @Override
    public CurrencyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.currency_single_item, viewGroup, false);
        return new CurrencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyViewHolder currencyViewHolder, int i) {
        // Bind data to view holder
        currencyViewHolder.setValues(currencyModels.get(i));
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list size, so it changes whenever the shared list
        // does.
        return currencyModels.size();
    }
}
