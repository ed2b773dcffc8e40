/*
 * Runs the runtime-permission flow for SplashActivity's storage and phone-state groups. Each check
 * function calls the granted handler directly when the permissions are already held, and otherwise
 * requests them under its own code. onRequestPermissionsResult matches that code and calls the
 * granted, denied or never-ask-again handler.
 */
@file:JvmName("SplashActivityPermissionsDispatcher")

package com.solvator.followme.ui

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 0 and 1 tell the two groups apart in the result callback.
 */
private val REQUEST_STORAGE = 0

private val STORAGE_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

private val REQUEST_PHONE_STATE = 1

private val PHONE_STATE_PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)

/**
 * 初始化数据
 */
fun SplashActivity.initDataWithPermissionCheck() {
    // If the permissions are already held, initSplashData runs directly and no prompt is shown.
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
        initSplashData()
    } else {
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_STORAGE)
    }
}


fun SplashActivity.initImeiWithPermissionCheck() {
    // Same pattern as the storage check, for READ_PHONE_STATE.
    if (PermissionUtils.hasSelfPermissions(this, *PHONE_STATE_PERMISSIONS)) {
        onPhonePermissionGranted()
    } else {
        ActivityCompat.requestPermissions(this, PHONE_STATE_PERMISSIONS, REQUEST_PHONE_STATE)
    }
}

/**
 * Codes other than these two are ignored.
 */
fun SplashActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {

        REQUEST_STORAGE -> {
            // Counts as a grant only when every requested permission was granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                initSplashData()
            } else {
                // After a denial, the absence of a rationale means the system will not prompt
                // again, so this is treated as never-ask-again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                    onStorageNeverAskAgain()
                } else {
                    showStorageDeniedDialog()
                }
            }
        }
        REQUEST_PHONE_STATE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onPhonePermissionGranted()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PHONE_STATE_PERMISSIONS)) {
                    onPhonePermissionNeverAskAgain()
                } else {
                    onPhonePermissionDenied()
                }
            }
        }
    }
}
