/*
 * Shows a row of overlapping circular avatars loaded by URL, each with a colored border, up to
 * mMaxCount of them. Styled attributes are read once in the constructor. initDatas or
 * initDatasForFeed then rebuild the children, loading each URL through Glide with
 * GlideCircleTransformWithBorder. onMeasure forces every child to a square of mRadius * 2 pixels
 * and adds up their widths with the overlap ratio. onLayout steps by the same amount, so the
 * measured width matches the laid-out row.
 */
package com.solvator.basiclib.widget.stackview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.R
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.DisplayUtils

/**
 * @Description: 头像重叠、有描边
 */
class DiscussionAvatarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * 头像大小
     */
    private var mRadius: Int = 0
    /**
     * 相邻头像错开的距离占头像宽度的比例
     */
    private var mSpace: Float = 0.toFloat()
    /**
     * 最多显示几个头像
     */
    private var mMaxCount: Int = 0
    /**
     * 最后一个头像是否完整显示
     */
    private var mIsLastComplete: Boolean = false
    /**
     * 描边颜色
     */
    private var mFrameColor: Int = 0
    /**
     * 当前已经平移的距离
     */
    private var mCurrentOffset: Int = 0

    private var mContext: Context? = null
    private var mInflater: LayoutInflater? = null

    /**
     * Receives clicks from avatars built by initDatas; while null, clicks do nothing.
     */
    private var listener: AvatarOnClickListener? = null


    /**
     * position is the avatar's index in the list given to initDatas.
     */
    interface AvatarOnClickListener {
        fun onCLick(position: Int)
    }

    init {
        initView(context, attrs)
    }

    fun addClickListener(listener: AvatarOnClickListener) {
        this.listener = listener
    }

    /**
     * Defaults when an attribute is absent: radius 13 dp, overlap 0.5, at most 6 avatars, last
     * avatar complete, red border. This must run before any data call, because those calls inflate
     * through mInflater.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        mInflater = LayoutInflater.from(context)
        val array = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView)
        if (array != null) {
            val radius = array.getInteger(R.styleable.DiscussionAvatarView_dis_radius, 13)
            mSpace = array.getFloat(R.styleable.DiscussionAvatarView_space, 0.5f)
            mMaxCount = array.getInteger(R.styleable.DiscussionAvatarView_maxCount, 6)
            mIsLastComplete = array.getBoolean(R.styleable.DiscussionAvatarView_isLastComplete, true)
            mFrameColor = array.getColor(R.styleable.DiscussionAvatarView_frameColor, Color.RED)
            // dis_radius is read as a dp integer and stored in pixels, e.g. 13 becomes 39 px at
            // density 3.
            mRadius = DisplayUtils.dip2px(context, radius)
            array.recycle()
        }
    }

    /**
     * A null list leaves the current avatars in place; otherwise every child is replaced. Items
     * past mMaxCount are skipped, so 8 URLs with a maximum of 6 give 6 views.
     */
    fun initDatas(datas: List<String>?) {

        if (datas == null) return

        removeAllViews()
        val size = datas.size
        for (i in 0 until size) {
            if (i < mMaxCount) {
                val imageView = (mInflater?.inflate(
                        R.layout.item_circle_imageview,
                        this, false) as ImageView)
                // Draws a 2 dp ring in mFrameColor and shows the same placeholder while loading
                // and on failure.
                val circleCrop = RequestOptions()
                        .transform(GlideCircleTransformWithBorder(2, mFrameColor))
                        .placeholder(R.mipmap.followme_v2_my_head_h)
                        .error(R.mipmap.followme_v2_my_head_h)

                // mContext is set in initView during construction, so it is non-null here.
                GlideApp.with(mContext!!).load(datas[i]).apply(circleCrop).into(imageView)

                // Copies the loop index so each handler reports its own avatar's position.
                val position = i
                imageView.setOnClickListener { v ->
                    if (listener != null) {
                        listener!!.onCLick(position)
                    }
                }
                addView(imageView)
            }
        }

    }

    /**
     * Same rebuild as initDatas, but with the feed item layout, a 1 dp ring and no click handlers.
     */
    fun initDatasForFeed(datas: List<String>?) {
        if (datas == null) return
        removeAllViews()
        val size = datas.size
        for (i in 0 until size) {
            if (i < mMaxCount) {
                val imageView = (mInflater?.inflate(R.layout.item_circle_imageview_feed,this, false) as ImageView)

                val circleCrop = RequestOptions()
                        .circleCrop()
                        .transform(GlideCircleTransformWithBorder(1, mFrameColor))
                        .placeholder(R.mipmap.followme_v2_my_head_h)
                        .error(R.mipmap.followme_v2_my_head_h)
                GlideApp.with(mContext!!).load(datas[i]).apply(circleCrop).into(imageView)

                addView(imageView)
            }
        }

    }

    /**
     * Each child starts mSpace of a child's width to the right of the previous one. With 40 px
     * children and mSpace 0.5, the bounds are [0,40], [20,60] and [40,80]. Children draw in index
     * order, so later children cover earlier ones. With mIsLastComplete the rightmost avatar is
     * whole; otherwise children are placed in reverse and the leftmost one is whole.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cCount = childCount
        // Shifts the whole row left by mCurrentOffset pixels.
        var cl = -mCurrentOffset
        var cr = -mCurrentOffset
        for (i in 0 until cCount) {
            val cView = if (mIsLastComplete)  getChildAt(i) else getChildAt(cCount - i - 1)
            val cWidth = cView.measuredWidth
            val cHeight = cView.measuredHeight
            if (i == 0) {
                cr += cWidth
            } else {
                // The fractional step is truncated to an int at each child, and cl is truncated
                // the same way, so the edges stay aligned.
                cr = (cr + cWidth * mSpace).toInt()
            }
            cView.layout(cl, 0, cr, cHeight)
            cl = (cl + cWidth * mSpace).toInt()
        }
    }

    /**
     * Width follows the same steps as onLayout, e.g. 40 + 20 + 20 = 80 for three 40 px children,
     * and height is that of the tallest child.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount

        var width = 0
        var height = 0

        for (i in 0 until count) {
            val cView = getChildAt(i)
            val p = cView.layoutParams
            // Overrides the size set in the item layout, so every avatar is measured as an mRadius
            // * 2 square.
            p.width = mRadius * 2
            p.height = mRadius * 2
            cView.layoutParams = p
            measureChild(cView, widthMeasureSpec, heightMeasureSpec)
            val cWidth = cView.measuredWidth
            val cHeight = cView.measuredHeight

            if (i < mMaxCount)
                if (i == 0) {
                    width += cWidth
                } else {
                    width = (width + cWidth * mSpace).toInt()
                }
            height = Math.max(height, cHeight)
        }
        // In EXACTLY mode the parent's size is used; in any other mode the computed content size
        // is used.
        setMeasuredDimension(
                if (widthMode == View.MeasureSpec.EXACTLY) {
                    widthSize
                } else {
                    if (widthMode == View.MeasureSpec.AT_MOST) {
                        width
                    } else {
                        width
                    }
                },
                if (heightMode == View.MeasureSpec.EXACTLY) {
                    heightSize
                } else {
                    if (heightMode == View.MeasureSpec.AT_MOST) {
                        height
                    } else {
                        height
                    }
                }
        )
    }

}
