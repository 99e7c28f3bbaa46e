/*
 * Holds what every presenter shares: the attached view, a CompositeDisposable for running
 * subscriptions, and the preference and event-logging helpers. onAttach attaches a view and
 * onDetach releases it. Subclasses guard their view calls with isViewAttached.
 */
package com.calredex.tallyapp.ui.base;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.data.pref.PreferenceHelper;
import com.calredex.tallyapp.utils.eventtracker.TallyEventLogger;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends BaseMvpView> implements BaseMvpPresenter<V> {

    private final PreferenceHelper preferenceHelper;
    private final CompositeDisposable mCompositeDisposable;
    private final TallyEventLogger tallyEventLogger;
    private V mvpView;

    public BasePresenter(PreferenceHelper preferenceHelper, CompositeDisposable mCompositeDisposable,
                         TallyEventLogger tallyEventLogger) {
        this.preferenceHelper = preferenceHelper;
        this.mCompositeDisposable = mCompositeDisposable;
        this.tallyEventLogger = tallyEventLogger;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // A disposed CompositeDisposable also disposes anything added to it later, so this
        // presenter cannot run new queries after onDetach. The fragment builds a fresh presenter
        // in onCreateView.
        mCompositeDisposable.dispose();
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getView() {
        return mvpView;
    }


    protected CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    protected PreferenceHelper getPreferenceHelper() {
        return preferenceHelper;
    }

    protected TallyEventLogger getTallyEventLogger() {
        return tallyEventLogger;
    }

    protected void handleApiError(Throwable t) {
        getView().showMessage(R.string.and_error_occured);
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    @Override
    public void setUserAsLoggedOut() {

    }
}
