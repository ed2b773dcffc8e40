/*
 * Holds one order's fields for sharing and is Parcelable, so it can pass between Android
 * components. The extra getters rename or derive the card values. writeToParcel and the Parcel
 * constructor handle the same twenty-two values in one fixed order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * An order picked to share: the texts the share-order view draws, and the order card a chat sends
 * (endPrice, eventType, profit, isBuy, standardVolume, startPrice, symbolName, accountIndex).
 */
class ShareOrderViewModel(
    val tradeId: Int,
    val orderType: Int,
    val symbol: String?,
    val standardSymbol: String?,
    val orderCategory: String?,
    val isBuy: Boolean,
    val openVolume: Double,
    val standardLots: Double,
    val openTime: String?,
    val closeTime: String?,
    val openPrice: String?,
    val closePrice: String?,
    val TP: String?,
    val SL: String?,
    val rateOfReturn: String?,
    val pips: String?,
    val swap: String?,
    val commission: String?,
    val traderName: String?,
    val userId: Int,
    val accountIndex: Int,
    val isPast: Boolean
) : Parcelable {

    /**
     * Card names over stored values; profit is the rateOfReturn text, not a computed amount.
     */
    val startPrice: String? get() = openPrice
    val endPrice: String? get() = closePrice
    val profit: String? get() = rateOfReturn
    /**
     * Typed Double? but backed by the non-null standardLots, so it is never null.
     */
    val standardVolume: Double? get() = standardLots
    /**
     * Falls back to symbol when standardSymbol is null, empty or only whitespace, so
     * standardSymbol " " with symbol "ABC" gives "ABC".
     */
    val symbolName: String? get() = if (standardSymbol.isNullOrBlank()) symbol else standardSymbol

    /** 0 for an open position, 1 for a closed order. */
    val eventType: Int get() = if (isPast) 1 else 0

    /**
     * Reads in exactly the order writeToParcel writes. Changing a field in one place without the
     * other shifts every later value, and any non-zero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readByte() != 0.toByte(), parcel.readDouble(), parcel.readDouble(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt(), parcel.readInt(), parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tradeId)
        dest.writeInt(orderType)
        dest.writeString(symbol)
        dest.writeString(standardSymbol)
        dest.writeString(orderCategory)
        dest.writeByte(if (isBuy) 1 else 0)
        dest.writeDouble(openVolume)
        dest.writeDouble(standardLots)
        dest.writeString(openTime)
        dest.writeString(closeTime)
        dest.writeString(openPrice)
        dest.writeString(closePrice)
        dest.writeString(TP)
        dest.writeString(SL)
        dest.writeString(rateOfReturn)
        dest.writeString(pips)
        dest.writeString(swap)
        dest.writeString(commission)
        dest.writeString(traderName)
        dest.writeInt(userId)
        dest.writeInt(accountIndex)
        dest.writeByte(if (isPast) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposed as a static Java field, which is how Android's Parcelable lookup finds CREATOR.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareOrderViewModel> {
            override fun createFromParcel(parcel: Parcel) = ShareOrderViewModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShareOrderViewModel>(size)
        }
    }
}
