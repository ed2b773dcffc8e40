/*
 * BlogImageDefault variant that differs only in getImageType, which returns 4 instead of the
 * inherited 5.
 */
package com.solvator.componentsocial.widget.image

import android.content.Context
import android.util.AttributeSet

class BlogImageVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlogImageDefault(context, attrs, defStyleAttr) {
    override fun getImageType(): Int {
        return 4
    }
}
