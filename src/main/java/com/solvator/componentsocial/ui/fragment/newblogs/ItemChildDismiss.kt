/*
 * Singleton callback with no state that just dismisses the given dialog.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.app.Dialog

object ItemChildDismiss : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
