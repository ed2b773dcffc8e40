/*
 * Describes one row of a broker picker list. itemType simply returns type, so the multi-type
 * adapter lays out the same class as an item, section or footer row using the constants in the
 * companion object.
 */
package com.solvator.componentfollowtraders.viewModel

import com.chad.library.adapter.base.entity.MultiItemEntity

// 选择经纪商
data class ChooseBrokerBean(
    var title: String,// 经纪商名称
    var isSelected: Boolean = false,// 是否选中
    var type: Int,// 部分类型
    var brokerId: Int,// 经纪商的id
    var value: String = "" // 经纪商字母索引 比如T、W、Z
) : MultiItemEntity {

    override val itemType: Int get() {
        return type
    }

    companion object {
        const val TYPE_ITEM = 0x1
        const val TYPE_SECTION = 0x2
        const val TYPE_FOOTER = 0x3
    }
}
