/*
 * Supplies a tab-strip navigator with one colored title per entry in titles and a rounded line
 * indicator under the selected title. A title tap only calls onSelect with its index; any page
 * change is left to onSelect.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.content.Context
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class FakeIndicatorAdapter(private val titles: ArrayList<*>, private val onSelect: (Int) -> Unit) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator: LinePagerIndicator = LinePagerIndicator(context)
        // MODE_EXACTLY makes the line use the fixed width set below rather than the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.setYOffset(0f)
        indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
        indicator.setLineWidth(ResUtils.getDimension(R.dimen.x48))
        indicator.setLineHeight(ResUtils.getDimension(R.dimen.y6))
        indicator.setRoundRadius(ResUtils.getDimension(R.dimen.x3).toFloat())
        // The accelerating start and decelerating end make the line's leading and trailing edges
        // move at different speeds while it slides between titles.
        indicator.setStartInterpolator(AccelerateInterpolator())
        indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pagerTitleView: ColorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        pagerTitleView.setNormalColor(ResUtils.getColor(com.solvator.componentsocial.R.color.color_999999))
        pagerTitleView.setSelectedColor(ResUtils.getColor(com.solvator.componentsocial.R.color.color_333333))
        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.x32))
        // Each element of titles must be a CharSequence or null, otherwise this cast throws.
        pagerTitleView.setText(titles[index] as CharSequence?)
        pagerTitleView.setOnClickListener {
            onSelect.invoke(index)
        }
        // The tag stores the title's index on the view.
        pagerTitleView.setTag(index)
        return pagerTitleView
    }
}
