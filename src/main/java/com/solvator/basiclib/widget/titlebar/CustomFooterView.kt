/*
 * A load-more footer that swaps a tappable text for a spinning refresh icon. Tapping the text
 * starts the spin and then notifies the registered listener. stopLoadMoreEnd shows the text again,
 * and detaching from the window calls it as well. The spin keeps going because the same animation
 * restarts each time it ends, for as long as anim is non-null.
 */
package com.solvator.basiclib.widget.titlebar

import android.content.Context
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

class CustomFooterView(mContext: Context) : LinearLayout(mContext), View.OnClickListener {

    private var mTvLoadMore: TextView? = null
    private var mIvRefresh: ImageView? = null
    private var mIvRefreshGroup: Group? = null
    private var anim: RotateAnimation? = null

    init {
        this.initView(mContext)
    }

    private fun initView(context: Context) {
        // With a non-null root, inflate attaches the layout's views as children of this view and
        // returns this view, so the lookups below search those children.
        val inflate = LayoutInflater.from(context).inflate(R.layout.footer_of_load_more, this)
        mTvLoadMore = inflate?.findViewById(R.id.custom_tv_right)
        mIvRefreshGroup = inflate?.findViewById(R.id.group_refresh)
        mIvRefresh = inflate?.findViewById(R.id.iv_refreshing)
        mTvLoadMore?.setOnClickListener(this)
    }

    private fun startLoadMore() {
        mIvRefreshGroup?.visibility = View.VISIBLE
        mTvLoadMore?.visibility = View.GONE
        mIvRefresh?.visibility = View.VISIBLE

        // Repeated taps reuse the existing animation until stopLoadMoreEnd clears it.
        if (anim == null) {
            // One full turn about the icon's centre, since both pivots are 0.5 of the icon's own
            // size.
            anim = RotateAnimation(
                0f, 359f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        }

        anim?.run {
            fillAfter = true
            // A linear interpolator over 1500 ms gives one steady turn every 1.5 seconds.
            duration = 1500
            interpolator = LinearInterpolator()
        }

        mIvRefresh?.startAnimation(anim)
        anim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Once stopLoadMoreEnd has set anim to null, later end callbacks skip the restart
                // and the loop stops.
                if (null != anim) {
                    mIvRefresh?.startAnimation(anim)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    override fun onClick(v: View) {
        // Only the load-more text registers this listener, but the id is still checked before the
        // spinner starts and the callback runs.
        if (v.id == R.id.custom_tv_right) {
            this.startLoadMore()
            mListener?.onLoadMoreClickListener(v)
        }
    }

    override fun onDetachedFromWindow() {
        // Stop the spinner and restore the text before the view leaves the window.
        this.stopLoadMoreEnd()
        super.onDetachedFromWindow()
    }

    private var mListener: OnLoadMoreClickListener? = null
    fun setOnLoadMoreClickListener(l: OnLoadMoreClickListener) {
        mListener = l
    }

    fun stopLoadMoreEnd() {
        mIvRefreshGroup?.visibility = View.GONE
        mTvLoadMore?.visibility = View.VISIBLE
        mIvRefresh?.visibility = View.GONE
        anim?.cancel()
        mIvRefresh?.clearAnimation()
        // Because anim is now null, the next startLoadMore builds a fresh animation.
        anim = null
    }

    interface OnLoadMoreClickListener {

        /**
         * 触发加载更多
         *
         * @param v 被点击的加载更多按钮
         */
        fun onLoadMoreClickListener(v: View)
    }
}
