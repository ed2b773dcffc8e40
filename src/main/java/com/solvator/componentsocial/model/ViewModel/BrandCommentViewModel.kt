/*
 * Holds a brand's rating summary; the counts are strings and the star value is a float.
 */
package com.solvator.componentsocial.model.ViewModel

data class BrandCommentViewModel(
    val rating:String = "0",
    val start:Float = 0F,
    val recommendCount:String = "",
    val ratingCount:String = ""
)
