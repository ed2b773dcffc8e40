package com.solvator.basiclib.expand.qmui

import android.app.Dialog
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

/**
 * A dialog button: its text, whether it is highlighted, and what a click does with the dialog.
 */
class DialogAction(val text: String = ResUtils.getString(R.string.cancel), val isHighlight: Boolean = false,
                   listener: (Dialog) -> Unit = { it.dismiss() }) {
    val clickListener: (Dialog) -> Unit = listener
}
