/*
 * Concrete BlogImageView whose getImageType returns 5. The single, two, multi and video variants
 * subclass it and override only that number.
 */
package com.solvator.componentsocial.widget.image

import android.content.Context
import android.util.AttributeSet
import com.solvator.componentsocial.widget.BlogImageView

open class BlogImageDefault @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlogImageView(context, attrs, defStyleAttr) {
    override fun getImageType(): Int {
        return 5
    }
}
