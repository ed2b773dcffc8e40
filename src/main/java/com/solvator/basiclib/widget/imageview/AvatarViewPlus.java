/*
 * Circular avatar that starts with a default picture and loads remote images with Glide, using
 * center crop and that same default as placeholder and error image. setAvatarUrl with a non-zero
 * id, and setUserId, install a click listener that opens the home page of the id captured at that
 * call.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.GlideApp;

public class AvatarViewPlus extends CircleImageView {
    private Context context;
    private int userId;

    public AvatarViewPlus(Context context) {
        this(context, null);
    }

    public AvatarViewPlus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setImageResource(R.mipmap.user_normal_avatar);
    }

    public void setAvatarBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setAvatarDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setAvatarRes(@DrawableRes int resId) {
        setImageResource(resId);
    }

    public void setAvatarUrl(String url) {
        // Passes id 0, so no listener is installed and any earlier one stays in place.
        setAvatarUrl(url, 0);
    }

    public void setAvatarUrl(String url, final int userId) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.user_normal_avatar)
                .error(R.mipmap.user_normal_avatar);
        GlideApp.with(getContext()).load(url).apply(requestOptions).into(this);
        this.userId = userId;
        // A click listener is installed only for a non-zero id.
        if (userId != 0)
            setOnClickListener(v -> {
                if (userId != 0) {
                    ActivityRouterHelper.toUserHomePageById(context, userId);
                }
            });
    }

    public void setUserId(final int userId) {
        this.userId = userId;
        // A listener is always installed here, but with id 0 a tap does nothing.
        setOnClickListener(v -> {
            if (userId != 0) {
                ActivityRouterHelper.toUserHomePageById(context, userId);
            }
        });
    }
}
