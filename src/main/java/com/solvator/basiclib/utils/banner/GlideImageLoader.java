/*
 * Lets the banner library load each banner image through the app's Glide setup, passing the path's
 * string form into the image view.
 */
package com.solvator.basiclib.utils.banner;

import android.content.Context;
import android.widget.ImageView;

import com.solvator.basiclib.manager.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        GlideApp.with(context).load(path.toString()).into(imageView);
    }


}
