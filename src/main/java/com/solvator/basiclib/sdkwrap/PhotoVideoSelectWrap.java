/*
 * Starts the photo picker and reads its result. Every launching method ends in
 * PhotoSelectorActivity.launch with a start list, a maximum count and a request code. The plain
 * picks allow up to nine photos and the crop-style picks allow one. The reading methods all
 * delegate to getSelectedPhotos, which never returns null, and getSelectedCount and hasVideo
 * inspect such a list. A single shared instance is reached through getInstance.
 */
package com.solvator.basiclib.sdkwrap;

import android.app.Activity;
import android.content.Intent;

import com.solvator.basiclib.activity.photoselector.PhotoSelectorActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos through {@link PhotoSelectorActivity}. Results come back to the calling activity
 * under request code 10088, or 10089 for a round (avatar) pick, unless a code is given.
 */
public class PhotoVideoSelectWrap {
    public static final int REQUEST_CODE_PHOTO = 10088;
    public static final int REQUEST_CODE_AVATAR = 10089;
    /**
     * Limit of the multi-photo picks; the crop-style picks pass 1 instead.
     */
    private static final int MAX_COUNT = 9;
    private static final PhotoVideoSelectWrap INSTANCE = new PhotoVideoSelectWrap();

    public static PhotoVideoSelectWrap getInstance() {
        return INSTANCE;
    }

    public void selectPhoto(Activity activity) {
        // Starts with an empty selection under REQUEST_CODE_PHOTO.
        PhotoSelectorActivity.launch(activity, new ArrayList<>(), MAX_COUNT, REQUEST_CODE_PHOTO);
    }

    public void selectImage(Activity activity) {
        selectPhoto(activity);
    }

    public void openPhotoPicker(Activity activity) {
        selectPhoto(activity);
    }

    public void openSelector(Activity activity, List<PhotoModel> selectedPhotos, int maxCount) {
        // The caller's list is copied into a new ArrayList, so the picker and the caller do not
        // hold the same list object.
        PhotoSelectorActivity.launch(activity, new ArrayList<>(selectedPhotos), maxCount, REQUEST_CODE_PHOTO);
    }

    /**
     * One photo for a crop of aspectX:aspectY; a circle crop is an avatar.
     */
    public void selectPhoto(Activity activity, int aspectX, int aspectY, boolean isCircle) {
        // The request code follows the shape: isCircle true sends the result under 10089, false
        // under 10088.
        selectPhoto(activity, aspectX, aspectY, isCircle, isCircle ? REQUEST_CODE_AVATAR : REQUEST_CODE_PHOTO);
    }

    public void selectPhoto(Activity activity, int aspectX, int aspectY, boolean isCircle, int requestCode) {
        // Launched for exactly one photo with nothing preselected; the result arrives under
        // requestCode.
        PhotoSelectorActivity.launch(activity, new ArrayList<>(), 1, requestCode);
    }

    public void selectAvatar(Activity activity, int aspectX, int aspectY, boolean isCircle) {
        selectPhoto(activity, aspectX, aspectY, isCircle);
    }

    public void openPhotoSelector(Activity activity, int aspectX, int aspectY, boolean isCircle) {
        selectPhoto(activity, aspectX, aspectY, isCircle);
    }

    /**
     * The photos a picker returned; empty when there are none.
     */
    public ArrayList<PhotoModel> getSelectedPhotos(Intent data) {
        ArrayList<PhotoModel> photos = PhotoSelectorActivity.getPhotosFromResult(data);
        // A null from the result becomes a new empty list, so callers can iterate without a null
        // check.
        return photos != null ? photos : new ArrayList<>();
    }

    public ArrayList<PhotoModel> getPhotoResult(Intent data) {
        return getSelectedPhotos(data);
    }

    public ArrayList<PhotoModel> getPhotoModels(Intent data) {
        return getSelectedPhotos(data);
    }

    public ArrayList<PhotoModel> parseSelectedPhotos(Intent data) {
        return getSelectedPhotos(data);
    }

    public ArrayList<PhotoModel> obtainSelectedPhotos(Intent data) {
        return getSelectedPhotos(data);
    }

    public ArrayList<PhotoModel> getSelectedModels(Intent data) {
        return getSelectedPhotos(data);
    }

    public ArrayList<PhotoModel> extractPhotos(Intent data) {
        return getSelectedPhotos(data);
    }

    public int getSelectedCount(List<PhotoModel> photos) {
        // A null list counts as 0.
        return photos == null ? 0 : photos.size();
    }

    public boolean hasVideo(List<PhotoModel> photos) {
        if (photos != null) {
            // Stops at the first video found; a null or empty list gives false.
            for (PhotoModel photo : photos) {
                if (PhotoModel.VIDEO == photo.getActType()) {
                    return true;
                }
            }
        }
        return false;
    }
}
