/*
 * Holds one entry of an ordering list shown by a multi-type adapter, with a title, selection flag,
 * uid and a type that chooses its layout.
 */
package com.solvator.componentfollowtraders.viewModel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description：这是排列顺序实体类
 */
data class ArrangementBean(var title:String="",//标题
                           var isSelected:Boolean=false,
                           var type:Int=0,
                            var uid:String="",//用来区分被选中的item
                           var burryValue:String=""):MultiItemEntity{
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
    }

    /**
     * Returns type unchanged, so the default 0 matches none of TYPE_1 to TYPE_8.
     */
    override val itemType: Int get() {
        return type
    }

}
