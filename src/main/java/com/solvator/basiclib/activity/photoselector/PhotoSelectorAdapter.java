/*
 * Binds the picker grid. Each cell is a square sized from the screen width, showing the camera
 * icon at position 0 and a centre-cropped photo with a checkbox elsewhere. Checkbox changes go to
 * OnChildCheckChangeListener, which decides whether the model stays checked, and the cell tint
 * then follows the model's checked flag. Image taps go to OnChildImageClickListener with the
 * cell's position.
 */
package com.solvator.basiclib.activity.photoselector;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.ScreenUtil;
import com.solvator.basiclib.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class PhotoSelectorAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {
    public static final int COLUMN_COUNT = 3;
    private RecyclerView.LayoutParams itemLayoutParams;
    private int itemWidth;
    private OnChildCheckChangeListener checkChangeListener;
    private OnChildImageClickListener imageClickListener;

    public PhotoSelectorAdapter(Activity context, List<PhotoModel> data) {
        super(R.layout.item_photoselector, data);
        setupItemSize(context);
    }

    /**
     * Splits the screen width, less two spacings, into COLUMN_COUNT equal squares. For example,
     * with a width of 1080 px and a spacing of 15 px, each cell is (1080 - 30) / 3 = 350 px, with
     * 3 dp margins above and below.
     */
    public void setupItemSize(Activity context) {
        int itemSpace = context.getResources().getDimensionPixelSize(R.dimen.sticky_item_horizontalSpacing);
        itemWidth = (ScreenUtil.getWidthPixels(context) - itemSpace * 2) / (COLUMN_COUNT);
        itemLayoutParams = new RecyclerView.LayoutParams(itemWidth, itemWidth);
        int itemPadding = DisplayUtils.dip2px(context, 3);
        itemLayoutParams.setMargins(0, itemPadding, 0, itemPadding);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Each item view gets its own copy of the shared size and margins.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams((ViewGroup.MarginLayoutParams) itemLayoutParams));
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoModel photoModel) {
        // The position is found by equality in the data list, so it is the index of the first
        // equal model; position 0 is the camera tile.
        final int position = getData().indexOf(photoModel);
        final ImageView imageView = holder.getView(R.id.iv_photo_lpsi);
        final AppCompatCheckBox checkBox = holder.getView(R.id.cb_photo_lpsi);

        if (position == 0) {
            Glide.with(imageView.getContext())
                    .load(R.mipmap.compose_photograph)
                    .apply(new RequestOptions().error(R.mipmap.compose_photograph).dontAnimate())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
            checkBox.setVisibility(View.GONE);
            imageView.clearColorFilter();

        } else {
            Glide.with(imageView.getContext())
                    .load(photoModel.getOriginalPath())
                    .apply(new RequestOptions().error(R.mipmap.ic_picture_loading).centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
            checkBox.setVisibility(View.VISIBLE);
            // The old listener is cleared first so that setting the checked state of a recycled
            // view does not report a change for another photo.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(photoModel.isChecked());
            if (photoModel.isChecked()) {
                imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            } else {
                imageView.clearColorFilter();
            }

            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only checking is blocked for an oversized file; unchecking always passes
                // through.
                if (isImageTooLarge(photoModel.getOriginalPath()) && isChecked) {
                    ToastUtils.show(R.string.photoselect_pic_to_large);
                    checkBox.setChecked(false);
                    return;
                }

                if (checkChangeListener != null) {
                    checkChangeListener.onChildCheckChange(buttonView, isChecked, photoModel);
                }

                // The tint is chosen from the model after the listener has run, so it follows
                // whether the activity accepted or reverted the check.
                if (photoModel.isChecked()) {
                    imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

                } else {
                    imageView.clearColorFilter();
                }
            });
        }

        imageView.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onChildImageClick(position, photoModel);
            }
        });
    }

    /**
     * True only for a file that exists and is over 10240 KB. For example, 12,000,000 bytes / 1024
     * = 11718 KB, which is too large; a missing path gives false.
     */
    @NonNull
    private Boolean isImageTooLarge(String id) {
        File file = new File(id);
        return file.exists() && (file.length() / 1024) > 10240;
    }

    public OnChildCheckChangeListener getOnChildCheckChangeListener() {
        return checkChangeListener;
    }

    public void setOnChildCheckChangeListener(OnChildCheckChangeListener listener) {
        checkChangeListener = listener;
    }

    public OnChildImageClickListener getOnChildImageClickListener() {
        return imageClickListener;
    }

    public void setOnChildImageClickListener(OnChildImageClickListener listener) {
        imageClickListener = listener;
    }

    public interface OnChildCheckChangeListener {
        void onChildCheckChange(CompoundButton buttonView, boolean isChecked, PhotoModel imageId);
    }

    public interface OnChildImageClickListener {
        void onChildImageClick(int position, PhotoModel photoModel);
    }
}
