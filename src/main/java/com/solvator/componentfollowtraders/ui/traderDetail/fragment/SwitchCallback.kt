/*
 * Callback receiving a position, a nullable switch flag, a title and content.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

interface SwitchCallback {

    fun switch(position:Int, canSwitch: Boolean?, title: String, content:String)
}
