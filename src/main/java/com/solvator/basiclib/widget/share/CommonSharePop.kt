/*
 * A bottom popup that previews a local image and lets the user save it, copy a link, or send it to
 * a chosen share target. onCreate binds the views and makes the share widget route each item click
 * through generatePic, which records a statistics event and then calls shareImage. bindData must
 * run before sharing, because it fills fileRoot, fileName and shareLink; until then the save
 * branch reports failure and the other branches work with empty strings. Dismissal is left to the
 * caller's OnClickListener on cancel, and to shareListener after an external share.
 */
package com.solvator.basiclib.widget.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.share.CommonShareWidget.OnItemClickListener
import com.solvator.basiclib.widget.share.CommonShareWidget.ShareName
import java.io.File
import java.io.FileNotFoundException

class CommonSharePop(private val activity: Activity) : BottomPopupView(activity) {

    //图片文件路径
    private var fileRoot: String = ""

    //图片文件名
    private var fileName: String = ""

    //分享的链接
    private var shareLink: String = ""

    /**
     * This is the only receiver of the cancel button; the popup does not dismiss itself on cancel.
     */
    private var mListener: OnClickListener? = null

    private var ivCancel: ImageView? = null
    private var shareWidget: CommonShareWidget? = null
    private var ivContent: ImageView? = null
    private var progressBar: ProgressBar? = null

    override fun getImplLayoutId(): Int {
        return R.layout.common_social_view_brand_share_pop
    }

    override fun onCreate() {
        super.onCreate()
        ivCancel = findViewById(R.id.cancel_share)
        shareWidget = findViewById(R.id.share_widget)
        ivContent = findViewById(R.id.iv_content)
        progressBar = findViewById(R.id.progressBar)

        ivCancel?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                mListener?.onCancelListener(this@CommonSharePop)
            }
        })
        // Adds save and copy-link entries to the share widget.
        shareWidget?.addSaveToPhone(0)
        shareWidget?.addCopyLink(1)
        shareWidget?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, name: ShareName) {
                generatePic(name)
            }
        })
    }

    /**
     * 显示待分享的图片
     * @param datas Map<String,String> 必须包含 fileRoot 与 fileName
     */
    fun bindData(datas: Map<String, String>) {
        // If either required key is missing, nothing changes and the progress bar stays visible.
        if (datas.containsKey("fileRoot") && datas.containsKey("fileName")) {
            fileName = datas["fileName"] ?: ""
            fileRoot = datas["fileRoot"] ?: ""
            shareLink = datas["share_link"] ?: ""
            // A missing width or height becomes 1, which gives a square preview. A value that is
            // not numeric makes toInt throw.
            var w = datas["width"]?.toInt() ?: 1
            var h = datas["height"]?.toInt() ?: 1

            val layoutParams = ivContent?.layoutParams
            if (layoutParams != null) {
                // The height follows the image aspect ratio. For example, with a view width of
                // 1080 and an image of 750 by 1334, the height is 1080 × 1334 / 750 = 1920.96,
                // which truncates to 1920. The view's current width is used, so it is 0 if the
                // view has not been laid out yet.
                layoutParams.width = ivContent?.width ?: 0
                //按图片宽高比计算高度
                layoutParams.height = (layoutParams.width * 1.0F * h / w).toInt()
            }
            ivContent?.layoutParams = layoutParams
            // RGB_565 uses 2 bytes per pixel instead of 4, which halves preview memory. All four
            // corners are rounded with the x12 dimension.
            GlideApp.with(activity)
                    .load("file://$fileRoot")
                    .apply(RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .transform(RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0, RoundedCornersTransformation.CornerType.ALL))
                    ).into(ivContent!!)
            // This hides the progress bar as soon as the load is started, not when it completes.
            progressBar?.visibility = View.GONE
        }
    }

    /**
     *  上报分享点击并分享图片
     */
    private fun generatePic(type: ShareName) {
        var map: MutableMap<String, String> = mutableMapOf()
        // Records which target was chosen under go_where, using an empty string when the widget is
        // absent.
        map["go_where"] = shareWidget?.getShareNameByType(type) ?: ""
        StatisticsWrap.trackCustomEvent("followstar_share_click", "followstar 邀请方式", map)
        shareImage(type)
    }

    /**
     *  分享图片
     */
    private fun shareImage(type: ShareName) {
        when (type) {
            ShareName.SAVE -> {
                // insertImage copies the file into the system MediaStore. The scan broadcast then
                // asks the media scanner to index the original path as well.
                if (fileRoot.isNotBlank()) {
                    try {
                        // 把图片插入到系统图库
                        MediaStore.Images.Media.insertImage(activity.contentResolver, fileRoot, fileName, null)
                        // 通知图库更新
                        val file = File(fileRoot)
                        val uri = Uri.fromFile(file)
                        val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        scannerIntent.data = uri
                        activity.sendBroadcast(scannerIntent)
                        ToastUtils.show(R.string.save_success)
                    } catch (e: FileNotFoundException) {
                        // Only FileNotFoundException is caught here; other exceptions propagate.
                        ToastUtils.show(R.string.save_fail)
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.show(R.string.save_fail)
                }
            }
            ShareName.OTHERS -> {  // 系统分享
                ShareWrap.shareImage(context, fileRoot)
            }
            ShareName.IM -> { // 站内 IM
                // Opens the contact picker with the image path in the chat model.
                ActivityRouterHelper.openChooseContact(ChatContactDataModel(-1, null, fileRoot, ""))
            }
            ShareName.COPY_LINK -> {
                val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies shareLink as plain text; it is empty if bindData had no share_link key.
                val mClipData = ClipData.newPlainText("exampleapp", shareLink)
                cmb.setPrimaryClip(mClipData)
                ToastUtils.show(R.string.copy_success)
            }
            else -> {
                // The builder is created before the Telegram check, but Telegram returns early
                // through its own image method and never uses it.
                var builder = ShareWrap.newBuilder(
                        activity,
                        ShareWrap.getPlatformCode(type)
                )
                if (type == ShareName.TELEGRAM) {
                    ShareWrap.shareToTelegramImage(activity, fileRoot, "")
                    return
                } else {
                    builder.withText("")
                            .withImageFile(File(fileRoot))
                    // Every other platform sends the image file with empty text, and reports back
                    // through shareListener.
                    builder.withCallback(shareListener).share()
                }

            }
        }
    }

    /**
     * This takes this class's own OnClickListener type, so it is a separate overload from
     * View.setOnClickListener. It returns this so calls can be chained.
     */
    fun setOnClickListener(listener: OnClickListener): CommonSharePop {
        this.mListener = listener
        return this

    }

    interface OnClickListener {
        fun onCancelListener(pop: CommonSharePop)
    }

    private val shareListener: ShareWrap.ShareResultListener =
            object : ShareWrap.ShareResultListener {

                // The popup closes only when shareResult is 2; any other value leaves it open. The
                // method always returns true.
                override fun result(c: Int, shareResult: Int): Boolean {
                    if (shareResult == 2) {
                        dismiss()
                    }
                    return true
                }
            }
}
