/*
 * Camera permission gate for NewMineFragment's scanner. openScannerWithPermissionCheck either
 * opens the scanner at once or requests the permission, and the matching result handler opens it
 * once the permission is granted.
 */
@file:JvmName("NewMineFragmentPermissionsDispatcher")

package com.solvator.componentuser.ui.fragment.mineFragment

import permissions.dispatcher.PermissionUtils

private val REQUEST_SCANNER = 0

private val PERMISSION_SCANNER = arrayOf("android.permission.CAMERA")

fun NewMineFragment.openScannerWithPermissionCheck() {
    // If the fragment is not yet attached, activity is null.
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_SCANNER)) {
        openScanner()
    } else {
        // The answer returns through onRequestPermissionsResult with request code 0.
        requestPermissions(PERMISSION_SCANNER, REQUEST_SCANNER)
    }
}

fun NewMineFragment.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {

        REQUEST_SCANNER -> {
            // A denial, or an empty result array, does nothing and shows no feedback.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openScanner()
            }
        }
    }
}
