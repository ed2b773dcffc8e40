package com.solvator.basiclib.widget.popupwindow

/**
 * itemType defaults to 0, which matches no constant and is drawn as normal.
 */
class CustomBottomPopViewModel {
    var title: CharSequence = ""

    /**
     * 是否选择
     */
    var isChoose = false
    var textSize = 0.0f
    var color = 0

    /**
     * 类型：顶部 中间 底部 正常
     */
    var itemType = 0

    companion object {
        // 顶部 中间 底部 正常
        const val ITEM_TOP = 0x887
        const val ITEM_MIDDLE = 0x888
        const val ITEM_BOTTOM = 0x889
        const val ITEM_NORMAL = 0x890
    }
}
