/*
 * On each call, reads the view's current screen position into a new array and hands the view and
 * the array to the block.
 */
package com.solvator.basiclib.manager.guide

import android.view.View

class FocusViewLocationAction(private val view: View, private val block: (View, IntArray) -> Unit) : () -> Unit {
    override fun invoke() {
        invokeWithLocation()
    }

    private fun invokeWithLocation() {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        block(view, loc)
    }
}
