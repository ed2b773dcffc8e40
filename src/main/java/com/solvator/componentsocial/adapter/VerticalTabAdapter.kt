/*
 * Feeds one pair of lists to both a ViewPager and a vertical tab strip: titles set the page count
 * and each tab's text, while the element of views at the same index is attached as that page and
 * returned as its key.
 */
package com.solvator.componentsocial.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R

import q.rorbin.verticaltablayout.adapter.TabAdapter
import q.rorbin.verticaltablayout.widget.ITabView

class VerticalTabAdapter<T>(private val titles: List<String>, private val views: ArrayList<T>) : PagerAdapter(),
        TabAdapter {

    private var mTitles: List<String> = emptyList()
    private var mViews: ArrayList<T> = ArrayList()

    init {
        mTitles = titles
        mViews = views
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any
    ) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // The count comes from titles alone, so views needs at least as many entries or
        // instantiateItem throws IndexOutOfBoundsException.
        return mTitles.size
    }

    override fun getBadge(position: Int): ITabView.TabBadge? {
        return null
    }

    override fun getIcon(position: Int): ITabView.TabIcon? {
        return null
    }

    override fun getTitle(position: Int): ITabView.TabTitle {
        return ITabView.TabTitle.Builder().setContent(mTitles[position])
                .setTextSize(ResUtils.getDimension2(R.dimen.x28).toInt())
                .setTextColor(ResUtils.getColor(R.color.color_FF7241), ResUtils.getColor(R.color.color_333333))
                .setTextTypeface(1, 0)
                .build()
    }

    override fun getBackground(position: Int): Int {
        return 0
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each T is cast to View, so T must be a View type; returning that same view lets
        // isViewFromObject match pages by identity.
        container.addView(views[position] as View)
        return views[position] as View
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
