/*
 * Base touch listener whose onTouch returns false, so touches go on to the view's other handling
 * unless a subclass overrides it.
 */
package com.solvator.basiclib.expand.anim

import android.view.MotionEvent
import android.view.View

/**
 * @Description: 默认不消费触摸事件的 OnTouchListener
 */
abstract class OnViewTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
