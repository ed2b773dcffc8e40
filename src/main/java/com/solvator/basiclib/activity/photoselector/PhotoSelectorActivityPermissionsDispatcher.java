/*
 * Checks and requests runtime permissions for the picker, then calls the matching activity method.
 * takePhotoWithPermissionCheck and loadPhotosWithPermissionCheck run the action at once if the
 * permissions are already held; otherwise they request them with a request code.
 * handlePermissionResult maps that code back to the action or to the denial handlers.
 */
package com.solvator.basiclib.activity.photoselector;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

// Permission requests
final class PhotoSelectorActivityPermissionsDispatcher {

    /**
     * Request codes 0 and 1 tell the camera and storage requests apart when the result arrives.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final String[] CAMERA_PERMISSIONS = new String[]{
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_CODE_STORAGE = 1;
    private static final String[] STORAGE_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PhotoSelectorActivityPermissionsDispatcher() {
    }

    static void takePhotoWithPermissionCheck(PhotoSelectorActivity target) {

        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.takePhoto();

        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA);
        }
    }

    static void loadPhotosWithPermissionCheck(PhotoSelectorActivity target) {

        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.loadPhotoData();

        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    static void handlePermissionResult(PhotoSelectorActivity target, int requestCode, int[] grantPermissionResults) {

        // Request codes other than 0 and 1 are ignored.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:

                // If the camera permissions are refused while the rationale can still be shown,
                // nothing happens and the user stays on the grid.
                if (PermissionUtils.verifyPermissions(grantPermissionResults)) {
                    target.takePhoto();

                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.onCameraPermissionNeverAskAgain();
                }

                break;

            case REQUEST_CODE_STORAGE:

                // A storage refusal always ends in one of the denial handlers, because the grid
                // cannot be filled without storage access.
                if (PermissionUtils.verifyPermissions(grantPermissionResults)) {
                    target.loadPhotoData();

                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStoragePermissionNeverAskAgain();

                } else {
                    target.onStoragePermissionDenied();
                }

                break;

            default:
                break;
        }
    }
}
