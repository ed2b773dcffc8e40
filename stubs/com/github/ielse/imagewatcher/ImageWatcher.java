// Stand-in for com.github.ielse.imagewatcher.ImageWatcher (ImageWatcher, not served): a full-screen pager of
// pictures loaded through the given Loader; a tap closes it, a long press goes to the listener.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A black FrameLayout around a ViewPager. show copies the uris and sets a new PagerAdapter whose
 * pages come from createPage: an ImageView plus an optional loading view from the
 * LoadingUIProvider. The Loader reports start, ready and failure through LoadCallback, which
 * starts or stops that loading view and sets the drawable. A tap on a picture, or
 * handleBackPressed, hides the watcher and removes it from its parent, so it must be added to a
 * parent again before the next show.
 */
public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private OnPictureLongPressListener longPressListener;
    private final List<Uri> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        longPressListener = listener;
    }

    /** Shows the pictures from initPos; returns false when there is nothing to show. */
    public boolean show(List<Uri> urlList, int initPos) {
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        urls.clear();
        urls.addAll(urlList);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(initPos, urls.size() - 1)));
        setVisibility(VISIBLE);
        return true;
    }

    /** Closes the watcher; returns false when it was not showing. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE || getParent() == null) {
            return false;
        }
        setVisibility(GONE);
        ((ViewGroup) getParent()).removeView(this);
        return true;
    }

    private View createPage(final int position) {
        final FrameLayout page = new FrameLayout(getContext());
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final View loadingView = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
        if (loadingView != null) {
            page.addView(loadingView);
        }
        imageView.setOnClickListener(v -> handleBackPressed());
        imageView.setOnLongClickListener(v -> {
            if (longPressListener != null) {
                longPressListener.onPictureLongPress(imageView, urls.get(position), position);
            }
            return true;
        });
        if (loader != null) {
            loader.load(getContext(), urls.get(position), new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    stopLoading(loadingView);
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (loadingView != null) {
                        loadingUIProvider.start(loadingView);
                    }
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    stopLoading(loadingView);
                    imageView.setImageDrawable(errorDrawable);
                }
            });
        }
        return page;
    }

    private void stopLoading(View loadingView) {
        if (loadingView != null) {
            loadingUIProvider.stop(loadingView);
        }
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }
}
