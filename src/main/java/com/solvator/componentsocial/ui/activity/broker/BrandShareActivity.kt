/*
 * Shows a share sheet for a brand view model. The model passed to start is rendered into
 * brandShareView, and once that view calls onInitFinishListener, the scroll view's content is
 * captured as a bitmap and shown as a scaled preview. Tapping a share target first asks for
 * storage write permission. It then writes the bitmap to a timestamped JPEG on a background thread
 * and, back on the main thread, records a statistics event and hands the file to the chosen
 * channel. shareBitmap stays null until onInitFinishListener has run, and filePath holds only the
 * most recent write.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.share.CommonShareWidget.ShareName
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewBrandSharePopBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.ViewModel.BrandShareViewModel
import com.solvator.componentsocial.widget.BrandShareView
import com.solvator.componentsocial.widget.BrandShareWidget
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.Observable
import org.joda.time.DateTime
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class BrandShareActivity : MActivity<EPresenter, SocialViewBrandSharePopBinding>(), BrandShareView.OnListener {

    /**
     * Read from the launching intent's serializable extra; initView finishes the activity when it
     * is missing.
     */
    private var shareViewModel: BrandShareViewModel? = null
    /**
     * Shown when the view starts and again while an image is written; dismissed after the capture,
     * after a save completes, or on a save error.
     */
    private var loadingTipDialog: QMUITipDialog? = null
    /**
     * Holds the captured scroll view content. It is created in onInitFinishListener, written to
     * filePath on each share tap and recycled in onDestroy.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Set on each permitted tap as yyyyMMddHHmmss plus .jpg, so two taps within the same second
     * reuse the same path.
     */
    private var fileName = ""
    private var filePath = ""
    /**
     * Only used to label the statistics events sent in doShare.
     */
    private var topicName = ""

    companion object {

        /**
         * Puts the topic name and the serializable model under the extra keys that initView reads,
         * and sets the transition on the calling activity before starting this one.
         */
        fun start(activity: Activity, shareModel: BrandShareViewModel, topicName: String) {
            val intent = Intent(activity, BrandShareActivity::class.java).apply {
                putExtra("topicName", topicName)
                putExtra("shareModel", shareModel)
            }
            activity.overridePendingTransition(R.anim.translate_up_to_down_current, R.anim.not)
            activity.startActivity(intent)
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()

        if (intent == null) {
            finish()
        }

        topicName = intent.getStringExtra("topicName") ?: ""
        shareViewModel = intent.getSerializableExtra("shareModel") as BrandShareViewModel?

        if (shareViewModel == null) {
            finish()
        }

        // Shown at once so progress is visible until onInitFinishListener captures the bitmap and
        // dismisses it.
        loadingTipDialog = createTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        loadingTipDialog?.show()

        mBinding.shareWidget.setOnItemClickListener(object : BrandShareWidget.OnItemClickListener {
            override fun onItemClick(view: View?, name: ShareName) {
                // Every target, including saving and IM, goes through the storage permission check
                // before anything is written.
                requestStoragePermission(name)
            }
        })

        mBinding.cancelShareImage.setOnClickListener {
            finish()
        }

        // The listener is registered before setData, so a callback fired while the data is applied
        // reaches this activity.
        mBinding.brandShareView.setOnListener(this)
        mBinding.brandShareView.setData(shareViewModel!!)
    }

    /**
     * On denial only a toast appears and nothing is saved or shared; on success the bitmap is
     * written and doShare runs with the chosen target.
     */
    private fun requestStoragePermission(name: ShareName) {

        FanPermissionUtils.with(this)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : FanPermissionListener {
                override fun permissionRequestFail(
                    grantedPermissions: Array<out String>,
                    deniedPermissions: Array<out String>,
                    forceDeniedPermissions: Array<out String>
                ) {
                    ToastUtils.show(ResUtils.getString(R.string.permission_deny_message))
                }

                @SuppressLint("CheckResult")
                override fun permissionRequestSuccess() {
                    // Both fields are recomputed on every tap, overwriting the path that doShare
                    // will read.
                    fileName = DateTime.now().toString("yyyyMMddHHmmss") + ".jpg"
                    filePath = PathUtils.getExternalAppPicturesPath() + "/tradeshare/share/" + fileName

                    loadingTipDialog?.show()

                    // The write runs on an IO thread through ioToMain and is bound to the activity
                    // lifecycle. doShare runs on the main thread only after the write completes,
                    // and any exception in the chain shows opera_fail instead.
                    Observable.just(filePath)
                        .compose(this@BrandShareActivity.bindToLifecycle())
                        .map { path ->
                            ImageUtils.save(shareBitmap, path, Bitmap.CompressFormat.JPEG)
                        }
                        .ioToMain()
                        .subscribe({
                            doShare(name)
                            loadingTipDialog?.dismiss()
                        }, { e ->
                            e.printStackTrace()
                            loadingTipDialog?.dismiss()
                            ToastUtils.show(R.string.opera_fail)
                        })
                }
            })
            .createConfig()
            .setForceAllPermissionsGranted(false)
            .buildConfig()
            .startCheckPermission()
    }

    private fun doShare(name: ShareName) {

        // Guests can still save to the gallery, but every other target sends them to login and
        // nothing is tracked or shared.
        if (!UserManager.isLoggedIn() && name != ShareName.SAVE) {
            ActivityRouterHelper.openLastLoginThrottled(this)
            return
        }

        val imageFile = File(filePath)

        // This first pass only records a statistics event labelled with the topic; the share
        // itself happens in the second when.
        when (name) {
            ShareName.IM -> {
                StatisticsWrap.trackShare("交易商-$topicName","IM" );
                // For IM the file path goes to the contact chooser here, so the second when has
                // nothing left to do for it.
                ActivityRouterHelper.openChooseContact(ChatContactDataModel(-1, null, filePath, ""))
            }
            ShareName.QQ, ShareName.QQZONE -> StatisticsWrap.trackShare("交易商-$topicName","QQ" );
            ShareName.WECHAT, ShareName.WECHAT_ZONE -> StatisticsWrap.trackShare("交易商-$topicName","微信" );
            ShareName.SINA -> StatisticsWrap.trackShare("交易商-$topicName","微博" );
            ShareName.FACEBOOK -> StatisticsWrap.trackShare("交易商-$topicName","Facebook" );
            ShareName.TWITTER -> StatisticsWrap.trackShare("交易商-$topicName","Twitter" );
            ShareName.TELEGRAM -> StatisticsWrap.trackShare("交易商-$topicName","Telegram" );
            ShareName.WHATSAPP -> StatisticsWrap.trackShare("交易商-$topicName","Whatsapp" );
            ShareName.FACEBOOK_MESSAGER -> StatisticsWrap.trackShare("交易商-$topicName","FacebookMessager" );
            ShareName.LINE -> StatisticsWrap.trackShare("交易商-$topicName","Line" );
            ShareName.SAVE -> StatisticsWrap.trackShare("交易商-$topicName","保存为图片" );
            ShareName.EMAIL -> StatisticsWrap.trackShare("交易商-$topicName","SystemEmail" );
            ShareName.OTHERS -> StatisticsWrap.trackShare("交易商-$topicName","其他" );
            ShareName.MESSAGE -> StatisticsWrap.trackShare("交易商-$topicName","SystemMessage" );
            else -> {
            }
        }

        when (name) {
            ShareName.SAVE -> {
                // From Android Q the JPEG in app storage is copied into a new MediaStore image
                // entry under DCIM, and success or IOException each shows its own toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    }
                    val resolver = contentResolver
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    try {
                        resolver.openOutputStream(uri!!)!!.use { fileUri ->
                            FileInputStream(imageFile).use { fi ->
                                FileUtils.copy(fi, fileUri)
                            }
                        }
                        ToastUtils.show(R.string.save_success)
                    } catch (e: IOException) {
                        ToastUtils.show(R.string.save_fail)
                        e.printStackTrace()
                    }
                } else {
                    // Below Q the file stays where it was written and is only passed to the media
                    // scanner; the success toast appears in the scan callback.
                    MediaScannerConnection.scanFile(
                        this,
                        arrayOf(imageFile.path),
                        arrayOf("image/jpg")
                    ) { _, _ ->
                        ToastUtils.show(R.string.save_success)
                    }
                }
            }
            ShareName.OTHERS -> {
                // Opens a generic image share for the saved file, with no result callback.
                ShareWrap.shareImage(this, filePath)
            }
            ShareName.IM -> {

            }
            else -> {
                // The builder is created for every remaining target, but Telegram then uses its
                // own image share instead of it.
                val builder = ShareWrap.newBuilder(this, ShareWrap.getPlatformCode(name))
                if (name == ShareName.TELEGRAM) {
                    ShareWrap.shareToTelegramImage(this, filePath, "")
                } else {
                    builder.withText("").withImageFile(imageFile)
                    // Only shares made through the builder report back to shareResultListener.
                    builder.withCallback(shareResultListener)
                        .share()
                }
            }
        }
    }

    /**
     * Finishes the activity only when status is 2; any other status leaves the sheet open. The
     * lambda returns true in every case.
     */
    private val shareResultListener = ShareWrap.ShareResultListener { code, status ->
        when (status) {
            2 -> {
                finish()
            }
        }
        true
    }

    override fun onInitFinishListener() {
        // The bitmap height is the sum of the scroll view children's heights, so content below the
        // visible area is captured too. The width is the scroll view's own width.
        var totalHeight = 0
        val childCount = mBinding.scrollView.childCount
        for (i in 0 until childCount) {
            val view = mBinding.scrollView.getChildAt(i)
            totalHeight += view.height
        }
        val scrollWidth = mBinding.scrollView.width
        // Relies on layout having run: if the scroll view or its children still measure zero,
        // createBitmap throws.
        shareBitmap = Bitmap.createBitmap(scrollWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shareBitmap!!)
        mBinding.scrollView.draw(canvas)

        mBinding.ivShare.setImageBitmap(shareBitmap)

        // 动态调整宽高
        val widthRate = canvas.width.toDouble() / canvas.height.toDouble()

        // The height is a fixed fraction of the app screen height, and the width follows the
        // capture's aspect ratio. For example, a 1080 by 2160 capture gives widthRate 0.5, so the
        // preview is half as wide as it is tall.
        mBinding.ivShare.layoutParams = (mBinding.ivShare.layoutParams as LinearLayout.LayoutParams)
            .apply {
                width = (ScreenUtils.getAppScreenHeight() * 0.7271364317841079 * widthRate).toInt()
                height = (ScreenUtils.getAppScreenHeight() * 0.7271364317841079).toInt()
            }


        (mBinding.fsShadow.layoutParams as LinearLayout.LayoutParams)
            .apply {
                // The shadow frame is 5 percent taller than the preview and adds 0.05 to the width
                // ratio, leaving a margin around the image; it becomes visible only after it has
                // been sized.
                width = (ScreenUtils.getAppScreenHeight() * 0.7271364317841079 * (widthRate
                        + 0.05)).toInt()
                height = (ScreenUtils.getAppScreenHeight() * 0.7271364317841079 * 1.05).toInt()
            }
            .also {

                mBinding.fsShadow.layoutParams = it

                mBinding.fsShadow.visibility = View.VISIBLE

            }

        // Ends the loading dialog that has been showing since initView.
        loadingTipDialog?.dismiss()
    }

    override fun finish() {
        super.finish()
        // Every finish, whether from cancel or from a status 2 share result, plays the slide-down
        // exit animation.
        overridePendingTransition(R.anim.not, R.anim.translate_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bitmap is recycled here, so nothing may draw or save it after destroy.
        shareBitmap?.recycle()
    }

    override fun getLayoutId(): Int {
        return R.layout.social_view_brand_share_pop
    }
}
