package com.solvator.basiclib.widget.banner.holder

import android.view.View

/** Builds the holder of a banner page from the view inflated from [getLayoutId]. */
interface CBViewHolderCreator {

    fun createHolder(itemView: View): Holder<*>

    fun getLayoutId(): Int
}
