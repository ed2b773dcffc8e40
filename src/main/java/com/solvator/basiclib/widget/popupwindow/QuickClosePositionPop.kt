/*
 * Shows a bottom confirmation sheet for closing a trading position. The caller fills it through
 * chained setters, which must be called before the popup is created. onCreate finds the views,
 * copies those stored values into them and lets setCurrentPriceValue choose the current-price row.
 * After that, setters only change fields, whereas notifyOpenPrice and notifyProfit write to the
 * views directly, and only for the matching symbolName. Confirm taps and switch toggles are
 * forwarded to OnItemChildClickListener, which must carry out the close itself; the close icon
 * dismisses the sheet.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.basiclib.widget.textview.PriceTextView

/**
 * 快速平仓 PopupWindow
 */
class QuickClosePositionPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private var mGroupOfType: Group? = null
    private var mIvDismiss: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvProfitValue: PriceTextView? = null
    private var mTvTypeValue: PriceTextView? = null
    private var mTvSymbolValue: PriceTextView? = null
    private var mTvTradeNumValue: PriceTextView? = null
    private var mTvCurPriceTitle: TextView? = null
    private var mTvCurPriceValue: PriceTextView? = null
    private var mClosePostionSwitch: SwitchButton? = null
    private var mTvConfirm: TextView? = null

    //标题
    private var title: String = ResUtils.getString2(R.string.qconfirm_closing)

    // 买卖类型的值
    private var typeValue: String = ResUtils.getString2(R.string.buy_upper_case)

    //币种
    private var symbolName: String = ""

    //手 数量
    private var tradeVolume: String = ""

    // 手 tradeID
    private var TradeID: String = ""

    //盈亏值
    private var profit: String = ""

    //盈亏颜色
    private var profitColor: Int = ResUtils.getColor(R.color.color_1fbb95)

    /**
     * 多空类型  主要两种类型   。。
     * 1.单仓
     * 2.多仓
     */
    private var type: Int = 0;


    //当前价
    private var openNowPrice:CharSequence = ""

    /**
     * This receives confirm taps and switch toggles; it can be assigned directly or through
     * setOnItemChildClickListener_2.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null

    interface OnItemChildClickListener {
        /**
         * The receiver gets the switch itself, so it can read the switch's checked state.
         */
        fun onConfirmClickListener(buttonView: CompoundButton?)
        fun onCheckedChanged()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_quick_close_position


    /**
     * 当前价盈亏是否 多条仓位显示对应状态  单仓 -->当前价  多仓 At Price
     */
    @SuppressLint("SetTextI18n")
    private fun setCurrentPriceValue() {
        //单仓
        if (type == TYPE_OF_CLOSE_POSITION_SINGLE) {
            mTvCurPriceValue?.text = openNowPrice
            mGroupOfType?.visibility = View.VISIBLE
        } else {
            // This branch runs for every type other than TYPE_OF_CLOSE_POSITION_SINGLE, not only
            // MULTY. The title replaced here is never restored if type later becomes single.
            mTvCurPriceTitle?.text = ResUtils.getString2(R.string.close_position_total)
            // Example: an openNowPrice of "3" is shown as "3", then a space, then the pen string.
            mTvCurPriceValue?.text = openNowPrice.toString() + " " + ResUtils.getString2(R.string.pen)
            // 平仓窗口当前value 样式改变
            mGroupOfType?.visibility = View.GONE
        }
    }

    fun notifyOpenPrice(openNowPrice:CharSequence, symbolName: String){
        // Updates for any other symbol are dropped; for example, a stored "AAA" ignores a push for
        // "BBB". A match also re-runs the single/multiple layout choice.
        if(this.symbolName != symbolName)return
        this.openNowPrice = openNowPrice
        setCurrentPriceValue()
    }

    fun notifyProfit(profit: String, symbolName: String,profitColor: Int){
        if(this.symbolName != symbolName){
            return
        }
        this.profit = profit
        // The color is applied to the view but not stored in profitColor, and the value gets the
        // same " USD" suffix that onCreate uses.
        this.mTvProfitValue?.text = profit + " USD"
        this.mTvProfitValue?.setTextColor(profitColor)
    }

    fun setTradeID(TradeID: String): QuickClosePositionPop {
        this.TradeID = TradeID
        return this
    }

    /**
     * The ID is only stored and returned; this class never displays it.
     */
    fun getTradeID(): String {
        return TradeID
    }

    fun setProfitColor(profitColor: Int): QuickClosePositionPop {
        this.profitColor = profitColor
        return this
    }

    fun getType(): Int {
        return type
    }

    /**
     * A new type changes the layout only when setCurrentPriceValue next runs, either in onCreate
     * or in a matching notifyOpenPrice.
     */
    fun setType(type: Int): QuickClosePositionPop {
        this.type = type
        return this
    }

    fun setTradeVolume(tradeVolume: String): QuickClosePositionPop {
        this.tradeVolume = tradeVolume
        return this
    }

    /**
     * This stores the price without touching the view; after onCreate, use notifyOpenPrice to
     * refresh what is shown.
     */
    fun setOpenNowPrice(openNowPrice: CharSequence): QuickClosePositionPop {
        this.openNowPrice = openNowPrice
        return this
    }


    fun setProfitValue(profit: String): QuickClosePositionPop {
        this.profit = profit
        return this
    }

    fun setTypeValue(typeValue: String): QuickClosePositionPop {
        this.typeValue = typeValue
        return this
    }


    fun setSymbolName(symbolName: String): QuickClosePositionPop {
        this.symbolName = symbolName
        return this
    }

    /**
     * Like the other setters, this only shows if it is called before onCreate copies the value
     * into tv_title.
     */
    fun setTitle(title: String): QuickClosePositionPop {
        this.title = title
        return this
    }

    fun setOnItemChildClickListener_2(listener: OnItemChildClickListener): QuickClosePositionPop {
        this.onItemChildClickListener = listener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        mGroupOfType = findViewById<Group>(R.id.groupType)
        mIvDismiss = findViewById<ImageView>(R.id.iv_dismiss)
        mTvTitle = findViewById<TextView>(R.id.tv_title)
        mTvProfitValue = findViewById<PriceTextView>(R.id.tv_type_value)
        mTvTypeValue = findViewById<PriceTextView>(R.id.tv_symbol_value)
        mTvSymbolValue = findViewById<PriceTextView>(R.id.tv_trade_num_value)
        mTvTradeNumValue = findViewById<PriceTextView>(R.id.tv_open_cur_price_value)
        mTvCurPriceTitle = findViewById<TextView>(R.id.tv_now_price_title)
        mTvCurPriceValue = findViewById<PriceTextView>(R.id.tv_now_price_value)
        mClosePostionSwitch = findViewById<SwitchButton>(R.id.switch_quick_order)
        mTvConfirm = findViewById<TextView>(R.id.tv_confirm)

        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)
        // These lines show the values stored by the setters; the field defaults apply to any
        // setter that was not called.
        mTvTitle?.text = title
        mTvProfitValue?.text = profit + " USD"
        mTvProfitValue?.setTextColor(profitColor)
        mTvTypeValue?.text = typeValue
        mTvSymbolValue?.text = symbolName
        mTvTradeNumValue?.text = tradeVolume

        mClosePostionSwitch?.setOnCheckedChangeListener(this)

        setCurrentPriceValue()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the fact that the switch changed is passed on; the new checked state is not.
        onItemChildClickListener?.onCheckedChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                // The popup is not dismissed here; the listener decides what happens after the
                // confirm tap.
                onItemChildClickListener?.onConfirmClickListener(mClosePostionSwitch)
            }
            else -> {

            }
        }

    }

    companion object {
        /**
         * 平仓方式
         */
        const val TYPE_OF_CLOSE_POSITION_SINGLE = 0  //单仓
        /**
         * Only the SINGLE value is compared anywhere in this class; every other type value is
         * handled as multiple positions.
         */
        const val TYPE_OF_CLOSE_POSITION_MULTY = 1   //多仓的批量平仓
    }
}
