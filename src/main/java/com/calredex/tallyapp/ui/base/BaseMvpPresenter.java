package com.calredex.tallyapp.ui.base;

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
public interface BaseMvpPresenter<V extends BaseMvpView> {

    /**
     * The view is held only between this call and onDetach.
     */
    void onAttach(V mvpView);

    void onDetach();

    void setUserAsLoggedOut();
}
