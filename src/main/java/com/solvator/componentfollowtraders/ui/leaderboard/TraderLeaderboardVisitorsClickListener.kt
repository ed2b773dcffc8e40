/*
 * A shared, stateless listener that calls ActivityRouterHelper.openLastLoginNoContext, which takes
 * no Context, so one object can serve every view.
 */
package com.solvator.componentfollowtraders.ui.leaderboard

import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object TraderLeaderboardVisitorsClickListener : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        ActivityRouterHelper.openLastLoginNoContext()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
