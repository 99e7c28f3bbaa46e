/*
 * Checks and requests READ_CONTACTS for ContactPermissionActivity and reports the outcome back to
 * it. getContactsWithPermissionCheck chooses between opening the picker, showing a rationale, or
 * asking the system. onRequestPermissionsResult later turns the system's answer into a call on the
 * activity. Both use the same permission array and request code, which must match for a result to
 * be handled.
 */
package com.calredex.tallyapp.ui.base;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContactPermissionActivityPermissionsDispatcher {
    /**
     * Request code for the system permission dialog; onRequestPermissionsResult ignores any other
     * code.
     */
    private static final int REQUEST_GETCONTACTS = 0;

    private static final String[] PERMISSION_GETCONTACTS = new String[]{"android.permission.READ_CONTACTS"};

    private ContactPermissionActivityPermissionsDispatcher() {
    }

    static void getContactsWithPermissionCheck(ContactPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCONTACTS)) {
            target.getContacts();
        } else {
            // In the rationale case the activity gets a request object, so its dialog decides
            // whether the system request is sent.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCONTACTS)) {
                target.showRationaleForContact(new ContactPermissionActivityGetContactsPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETCONTACTS, REQUEST_GETCONTACTS);
            }
        }
    }

    static void onRequestPermissionsResult(ContactPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETCONTACTS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getContacts();
                } else {
                    // After a denial, no rationale being offered means the user chose not to be
                    // asked again, so the settings hint is shown instead of the plain denial
                    // message.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETCONTACTS)) {
                        target.showNeverAskForContact();
                    } else {
                        target.showDeniedForContact();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class ContactPermissionActivityGetContactsPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending rationale request does not keep the activity alive; if
         * the activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<ContactPermissionActivity> weakTarget;

        private ContactPermissionActivityGetContactsPermissionRequest(ContactPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ContactPermissionActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, ContactPermissionActivityPermissionsDispatcher.PERMISSION_GETCONTACTS, ContactPermissionActivityPermissionsDispatcher.REQUEST_GETCONTACTS);
            }
        }

        @Override
        public void cancel() {
            ContactPermissionActivity target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForContact();
            }
        }
    }
}
