package com.solvator.imageviewer

import android.content.Context
import android.content.Intent
import cc.shinichi.library.bean.ImageInfo
import com.solvator.componentsocial.ui.activity.BlogShowImageActivity

/**
 * The app's wrap of the big-image viewer: the texts the viewer shows, and opening it on a list
 * of images. previewImages opens the app's own viewer, BlogShowImageActivity, on the images'
 * original addresses from index.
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
        context.startActivity(Intent(context, BlogShowImageActivity::class.java)
                .putExtra("CONTENT_PARAMETER", index)
                .putStringArrayListExtra("CONTENT_PARAMETER_2", images.mapTo(ArrayList()) { it.originUrl }))
    }

    companion object {
        private val INSTANCE = ImageViewerWrap()

        @JvmStatic
        fun getInstance(): ImageViewerWrap = INSTANCE

        @JvmStatic
        fun getINSTANCE(): ImageViewerWrap = INSTANCE
    }
}
