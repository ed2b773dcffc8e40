/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per string in titles and a
 * fixed-width orange underline indicator. The navigator reads getCount, then builds each title by
 * index, and the title colour shifts between two greys as the selection moves. A tap only reports
 * its index through onTitleClick, so the caller must switch the page.
 */
package com.solvator.componentchat.ui.searchcontact.activity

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

internal class InviteTeamMemberIndicatorAdapter(
  private val titles: List<String>,
  private val titleTextSize: Float,
  private val onTitleClick: (index: Int) -> Unit
) : CommonNavigatorAdapter() {

  override fun getCount(): Int {
    return titles.size
  }

  override fun getIndicator(context: Context): IPagerIndicator {
    val indicator = LinePagerIndicator(context)
    // MODE_EXACTLY draws the line at the fixed lineWidth set below rather than at the title's
    // width.
    indicator.mode = LinePagerIndicator.MODE_EXACTLY
    indicator.yOffset = ResUtils.getDimension2(R.dimen.y8).toFloat()
    indicator.setColors(ResUtils.getColor(R.color.color_ff6200))
    indicator.lineWidth = ResUtils.getDimension2(R.dimen.x48).toFloat()
    indicator.lineHeight = ResUtils.getDimension2(R.dimen.y6).toFloat()
    indicator.roundRadius = ResUtils.getDimension2(R.dimen.x3).toFloat()
    indicator.startInterpolator = AccelerateInterpolator()
    // Separate interpolators for the line's two edges make it stretch and then contract as it
    // moves between tabs.
    indicator.endInterpolator = DecelerateInterpolator(2f)
    return indicator
  }

  override fun getTitleView(context: Context, index: Int): IPagerTitleView {
    val view = ColorTransitionPagerTitleView(context)
    view.normalColor = ResUtils.getColor(R.color.color_666666)
    view.selectedColor = ResUtils.getColor(R.color.color_333333)
    // The size is in raw pixels, so titleTextSize must already be a pixel value.
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
    // The navigator passes indices from 0 up to getCount minus one, so titles[index] stays in
    // range.
    view.text = titles[index]
    view.setOnClickListener {
      onTitleClick(index)
    }
    view.tag = index
    return view
  }
}
