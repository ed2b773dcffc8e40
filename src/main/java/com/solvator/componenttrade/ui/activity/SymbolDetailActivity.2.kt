package com.solvator.componenttrade.ui.activity

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.SymbolTypeModel
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.TwoListPopWindows

import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * Builds the two-level symbol picker. menuList and valueList stay parallel: each title is appended
 * together with its symbol list, so index i of one matches index i of the other.
 */
fun initSelectPopupWindow(
    context: Context,
    optionTitle: String?,
    selectValueCallback: (BaseSymbolModel) -> Unit
): TwoListPopWindows {
    val mOnlineOrderDataManager = OnlineOrderDataManager.getInstance()

    fun handleAllOrNoOrderMode(
        menuList: ArrayList<String>,
        valuesList: ArrayList<List<BaseSymbolModel>>,
        symbolTypeList: ArrayList<SymbolTypeModel>?
    ) {
        symbolTypeList ?: return

        val selectedSymbols = mOnlineOrderDataManager.selectedSymbols
        // The selected-symbols group comes first, and only when it has entries, so an empty group
        // never becomes a tab.
        if (true == selectedSymbols?.isNotEmpty()) {
            // ArrayList(...) copies the list, so later changes to the manager's list do not alter
            // what the popup shows.
            valuesList.add(ArrayList(selectedSymbols))
            menuList.add(ResUtils.getString2(R.string.trade_optional_symbol))
        }

        symbolTypeList.forEach { symbolTypeModel ->
            val id = symbolTypeModel.getTypeIdInteger()

            // Types whose symbol list is null or empty are skipped, so every title has at least
            // one symbol under it.
            if (mOnlineOrderDataManager.getSymbolsByType(id) != null &&
                (mOnlineOrderDataManager.getSymbolsByType(id)?.size ?: 0) > 0
            ) {
                valuesList.add(ArrayList(mOnlineOrderDataManager.getSymbolsByType(id)))
                menuList.add(symbolTypeModel.symbolTitle)
            }
        }
    }

    fun handleMT4AllOrderMode(
        menuList: ArrayList<String>,
        valueList: ArrayList<List<BaseSymbolModel>>,
        symbolTypeList: ArrayList<SymbolTypeModel>?
    ) {
        symbolTypeList ?: return

        val selectedSymbols = mOnlineOrderDataManager.selectedMt4Symbols
        if (true == selectedSymbols?.isNotEmpty()) {
            valueList.add(ArrayList(selectedSymbols))
            menuList.add(ResUtils.getString2(R.string.trade_optional_symbol))
        }

        symbolTypeList.forEach { symbolTypeModel ->
            val id = symbolTypeModel.getTypeIdInteger()
            if (mOnlineOrderDataManager.getMt4SymbolsByType(id) != null &&
                (mOnlineOrderDataManager.getMt4SymbolsByType(id)?.size ?: 0) > 0
            ) {
                valueList.add(ArrayList(mOnlineOrderDataManager.getMt4SymbolsByType(id)))
                menuList.add(symbolTypeModel.symbolTitle)
            }
        }
    }

    val menuList = arrayListOf<String>()
    val valueList = arrayListOf<List<BaseSymbolModel>>()
    val symbolTypeList = mOnlineOrderDataManager.symbolTypes

    // Professional brokers read from selectedSymbols/getSymbolsByType; everyone else reads from
    // the MT4 lists. A null symbolTypes leaves both lists empty.
    if (UserManager.isProfessionalBroker()) {
        handleAllOrNoOrderMode(menuList, valueList, symbolTypeList)
    } else {
        symbolTypeList?.let { handleMT4AllOrderMode(menuList, valueList, it) }
    }

    val twoPopWindows = TwoListPopWindows(context, menuList, valueList)
    twoPopWindows.setSelectedTitle(optionTitle)
    twoPopWindows.setBackgroundDrawable(null)
    twoPopWindows.isOutsideTouchable = true
    twoPopWindows.isFocusable = true
    twoPopWindows.animationStyle = R.style.AnimationPreview

    twoPopWindows.setSelectValueListener(TwoListPopWindows.SelectValueListener { model, _, _ ->
        selectValueCallback.invoke(model) // 调用外部的回调函数
    })

    // On a retry request, a SocketOnDisconnectEvent is posted and the popup closes.
    twoPopWindows.setTryToLoadListener(object : TwoListPopWindows.TryToLoadListener {
        override fun tryToload() {
            EventBus.getDefault().post(SocketOnDisconnectEvent())
            twoPopWindows.dismiss()
        }
    })

    return twoPopWindows
}

fun TextView.notifyLCandleDetailData(
    digits: Int,
    open: Double?,
    high: Double?,
    low: Double?,
    close: Double?
) {
    text = buildString {
        // A null value prints as "--". The order is high, open, low, close.
        append("${ResUtils.getString2(R.string.high)} ${if (high == null) "--" else StringUtils.getStringByDigits(high, digits)}  ")
        append("${ResUtils.getString2(R.string.trade_open)} ${if (open == null) "--" else StringUtils.getStringByDigits(open, digits)}  ")
        append("${ResUtils.getString2(R.string.low)} ${if (low == null) "--" else StringUtils.getStringByDigits(low, digits)}  ")
        append("${ResUtils.getString2(R.string.trade_close)} ${if (close == null) "--" else StringUtils.getStringByDigits(close, digits)}  ")
    }
}

fun TextView.notifyTradeEnable(isTradeStatueNormal: Boolean) {
    text = SpanUtils()
        .append(
            if (isTradeStatueNormal) {
                ResUtils.getString2(R.string.trade_can_trade)
            } else {
                ResUtils.getString2(R.string.trade_cannot_trade)
            }
        )
        .setForegroundColor(
            if (isTradeStatueNormal) {
                ResUtils.getColor(R.color.color_aaaaaa)
            } else {
                ResUtils.getColor(R.color.color_cccccc)
            }
        )
        .create()
}

fun TextView.notifyTradeTime(openTime: Long) {
    // This passes false for daylight saving, so the standard-time short name is shown even while
    // daylight saving is in effect.
    val timeZoneMark = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    // openTime is in seconds, and DateTime takes milliseconds, e.g. 60 becomes 60000.
    val time = DateTime(openTime * 1000).toString("MM/dd HH:mm")

    text = SpanUtils()
        .append(time)
        .append("(")
        .append(timeZoneMark)
        .append(")")
        .create()
}

/**
 * A null view gets no listener. A logged-out click opens login instead of calling listener.
 */
fun setLoginRequiredClickListener(view: View?, listener: View.OnClickListener) {
    view?.setOnClickListener {
        if (UserManager.isLoggedIn()) {
            listener.onClick(it)
        } else {
            ActivityRouterHelper.openLastLoginNoContext()
        }
    }
}

/**
 * Each call toggles the popup between shown and dismissed.
 */
fun TwoListPopWindows.showOrDismissSelectPopWindow(view: View) {
    if (this.isShowing) {
        this.dismiss()
    } else {
        PopupWindowCompat.showAsDropDown(this, view, 0, 0, Gravity.CENTER)
    }
}
