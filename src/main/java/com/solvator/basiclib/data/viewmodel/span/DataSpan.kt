/*
 * Turns a DataSpanViewModel into text coloured by its color field and returns the same model as
 * its bound data.
 */
package com.solvator.basiclib.data.viewmodel.span

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

class DataSpan(private val model: DataSpanViewModel) : DataBindingSpan<DataSpanViewModel> {
    override fun spannedText(): Spannable {
        val spanned = SpannableString(model.span)
        // The span runs from 0 to length, covering the whole string; exclusive flags leave text
        // inserted at either edge uncoloured.
        spanned.setSpan(
            ForegroundColorSpan(model.color),
            0,
            spanned.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanned
    }

    override fun bindingData(): DataSpanViewModel = model
}
