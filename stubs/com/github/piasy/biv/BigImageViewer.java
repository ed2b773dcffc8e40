// Stand-in for com.github.piasy.biv.BigImageViewer (BigImageViewer, not served): holds the app-wide image loader.
package com.github.piasy.biv;

import com.github.piasy.biv.loader.ImageLoader;

/**
 * imageLoader() throws IllegalStateException until initialize stores a loader.
 */
public final class BigImageViewer {
    private static volatile ImageLoader sImageLoader;

    private BigImageViewer() {
    }

    public static void initialize(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader imageLoader() {
        if (sImageLoader == null) {
            throw new IllegalStateException("You must initialize BigImageViewer before use it!");
        }
        return sImageLoader;
    }
}
