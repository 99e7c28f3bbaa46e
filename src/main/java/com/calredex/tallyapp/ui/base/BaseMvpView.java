package com.calredex.tallyapp.ui.base;

import android.support.annotation.StringRes;

/**
 * Base interface that any class that wants to act as a View in the MVP (Model View Presenter)
 * pattern must implement. Generally this interface will be extended by a more specific interface
 * that then usually will be implemented by an Activity or Fragment.
 */
public interface BaseMvpView {

    void showLoading();

    void hideLoading();

    /**
     * The int overloads take a string resource id, not a number to show.
     */
    void onError(@StringRes int userMessage);

    void onError(String userMessage);

    /**
     * The int overload takes a string resource id.
     */
    void showMessage(String toastMessage);

    void showMessage(@StringRes int toastMessage);

    boolean isNetworkConnected();

    void hideKeyboard();
}
