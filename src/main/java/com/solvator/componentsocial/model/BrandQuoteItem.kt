package com.solvator.componentsocial.model

/**
 * One row of the brand quote popup: a title and its value, which may be missing.
 */
class BrandQuoteItem(val title: String, private val content: String?) {
    fun getContent(): String? = content
}
