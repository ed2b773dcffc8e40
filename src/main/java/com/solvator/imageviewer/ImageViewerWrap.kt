package com.solvator.imageviewer

import android.content.Context
import cc.shinichi.library.bean.ImageInfo

/**
 * The app's wrap of the big-image viewer: the texts the viewer shows, and opening it on a list
 * of images. The viewer library can't be had, so previewImages opens nothing.
 */
class ImageViewerWrap private constructor() {

    var showLarger: String = ""
    var startDownloadApp: String = ""
    var symbolLoadFailure: String = ""
    var saveSuccess: String = ""
    var saveFail: String = ""
    var permissionDesc: String = ""

    fun setContants(showLarger: String, startDownloadApp: String, symbolLoadFailure: String,
                    saveSuccess: String, saveFail: String, permissionDesc: String) {
        this.showLarger = showLarger
        this.startDownloadApp = startDownloadApp
        this.symbolLoadFailure = symbolLoadFailure
        this.saveSuccess = saveSuccess
        this.saveFail = saveFail
        this.permissionDesc = permissionDesc
    }

    fun previewImages(context: Context, index: Int, images: ArrayList<ImageInfo>) {
    }

    companion object {
        private val INSTANCE = ImageViewerWrap()

        @JvmStatic
        fun getInstance(): ImageViewerWrap = INSTANCE

        @JvmStatic
        fun getINSTANCE(): ImageViewerWrap = INSTANCE
    }
}
