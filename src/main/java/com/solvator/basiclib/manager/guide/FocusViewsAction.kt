/*
 * A no-argument action that calls the block with the stored list, uncopied, so earlier edits to
 * the list show.
 */
package com.solvator.basiclib.manager.guide

import android.view.View

class FocusViewsAction(private val block: (List<View?>) -> Unit, private val views: ArrayList<View?>) : () -> Unit {
    override fun invoke() {
        invokeWithViews()
    }

    private fun invokeWithViews() {
        block(views)
    }
}
