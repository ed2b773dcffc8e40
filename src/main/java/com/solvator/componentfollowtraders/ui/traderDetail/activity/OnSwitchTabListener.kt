/*
 * A contract for switching to a tab by index and for a Boolean account-info query.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

interface  OnSwitchTabListener {
    fun getAccountInfo(): Boolean
    fun switch(tabIndex: Int)
}
