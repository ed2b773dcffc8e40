// Stand-in for com.github.piasy.biv.view.ImageViewFactory (BigImageViewer, not served): makes the view that shows
// a loaded image file.
package com.github.piasy.biv.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class ImageViewFactory {
    public View createMainView(Context context, File image) {
        SubsamplingScaleImageView view = new SubsamplingScaleImageView(context);
        view.setImage(ImageSource.uri(Uri.fromFile(image)));
        return view;
    }
}
