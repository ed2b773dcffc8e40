package com.solvator.componentsocial.model.ViewModel

/**
 * @suppress
 */
data class SearchThemeListViewModel(
        val themeId: Int= 0,
        val title: String= "",
        val imageUrl: String= "",
        val scanNum: Int= 0,
        val discussNum: Int= 0,
        val hasAttention: Boolean = false,
        val isNew: Boolean = false
)
