/*
 * Stateless dialog callback that just closes the given dialog; invoke forwards to dismissDialog.
 */
package com.solvator.componentsocial.ui.fragment.broker

internal object SixItemDismissAction : (android.app.Dialog) -> Unit {
    fun dismissDialog(it: android.app.Dialog) {
        it.dismiss()
    }

    override fun invoke(dialog: android.app.Dialog) {
        dismissDialog(dialog)
    }
}
