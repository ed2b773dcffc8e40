/*
 * Parcelable holder for a broker id and name, a topic id and name, an elite-blog flag and a
 * settledPermissions value. Each field is written and read one at a time.
 */
package com.solvator.componentsocial.model.ViewModel

import android.os.Parcel
import android.os.Parcelable

class BrandFragmentModel() : Parcelable {
	var brokerId: Int = 0
	var brokerName: String = ""
	var topicId: String = ""
	var topicName: String = ""
	var hasEliteBlog: Boolean = false
	var settledPermissions: Long = 0

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
	 * the other misaligns every later field. A null topicId becomes "0", and null names become
	 * empty.
	 */
	constructor(parcel: Parcel) : this() {
		brokerId = parcel.readInt()
		brokerName = parcel.readString() ?: ""
		topicId = parcel.readString() ?: "0"
		topicName = parcel.readString() ?: ""
		// The flag is stored as one byte, 1 or 0; any nonzero byte reads back as true.
		hasEliteBlog = parcel.readByte() != 0.toByte()
		settledPermissions = parcel.readLong()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(brokerId)
		parcel.writeString(brokerName)
		parcel.writeString(topicId)
		parcel.writeString(topicName)
		parcel.writeByte(if (hasEliteBlog) 1 else 0)
		parcel.writeLong(settledPermissions)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * It is named CREATOR so the Android framework can find it when rebuilding the object from a
	 * Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<BrandFragmentModel> {
		override fun createFromParcel(parcel: Parcel): BrandFragmentModel {
			return BrandFragmentModel(parcel)
		}

		override fun newArray(size: Int): Array<BrandFragmentModel?> {
			return arrayOfNulls(size)
		}
	}
}
