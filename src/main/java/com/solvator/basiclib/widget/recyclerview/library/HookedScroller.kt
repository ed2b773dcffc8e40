package com.solvator.basiclib.widget.recyclerview.library

import android.content.Context
import android.widget.OverScroller

/**
 * The OverScroller put into the AppBarLayout behavior in place of its own, so the layout can
 * stop the behavior's fling with forceFinished.
 */
class HookedScroller(context: Context) : OverScroller(context)
