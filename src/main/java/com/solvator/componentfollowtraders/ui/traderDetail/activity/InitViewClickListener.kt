/*
 * Shared click handler that calls ActivityRouterHelper.openFromTraderDetail, then reports the
 * clicked view to Sensors analytics; as an object, one instance serves every view.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object InitViewClickListener:View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        ActivityRouterHelper.openFromTraderDetail()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
