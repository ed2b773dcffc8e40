/*
 * Inflates R.layout.view_guide into this LinearLayout and offers chainable setters that store a
 * logo, title or content and push each into the matching ImageView or TextView of that layout.
 */
package com.solvator.basiclib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.R

  class GuideView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Assigning title, content or logo directly only stores the value; only the chained methods
     * below update the views.
     */
    var title: CharSequence = ""


    var content: CharSequence = ""

    var logo: Drawable? = null

    var root:View? = null


    init {
       // With attachToRoot true, inflate returns the parent passed in, so root refers to this view
       // itself.
       root =  LayoutInflater.from(context).inflate(R.layout.view_guide, this, true);

    }


    /**
     * Returns this so calls chain; if the layout has no iv_pic the drawable is stored but not
     * shown.
     */
    fun logo(logo: Drawable): GuideView {
        this.logo = logo;
        root?.run {
            val findViewById = findViewById<ImageView>(R.id.iv_pic)
            findViewById?.run {
                setImageDrawable(logo)
            }
        }
        return this
    }

    fun title(title: CharSequence): GuideView {
        this.title = title
        root?.run {
            val findViewById = findViewById<TextView>(R.id.tv_title)
            findViewById?.run {
                text = title
            }
        }
        return this
    }

    /**
     * Like title, content is kept even when tv_content is missing from the layout.
     */
    fun content(content: CharSequence): GuideView {
        this.content = content
        root?.run {
            val findViewById = findViewById<TextView>(R.id.tv_content)
            findViewById?.run {
                text = content
            }
        }
        return this
    }


}
