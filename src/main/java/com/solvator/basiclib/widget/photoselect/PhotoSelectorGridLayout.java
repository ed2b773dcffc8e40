package com.solvator.basiclib.widget.photoselect;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvator.basiclib.activity.photoselector.PhotoSelectorActivity;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the photos picked for a post, three a row, with an add cell that opens the photo
 * selector (at most nine photos). A long press removes a photo.
 */
public class PhotoSelectorGridLayout extends GridLayout {

    public interface OnPhotoSelectedStateChangeListener {
        void onPhotoSelectedStateChange(int selectedCount);
    }

    private static final int MAX_COUNT = 9;

    private final ArrayList<PhotoModel> photos = new ArrayList<>();
    private int requestCode = PhotoVideoSelectWrap.REQUEST_CODE_PHOTO;
    private OnPhotoSelectedStateChangeListener listener;

    public PhotoSelectorGridLayout(Context context) {
        this(context, null);
    }

    public PhotoSelectorGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        rebuild();
    }

    public ArrayList<PhotoModel> getSelectedPhotos() {
        return new ArrayList<>(photos);
    }

    public void addChildPictureImage(PhotoModel model) {
        if (model == null || photos.size() >= MAX_COUNT) return;
        photos.add(model);
        changed();
    }

    /** the photos the page holds after the selector answered: they replace the grid's photos, each once */
    public void onActivityResult(List<PhotoModel> selectedPhotos) {
        photos.clear();
        if (selectedPhotos != null) {
            for (PhotoModel model : selectedPhotos) {
                if (photos.size() < MAX_COUNT && !photos.contains(model)) photos.add(model);
            }
        }
        changed();
    }

    /** the code the selector answers under; 0 (the feedback and old post screens) keeps the usual {@link PhotoVideoSelectWrap#REQUEST_CODE_PHOTO} */
    public void setRequestCode(int requestCode) {
        if (requestCode != 0) this.requestCode = requestCode;
    }

    public void setOnPhotoSelectedStateChangeListener(OnPhotoSelectedStateChangeListener listener) {
        this.listener = listener;
    }

    private void changed() {
        rebuild();
        if (listener != null) listener.onPhotoSelectedStateChange(photos.size());
    }

    private void rebuild() {
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics());
        for (PhotoModel model : photos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (model.getOriginalPath() != null) Glide.with(image).load(model.getOriginalPath()).into(image);
            image.setOnLongClickListener(v -> {
                photos.remove(model);
                changed();
                return true;
            });
            addView(image, cell(size));
        }
        if (photos.size() < MAX_COUNT) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setOnClickListener(v -> PhotoSelectorActivity.launch(getContext(), new ArrayList<>(photos), MAX_COUNT, requestCode));
            addView(add, cell(size));
        }
    }

    private LayoutParams cell(int size) {
        LayoutParams params = new LayoutParams();
        params.width = size;
        params.height = size;
        return params;
    }

    private int selectType;

    /** What the selector may pick for this grid; kept as given. */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
