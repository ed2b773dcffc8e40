/*
 * Bottom sheet popup that hosts a given fragment under a title, a count and a collapse arrow, with
 * its layout chosen by heightType. onCreate pads the content for the system bars and adds the
 * fragment. It also registers with ActiveValueSocket, so fan tip messages show as toasts inside
 * the popup, and scrolling drives the arrow animation. The setters only take effect after onCreate
 * has found the views.
 */
package com.solvator.basiclib.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvator.basiclib.R
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.gyf.immersionbar.ImmersionBar

/**
 *
 *  description ：底部弹窗
 */
@SuppressLint("ViewConstructor")
class BottomPopup constructor(
    context: Context,
    private val fragment: Fragment,
    private val manager: FragmentManager,
    /**
     * 弹窗高度类型
     */
    private val heightType:Int=TYPE_NORMAL,

    ) : BottomPopupView(context),
    ActiveValueSocket.OnShowTipOfFansListener {
    companion object {
        /**
         * 默认弹窗样式
         */
        const val TYPE_NORMAL: Int = 0

        /**
         * 半屏弹窗样式
         */
        const val TYPE_HALF: Int = 1

        /**
         * 全屏弹窗样式
         */
        const val TYPE_ALL: Int = 2
    }

    private var tvTitle: TextView? = null
    private var tvCount: TextView? = null
    private var mRoot: ConstraintLayout? = null
    private var arrowView:ArrowView?=null
    private var titleGroup:Group?=null
    private var mFlParent: FrameLayout? = null

    override fun getImplLayoutId(): Int {
        // Any heightType other than the three constants falls back to the normal layout.
        return when (heightType) {
            TYPE_NORMAL -> {
                R.layout.custom_bottom_popup
            }

            TYPE_HALF -> {
                R.layout.custom_bottom_popup_half
            }

            TYPE_ALL -> {
                R.layout.custom_bottom_popup_all

            }

            else -> {
                R.layout.custom_bottom_popup
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mFlParent = findViewById(R.id.popup_fl_parent)
        if (this.context != null && mFlParent != null) {
            var statusBarHeight: Int = 0
            // The context is cast to Activity, so the popup must be built with an Activity. Top
            // padding is the status bar height, plus the navigation bar height when one is
            // present.
            statusBarHeight = if (ImmersionBar.hasNavigationBar(this.context as Activity)) {
                ImmersionBar.getStatusBarHeight(this.context as Activity) + ImmersionBar.getNavigationBarHeight(
                    this.context as Activity
                )
            } else {
                ImmersionBar.getStatusBarHeight(this.context as Activity)
            }
            mFlParent?.setPadding(0, statusBarHeight, 0, 0)
        }

        mRoot = findViewById(R.id.root)
        tvTitle= findViewById(R.id.title)
        tvCount=findViewById(R.id.count)
        arrowView=findViewById(R.id.arrowView)
        titleGroup=findViewById(R.id.title_group)
        // The fragment goes into bottom_sheet_attach_view, which each of the three layouts must
        // contain. commit() runs asynchronously, so the fragment's view is not yet attached when
        // onCreate returns.
        manager.beginTransaction()
            .add(R.id.bottom_sheet_attach_view, fragment)
            .commit()
        initListener()
    }

    private fun initListener() {
        arrowView?.setOnClickListener { dismiss() }
        ActiveValueSocket.setTipListener(this)
    }

    override fun onScroll(scrollProgress: Float) {
        // Only a fully expanded sheet, with progress exactly 1, shows the pointed arrow. Any other
        // progress asks for the flat line.
        arrowView?.startArrowAnimation(scrollProgress == 1f)
    }

    fun setCount(count: Int) {
        // Zero and negative counts show an empty label rather than "0".
        tvCount?.text = if (count <= 0) "" else count.toString()
    }

    override fun setOnShowTipOfFansListener(text: String) {
        // A tip that arrives before onCreate finds mFlParent null and is dropped.
        mFlParent?.let {
            ActiveValueSocket.showToast(it, text)
        }
    }

    fun setTitle(charSequence: CharSequence) {
       tvTitle?.text=charSequence
    }

    /**
     * 设置标题是否可见
     */
    fun setTitleVisible(isVisible:Boolean){
        titleGroup?.visibility=if (isVisible) View.VISIBLE else View.GONE
    }

}
