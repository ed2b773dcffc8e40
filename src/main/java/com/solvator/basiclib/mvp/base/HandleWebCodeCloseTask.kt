/*
 * Timer task that, when run, posts a close event on the default EventBus for each of two named web
 * screens.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.event.NotifyPageCloseEvent

import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

class HandleWebCodeCloseTask internal constructor() : TimerTask() {
  override fun run() {
    EventBus.getDefault().post(NotifyPageCloseEvent("NormalWebActivity"))
    EventBus.getDefault().post(NotifyPageCloseEvent("OpenAccountWebActivity"))
  }
}
