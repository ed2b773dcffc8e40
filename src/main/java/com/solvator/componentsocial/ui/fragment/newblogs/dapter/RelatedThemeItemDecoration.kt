/*
 * Sets horizontal gaps for related-theme items: x20 left on the first item, x18 right on the last,
 * and x1 on every other edge.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

/**
 *
 * des:推荐相关主题
 * */
internal class RelatedThemeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView,
    ) {
        super.getItemOffsets(outRect, itemPosition, parent)
            val start = ResUtils.getDimen(R.dimen.x20)
            val end = ResUtils.getDimen(R.dimen.x18)
            val other = ResUtils.getDimen(R.dimen.x1)
            outRect.left = if (itemPosition == 0) start else other
            // Without an adapter the count becomes 0, so the check compares with -1, never
            // matches, and every right edge is x1.
            outRect.right =if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) end else other

    }

}
