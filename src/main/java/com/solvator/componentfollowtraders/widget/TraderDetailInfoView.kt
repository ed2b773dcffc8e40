package com.solvator.componentfollowtraders.widget

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R

/**
 * Bands are closed at the lower end: 9 and up, 6 to under 9, 5 to under 6, and anything below 5,
 * including negatives.
 */
fun getRatingLabel(rating: Double): String {
    return when {
        rating >= 9 -> ResUtils.getString(R.string.followtraders_rating_s)
        rating >= 6 -> ResUtils.getString(R.string.followtraders_rating_a_sub)
        rating >= 5 -> ResUtils.getString(R.string.followtraders_rating_b)
        else -> ResUtils.getString(R.string.followtraders_rating_d)
    }
}

/**
 * Uses the same bands as getRatingLabel, so the label and the background agree. Every band shows
 * the value to one decimal place.
 */
fun bindRatingView(textView: TextView, rating: Double) {
    val bg: Drawable = when {
        rating >= 9 -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_ff6200_2)
        }
        rating >= 6 -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_c69371_2)
        }
        rating >= 5 -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_7e8da0_2)
        }
        else -> {
            textView.text = DoubleUtil.formatDecimal(rating, 1)
            ResUtils.getDrawable2(R.drawable.shape_aaaaaa_2)
        }
    }
    textView.background = bg
}
