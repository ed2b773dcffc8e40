/*
 * Chat contact or share-target model that Android can pass between components as a Parcelable.
 * writeToParcel writes twelve values and the Parcel constructor reads them back in the same order,
 * which the CREATOR calls when unparceling. The two object fields go through Java serialization.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.netease.nimlib.sdk.msg.model.IMMessage

data class ChatContactDataModel(var type: Int = 0, var id: String? = null, var imageUrl: String? = null, var text: String? = null) : Parcelable {

    /**
     * These properties are outside the primary constructor, so the generated equals, hashCode,
     * toString and copy ignore them, and copy() leaves them at their defaults.
     */
    var paramsModel: ParamModel? = null
    var data: IMMessage? = null
    var shareTargetIMID: String? = null
    var shareTargetIcon: String? = null
    var shareTragetName: String? = null
    var shareFromTeam: Int = 0
    var userName: String? = null
    var accountIndex: Int = 0//交易账号索引


    /**
     * Reads must follow writeToParcel exactly: four values for the primary constructor, then eight
     * in the body. Adding, removing or reordering a field in only one of the two places misaligns
     * every later read.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString()
    ) {
        // A written null comes back as null and passes the nullable cast; a non-null object of
        // another class throws ClassCastException.
        paramsModel = source.readSerializable() as ParamModel?
        data = source.readSerializable() as IMMessage?
        shareTargetIMID = source.readString()
        shareTargetIcon = source.readString()
        shareTragetName = source.readString()
        shareFromTeam = source.readInt()
        userName = source.readString()
        accountIndex = source.readInt()
    }

    /**
     * Zero flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract the Parcel constructor relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(text)
        dest.writeSerializable(paramsModel)
        dest.writeSerializable(data)
        dest.writeString(shareTargetIMID)
        dest.writeString(shareTargetIcon)
        dest.writeString(shareTragetName)
        dest.writeInt(shareFromTeam)
        dest.writeString(userName)
        dest.writeInt(accountIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatContactDataModel> = object : Parcelable.Creator<ChatContactDataModel> {
            override fun createFromParcel(source: Parcel): ChatContactDataModel {
                return ChatContactDataModel(source)
            }

            override fun newArray(size: Int): Array<ChatContactDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
