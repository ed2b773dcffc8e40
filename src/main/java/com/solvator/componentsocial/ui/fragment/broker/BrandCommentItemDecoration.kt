/*
 * Spaces RecyclerView items apart by giving each one a bottom offset taken from a dimension
 * resource.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

class BrandCommentItemDecoration : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        super.getItemOffsets(outRect, itemPosition, parent)

        // Position 0 keeps the offsets super set, so no gap is added below the first item.
        if(itemPosition != 0){
            outRect.bottom = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
        }
    }
}
