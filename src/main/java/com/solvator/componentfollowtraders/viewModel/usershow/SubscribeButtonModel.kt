/*
 * Turns a SubscribeButtonResponse into the display state of a subscribe button through the
 * fromResponse factory: a styled price line, plus the label, colors, background, stroke and
 * clickability chosen by the response status. fromResponse sets every field, so the defaults below
 * only show on an instance built directly.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.SubscribeButtonResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import java.io.Serializable

class SubscribeButtonModel : ViewModel(), Serializable {

    var text: CharSequence = ""

    var toast: String? = null

    var textColor: Int = 0

    var background: Drawable? = null

    var priceText: CharSequence = ""

    /**
     * Default 1 is replaced in fromResponse, where this value picks one of three button styles.
     */
    var status: Int = 1

    var code: Int = 0

    var stroked = true

    var clickable = true

    companion object {

        fun fromResponse(data: SubscribeButtonResponse): SubscribeButtonModel {
            val model = SubscribeButtonModel()
            // In SpanUtils each style call applies to the last appended piece: the grey color goes
            // to the price label, then comes a gap of dimension x4, and the typeface and bold
            // apply only to the price, which is converted to Int and comma-formatted.
            model.priceText = SpanUtils().append(ResUtils.getString(R.string.price))
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                    .append(DoubleUtil.setCommaDouble(data.price.toInt()))
                    .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                    .setBold().create()
            model.status = data.status
            model.code = data.code
            // Status 1 always shows the plain subscribe label and is not clickable. Status 3 is
            // outlined and clickable. Every other value, such as 0 or 2, gets the white text on
            // the solid background.
            when (model.status) {
                1 -> {
                    model.text = ResUtils.getString(R.string.subscribe)
                    model.stroked = false
                    model.clickable = false
                    model.textColor = ResUtils.getColor(R.color.color_ff7241)
                    model.background = ResUtils.getDrawable2(R.drawable.shape_bg_ff7241_stroke)
                }
                3 -> {
                    // Server text is used unless it is null or blank, in which case the local
                    // subscribe string is shown.
                    model.text = data.text.takeIf { !it.isNullOrBlank() } ?: ResUtils.getString(R.string.subscribe)
                    model.stroked = true
                    model.clickable = true
                    model.textColor = ResUtils.getColor(R.color.color_ff7241)
                    model.background = ResUtils.getDrawable2(R.drawable.shape_bg_ff7241_stroke)
                }
                else -> {
                    model.text = data.text.takeIf { !it.isNullOrBlank() } ?: ResUtils.getString(R.string.followtraders_trade_limit_subscribe)
                    model.stroked = false
                    model.clickable = true
                    model.textColor = ResUtils.getColor(R.color.white)
                    model.background = ResUtils.getDrawable2(R.drawable.shape_bg_33ff7241_solid)
                }
            }
            // Copied from the response without change.
            model.toast = data.toast

            return model
        }
    }
}
