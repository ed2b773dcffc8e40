package com.solvator.componenttrade.ui.activity

import android.view.View

/**
 * Hands the clicks of a symbol list's entry (its add-symbol text or image) to the list's screen.
 */
fun bindSymbolDetailClick(view: View?, listener: View.OnClickListener) {
    view?.setOnClickListener(listener)
}
