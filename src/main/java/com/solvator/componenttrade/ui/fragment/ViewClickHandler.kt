package com.solvator.componenttrade.ui.fragment

import android.view.View

/**
 * This wraps a lambda as a named (View) -> Unit and passes each clicked view to it.
 */
internal class ViewClickHandler(private val action: (View) -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action(v)
    }
}
