// Stand-in for com.github.piasy.biv.view.GlideImageViewFactory (BigImageViewer, not served): shows GIF files
// through the served Glide (animated) and other images in the subsampling view.
package com.github.piasy.biv.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the first three bytes: a file starting with GIF gets a Glide-loaded ImageView; anything
 * else, an unreadable file included, gets the subsampling view.
 */
public class GlideImageViewFactory extends ImageViewFactory {
    @Override
    public View createMainView(Context context, File image) {
        if (!isGif(image)) {
            return super.createMainView(context, image);
        }
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(image).into(view);
        return view;
    }

    private static boolean isGif(File image) {
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(image)) {
            return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
        } catch (IOException e) {
            return false;
        }
    }
}
