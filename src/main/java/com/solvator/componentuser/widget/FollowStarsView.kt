/*
 * Shows a horizontal row of up to five star icons, all created hidden when the view is built.
 * setStarCount reveals the first stars after hiding every one, and setStarImageRes swaps the icon
 * on all five at once.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentuser.R

/**
 * 跟单大师 星级
 */
class FollowStarsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val stars = mutableListOf<ImageView>()

    init {
        orientation = HORIZONTAL
        // Exactly five stars are built with the small icon and a bottom margin; the list keeps
        // them in display order for indexed access.
        for (i in 0 until 5) {
            val starView = ImageView(context)
            starView.setImageResource(R.mipmap.follow_star_stars_small)
            val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, 0, 0, ResUtils.getDimension2(R.dimen.x2).toInt())
            addView(starView, lp)
            stars.add(starView)
            starView.visibility = View.GONE
        }
    }

    /**
     * 设置跟单大师星级
     */
    fun setStarCount(count: Int) {
        // All stars are hidden first, so a lower count than before leaves no extra stars visible.
        hideStars()

        // Clamps to 0..5, e.g. 7 shows five stars and -1 shows none.
        val showCount = when {
            count > 5 -> 5
            count < 0 -> 0
            else -> count
        }
        for (i in 0 until showCount) {
            stars[i].visibility = View.VISIBLE
        }
    }

    /**
     * 设置星级图标
     */
    fun setStarImageRes(@DrawableRes starImageRes: Int = R.mipmap.follow_star_stars) {
        // Changes the icon without touching visibility; the default argument is a different
        // resource from the small icon set in init.
        for (starImage in stars) {
            starImage.setImageResource(starImageRes)
        }
    }

    /**
     * 隐藏星级
     */
    fun hideStars() {
        for (starImage in stars) {
            starImage.visibility = View.GONE
        }
    }
}
