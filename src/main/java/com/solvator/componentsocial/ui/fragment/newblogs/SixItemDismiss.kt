/*
 * Singleton dialog callback with no state that only dismisses the dialog.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.app.Dialog

object SixItemDismiss : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
