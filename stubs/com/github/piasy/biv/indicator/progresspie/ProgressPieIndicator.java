// Stand-in for com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator (BigImageViewer, not served): a
// round progress bar centred over the image while it loads.
package com.github.piasy.biv.indicator.progresspie;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;

public class ProgressPieIndicator implements ProgressIndicator {
    private ProgressBar progressBar;

    @Override
    public View getView(BigImageView parent) {
        progressBar = new ProgressBar(parent.getContext());
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressBar;
    }

    @Override
    public void onStart() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int progress) {
        // A ProgressBar made with the default style spins without end, so this percentage is not
        // drawn. The library's pie indicator does show the progress.
        progressBar.setProgress(progress);
    }

    @Override
    public void onFinish() {
        progressBar.setVisibility(View.GONE);
    }
}
