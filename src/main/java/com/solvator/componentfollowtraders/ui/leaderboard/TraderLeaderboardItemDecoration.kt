/*
 * Adds a top gap above every row of a RecyclerView and leaves the other sides to the base
 * implementation.
 */
package com.solvator.componentfollowtraders.ui.leaderboard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R

class TraderLeaderboardItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The gap is the y10 dimension in pixels, read through ResUtils on every call, and the
        // first row gets it too.
        outRect.top = ResUtils.getDimensionPixelOffset2(R.dimen.y10)
    }
}
