/*
 * A title bar with a left text that closes the bound Activity and a right text that reports clicks
 * to a listener. Its titles and left icon come from styled attributes and can be changed later
 * through setters. showRefreshing hides the right text behind a spinning icon that restarts itself
 * each time it ends. stopRefreshing shows the text again and sets anim to null, which stops that
 * loop. bindActivity must be called before any click reaches onClick, or onClick throws.
 */
package com.solvator.basiclib.widget.titlebar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

/**
 * JvmOverloads creates the one-, two- and three-argument constructors, so the view can be built
 * both in code and from XML.
 */
class CustomHeaderView @JvmOverloads constructor(mContext: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr),
        View.OnClickListener {



    private var mTextViewLeft: TextView? = null
    private var mTextViewRight: TextView? = null
    private var mBindActivity: Activity? = null
    private var mIvRefresh: ImageView? = null
    private var mIvRefreshGroup: Group? = null
    private var anim: RotateAnimation? = null
    private var mListener: OnClickLister? = null

    init {
        this.initView(mContext, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val rootView = LayoutInflater.from(context).inflate(
                R.layout.widget_custom_header_view, this)
        mTextViewLeft = rootView.findViewById(R.id.custom_tv_left)
        mTextViewRight = rootView.findViewById(R.id.custom_tv_right)
        mIvRefresh = rootView.findViewById(R.id.iv_refreshing)
        mIvRefreshGroup = rootView.findViewById(R.id.group_refresh)

        // The attributes are read with defStyleAttr and a default style resource of 0. The typed
        // array is recycled only after all three values have been read.
        val typeAttr = context.obtainStyledAttributes(attrs, R.styleable.customHeaderView, defStyleAttr, 0)
        // Missing title attributes give null, which leaves the corresponding text empty.
        val leftTitle: String? = typeAttr.getString(R.styleable.customHeaderView_left_title)
        val rightTitle: String? = typeAttr.getString(R.styleable.customHeaderView_right_title)
        // If left_image is not set, the left text uses ic_back_signal as its icon.
        val resId = typeAttr.getResourceId(R.styleable.customHeaderView_left_image, R.mipmap.ic_back_signal)

        val drawable = ResUtils.getDrawable2(resId)
        // The drawable goes at the start of the left text and is sized by its intrinsic bounds.
        mTextViewLeft?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        mTextViewLeft?.text = leftTitle
        mTextViewRight?.text = rightTitle

        mTextViewLeft?.setOnClickListener(this)
        mTextViewRight?.setOnClickListener(this)
        typeAttr.recycle()

    }

    /**
     * 在每个页面调用bindActivity，方便后面finish界面
     * @param activity Activity
     */
    fun bindActivity(activity: Activity) {
        mBindActivity = activity
    }

    override fun onClick(v: View) {
        // This check runs before the id is looked at, so a right-title click also throws while no
        // Activity is bound.
        if (mBindActivity == null) {
            throw IllegalArgumentException("please do bindActivity() method")
        } else {
            if (v.id == R.id.custom_tv_right) {
                mListener?.onClickListener(v)
            } else if (v.id == R.id.custom_tv_left) {
                // A left-title click only finishes the Activity and never calls the listener.
                mBindActivity?.finish()
            }
        }
    }

    /**
     * 修改左标题的Drawable
     * @param resIdDrawable 修改图片资源id
     */
    fun setDrawableStartOfLeft(resIdDrawable: Int) {
        val drawable = ResUtils.getDrawable2(resIdDrawable)
        mTextViewLeft?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setLeftTitle(title: String) {
        mTextViewLeft?.text = title
    }

    fun setRightTitle(title: String) {
        mTextViewRight?.text = title
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setonRightTextViewClickListener(l: OnClickLister) {
        mListener = l
    }

    interface OnClickLister {
        /**
         * 右标题点击事件
         * @param v View
         */
        fun onClickListener(v: View)
    }

    fun showRefreshing() {
        mIvRefreshGroup?.visibility = View.VISIBLE
        // The right title is hidden while the spinner is shown, so it cannot be clicked during a
        // refresh.
        mTextViewRight?.visibility = View.GONE
        mIvRefresh?.visibility = View.VISIBLE

        // The existing animation is reused until stopRefreshing sets it to null.
        if (anim == null) {
            anim = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }

        anim?.run {
            fillAfter = true
            // 1500 ms per turn, at a constant speed because of the linear interpolator.
            duration = 1500
            interpolator = LinearInterpolator()
        }

        mIvRefresh?.startAnimation(anim)
        anim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The spin keeps going by restarting on every end, and it stops only once
                // stopRefreshing has set anim to null.
                if (null != anim) {
                    mIvRefresh?.startAnimation(anim)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    fun stopRefreshing() {
        mIvRefreshGroup?.visibility = View.GONE
        mTextViewRight?.visibility = View.VISIBLE
        mIvRefresh?.visibility = View.GONE
        anim?.cancel()
        mIvRefresh?.clearAnimation()
        // The next showRefreshing builds and configures a new animation.
        anim = null
    }
}
