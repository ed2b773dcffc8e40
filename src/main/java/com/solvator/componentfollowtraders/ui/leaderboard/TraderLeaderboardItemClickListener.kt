/*
 * A click listener fixed to one list position that forwards that position and the clicked view to
 * the fragment's OnItemClickListener, then reports the click to analytics.
 */
package com.solvator.componentfollowtraders.ui.leaderboard

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TraderLeaderboardItemClickListener(
    private val listener: TraderLeaderboardFragment.OnItemClickListener,
    private val position: Int,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        listener.onClick(position, view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
