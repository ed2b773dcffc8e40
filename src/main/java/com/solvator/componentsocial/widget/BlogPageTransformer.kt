/*
 * Page transformer for a ViewPager that keeps pages in place and fades them instead of letting
 * them slide. Within one page of the centre, each page cancels the pager's offset and its alpha
 * falls with distance; beyond that range the page is fully transparent. setup and setPageIndex
 * only store the index, context and fragments.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

class BlogPageTransformer : ViewPager.PageTransformer {
    var index: Int = 0
    var context: Context? = null
    var fragments: ArrayList<Fragment>? = null

    fun setup(context: Context, index: Int, fragments: ArrayList<Fragment>) {
        this.index = index
        this.context = context
        this.fragments = fragments
    }

    fun setPageIndex(index: Int) {
        this.index = index
    }

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        when {
            position < -1 -> view.alpha = minAlpha // [-Infinity,-1)屏幕左侧
            // Width 1000 and position -0.5 give translationX 500, which undoes the pager's shift
            // of -500, and alpha becomes 0.5.
            position <= 1 -> { // [-1,1]
                if (position < 0) {
                    //向左滑动，左边动画，右边无效果 0 -> -1
                    view.translationX = -width * position
                } else {
                    //向右滑动，左边无动画， 右边动画0->1
                    view.translationX = width.toFloat()
                    view.translationX = -width * position
                }
                view.alpha = Math.max(minAlpha, 1 - Math.abs(position))
            }
            else -> {
                //(1,Infinity]
                view.alpha = 0f
            }
        }
    }

    companion object {
        private val minAlpha = 0f
    }
}
