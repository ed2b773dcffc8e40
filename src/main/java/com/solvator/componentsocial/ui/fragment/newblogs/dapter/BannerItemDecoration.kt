/*
 * Sets horizontal gaps between banner items: the first item gets x30 on the left, the last x30 on
 * the right, and every other edge x10.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

internal class BannerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView,
    ) {
        super.getItemOffsets(outRect, itemPosition, parent)
        val count = parent.adapter?.itemCount
        count?.let {
            val left = ResUtils.getDimen(R.dimen.x30)
            val right = ResUtils.getDimen(R.dimen.x30)
            val other = ResUtils.getDimen(R.dimen.x10)
            outRect.left = if (itemPosition == 0) left else other
            // With 3 items, position 2 equals 3 - 1 and gets x30; a single item gets x30 on both
            // sides.
            outRect.right = if (itemPosition == it - 1) right else other
        }
    }

}
