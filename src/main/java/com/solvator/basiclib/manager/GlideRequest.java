/*
 * A RequestBuilder subtype that GlideRequests returns from as, so the app's request chains are
 * typed as GlideRequest. It only passes its arguments on to the superclass.
 */
package com.solvator.basiclib.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A request built through {@link GlideRequests} (Glide's generated API).
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
