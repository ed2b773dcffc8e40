package com.solvator.basiclib.expand.view.listener

/** the cancel button of a prompt was pressed */
interface CancelListener {
    fun onCancelClick()
}
