/*
 * Sets horizontal gaps for recommended-user cards: every card gets x18 on the left, and only the
 * last gets x18 on the right, the rest x1.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

/**
 *
 * des:关注用户推荐
 * */
internal class RecommendUserItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView,
    ) {
        super.getItemOffsets(outRect, itemPosition, parent)
        val count = parent.adapter?.itemCount
        count?.let {
            val start = ResUtils.getDimen(R.dimen.x18)
            val end = ResUtils.getDimen(R.dimen.x18)
            val other = ResUtils.getDimen(R.dimen.x1)
            outRect.left = start
            // With 4 items only position 3 gets x18; without an adapter no offsets are set.
            outRect.right =if (itemPosition == it - 1) end else other
        }
    }

}
