/*
 * A NestedScrollView with no behavior of its own; the one- and two-argument constructors pass null
 * attrs and a zero style attribute on to the three-argument one.
 */
package com.solvator.basiclib.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * app 统一公用的控件
 *
 */
class FmNestedScrollView : NestedScrollView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
