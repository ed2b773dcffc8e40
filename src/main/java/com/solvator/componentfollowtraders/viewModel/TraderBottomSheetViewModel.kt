/*
 * Holds one selectable option: a type code (default -1), its label and a selected flag.
 */
package com.solvator.componentfollowtraders.viewModel

data class TraderBottomSheetViewModel(
    var type: Int = -1,
    var title:CharSequence="",
    var isSelect: Boolean = false
)
