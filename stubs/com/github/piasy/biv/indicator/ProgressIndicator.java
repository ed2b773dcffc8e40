// Stand-in for com.github.piasy.biv.indicator.ProgressIndicator (BigImageViewer, not served): the view shown
// while an image loads.
package com.github.piasy.biv.indicator;

import android.view.View;

import com.github.piasy.biv.view.BigImageView;

public interface ProgressIndicator {
    View getView(BigImageView parent);

    void onStart();

    void onProgress(int progress);

    void onFinish();
}
