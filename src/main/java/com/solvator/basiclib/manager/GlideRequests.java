/*
 * A request manager whose as override builds a GlideRequest instead of a plain RequestBuilder,
 * passing along the shared Glide instance, itself as the manager, and its context.
 */
package com.solvator.basiclib.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager (Glide's generated API): its requests are {@link GlideRequest}s.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // RequestManager's asBitmap and asDrawable build through as, so they return GlideRequest
        // objects too.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
}
