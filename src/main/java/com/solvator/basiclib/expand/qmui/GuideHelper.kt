package com.solvator.basiclib.expand.qmui

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.solvator.widget.popup.GuidePop

/**
 * Guides shown once: a guide key is recorded as true in the "guide" preferences when its guide is shown,
 * and a recorded key shows nothing.
 */
private fun takeGuideKey(key: String): Boolean {
    val sp = SPUtils.getInstance("guide")
    if (sp.getBoolean(key, false)) return false
    sp.put(key, true)
    return true
}

/** Shows one guide per entry of [map] (view to its message), in order, keyed by [key]. */
fun View.showGuide(key: String, map: Map<View, String>, listener: GuidePop.ClickListener? = null) {
    if (map.isEmpty() || !takeGuideKey(key)) return
    val pop = GuidePop(context)
    for ((view, message) in map) {
        pop.addGuide(view, message)
    }
    pop.setClickListener(listener)
    pop.showGuide()
}

fun View.showGuide(key: String, bean: GuidePop.GuideBean, listener: GuidePop.ClickListener?, direction: Int) {
    if (!takeGuideKey(key)) return
    val pop = GuidePop(context)
    pop.setPopDirection(direction)
    pop.addGuide(bean)
    pop.setClickListener(listener)
    pop.showGuide()
}

fun View.showGuide(key: String, bean: GuidePop.GuideBean, direction: Int) = showGuide(key, bean, null, direction)

/** A tip with [content] beside [anchor], closing by itself. */
fun showGuideTips(parent: View, anchor: View, content: String) {
    val pop = GuidePop(parent.context)
    pop.setOpenTimeClose(true)
    pop.addGuide(anchor, content)
    pop.showGuide()
}
