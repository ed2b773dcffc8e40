package com.solvator.basiclib.expand.view.listener

/** the confirm button of a prompt was pressed */
interface ConfirmListener {
    fun onConfirmClick()
}
