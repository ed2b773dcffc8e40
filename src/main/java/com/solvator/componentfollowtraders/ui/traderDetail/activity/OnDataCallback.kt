/*
 * A callback pair for requesting account data and reacting when the account changes.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

interface  OnDataCallback {
    fun getAccountData()

    fun onAccountChanged()
}
