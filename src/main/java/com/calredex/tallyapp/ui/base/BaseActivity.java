package com.calredex.tallyapp.ui.base;

import android.app.ProgressDialog;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.calredex.tallyapp.utils.CommonUtil;

/**
 * Base for every activity of the app. It gives subclasses the BaseMvpView calls and the common
 * toolbar setup.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseMvpView {

    private ProgressDialog progressDialog;

    /**
     * Uses the toolbar with the given id as the action bar, with the title and an up arrow that
     * goes back.
     */
    protected void setupToolBar(int toolbarId, String title) {
        Toolbar toolbar = findViewById(toolbarId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Reached only when the subclass's onOptionsItemSelected does not handle the up arrow itself.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void showLoading() {
        hideLoading();
        progressDialog = ProgressDialog.show(this, null, null);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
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
        CommonUtil.showToastShort(this, toastMessage);
    }

    @Override
    public void showMessage(@StringRes int toastMessage) {
        showMessage(getString(toastMessage));
    }

    /**
     * Needs the ACCESS_NETWORK_STATE permission.
     */
    @Override
    public boolean isNetworkConnected() {
        return CommonUtil.isConnected(this);
    }

    /**
     * Does nothing when no view has the focus.
     */
    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            CommonUtil.hideKeyboard(this, view);
        }
    }
}
