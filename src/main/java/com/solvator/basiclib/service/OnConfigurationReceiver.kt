/*
 * Finishes every activity tracked by ActivityUtils when a locale-change broadcast arrives; any
 * other action or a null intent does nothing.
 */
package com.solvator.basiclib.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class OnConfigurationReceiver :BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent?.action.equals(Intent.ACTION_LOCALE_CHANGED)) {

            ActivityUtils.finishAllActivities()
        }
    }
}
