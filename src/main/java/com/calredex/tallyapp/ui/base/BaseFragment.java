/*
 * Gives a fragment the BaseMvpView calls. Loading and keyboard calls are forwarded. Both onError
 * forms fall through to showMessage, which shows a short toast; the resource-id form resolves the
 * string first.
 */
package com.calredex.tallyapp.ui.base;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.calredex.tallyapp.utils.CommonUtil;

/**
 * Base for the app's fragments. Loading and the keyboard go to the hosting BaseActivity; messages
 * are shown here.
 */
public abstract class BaseFragment extends Fragment implements BaseMvpView {

    @Override
    public void showLoading() {
        // instanceof is false for a null activity, so a detached fragment, or one hosted by
        // another activity type, skips the call without throwing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onError(@StringRes int userMessage) {
        showMessage(userMessage);
    }

    @Override
    public void onError(String userMessage) {
        showMessage(userMessage);
    }

    @Override
    public void showMessage(String toastMessage) {
        CommonUtil.showToastShort(getContext(), toastMessage);
    }

    @Override
    public void showMessage(@StringRes int toastMessage) {
        showMessage(getString(toastMessage));
    }

    @Override
    public boolean isNetworkConnected() {
        return CommonUtil.isConnected(getContext());
    }

    @Override
    public void hideKeyboard() {
        // The host activity's focused view holds the keyboard for the fragment's fields, so the
        // host does the lookup.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideKeyboard();
        }
    }
}
