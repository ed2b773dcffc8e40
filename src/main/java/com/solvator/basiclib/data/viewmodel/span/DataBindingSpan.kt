package com.solvator.basiclib.data.viewmodel.span

/**
 * A span that carries a data model: the text it shows and the model behind it.
 */
interface DataBindingSpan<T> {
    fun spannedText(): CharSequence

    fun bindingData(): T
}
