/*
 * Serves a fixed list of prepared views to a ViewPager, one page per list entry.
 */
package com.solvator.basiclib.manager.guide

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager实现
 */
class GuideViewPagerAdapter(private val viewList: ArrayList<View>) : PagerAdapter() {
    override fun getCount(): Int {
        return viewList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page's key object is the view itself, so an equality check is enough.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        // Attaches the stored view instead of creating a new one, and destroyItem later removes
        // that same instance.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
