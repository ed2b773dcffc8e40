/*
 * Parcelable record holding a follower's and a trader's names, accounts and indexes, plus follow
 * time and remaining time. Each field starts as an empty string or zero. The Parcel constructor
 * refills them in the same sequence that writeToParcel emits them, so the two lists must change
 * together.
 */
package com.solvator.basiclib.net.model.newmodel.request

import android.os.Parcel
import android.os.Parcelable

class KickApplicationModel(): Parcelable {

    //被踢跟随者姓名
    var followerNick: String? = ""

    //被踢跟随者mt4账号
    var followerMt4Account: String? = ""

    //跟随时间
    var followTime: String? = ""

    //交易员mt4账号
    var traderMt4Account: String? = ""

    //数据id
    var id:Int=0

    //被踢跟随者账户id
    var followerAccountIndex:Int=0

    //剩余跟随时间
    var timeRemaining:Int=0

    //交易员账户id
    var traderAccountIndex:Int=0

    /**
     * Reads strings and ints in exactly the order writeToParcel writes them. Any difference would
     * shift every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this() {
        followerNick = parcel.readString()
        followerMt4Account = parcel.readString()
        id = parcel.readInt()
        followerAccountIndex = parcel.readInt()
        followTime = parcel.readString()
        timeRemaining = parcel.readInt()
        traderAccountIndex = parcel.readInt()
        traderMt4Account = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(followerNick)
        parcel.writeString(followerMt4Account)
        parcel.writeInt(id)
        parcel.writeInt(followerAccountIndex)
        parcel.writeString(followTime)
        parcel.writeInt(timeRemaining)
        parcel.writeInt(traderAccountIndex)
        parcel.writeString(traderMt4Account)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator that Android uses to rebuild instances from a Parcel and to allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<KickApplicationModel> {
        override fun createFromParcel(parcel: Parcel): KickApplicationModel {
            return KickApplicationModel(parcel)
        }

        override fun newArray(size: Int): Array<KickApplicationModel?> {
            return arrayOfNulls(size)
        }
    }
}
