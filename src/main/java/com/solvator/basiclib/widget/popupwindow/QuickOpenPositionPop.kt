/*
 * Bottom confirmation popup for a quick open-position order. Callers chain the setters to store
 * the title, symbol, volume, price and side in plain fields, and onCreate later looks up the
 * layout's views and copies those fields into them once. After that, only notifyOpenPrice writes
 * to a view, so it is the one way to refresh a popup that is already built; the other setters
 * change only the fields. The confirm tap and any toggle of the quick-order switch both go to the
 * single OnItemChildClickListener, which stays null until it is set.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.basiclib.widget.textview.PriceTextView

/**
 * @Description: 快速开仓确认弹窗
 */
class QuickOpenPositionPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Defaults to the localized confirm-opening string, unlike the other text fields, which start
     * empty.
     */
    private var title: String = ResUtils.getString(R.string.qconfirm_opening)
    private var symbolName: String = ""
    private var tradeVolume: String = ""
    private var openPrice: String = ""
    /**
     * Side flag read once in onCreate: 0 shows the buy label, and any other value, such as 1 or
     * -1, shows the sell label.
     */
    private var type = 0

    private var mIvDismiss: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvTypeValue: PriceTextView? = null
    private var mTvSymbolValue: PriceTextView? = null
    private var mTvTradeNumValue: PriceTextView? = null
    private var mTvCurPriceValue: PriceTextView? = null
    private var mClosePostionSwitch: SwitchButton? = null
    private var mTvQuick: TextView? = null
    private var mTvConfirm: TextView? = null

    /**
     * Public property with a null default; every callback goes through a safe call, so with no
     * listener set, confirm taps and switch changes do nothing.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null

    interface OnItemChildClickListener {
        /**
         * Receives the quick-order switch view itself, or null if the layout lacks it, so the
         * listener can read the switch's checked state at confirm time.
         */
        fun onConfirmClickListener(buttonView: CompoundButton?)

        fun onCheckedChanged()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_closing_and_opening
    }

    fun setTitle(title: String): QuickOpenPositionPop {
        this.title = title
        return this
    }


    /**
     * 设置交易品种
     */
    fun setSymbolName(symbolName: String): QuickOpenPositionPop {
        this.symbolName = symbolName
        return this
    }

    /**
     * 设置交易量
     */
    fun setTradeVolume(tradeVolume: String): QuickOpenPositionPop {
        this.tradeVolume = tradeVolume
        return this
    }

    /**
     * 设置开仓价
     */

    fun setOpenPrice(openPrice: String): QuickOpenPositionPop {
        this.openPrice = openPrice
        return this
    }

    /**
     * 更新开仓价
     */
    fun notifyOpenPrice(price: String) {
        // Keeps the field in step so a later onCreate would show the new price, and updates the
        // view directly once it is bound; before onCreate the safe call skips the view.
        this.openPrice = price
        this.mTvCurPriceValue?.text = price
    }

    fun setTypeValue(type: Int): QuickOpenPositionPop {
        this.type = type
        return this
    }
    // JVM name differs from the property's setter, which has the same parameter type
    @JvmName("setOnItemChildClickListenerChained")
    fun setOnItemChildClickListener(listener: OnItemChildClickListener): QuickOpenPositionPop {
        onItemChildClickListener = listener
        return this
    }

    /**
     * Forwards only the event and passes neither the switch nor its new state, so the listener has
     * to query the switch if it needs the value.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onItemChildClickListener?.onCheckedChanged()
    }

    override fun onClick(v: View?) {
        // Ids other than dismiss and confirm fall through; the dismiss button closes the popup
        // without calling the listener.
        when (v?.id) {
            //关闭弹窗按钮
            R.id.iv_dismiss -> dismiss()
            //确认按钮
            R.id.tv_confirm -> onItemChildClickListener?.onConfirmClickListener(mClosePostionSwitch)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.iv_dismiss)
        mTvTitle = findViewById(R.id.tv_title)
        mTvTypeValue = findViewById(R.id.tv_type_value)
        mTvSymbolValue = findViewById(R.id.tv_symbol_value)
        mTvTradeNumValue = findViewById(R.id.tv_trade_num_value)
        mTvCurPriceValue = findViewById(R.id.tv_open_cur_price_value)
        mClosePostionSwitch = findViewById(R.id.switch_quick_order)
        mTvQuick = findViewById(R.id.tv_quick_position_title)
        mTvConfirm = findViewById(R.id.tv_confirm)


        // Only the dismiss and confirm views get click handling; the other bound views are
        // display-only.
        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)
        mTvTitle?.text = title
        mTvTypeValue?.text = ResUtils.getString(if (type == 0) R.string.buy_upper_case else R.string.sell_upper_case)
        mTvSymbolValue?.text = symbolName
        mTvTradeNumValue?.text = tradeVolume
        mTvCurPriceValue?.text = openPrice

        // Registered after the texts are filled, so each later toggle of the switch reaches the
        // listener's onCheckedChanged.
        mClosePostionSwitch?.setOnCheckedChangeListener(this)

    }

}
