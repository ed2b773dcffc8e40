/*
 * Gives access to a screen's AppBarLayout and a Boolean check of whether it is at the top.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.google.android.material.appbar.AppBarLayout

interface UserShowViewRoot {

    fun getAppBarLayout(): AppBarLayout

    fun isAppBarTop(): Boolean
}
