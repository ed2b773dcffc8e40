/*
 * A shared dialog button listener that only dismisses, then reports the click to the Sensors Data
 * auto-track helper.
 */
package com.solvator.componenttrade.ui.activity

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

val CancelPendingDismissListener = DialogInterface.OnClickListener { dialog, which ->
    dialog.dismiss()
    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
}
