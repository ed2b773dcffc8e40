/*
 * Holds one theme entry with defaults, where the follow and top flags can change after creation;
 * ConvertModel wraps a result list with a count and success flag.
 */
package com.solvator.componentsocial.model.ViewModel

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean

data class ThemeListViewModel(
    val imageUrl: String = "",
    val title: String = "",
    val scanNum: String = "0",
    val discussNum: String = "0",
    val themeId: Int = 0,
    var hasAttention: Boolean = false,
    var isTop: Boolean = false,
    val isNew: Boolean = false,
    val type: Int = 1
) {
    data class ConvertModel(val count: Int, val success: Boolean, val list: List<ThemeListViewModel>?)

    /**
     * Properties declared in the body, like this one, are left out of equals, hashCode, copy and
     * toString.
     */
    var Category = 0

    var userId = 0

    var BrandInfo: BrandInfoBean? = null // 品牌信息

}
