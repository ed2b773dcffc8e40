/*
 * Carries the settings for opening a blog detail page between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is what the framework calls to rebuild instances.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable

import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest

import kotlin.jvm.JvmField

data class BlogDetailModel(
    var blogId: Int,
    var sourceId: Int = 0,
    var pageSource: String = "",
    var comment: Boolean = false,
    var title: String = "",
    var isNewTask: Boolean = false,
    var isShowTitleBar: Boolean = false,

    var blogInfo : BlogToWebRequest? = null
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order, turns the 1 or 0 ints back into booleans, and
     * replaces a null string with an empty one.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString() ?: "",
        1 == source.readInt(),
        source.readString() ?: "",
        1 == source.readInt(),
        1 == source.readInt(),
        source.readParcelable<BlogToWebRequest>(
            BlogToWebRequest::class.java.classLoader)
    )

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(blogId)
        writeInt(sourceId)
        writeString(pageSource)
        writeInt((if (comment) 1 else 0))
        writeString(title)
        writeInt(if (isNewTask) 1 else 0)
        writeInt((if (isShowTitleBar) 1 else 0))
        // blogInfo may be null, in which case the matching readParcelable returns null.
        writeParcelable(blogInfo, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlogDetailModel> = object : Parcelable.Creator<BlogDetailModel> {
            override fun createFromParcel(source: Parcel): BlogDetailModel = BlogDetailModel(source)
            override fun newArray(size: Int): Array<BlogDetailModel?> = arrayOfNulls(size)
        }
    }

}
