/*
 * Builds the tab titles for a CommonNavigator from the magicindicator library, with no indicator
 * beneath them. Each title is a colour-transition text view, and its colour blends between the
 * normal and selected resources as the pager moves. A click passes the tab index to onItemClick
 * and then reports the click to analytics.
 */
package com.solvator.componentfollowtraders.ui.leaderboard

import android.content.Context
import android.util.TypedValue
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TraderLeaderboardIndicatorAdapter(
    private val titles: List<CharSequence>,
    private val titleTextSize: Float,
    private val onItemClick: (Int) -> Unit,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = ResUtils.getColor(R.color.color_999999)
            selectedColor = ResUtils.getColor(R.color.color_ff6200)

            // titleTextSize is applied as raw pixels rather than sp, so callers must pass a value
            // that is already scaled.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            text = titles[index]

            setOnClickListener {
                onItemClick.invoke(index)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Keeps the tab index on the view as its tag.
            tag = index
        }
    }

    /**
     * Returning null means the navigator draws no indicator under the titles.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
