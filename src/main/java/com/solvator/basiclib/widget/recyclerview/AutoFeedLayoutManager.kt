/*
 * Lays out every adapter item in a wrapping flow. Items go left to right until the next one would
 * pass the RecyclerView width, then move to a new row below the tallest item of the row before.
 * Each layout pass scraps all attached views and places every item again from position 0.
 */
package com.solvator.basiclib.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * 自动流布局
 */
class AutoFeedLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler!!)
        val width = width
        val itemCount = itemCount
        var offsetY = 0
        var lineMaxHeight = 0
        var usedWidth = 0
        for (i in 0 until itemCount) {
            // 注意:通过生成的view来获取宽高,会包含ItemDecoration的尺寸
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val childWidth = getDecoratedMeasuredWidth(view)
            val childHeight = getDecoratedMeasuredHeight(view)
            usedWidth += childWidth
            // Example with width 300 and items 120, 120 and 100 wide: the first two end at 120 and
            // 240. The third pushes usedWidth to 340, so it starts a new row at x 0 and usedWidth
            // restarts at 100.
            if (usedWidth <= width) {
                layoutDecorated(view, usedWidth - childWidth, offsetY, usedWidth, offsetY + childHeight)
                lineMaxHeight = Math.max(lineMaxHeight, childHeight)
            } else { //换行
                //如果当前行已经放不下，则使用当前行的高度
                offsetY += if (lineMaxHeight == 0) childHeight else lineMaxHeight
                layoutDecorated(view, 0, offsetY, childWidth, offsetY + childHeight)
                usedWidth = childWidth
                lineMaxHeight = childHeight
            }
        }
    }
}
