/*
 * Bottom popup with a close icon and a three-part description in which only the middle part is
 * coloured.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R

/**
 * @ Describe: 订阅获取提成
 */
class SubscribePricePop (context: Context) : BottomPopupView(context){
    private lateinit var closeIcon: ImageView
    //获取提成的描述
    private lateinit var contentText: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.layout_subscribe_price_pop
    }

    override fun onCreate() {
        closeIcon = findViewById(R.id.layout_iv_close)
        contentText = findViewById(R.id.content2)
        // Close is the only listener wired in this popup.
        closeIcon.setOnClick {
            dismiss()
        }
        // SpanUtils styles the part appended just before each setter, so only
        // user_subscribe_price_get2 gets the ff7241 colour. The first and third parts keep the
        // view's own text colour.
        contentText.setText(SpanUtils()
            .append(ResUtils.getString(R.string.user_subscribe_price_get1))
            .append(ResUtils.getString(R.string.user_subscribe_price_get2))
            .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
            .append(ResUtils.getString(R.string.user_subscribe_price_get3))
            .create()
        )

    }
}
