/*
 * Forwards each view click to a shared Listener together with the position fixed when this
 * listener was built, so one Listener can serve several views; the click is then passed to Sensors
 * Analytics tracking.
 */
package com.solvator.followme.generated.callback;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    final int position;
    final Listener listener;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener runs first, then the tracking call.
        listener._internalCallbackOnClick(position, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public interface Listener {
        void _internalCallbackOnClick(int position, View view);

    }
}
