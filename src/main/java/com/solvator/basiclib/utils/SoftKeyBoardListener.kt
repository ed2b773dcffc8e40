/*
 * Detects whether the soft keyboard is shown or hidden by listening for global layout changes on a
 * root view and comparing the height of the window's visible display frame with the last recorded
 * height. The first layout only records a baseline. After that, a shrink or growth of more than
 * 200 pixels is reported to the callback as that difference, and the baseline is reset.
 * setListener builds a second instance on the given view that holds the callback, and destroy
 * detaches both instances.
 */
package com.solvator.basiclib.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener

/**
 * 检测软键盘状态
 */
class SoftKeyBoardListener(private val rootView: View?) : OnGlobalLayoutListener {

    private var rootViewVisibleHeight = 0//纪录根视图的显示高度

    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    private var childListener: SoftKeyBoardListener? = null

    init {
        //监听根视图的布局变化
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    fun destroy() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        // The child made by setListener registered itself on its own view, so it has to be
        // detached separately.
        childListener?.destroy()
        childListener = null
    }

    override fun onGlobalLayout() {
        //获取当前根视图在屏幕上显示的大小
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()
        // Zero means no baseline has been recorded yet, so the first layout reports nothing.
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight
            return
        }

        //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
        if (rootViewVisibleHeight == visibleHeight) {
            return
        }

        //根视图显示高度变小超过200，可以看作软键盘显示了
        if (rootViewVisibleHeight - visibleHeight > 200) {
            onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
            rootViewVisibleHeight = visibleHeight
            return
        }

        //根视图显示高度变大超过200，可以看作软键盘隐藏了
        if (visibleHeight - rootViewVisibleHeight > 200) {
            onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
            rootViewVisibleHeight = visibleHeight
            return
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    /**
     * 设置监听器
     */
    fun setListener(view: View, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        // The new instance registers its layout listener in init.
        val softKeyBoardListener = SoftKeyBoardListener(view)
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
        childListener = softKeyBoardListener
    }

}
