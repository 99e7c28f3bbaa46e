/*
 * Lets subclasses pick a phone contact once READ_CONTACTS is granted. getContactFromList passes
 * through ContactPermissionActivityPermissionsDispatcher. The dispatcher opens the picker if the
 * permission is already held; otherwise it shows the rationale dialog or the system request.
 * onRequestPermissionsResult routes the answer back to getContacts or to the denied and never-ask
 * callbacks.
 */
package com.calredex.tallyapp.ui.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.calredex.tallyapp.R;
import com.calredex.tallyapp.common.TallyApplication;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Base activity that picks a contact after asking for the contacts permission.
 */
@RuntimePermissions
public abstract class ContactPermissionActivity extends BaseActivity {

    /**
     * Request code under which the picked contact comes back to onActivityResult.
     */
    protected static final int PICK_CONTACT = 102;

    /**
     * Reached through the dispatcher after the permission check; calling it directly skips that
     * check.
     */
    @NeedsPermission({Manifest.permission.READ_CONTACTS})
    public void getContacts() {
        try {

            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        } catch (ActivityNotFoundException e) {
            // Raised when no app handles ACTION_PICK on phone contacts. The exception is logged
            // and the user sees a generic error.
            TallyApplication.getInstance().getTallyAppComponent().getTallyEventLogger().logException(e);
            showMessage(R.string.and_error_occured);
        }
    }

    /**
     * Package-private, like the other callbacks, because the dispatcher in the same package calls
     * them. Allow sends the system request through request.proceed; Deny reaches
     * showDeniedForContact through request.cancel.
     */
    @OnShowRationale({Manifest.permission.READ_CONTACTS})
    void showRationaleForContact(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.READ_CONTACTS})
    void showDeniedForContact() {
        showMessage(R.string.permission_contact_denied);
    }

    @OnNeverAskAgain({Manifest.permission.READ_CONTACTS})
    void showNeverAskForContact() {
        showMessage(R.string.please_give_contact_permission_from_settings);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first, then the dispatcher matches the request code and picks the callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        ContactPermissionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    protected void getContactFromList() {
        // NOTE: call the generated method
        ContactPermissionActivityPermissionsDispatcher.getContactsWithPermissionCheck(this);
    }
}
