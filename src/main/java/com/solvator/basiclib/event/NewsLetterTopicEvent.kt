/*
 * Carries a list position, an article id and a date, and implements Parcelable so it can be passed
 * through an Intent or Bundle. writeToParcel writes an int, then a string, then a string, and the
 * Parcel constructor reads them back in that same order. The two must stay in step whenever a
 * field is added or moved.
 */
package com.solvator.basiclib.event

import android.os.Parcel
import android.os.Parcelable

class NewsLetterTopicEvent : Parcelable {
    var position//跳转到文章列表需要定位到前一页的位置
            : Int
    var id//跳转到文章列表需要定位该文章id
            : String
    var date//跳转到文章内容页需要选中该日期
            : String

    constructor(position: Int, id: String, date: String) {
        this.position = position
        this.id = id
        this.date = date
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(id)
        parcel.writeString(date)
    }

    /**
     * A null string read from the parcel becomes an empty string, so id and date stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    companion object CREATOR : Parcelable.Creator<NewsLetterTopicEvent> {
        override fun createFromParcel(parcel: Parcel): NewsLetterTopicEvent {
            return NewsLetterTopicEvent(parcel)
        }

        override fun newArray(size: Int): Array<NewsLetterTopicEvent?> {
            return arrayOfNulls(size)
        }
    }
}
