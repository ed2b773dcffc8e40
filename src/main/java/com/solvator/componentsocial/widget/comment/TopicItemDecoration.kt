/*
 * Gives every RecyclerView item the same fixed spacing: the x30 dimension on the left and right
 * and x40 on top and bottom, whatever the position or adapter.
 */
package com.solvator.componentsocial.widget.comment

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

class TopicItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        // The super call runs first, but all four sides are overwritten right after.
        super.getItemOffsets(outRect, itemPosition, parent)
        outRect.left = ResUtils.getDimensionPixelOffset(R.dimen.x30)
        outRect.right = ResUtils.getDimensionPixelOffset(R.dimen.x30)
        outRect.top = ResUtils.getDimensionPixelOffset(R.dimen.x40)
        outRect.bottom = ResUtils.getDimensionPixelOffset(R.dimen.x40)
    }
}
