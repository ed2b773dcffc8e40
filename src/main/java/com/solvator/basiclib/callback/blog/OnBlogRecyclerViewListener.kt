/*
 * Callback that passes on a RecyclerView's scroll deltas dx and dy.
 */
package com.solvator.basiclib.callback.blog

import androidx.recyclerview.widget.RecyclerView

interface OnBlogRecyclerViewListener {
    fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int)
}
