/*
 * Declares a single scroll callback that takes an integer distance.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

interface UserShowSubParent {
    fun scroll(distance: Int)
}
