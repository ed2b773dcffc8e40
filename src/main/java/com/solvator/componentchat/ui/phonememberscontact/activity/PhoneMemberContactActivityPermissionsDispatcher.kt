/*
 * Loads the phone contacts only once the READ_CONTACTS runtime permission is held.
 * getPhoneContactWithPermissionCheck loads at once if the permission is granted, or else requests
 * it with request code 0. onRequestPermissionsResult then loads when the permission is granted and
 * ignores every other code.
 */
@file:JvmName("PhoneMemberContactActivityPermissionsDispatcher")

package com.solvator.componentchat.ui.phonememberscontact.activity

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val requestCode = 0
private val permissions = arrayOf("android.permission.READ_CONTACTS")

fun PhoneMemberContactActivity.getPhoneContactWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        getPhoneContact()
    } else {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}

fun PhoneMemberContactActivity.onRequestPermissionsResult(code: Int, grantResults: IntArray) {
    when (code) {
        requestCode -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                getPhoneContact()
            } else {
                // A refusal with no rationale to show is treated as never ask again; otherwise it
                // is a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
                    onContactsPermissionNeverAskAgain()
                } else {
                    onContactsPermissionDenied()
                }
            }
        }
    }
}
