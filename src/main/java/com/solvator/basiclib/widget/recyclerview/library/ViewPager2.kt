package com.solvator.basiclib.widget.recyclerview.library

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** the pager PersistentRecyclerView looks for among its parents */
open class ViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
