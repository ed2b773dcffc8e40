/*
 * Lets the AppBarLayout be dragged in every case, since canDrag always returns true.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.google.android.material.appbar.AppBarLayout

class TraderDragCallback : AppBarLayout.Behavior.DragCallback() {

    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
