/*
 * Keeps up to three picked photos in a list and redraws them as one horizontal row of 64dp square
 * thumbnails. setSelectPhotos and addPhoto change the list, then changed rebuilds every view from
 * it and reports the new count. A long press on a thumbnail removes that photo through the same
 * path.
 */
package com.solvator.basiclib.widget.photoselect;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the photos attached to a comment (at most three). A long press removes a photo; the
 * listener hears the count after every change.
 */
public class PhotoSelectorHorizontal extends LinearLayout {

    private static final int MAX_COUNT = 3;

    private final ArrayList<PhotoModel> photos = new ArrayList<>();
    private int requestCode = PhotoVideoSelectWrap.REQUEST_CODE_PHOTO;
    private PhotoSelectorGridLayout.OnPhotoSelectedStateChangeListener listener;

    public PhotoSelectorHorizontal(Context context) {
        this(context, null);
    }

    public PhotoSelectorHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ArrayList<PhotoModel> getSelectedPhotos() {
        return new ArrayList<>(photos);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setOnPhotoSelectedStateChangeListener(PhotoSelectorGridLayout.OnPhotoSelectedStateChangeListener listener) {
        this.listener = listener;
    }

    /** the photos shown are replaced by these */
    public void setSelectPhotos(List<PhotoModel> selectedPhotos) {
        photos.clear();
        addPhoto(selectedPhotos);
    }

    /** these are added after the photos shown, up to the limit */
    public void addPhoto(List<PhotoModel> models) {
        // Null models are skipped and those past the limit are ignored: with two shown and three
        // passed, only the first is added. The listener hears the count even if nothing changed.
        if (models != null) {
            for (PhotoModel model : models) {
                if (model != null && photos.size() < MAX_COUNT) photos.add(model);
            }
        }
        changed();
    }

    private void changed() {
        removeAllViews();
        // Every child is rebuilt on each change, so the row always matches the order of the list.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        for (PhotoModel model : photos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image is loaded straight from the file path; a photo without a path leaves its
            // cell blank.
            if (model.getOriginalPath() != null) image.setImageURI(Uri.fromFile(new File(model.getOriginalPath())));
            image.setOnLongClickListener(v -> {
                photos.remove(model);
                changed();
                return true;
            });
            addView(image, new LayoutParams(size, size));
        }
        if (listener != null) listener.onPhotoSelectedStateChange(photos.size());
    }
}
