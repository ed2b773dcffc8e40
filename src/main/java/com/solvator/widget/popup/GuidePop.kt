/*
 * Hands every call on to the one GuidePopNew this instance owns. Its own GuideBean is converted
 * field by field, and its ClickListener is wrapped into GuidePopNew's types. Both addGuide calls
 * return this, so guides can be chained before showGuide.
 */
package com.solvator.widget.popup

import android.content.Context
import android.view.View
import com.solvator.basiclib.widget.popupwindow.GuidePopNew

/**
 * Guide tips shown one after another beside their views; the popup work is done by [GuidePopNew].
 */
class GuidePop(context: Context) {

    private val pop = GuidePopNew(context)

    fun addGuide(bean: GuideBean): GuidePop {
        // Arguments follow the order of GuidePopNew.GuideBean's constructor, and each field, the
        // nullable view and message included, is passed on as is.
        pop.addGuide(GuidePopNew.GuideBean(bean.preferredDirection, bean.mView, bean.mMessage, bean.mRight,
            bean.mCount, bean.offsetX, bean.offsetYWhenTop, bean.mOffsetYWhenBottom))
        return this
    }

    fun addGuide(view: View?, message: CharSequence?): GuidePop {
        pop.addGuide(view, message)
        return this
    }

    fun setPopDirection(direction: Int) = pop.setPopDirection(direction)

    fun setOpenTimeClose(openTimeClose: Boolean) = pop.setOpenTimeClose(openTimeClose)

    fun setClickListener(clickListener: ClickListener?) {
        // A null listener clears the inner one, since let then yields null; otherwise each
        // right-view click is forwarded to it.
        pop.setClickListener(clickListener?.let {
            object : GuidePopNew.ClickListener {
                override fun onRightViewClick(view: View?) = it.onRightViewClick(view)
            }
        })
    }

    fun showGuide() = pop.showGuide()

    class GuideBean(
        var preferredDirection: Int, var mView: View?, var mMessage: CharSequence?,
        var mRight: CharSequence, var mCount: CharSequence, var offsetX: Int,
        var offsetYWhenTop: Int, var mOffsetYWhenBottom: Int
    )

    interface ClickListener {
        fun onRightViewClick(view: View?)
    }
}
