/*
 * Detaches the content that a status view will replace and records where it was. For an Activity,
 * the first child of the content frame is taken. For a View, the view itself and its index in its
 * parent are taken. The context, parent, removed view and index are returned together so a caller
 * can put a replacement in the same place.
 */
package com.solvator.basiclib.utils.status.core

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup

object LoadStatusUtil {

    fun getTargetContext(target: Any): TargetContext {
        val context: Context
        var childIndex = 0
        val parentView: ViewGroup
        when (target) {
            is Activity -> {
                context = target
                parentView = target.findViewById<View>(android.R.id.content) as ViewGroup
            }
            is View -> {
                // A view with no parent makes this cast throw, so the view must already be
                // attached.
                parentView = target.parent as ViewGroup
                context = target.context
            }
            else -> {
                throw IllegalArgumentException("The target must be within Activity, Fragment, View.")
            }
        }
        val childCount = parentView.childCount
        var oldContent: View? = if (target is View) target else parentView.getChildAt(0)

        if (target is View) { //如果target是一个view，那么找到它在parent中的索引位置
            for (index in 0 until childCount) {
                // Compares by identity. If the target is the third child, childIndex becomes 2,
                // and for an Activity it stays 0.
                if (parentView.getChildAt(index) === oldContent) {
                    childIndex = index
                    break
                }
            }
        }

        // Only an Activity whose content frame has no children reaches this.
        if (oldContent == null) {
            val msg = String.format("enexpected error when register LoadStatus in %s", target::class.java.simpleName)
            throw IllegalArgumentException(msg)
        }
        // Removal comes after the index search, because removing first would shift the indices.
        parentView.removeView(oldContent)
        return TargetContext(context, parentView, oldContent, childIndex)
    }

    // 检查该线程是否为主线程
    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
}
