/*
 * Posts a new GuideCancelEvent to the default EventBus whenever a showcase using this listener is
 * dismissed; skips do nothing.
 */
package com.solvator.basiclib.manager.guide

import com.solvator.basiclib.event.GuideCancelEvent
import me.toptas.fancyshowcase.DismissListener
import org.greenrobot.eventbus.EventBus

/**
 * 引导页，取消事件的 dismiss 回调
 */
class GuideCancelDismissListener : DismissListener {
    override fun onDismiss(dismissType: String?) {
        EventBus.getDefault().post(GuideCancelEvent())
    }

    override fun onSkipped(dismissType: String?) {
        //none
    }
}
