/*
 * A social-info card shows the honor text, the introduction and the location. Long content is
 * collapsed to two lines behind a more arrow, and a single tap expands it. setMedalHonor and
 * setUserInfo both set content with a callback that increments the shared index, and
 * collapseIfOverflow runs on every second callback, that is, once both texts have reported. The
 * location rows are hidden when the location is empty or when the collapsed layout needs the
 * space.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersViewTraderDetailSocialinfoBinding

class TraderDetailSocialInfo @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var dataBinding: FollowtradersViewTraderDetailSocialinfoBinding
    var index: Int = 0

    init {
        val inflater = LayoutInflater.from(context)

        dataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.followtraders_view_trader_detail_socialinfo,
                this, true
        )

        // After the first tap the root is no longer clickable, so expanding happens only once.
        dataBinding.root.setOnClickListener {
            expandContent()
            dataBinding.moreArrow.visibility = View.GONE
            dataBinding.root.isClickable = false
        }
    }

    private fun updateLocationVisibility(location: String?) {
        if (location.isNullOrEmpty()) {
            dataBinding.location.visibility = View.GONE
            dataBinding.locationTitle.visibility = View.GONE
        } else {
            dataBinding.location.visibility = View.VISIBLE
            dataBinding.locationTitle.visibility = View.VISIBLE
        }
    }

    fun expandContent() {
        dataBinding.honorText.performExpand()
        dataBinding.introduce.performExpand()
        // Brings back the location rows that collapseIfOverflow may have hidden.
        updateLocationVisibility(dataBinding.location.text.toString())
    }

    /**
     * Honor text longer than 2 lines is capped at 2. When the two line counts add up to 4 or more
     * (1+3 or 2+2, for example), the introduction is capped too and the location is hidden;
     * otherwise the location follows its text.
     */
    fun collapseIfOverflow() {
        if (dataBinding.honorText.getmLineCount() > 2) {
            dataBinding.honorText.setmLimitLines(2)
            dataBinding.moreArrow.visibility = View.VISIBLE
        }
        if (dataBinding.honorText.getmLineCount() + dataBinding.introduce.getmLineCount() >= 4) {
            dataBinding.moreArrow.visibility = View.VISIBLE
            dataBinding.locationTitle.visibility = View.GONE
            dataBinding.location.visibility = View.GONE
            dataBinding.introduce.setmLimitLines(2)
        } else {
            updateLocationVisibility(dataBinding.location.text.toString())
        }
    }

    fun getMedalHonorContent(): CharSequence {
        return dataBinding.honorText.content
    }

    fun setMedalHonor(charSequence: CharSequence) {
        dataBinding.honorText.visibility = View.VISIBLE
        dataBinding.medalOfHonorTitle.visibility = View.VISIBLE

        // collapse only once both texts have been drawn
        dataBinding.honorText.setContent(charSequence) {
            // Parity depends on the order of calls. For example, calling setUserInfo, then
            // setMedalHonor, then setUserInfo again gives 1, 2 and 3, so the third callback does
            // not collapse.
            index++
            if (index % 2 == 0) {
                collapseIfOverflow()
            }
        }
    }

    fun setLocation(location: String?) {
        dataBinding.location.text = location
        updateLocationVisibility(location)
    }

    fun setUserInfo(text: String?) {
        // Null or empty input shows the placeholder, so the introduction is never blank.
        val userInfo = if (text.isNullOrEmpty()) {
            ResUtils.getString(R.string.followtraders_user_empty_introduce)
        } else {
            text
        }
        dataBinding.introduce.setContent(userInfo) {
            index++
            if (index % 2 == 0) {
                collapseIfOverflow()
            }
        }
    }
}
