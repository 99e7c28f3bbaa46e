/*
 * Shows the customer list with a search box, pull-to-refresh, an add-customer button and a banner
 * ad. Requests go to the presenter, and results come back through onCustomerDataSuccess, which
 * refills the list shared with the adapter. Text changes in the search box drive loading: empty
 * text asks for all customers, and any other text searches by name. onResume reloads only when a
 * preference flag reports a newly added contact, then clears that flag. onDestroyView disposes the
 * search stream and detaches the presenter.
 */
package com.calredex.tallyapp.ui.core.allcustomer.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;
import com.calredex.tallyapp.data.localdb.model.Customer;
import com.calredex.tallyapp.ui.base.BaseFragment;
import com.calredex.tallyapp.ui.core.allcustomer.AllCustomerContact;
import com.calredex.tallyapp.ui.core.allcustomer.di.DaggerAllCustomerComponent;
import com.calredex.tallyapp.ui.core.customernavigation.view.CustomerNavigationBottomSheet;
import com.calredex.tallyapp.ui.customer.addcustomer.view.AddNewCustomerActivity;
import com.calredex.tallyapp.utils.Constant;
import com.calredex.tallyapp.utils.RecyclerItemClickListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AllCustomerFragment extends BaseFragment implements AllCustomerContact.AllCustomerView,
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recycleView;
    private LinearLayoutManager layoutManager;
    private AllCustomerAdapter allCustomerAdapter;
    private AllCustomerContact.AllCustomerPresenter mPresenter;
    private EditText searchEt;
    /**
     * This one list backs both the adapter and the click handler, so a tapped position indexes the
     * same customer that is shown in that row.
     */
    private final List<Customer> customers = new ArrayList<>();
    private AdView adView;
    /**
     * This is kept so onDestroyView can stop the text-change subscription, which otherwise holds
     * this fragment's views.
     */
    private Disposable searchDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is built and attached before the layout exists. Its callbacks reach the
        // view only after initView has created the adapter.
        init();
        return inflater.inflate(R.layout.fragment_all_customer, container, false);
    }

    private void init() {
        mPresenter = DaggerAllCustomerComponent.builder()
                .tallyAppComponent(TallyApplication.getInstance().getTallyAppComponent())
                .build()
                .getPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initAdd(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the reload, so each newly added contact causes one
        // reload, not one on every resume.
        if (TallyApplication.getInstance().getTallyAppComponent().getPreferenceHelper().getIsNewContactAdded()) {
            getData();
            TallyApplication.getInstance().getTallyAppComponent().getPreferenceHelper().setIfNewContactAdded(false);
        }
    }

    private void getData() {
        mPresenter.getAllCustomerByPaginate();
    }

    private void initView(View root) {
        swipeRefreshLayout = root.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        recycleView = root.findViewById(R.id.recycleView);
        searchEt = root.findViewById(R.id.searchEt);
        // The adapter gets the field list itself rather than a copy, which is why
        // onCustomerDataSuccess must notify it after each change.
        allCustomerAdapter = new AllCustomerAdapter(customers);
        layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(allCustomerAdapter);
        recycleView.addItemDecoration(new DividerItemDecoration(recycleView.getContext(), layoutManager.getOrientation()));
        root.findViewById(R.id.addContactIv).setOnClickListener(this);

        addRecycleViewOnItemClickListener();
        addEditTextSearch();
    }

    private void initAdd(View root) {
        adView = new AdView(getActivity(),  "YOUR_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = root.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    private void addEditTextSearch() {
        // RxBinding's textChangeEvents emits the current text as soon as it is subscribed. With an
        // empty box, that first event passes the debounce at once and triggers the first getData,
        // which gives the screen its initial load.
        RxTextView.textChangeEvents(searchEt)
                // an empty query passes at once, any other input waits 400 ms for typing to settle
                .debounce(textViewTextChangeEvent -> {
                    // A debounce selector that completes immediately releases the event without
                    // delay, so clearing the box reloads everything at once.
                    if (textViewTextChangeEvent.text().length() == 0) {
                        return Observable.empty();
                    }
                    return Observable.empty()
                            .delay(Constant.TYPING_DELAY, TimeUnit.MILLISECONDS);
                })
                .observeOn(TallyApplication.getInstance().getTallyAppComponent().getSchedulerProvider().ui())
                .subscribe(new Observer<TextViewTextChangeEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is captured here rather than returned by subscribe,
                        // because subscribe with an Observer returns nothing.
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // For example, typing "ra" and pausing sends searchCustomerByName("ra"),
                        // and deleting both letters sends getAllCustomerByPaginate.
                        if (textViewTextChangeEvent.text().toString().length() == 0) {
                            getData();
                        } else {
                            mPresenter.searchCustomerByName(textViewTextChangeEvent.text().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void addRecycleViewOnItemClickListener() {
        recycleView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recycleView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position comes straight from the touch listener and is used against
                        // the current list contents.
                        CustomerNavigationBottomSheet customerNavigationBottomSheet =
                                CustomerNavigationBottomSheet.getInstance(customers.get(position));
                        customerNavigationBottomSheet.show(getChildFragmentManager(), customerNavigationBottomSheet.getTag());
                        TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger()
                                .logEvent("open_customer_navigation");
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );
    }

    @Override
    public void onCustomerDataSuccess(List<Customer> customers) {
        // A search with no matches keeps the previous rows and only shows a message. For example,
        // with 5 rows shown and 0 results, the list stays at 5. An empty result on an already
        // empty list falls through and leaves it empty.
        if (this.customers.size() > 0 && customers.size() == 0) {
            showMessage(getString(R.string.no_customer_found));
            return;
        }
        this.customers.clear();
        // The removal is reported before the insert, so the adapter never sees the old and new
        // counts mixed.
        allCustomerAdapter.notifyDataSetChanged();
        // The list was just cleared, so size is always 0 here. The range call then covers every
        // new row: with 3 results, the insert starts at 0 with a count of 3.
        final int size = this.customers.size();
        this.customers.addAll(customers);
        allCustomerAdapter.notifyItemRangeInserted(size, this.customers.size());
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data arrives.
        swipeRefreshLayout.setRefreshing(false);
        // If the box held text, clearing it emits an empty-text event, and that event also calls
        // getData through the search stream.
        searchEt.setText("");
        getData();
    }

    @Override
    public void onClick(View view) {
        // Only the add-contact icon is registered with this listener, but the id check keeps other
        // views from opening the add screen.
        if (view.getId() == R.id.addContactIv) {
            startActivity(AddNewCustomerActivity.getIntent(getActivity()));
            TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger()
                    .logEvent("new_customer_clicked");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before initAdd has created the ad.
        if (adView != null) {
            adView.destroy();
        }
        // Detaching stops the presenter from delivering results to this destroyed layout, and the
        // search box of this layout stops feeding queries.
        searchDisposable.dispose();
        mPresenter.onDetach();
    }
}
