/*
 * On attach, tags the page views that hold this RecyclerView inside pagers, so code reading the
 * saved tag can tell which list to use. It walks up the parents from itself, tagging the child on
 * the path beneath each ViewPager2 inner list or ViewPager. The walk stops at the first
 * PersistentCoordinatorLayout.
 */
package com.stone.persistent.library

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.solvator.basiclib.R
import com.solvator.basiclib.widget.recyclerview.library.PersistentCoordinatorLayout
import androidx.viewpager2.widget.ViewPager2

import kotlin.jvm.JvmOverloads

/**
 * 可选择给pager设置持久recyclerView标识, 用于内部机制判断使用哪个RecyclerView
 */
class PersistentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private fun tagParentPagers() {
        // target is always the direct child of parent on the path up from this view.
        var target: View = this
        var parent: View? = parent as? View
        while (parent != null) {
            when {
                // ViewPager2's inner RecyclerView class is private, so it is matched by name
                "androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl" == parent.javaClass.canonicalName -> {
                    target.setTag(R.id.tag_saved_child_recycler_view, this)
                }
                parent is ViewPager -> {
                    // A list placed directly in a ViewPager does not tag itself; only a page view
                    // between them receives the tag.
                    if (target != this) {
                        target.setTag(R.id.tag_saved_child_recycler_view, this)
                    }
                }
                // Matched so the walk simply continues; the pager's inner list was already handled
                // one level lower.
                parent is ViewPager2 -> {
                }
                parent is PersistentCoordinatorLayout -> {
                    // Pagers above the coordinator are left untagged.
                    return
                }
            }
            target = parent
            parent = parent.parent as? View
        }
    }

    /**
     * Runs on every attach, so a page that is bound into a pager again gets its tag set again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tagParentPagers()
    }
}
