/*
 * Gives callers read access to a screen's coordinator layout and app bar state, including the
 * bar's current vertical offset.
 */
package com.solvator.componentsocial.ui.activity.broker

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

interface BrandViewRoot {

    val cooLayout: CoordinatorLayout
    val appBarVerticalOffset: Int
    val appBarLayout: AppBarLayout
    val isAppBarTop: Boolean
}
