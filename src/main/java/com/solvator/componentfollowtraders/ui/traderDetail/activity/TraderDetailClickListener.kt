/*
 * Click handler whose only action is reporting the clicked view to Sensors analytics; one shared
 * object serves every view.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object TraderDetailClickListener : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
