/*
 * Sets horizontal gaps for trader-dynamic items: x20 left on the first item, x18 right on the
 * last, and x1 on every other edge.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

/**
 *
 * des:交易员动态
 * */
internal class TraderDynamicItemDecoration : RecyclerView.ItemDecoration() {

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
            // With 5 items only position 4 gets x18; without an adapter the count is 0 and no item
            // matches.
            outRect.right =if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) end else other

    }

}
