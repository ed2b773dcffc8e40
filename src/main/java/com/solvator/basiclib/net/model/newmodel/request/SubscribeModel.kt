/*
 * Parcelable bundle of subscription settings: trader and follower accounts, broker IDs, equity and
 * position values, price, a config id and three flags. Each field has a default, so an instance
 * made with the empty constructor can be filled in piece by piece. writeToParcel and the Parcel
 * constructor are a pair. They must list the same twenty fields in the same order and with the
 * same types, or reads drift onto the wrong values.
 */
package com.solvator.basiclib.net.model.newmodel.request

import android.os.Parcel
import android.os.Parcelable

class SubscribeModel(): Parcelable {

	var traderNickName : String? = ""
	var account : String? = ""
	var traderAccount : String? = ""
	var followerAccount : String? = ""
	var followerBrokerName : String? = ""
	var traderAccountIndex: Int = 0
	var equityProtectValue: Double = 0.0
	var followTotalPosition: Double = 0.0
	var maxFollowPostion: Double = 0.0//配置跟随的最大仓位
	var equity: Double = 0.0
	var brokerId: Int = 0
	var accountIndex: Int = 0
	var traderUserId: Int = 0
	var traderBrokerId: Int = 0
	var isReNew: Boolean = false//是否续订
	var firstCharge: Boolean = false
	var isNewSetFollowEnterInt: Boolean = false//是否跳转新的配置界面
	var subId: Int = 0 //跟随者配置id
	var price: Double = 0.0
	var followerAccountIndex: Int = 0

	/**
	 * Rebuilds an instance by reading fields in write order. The strings may come back null, since
	 * the fields are nullable and written as they are.
	 */
	constructor(parcel: Parcel) : this() {
		traderNickName = parcel.readString()
		traderAccountIndex = parcel.readInt()
		equityProtectValue = parcel.readDouble()
		followTotalPosition = parcel.readDouble()
		maxFollowPostion = parcel.readDouble()
		equity = parcel.readDouble()
		account = parcel.readString()
		brokerId = parcel.readInt()
		accountIndex = parcel.readInt()
		traderUserId = parcel.readInt()
		traderAccount = parcel.readString()
		traderBrokerId = parcel.readInt()
		// Each flag comes from a single byte, and any non-zero byte reads as true.
		isReNew = parcel.readByte() != 0.toByte()
		firstCharge = parcel.readByte() != 0.toByte()
		isNewSetFollowEnterInt = parcel.readByte() != 0.toByte()
		subId = parcel.readInt()
		price = parcel.readDouble()
		followerAccountIndex = parcel.readInt()
		followerAccount = parcel.readString()
		followerBrokerName = parcel.readString()
	}


	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(traderNickName)
		parcel.writeInt(traderAccountIndex)
		parcel.writeDouble(equityProtectValue)
		parcel.writeDouble(followTotalPosition)
		parcel.writeDouble(maxFollowPostion)
		parcel.writeDouble(equity)
		parcel.writeString(account)
		parcel.writeInt(brokerId)
		parcel.writeInt(accountIndex)
		parcel.writeInt(traderUserId)
		parcel.writeString(traderAccount)
		parcel.writeInt(traderBrokerId)
		// Each flag is written as one byte, 1 for true and 0 for false, matching the byte reads in
		// the Parcel constructor.
		parcel.writeByte(if (isReNew) 1 else 0)
		parcel.writeByte(if (firstCharge) 1 else 0)
		parcel.writeByte(if (isNewSetFollowEnterInt) 1 else 0)
		parcel.writeInt(subId)
		parcel.writeDouble(price)
		parcel.writeInt(followerAccountIndex)
		parcel.writeString(followerAccount)
		parcel.writeString(followerBrokerName)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Creator that Android uses to rebuild instances from a Parcel and to allocate typed arrays.
	 */
	companion object CREATOR : Parcelable.Creator<SubscribeModel> {
		override fun createFromParcel(parcel: Parcel): SubscribeModel {
			return SubscribeModel(parcel)
		}

		override fun newArray(size: Int): Array<SubscribeModel?> {
			return arrayOfNulls(size)
		}
	}
}
