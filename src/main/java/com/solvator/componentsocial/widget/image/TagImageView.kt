/*
 * Shows one thumbnail with an optional type tag and an optional "+n" count overlay, all inflated
 * from a layout in init. Assigning imageBean loads the bean's thumbnail through Glide, then resets
 * both tag views and reveals the one that matches the bean's type. A tap anywhere on the image
 * layout goes to the listener stored by setOnClickImageListener, and is ignored while no listener
 * is set. setNumText only toggles and fills the overlay, and it does not depend on imageBean.
 */
package com.solvator.componentsocial.widget.image

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.widget.BlogImageView

class TagImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Public so that callers can read the thumbnail view, as BlogCommentImageView does when it
     * collects views for the image viewer.
     */
    var imageView: ImageView? = null
    private var tagText: TextView? = null
    private var tagImage: ImageView? = null
    private var imageNumText: TextView? = null
    private var imageLayout: ConstraintLayout? = null
    /**
     * Null until setOnClickImageListener is called. Passing null there turns taps off again.
     */
    private var onClickListener: OnClickImageListener? = null

    init {
        inflate(context, R.layout.view_tag_image_view, this)
        imageView = findViewById(R.id.image_view)
        tagText = findViewById(R.id.tag_text)
        tagImage = findViewById(R.id.tag_image)
        imageNumText = findViewById(R.id.image_num)
        imageLayout = findViewById(R.id.image_layout)
        // The listener receives tagImage, the tag icon view, rather than the thumbnail imageView.
        imageLayout?.setOnClickListener {
            onClickListener?.onClick(tagImage!!)
        }
    }

    /**
     * A positive count is shown with a leading plus, so 2 becomes "+2". The lint suppression
     * covers that concatenated text.
     */
    @SuppressLint("SetTextI18n")
    fun setNumText(num: Int) {
        // Zero or negative counts hide the overlay and return early.
        if (num <= 0) {
            imageNumText?.visibility = View.GONE
            return
        }
        imageNumText?.visibility = View.VISIBLE
        imageNumText?.text = "+$num"
    }

    var imageBean: BlogImageView.ImageBean? = null
        set(value) {
            field = value

            // Loads urlThumbnail from the bean just stored, decoding as RGB_565 to use less memory
            // than ARGB_8888. The image is center-cropped and then passed through a
            // RoundedCornersTransformation built from the x12 dimension and a color resource.
            GlideApp.with(context).load(imageBean?.urlThumbnail)
                .apply(
                    RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop().transform(
                        RoundedCornersTransformation(
                            ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                            0,
                            ResUtils.getColor(R.color.balck_image_color_filter)
                        )
                    )
                )
                .into(imageView!!)
            // Types 1 and 99 show an icon, 2 and 4 show text, and 0, other values or null hide
            // both.
            tagText?.visibility = View.GONE
            tagImage?.visibility = View.GONE
            when (imageBean?.type) {
                1 -> {
                    tagImage?.visibility = View.VISIBLE
                    tagImage?.setImageResource(R.mipmap.blog_tag_gif)
                }
                2 -> {
                    tagText?.visibility = View.VISIBLE
                    tagText?.text = ResUtils.getString2(R.string.graph)
                }
                4 -> {
                    tagText?.visibility = View.VISIBLE
                    tagText?.text = ResUtils.getString2(R.string.order)

                }
                99 -> {
                    tagImage?.visibility = View.VISIBLE
                    tagImage?.setImageResource(R.mipmap.blog_tag_live)
                }
                0 -> {
                    tagText?.visibility = View.GONE
                    tagImage?.visibility = View.GONE
                }
            }


        }

    fun getOnClickImageListener(): OnClickImageListener? {
        return onClickListener
    }

    fun setOnClickImageListener(listener: OnClickImageListener?) {
        this.onClickListener = listener
    }

    /**
     * Callback for taps on the image layout. The argument is whatever view the listener set up in
     * init passes in.
     */
    interface OnClickImageListener {
        fun onClick(imageView: ImageView)
    }
}
