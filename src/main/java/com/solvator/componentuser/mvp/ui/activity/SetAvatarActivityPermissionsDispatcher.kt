/*
 * Runs the activity's camera and gallery actions only once their runtime permissions are held,
 * otherwise requests them and routes the result back by request code.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * These request codes tell the two permission requests apart in onRequestPermissionsResult.
 */
private const val cameraRequestCode = 1
private const val photoRequestCode = 2

private val cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun SetAvatarActivity.openCameraWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(this, cameraPermissions, cameraRequestCode)
    }
}

fun SetAvatarActivity.openPhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        openPhoto()
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, photoRequestCode)
    }
}

fun SetAvatarActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Every grant must succeed. If any is denied and the system will no longer show a
        // rationale, the never-ask-again handler runs; other denials are dropped silently.
        photoRequestCode -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            openPhoto()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            onGalleryNeverAskAgain()
        }
        cameraRequestCode -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            openCamera()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
            onCameraNeverAskAgain()
        }
    }
}
