// Stand-in for com.github.piasy.biv.loader.glide.GlideImageLoader (BigImageViewer, not served): downloads the
// image file with the served Glide and reports it to the callback.
package com.github.piasy.biv.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class GlideImageLoader implements ImageLoader {
    public static final int TYPE_STILL_IMAGE = 1;

    private final RequestManager requestManager;
    private final ConcurrentHashMap<Integer, CustomTarget<File>> requests = new ConcurrentHashMap<>();

    private GlideImageLoader(Context context) {
        requestManager = Glide.with(context);
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadImage(final int requestId, Uri uri, final Callback callback) {
        CustomTarget<File> target = new CustomTarget<File>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                callback.onStart();
            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                requests.remove(requestId);
                // Each load counts as a cache hit of a still image, and onProgress is never
                // called. The library's loader reports a download as a cache miss with progress
                // and reads the image type from the file.
                callback.onCacheHit(TYPE_STILL_IMAGE, resource);
                callback.onFinish();
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                requests.remove(requestId);
                callback.onFinish();
                callback.onFail(new RuntimeException("image load failed"));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        cancel(requestId);
        requests.put(requestId, target);
        requestManager.downloadOnly().load(uri).into(target);
    }

    @Override
    public void cancel(int requestId) {
        CustomTarget<File> target = requests.remove(requestId);
        if (target != null) {
            requestManager.clear(target);
        }
    }
}
