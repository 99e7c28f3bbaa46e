package com.calredex.tallyapp.ui.base;

import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.calredex.tallyapp.utils.CommonUtil;

/**
 * Base for the app's dialog fragments. Loading goes to the hosting BaseActivity; messages are
 * shown here.
 */
public abstract class BaseDialog extends DialogFragment implements BaseMvpView {

    @Override
    public void showLoading() {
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

    /**
     * The keyboard belongs to the dialog's own window, so the focus is looked up there.
     */
    @Override
    public void hideKeyboard() {
        View view = getDialog() != null ? getDialog().getCurrentFocus() : null;
        if (view != null) {
            CommonUtil.hideKeyboard(getActivity(), view);
        }
    }
}
