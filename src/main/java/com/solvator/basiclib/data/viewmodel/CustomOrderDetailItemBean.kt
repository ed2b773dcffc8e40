/*
 * Describes one expandable order-detail row for a node-based list adapter and lets it cross
 * Android process and component boundaries as a Parcel. The adapter reads itemType to pick this
 * row's layout, and childNode reports no children. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel has no field names. detailList is the
 * one property never written, so a restored row has it as null.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem

class CustomOrderDetailItemBean(var orderId: String) : BaseNode(), MultiItemEntity, Parcelable {
    /** A detail row of a node list (the order lists' expanded row) has no rows under it. */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * Every instance reports the same constant (0x002), so a multi-type adapter always gives this
     * row the detail layout.
     */
    override val itemType: Int
        get() = TYPE_DETAIL_TIEM

    //订单详情列表
    var detailList: MutableList<Pair<CharSequence,CharSequence>>? = null
    var symbol: CharSequence? = ""
    //是否有K线数据
    var kChartNotEmpty: Boolean? = false
    //开仓价格
    var openPrice: Double = 0.0
    //关仓/当前 价格
    var closePrice: Double = 0.0
    //是否绑定
    var bound: Boolean? = false
    //false 跟单  true 自主
    var isSelfBy: Boolean? = false
    //显示未绑定提示
    var showUnBoundTip: Boolean? = false
    //开仓时间
    var openTime : CharSequence? = ""
    //关仓时间
    var closeTime : CharSequence? = ""
    //券商ID
    var brokerId : Int? = null
    //订单信息
    var orderItem: TraderOrderItem = TraderOrderItem()
    //订单持仓信息
    var tradePositionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()
    //是否展开
    var isExpanding: Boolean? = false
    //止损 止盈
    var sl : Double = 0.0
    var tp : Double = 0.0

    /**
     * A null orderId read back from the Parcel becomes "", because the primary constructor needs a
     * non-null String.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        symbol = parcel.readString()
        // readValue returns null when null was written, and the safe cast keeps that null rather
        // than turning it into false.
        kChartNotEmpty = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openPrice = parcel.readDouble()
        closePrice = parcel.readDouble()
        bound = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isSelfBy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showUnBoundTip = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openTime = parcel.readString()
        closeTime = parcel.readString()
        brokerId = parcel.readValue(Int::class.java.classLoader) as? Int
        // If no object was written here, a fresh default instance replaces it, so orderItem is
        // never null.
        orderItem = parcel.readParcelable(TraderOrderItem::class.java.classLoader) ?: TraderOrderItem()
        tradePositionOrder = parcel.readParcelable(OrderPositionResponse.TradePositionOrder::class.java.classLoader)
            ?: OrderPositionResponse.TradePositionOrder()
        isExpanding = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        sl = parcel.readDouble()
        tp = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // Converting to String keeps only the text, so any styling on a Spanned symbol is lost.
        parcel.writeString(symbol?.toString())
        parcel.writeValue(kChartNotEmpty)
        parcel.writeDouble(openPrice)
        parcel.writeDouble(closePrice)
        parcel.writeValue(bound)
        parcel.writeValue(isSelfBy)
        parcel.writeValue(showUnBoundTip)
        parcel.writeString(openTime?.toString())
        parcel.writeString(closeTime?.toString())
        parcel.writeValue(brokerId)
        parcel.writeParcelable(orderItem, flags)
        parcel.writeParcelable(tradePositionOrder, flags)
        parcel.writeValue(isExpanding)
        // sl and tp come last; a new field must go at the same position here and in the Parcel
        // constructor.
        parcel.writeDouble(sl)
        parcel.writeDouble(tp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CustomOrderDetailItemBean> {
        override fun createFromParcel(parcel: Parcel): CustomOrderDetailItemBean {
            return CustomOrderDetailItemBean(parcel)
        }

        override fun newArray(size: Int): Array<CustomOrderDetailItemBean?> {
            return arrayOfNulls(size)
        }

        // 详情item
        const val TYPE_DETAIL_TIEM = 0x002
    }
}
