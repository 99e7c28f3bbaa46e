/*
 * Shows the saved transactions as a list that loads 30 rows at a time while the user scrolls down,
 * with a banner ad and a confirm dialog for deleting a row. The presenter is built and attached in
 * onCreateView and detached in onDestroyView, and it calls back onTransactionListSuccess,
 * hideLoading and onDeleteSuccess. Paging is driven by page, isDataLoading and moreItem. getData
 * resets them each time the fragment becomes visible, the scroll listener asks for more rows, and
 * the success callback appends them. The adapter shares singleTransactions, so every change to
 * that list is followed by a notify call.
 */
package com.calredex.tallyapp.ui.core.history.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.SingleTransaction;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.ui.core.history.HistoryContract;
import com.calredex.tallyapp.ui.core.history.di.DaggerHistoryComponent;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements HistoryContract.HistoryView, DeleteItemListener {

    private HistoryContract.HistoryPresenter mPresenter;
    private RecyclerView recyclerView;
    private HistoryAdapter historyAdapter;
    private LinearLayoutManager layoutManager;
    private List<SingleTransaction> singleTransactions;
    /**
     * Number of pages taken in since the last getData; 0 means the next result replaces the list
     * instead of extending it.
     */
    private int page;
    private final int limit = 30; //per page limit
    /**
     * True while a page request is outstanding, which blocks further scroll requests.
     */
    private boolean isDataLoading;
    /**
     * Set false once an empty page comes back while rows are shown; only getData sets it true
     * again.
     */
    private boolean moreItem = true;
    private TextView noTransactionText;
    private AdView adView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init runs first so the presenter and the shared list exist before initView builds the
        // adapter around them.
        init();
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initAdd(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, when the views the results update are not
        // there yet. In that case no load starts until the hint is set again.
        if (isVisibleToUser && getView() != null) {
            getData();
        }
    }

    private void init() {
        // The presenter comes from a Dagger component built on the application-wide component.
        mPresenter = DaggerHistoryComponent.builder().
                tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent()).
                build().
                getPresenter();
        mPresenter.onAttach(this);
        singleTransactions = new ArrayList<>();
    }

    private void initView(View view) {
        noTransactionText = view.findViewById(R.id.noTransactionText);
        recyclerView = view.findViewById(R.id.recycleView);
        historyAdapter = new HistoryAdapter(singleTransactions, this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(historyAdapter);
        addRecycleViewScrollListener();
    }

    /**
     * The ad view made here is destroyed in onDestroyView.
     */
    private void initAdd(View view) {
        // Instantiate an AdView view
        adView = new AdView(getActivity(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);

        // Add the ad view to the layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    private void addRecycleViewScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger loading more rows.
                if (dy > 0) {
                    if (!isDataLoading && moreItem) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        // True when the last row is on screen. For example, 8 visible plus first
                        // visible 22 is at least 30 loaded, so the request asks for offset 30, the
                        // count of rows held, which stays right after a row is deleted. After a
                        // failed reload page is still 0, and the reload is asked for again.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            isDataLoading = true;
                            mPresenter.getAllTransaction(page == 0 ? 0 : singleTransactions.size(), limit);
                        }
                    }
                }
            }
        });
    }

    private void getData() {
        // Setting page to 0 makes the first result clear the list, so becoming visible again
        // reloads the list instead of appending duplicates. The offset page * limit is then 0.
        page = 0;
        moreItem = true;
        isDataLoading = true;
        mPresenter.getAllTransaction(page * limit, limit);
    }

    @Override
    public void onTransactionListSuccess(List<SingleTransaction> singleTransactions) {
        // Nothing held and nothing returned shows the empty text. The early return leaves page and
        // isDataLoading as they are.
        if (this.singleTransactions.size() == 0 && singleTransactions.size() == 0) {
            noTransactionText.setVisibility(View.VISIBLE);
            return;
        } else {
            if (noTransactionText.getVisibility() == View.VISIBLE) {
                noTransactionText.setVisibility(View.GONE);
            }
        }
        // Rows held and an empty page back means the end of the data, so moreItem goes false and
        // scrolling stops asking.
        if (this.singleTransactions.size() > 0 && singleTransactions.size() == 0) {
            showMessage(getString(R.string.no_more_transaction));
            moreItem = false;
        } else {
            if (page == 0) {
                // On page 0 the old rows are cleared and announced before the insert, so the new
                // rows start at position 0.
                this.singleTransactions.clear();
                historyAdapter.notifyDataSetChanged();
            }
            // For example, with 30 rows held and 30 returned, positionStart is 30 and positions 30
            // to 59 are announced.
            int positionStart = this.singleTransactions.size();
            this.singleTransactions.addAll(singleTransactions);
            historyAdapter.notifyItemRangeInserted(positionStart, singleTransactions.size());
            // page advances only when a page is taken in, so later pages are not taken for page 0.
            page++;
            isDataLoading = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // A failed page load ends here, so scrolling can ask for the page again.
        isDataLoading = false;
    }

    @Override
    public void onDeleteSuccess(int position) {
        // position is the index given when the delete was asked for. Removing it shrinks the list,
        // and later scroll requests use the list size as their offset.
        singleTransactions.remove(position);
        historyAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onDeleteItemClicked(int position) {
        showDeleteDialog(position);
    }

    /**
     * The id is read from the list only when Yes is tapped, so it comes from the list as it stands
     * then. A position no longer in the list throws IndexOutOfBoundsException, which is logged,
     * and no delete is sent.
     */
    private void showDeleteDialog(int position) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delete_transaction)
                .setMessage(R.string.are_you_confirm_to_delete_this_transaction)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            mPresenter.deleteItem(position, singleTransactions.get(position).getCashTransaction().getId());
                        } catch (IndexOutOfBoundsException e) {
                            TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().logException(e);
                        }

                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();
        // The button colours are set in the show listener because the dialog's buttons can only be
        // fetched once it is shown.
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.netValueTextColor));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.negative_color));
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adView is only set in onViewCreated, hence the null check before destroying it.
        if (adView!=null){
            adView.destroy();
        }
        // After detach, results of pending requests find no view and are dropped.
        mPresenter.onDetach();
    }
}
