// Stand-in for com.github.piasy.biv.view.BigImageView (BigImageViewer, not served): loads an image through
// BigImageViewer's loader, shows a progress indicator meanwhile and then the view made by the factory (the
// subsampling view for still images); with tap-to-retry a tap after a failure loads again.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;

/**
 * Each showImage call loads through BigImageViewer's shared loader, using this view's hashCode as
 * the request id. The first onStart adds the indicator's view once and then keeps it. onSuccess
 * puts the factory's view in at index 0, under the indicator. After onFail, a click with
 * tap-to-retry reloads the last Uri. Otherwise clicks, including those forwarded from the image
 * view, reach the stored listener.
 */
public class BigImageView extends FrameLayout {
    private ProgressIndicator progressIndicator;
    private View progressView;
    private ImageViewFactory imageViewFactory = new ImageViewFactory();
    private ImageLoader.Callback userCallback;
    private boolean tapToRetry;
    private boolean failed;
    private Uri uri;
    private View mainView;
    private OnClickListener clickListener;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> {
            if (failed && tapToRetry && uri != null) {
                showImage(uri);
            } else if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    /**
     * Stores the listener rather than replacing the constructor's own listener, which the retry
     * check depends on.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setProgressIndicator(ProgressIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    public void setTapToRetry(boolean tapToRetry) {
        this.tapToRetry = tapToRetry;
    }

    public void setImageViewFactory(ImageViewFactory imageViewFactory) {
        this.imageViewFactory = imageViewFactory;
    }

    public void setImageLoaderCallback(ImageLoader.Callback callback) {
        userCallback = callback;
    }

    /** The subsampling view showing the image, or null before a still image is shown. */
    public SubsamplingScaleImageView getSSIV() {
        return mainView instanceof SubsamplingScaleImageView ? (SubsamplingScaleImageView) mainView : null;
    }

    public void showImage(Uri uri) {
        this.uri = uri;
        failed = false;
        BigImageViewer.imageLoader().loadImage(hashCode(), uri, new ImageLoader.Callback() {
            @Override
            public void onCacheHit(int imageType, File image) {
                if (userCallback != null) {
                    userCallback.onCacheHit(imageType, image);
                }
            }

            @Override
            public void onCacheMiss(int imageType, File image) {
                if (userCallback != null) {
                    userCallback.onCacheMiss(imageType, image);
                }
            }

            @Override
            public void onStart() {
                if (progressIndicator != null && progressView == null) {
                    progressView = progressIndicator.getView(BigImageView.this);
                    addView(progressView);
                }
                if (progressIndicator != null) {
                    progressIndicator.onStart();
                }
                if (userCallback != null) {
                    userCallback.onStart();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (progressIndicator != null && progressView != null) {
                    progressIndicator.onProgress(progress);
                }
                if (userCallback != null) {
                    userCallback.onProgress(progress);
                }
            }

            @Override
            public void onFinish() {
                if (progressIndicator != null && progressView != null) {
                    progressIndicator.onFinish();
                }
                if (userCallback != null) {
                    userCallback.onFinish();
                }
            }

            @Override
            public void onSuccess(File image) {
                if (mainView != null) {
                    removeView(mainView);
                }
                mainView = imageViewFactory.createMainView(getContext(), image);
                mainView.setOnClickListener(v -> performClick());
                mainView.setOnLongClickListener(v -> performLongClick());
                addView(mainView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (userCallback != null) {
                    userCallback.onSuccess(image);
                }
            }

            @Override
            public void onFail(Exception error) {
                failed = true;
                if (userCallback != null) {
                    userCallback.onFail(error);
                }
            }
        });
    }
}
