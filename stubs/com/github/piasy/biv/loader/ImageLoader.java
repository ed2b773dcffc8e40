// Stand-in for com.github.piasy.biv.loader.ImageLoader (BigImageViewer, not served): fetches an image into a file.
package com.github.piasy.biv.loader;

import android.net.Uri;

import java.io.File;

public interface ImageLoader {
    void loadImage(int requestId, Uri uri, Callback callback);

    void cancel(int requestId);

    interface Callback {
        void onCacheHit(int imageType, File image);

        void onCacheMiss(int imageType, File image);

        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onSuccess(File image);

        void onFail(Exception error);
    }
}
