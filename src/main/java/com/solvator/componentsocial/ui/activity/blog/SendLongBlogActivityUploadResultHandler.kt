/*
 * Receives an image upload result as (url, message). A non-empty url replaces the editor image
 * inserted from localPath. Otherwise a tip dialog shows the failure. invoke only forwards to
 * onUploadResult, so the handler can be passed wherever a two-string callback is expected.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentsocial.R

/**
 * Upload callback for an inserted image: swaps in the uploaded url or shows the failure.
 */
class SendLongBlogActivityUploadResultHandler(private val localPath: String, private val activity: SendLongBlogActivity) : (String?, String?) -> Unit {

    fun onUploadResult(url: String?, message: String?) {

        if (!url.isNullOrEmpty()) {
            LogUtils.d(
                "upLoadImg: $localPath  ," +
                        "url = $url"
            )
            // localPath is the key the editor receives together with the new url.
            activity.binding.webview.updateImageUrl(localPath, url)
        } else {
            showTime(
                createTipDialog(
                    activity,
                    message.takeIf { !it.isNullOrEmpty() } ?: ResUtils.getString2(R.string.upload_picture_fail)
                )
            )
        }
    }

    override fun invoke(url: String?, message: String?) {
            onUploadResult(url, message)
    }
}
