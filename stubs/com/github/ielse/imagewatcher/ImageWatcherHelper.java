// Stand-in for com.github.ielse.imagewatcher.ImageWatcherHelper (ImageWatcher, not served): builds an
// ImageWatcher over the activity's content and shows pictures in it.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Builds one ImageWatcher lazily, taking the loader, loading UI and long-press listener set before
 * the first show. It adds the watcher over android.R.id.content whenever the watcher has no
 * parent. The thumbnail overload opens at the clicked view's SparseArray key, or at 0.
 */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;
    private ImageWatcher.OnPictureLongPressListener longPressListener;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        loadingUIProvider = provider;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        longPressListener = listener;
        return this;
    }

    public void show(List<Uri> urlList, int initPos) {
        attach().show(urlList, initPos);
    }

    /** Shows the pictures starting from the one whose thumbnail is clicked. */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int initPos = 0;
        for (int i = 0; i < imageGroupList.size(); i++) {
            if (imageGroupList.valueAt(i) == clicked) {
                initPos = imageGroupList.keyAt(i);
            }
        }
        attach().show(urlList, initPos);
    }

    public boolean handleBackPressed() {
        return watcher != null && watcher.handleBackPressed();
    }

    private ImageWatcher attach() {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
            watcher.setLoadingUIProvider(loadingUIProvider);
            watcher.setOnPictureLongPressListener(longPressListener);
        }
        if (watcher.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return watcher;
    }
}
