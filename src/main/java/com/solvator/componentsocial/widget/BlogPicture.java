/*
 * Grid of up to ten media thumbnails for one blog item. setData sorts the item's media so video
 * entries come first, fills the ten ImageViews in that order, hides unused slots and shows a play
 * overlay when the first slot holds a video. onClick maps the tapped slot back to the same index
 * in mediaList and opens a full-size image viewer or a video player, reporting the click. Because
 * slot i shows mediaList.get(i), both filling and clicks depend on the sort done in setData.
 */
package com.solvator.componentsocial.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.activity.SimplePlayerActivity;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel.MediaInfo;
import com.solvator.componentsocial.ui.activity.BlogShowImageActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;

public class BlogPicture extends GridLayout implements View.OnClickListener {

    /**
     * Ten slots in layout order; a slot's position here is the mediaList index that onClick uses.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private Context context;
    private BlogItemViewModel blogItem;
    private ImageView foregroundView;

    /**
     * Set by setData and read by onClick; it holds the sorted order that the slots display.
     */
    ArrayList<MediaInfo> mediaList;


    public BlogPicture(Context context) {
        this(context, null);
    }

    public BlogPicture(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlogPicture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_blog_picture, this);

        foregroundView =  root.findViewById(R.id.fragment_blog_picture_1_foreground);
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_1));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_2));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_3));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_4));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_5));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_6));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_7));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_8));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_9));
        imageViews.add((ImageView) root.findViewById(R.id.fragment_blog_picture_10));

        for (ImageView imageView : imageViews) {
            imageView.setOnClickListener(this);
        }
    }

    public void setData(BlogItemViewModel blogItem) {
        this.blogItem = blogItem;
        // A null item returns without hiding or clearing anything, so the previous images stay.
        if (blogItem == null) {
            return;
        }

        mediaList = blogItem.getImgUrlList();

        if (mediaList == null || mediaList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        // entries with a video are moved to the front
        Collections.sort(mediaList, (s1, s2) -> {
            // Boolean.compare puts false before true, so entries with a non-empty video URL sort
            // first. Collections.sort is stable, so order within each group is kept, and it
            // reorders mediaList itself.
            return Boolean.compare(TextUtils.isEmpty(s1.getVideoUrl()), TextUtils.isEmpty(s2.getVideoUrl()));
        });

        setVisibility(VISIBLE);
        int mediaSize = mediaList.size();
        for (int i = 0; i < imageViews.size(); i++) {
            // Slots past the media count get null URLs, which loadImage hides. Entries past the
            // tenth are never shown.
            String imgUrl = i < mediaSize ? mediaList.get(i).getUrlThumbnail() : null;
            String videoUrl = i < mediaSize ? mediaList.get(i).getVideoUrl() : null;
            ImageView imageView = imageViews.get(i);
            // Only the first slot is checked for the overlay, because after the sort any video
            // sits at index 0.
            if (i == 0) {
                ViewParent parent = imageView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).setVisibility(VISIBLE);
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    foregroundView.setVisibility(GONE);
                } else {
                    foregroundView.setVisibility(VISIBLE);
                }
            }

            loadImage(imageView, imgUrl);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Slot position equals the mediaList index because setData filled the slots in order.
        // Hidden slots receive no clicks, so the index stays within mediaList.
        int index = imageViews.indexOf(v);
        MediaInfo info = mediaList.get(index);
        if (TextUtils.isEmpty(info.getVideoUrl())) {

            // The viewer gets only non-video entries, using their full-size URLs rather than
            // thumbnails. Example: media [video, A, B] and a tap on slot 2 (B) give imgUrlList [A,
            // B] with start position 1.
            ArrayList<String> imgUrlList = new ArrayList<>();
            for (MediaInfo mediaInfo : mediaList) {
                if (TextUtils.isEmpty(mediaInfo.getVideoUrl())) {
                    imgUrlList.add(mediaInfo.getUrl());
                }
            }

            Intent intent2 = new Intent(context, BlogShowImageActivity.class);

            intent2.putExtra("CONTENT_PARAMETER", imgUrlList.indexOf(info.getUrl()));
            intent2.putExtra("CONTENT_PARAMETER_2", imgUrlList);
            // The context must be an Activity, since it is cast for the zoom transition right
            // after the viewer starts.
            context.startActivity(intent2);
            ((Activity) context).overridePendingTransition(R.anim.zoom_enter, 0);

            if (blogItem != null) {
                // The two reports differ only in the fourth argument: 1 for an image tap, 3 for a
                // video tap.
                AppStatisticsWrap.reportBlogClick(blogItem.getId(), 1, 1, 1, UserManager.getUserId());
            }

        } else {
            if (blogItem != null) {
                AppStatisticsWrap.reportBlogClick(blogItem.getId(), 1, 1, 3, UserManager.getUserId());
            }
            SimplePlayerActivity.Companion.launch(info.getVideoUrl(), getContext());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void loadImage(ImageView imageView, String imgUrl) {
        // A null or empty URL hides the slot instead of loading it.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(GONE);
            return;
        }

        imageView.setVisibility(VISIBLE);
        Glide.with(imageView)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(ResUtils.getColor(R.color.line_trader_divider)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(imageView);
    }

    /**
     * Cancels pending Glide loads and clears all ten slots, for example before a recycled item is
     * rebound.
     */
    public void clearImages() {
        for (ImageView imageView : imageViews) {
            Glide.with(imageView).clear(imageView);
        }
    }
}
