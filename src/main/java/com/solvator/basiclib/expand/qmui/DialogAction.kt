package com.solvator.basiclib.expand.qmui

import android.app.Dialog

/**
 * A dialog button: its text, whether it is highlighted, and what a click does with the dialog.
 */
class DialogAction(val text: String = "", val isHighlight: Boolean = false, listener: (Dialog) -> Unit = {}) {
    val clickListener: (Dialog) -> Unit = listener
}
