/*
 * Stateless singleton dialog callback that only dismisses the dialog it receives.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.app.Dialog

object FirstItemDismiss : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}
