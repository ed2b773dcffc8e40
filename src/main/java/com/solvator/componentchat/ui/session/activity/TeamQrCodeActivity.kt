/*
 * Shows a group's QR code card and lets the user save or share it as an image. On start the
 * activity reads the group id, name, intro and avatar from intent extras and shows them. It then
 * asks TeamQrCodePresenter for the share text, which comes back through getShareInfoSuccess as an
 * 800x800 QR bitmap and is kept in shareContent. The Save and Share buttons check login and then
 * ask for storage permission. Each opens a dialog copy of the card, captures it as a JPEG after a
 * delay, adds it to the gallery, and then either opens ShareActivity or shows a toast.
 */
package com.solvator.componentchat.ui.session.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityTeamQrCodeBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.zxing.utils.QrCreaterUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import org.joda.time.DateTime

/**
 * 群二维码页面
 */
class TeamQrCodeActivity : MActivity<TeamQrCodePresenter, ActivityTeamQrCodeBinding>(), TeamQrCodePresenter.View {

    /**
     * Group id taken from the "account" extra and sent to requestShareInfo.
     */
    private var tid: String = ""

    /**
     * 群名称
     */
    private var title: String = ""

    /**
     * 群简介
     */
    private var desc: String = ""

    /**
     * 群头像
     */
    private var avatar: String = ""

    /**
     * Text encoded in the QR code; stays empty until getShareInfoSuccess runs, and fillShareView
     * fills nothing while it is empty.
     */
    private var shareContent: String = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this@TeamQrCodeActivity)
    }

    /**
     * 初始化群数据
     */
    private fun initShareInfo() {
        GlideApp.with(this).load(avatar).into(mBinding.avatar)
        mBinding.nameView?.text = title
        mBinding.descView?.text = desc
        // The request is asynchronous, so the result arrives later through getShareInfoSuccess or
        // getShareInfoFail.
        mPresenter?.requestShareInfo(tid)
    }

    /**
     * 初始化分享view
     */
    private fun fillShareView(view: View?) {
        // If the share text has not arrived yet, the dialog's card is left as inflated, so the
        // captured image has no avatar, name or QR code.
        if (TextUtils.isEmpty(shareContent)) {
            return
        }
        GlideApp.with(this).load(avatar).into(view?.findViewById<ImageView>(R.id.iv_share_avatar)!!)
        view.findViewById<TextView>(R.id.tv_share_name)?.text = title
        view.findViewById<TextView>(R.id.tv_share_desc)?.text = desc
        // Uses the same 800x800 size as the QR code on the page.
        val bp = QrCreaterUtils.createQrCode(shareContent, 800, 800)
        view.findViewById<ImageView>(R.id.iv_share_qrcode)?.setImageBitmap(bp)
    }

    /**
     * 获取二维码成功
     */
    override fun getShareInfoSuccess(info: String?) {
        val bp = QrCreaterUtils.createQrCode(info, 800, 800)
        mBinding.qrCodeView.setImageBitmap(bp)
        // A null result is stored as an empty string, which makes fillShareView skip the dialog
        // card.
        shareContent = info ?: ""
    }

    /**
     * 获取二维码失败
     */
    override fun getShareInfoFail() {
        showToast(R.string.chat_weibo_item_get_group_info_fail)
        // Closes the page because there is no QR code to show.
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_team_qr_code

    override fun initEventAndData() {
        // These keys match the ones written by start; a missing extra becomes an empty string.
        tid = intent.getStringExtra("account") ?: ""
        title = intent.getStringExtra("title") ?: ""
        desc = intent.getStringExtra("desc") ?: ""
        avatar = intent.getStringExtra("avatar") ?: ""
        mBinding.headerView.setBackgroundColors(R.color.color_f4f4f4)
        setStatusBarColor(ResUtils.getColor(R.color.color_f4f4f4), true)
        initShareInfo()
        mBinding.tvSave.setOptionalOnClickWithIfLogin {
            val fanPermissionUtils = FanPermissionUtils.with(this)
            // Saving needs WRITE_EXTERNAL_STORAGE with every requested permission granted. The
            // denial callback is empty, so a refusal just leaves the page unchanged.
            fanPermissionUtils.addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).setPermissionsCheckListener(object : FanPermissionListener {
                override fun permissionRequestSuccess() {
                    //保存二维码
                    openQrCodeDialog(false)
                }

                override fun permissionRequestFail(grantedPermissions: Array<out String>, deniedPermissions: Array<out String>, forceDeniedPermissions: Array<out String>) {
                }
            }).createConfig().setForceAllPermissionsGranted(true).buildConfig().startCheckPermission()
        }
        // Same permission flow as Save, but it opens the dialog in share mode.
        mBinding.tvShare.setOptionalOnClickWithIfLogin {
            val fanPermissionUtils = FanPermissionUtils.with(this)
            fanPermissionUtils.addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).setPermissionsCheckListener(object : FanPermissionListener {
                override fun permissionRequestSuccess() {
                    //分享二维码
                    openQrCodeDialog(true)
                }

                override fun permissionRequestFail(grantedPermissions: Array<out String>, deniedPermissions: Array<out String>, forceDeniedPermissions: Array<out String>) {
                }
            }).createConfig().setForceAllPermissionsGranted(true).buildConfig().startCheckPermission()

        }
    }

    /**
     * 打开二维码dialog
     */
    private fun openQrCodeDialog(share: Boolean) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        // The card is inflated on its own as the dialog content; showing the dialog lays it out so
        // it can be captured as a bitmap later.
        val v: View = View.inflate(this, R.layout.activity_team_qr_code_share, null)
        fillShareView(v)
        builder.setView(v)
        val d = builder.create()
        d.show()
        // 显示提示
        showPromptWindowWithText(R.string.please_wait,true)
        // 保存二维码到本地
        v.postDelayed({
            // Runs 1500 ms after the dialog appears. The yyyyMMddHHmmss pattern gives a
            // fourteen-digit name that changes once per second, so two saves in the same second
            // get the same file name.
            val name = DateTime.now().toString("yyyyMMddHHmmss") + ".jpg"
            // The JPEG is first written under share/qrcode in the app's external pictures
            // directory.
            val path = PathUtils.getExternalAppPicturesPath() + "/share/qrcode/" + name
            // Captures only the share_view part of the dialog layout.
            ImageUtils.save(ImageUtils.view2Bitmap(v.findViewById(R.id.share_view)), path, Bitmap.CompressFormat.JPEG)
            val file = File(path)
            // On Android 10 and above, the file is copied into MediaStore as a new image under
            // DCIM. On older versions the existing file is scanned so the gallery can see it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues()
                //设置文件名
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                //设置文件类型
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                //指定路径:目录(/mnt/sdcard/DCIM/Camera/)->DCIM，.thumbnails->.thumbnails，download->download
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                try {
                    val os = contentResolver.openOutputStream(uri!!)!!
                    os.use {
                        FileInputStream(file).use { fis ->
                            FileUtils.copy(fis, os)
                        }
                    }
                    ToastUtils.show(R.string.save_success)
                } catch (ex: IOException) {
                    ToastUtils.show(R.string.save_fail)
                    ex.printStackTrace()
                }
            } else {
                // The scan runs asynchronously, and its callback shows a success toast when it
                // finishes.
                MediaScannerConnection.scanFile(this, arrayOf(file.path), arrayOf("image/jpg")) { _: String?, _: Uri? ->
                    ToastUtils.show(R.string.save_success)
                }
            }
            // The dialog and the wait prompt are closed after either branch, whatever the outcome
            // of the copy.
            d.dismiss()
            hidePromptWindow()
            if (share) {
                // Shares the path of the app-directory file, not the MediaStore copy.
                ShareActivity.start(this@TeamQrCodeActivity, ShareCustomModel(path), false)
            } else {
                // In save mode this toast is shown every time the delayed block reaches this
                // point.
                showToast(R.string.save_success)
            }
        }, 1500)
    }

    companion object {

        /**
         * 打开群二维码页面
         */
        fun start(context: Context, account: String?, title: String?, desc: String?, avatar: String) {
            val intent = Intent()
            intent.putExtra("account", account)
            intent.putExtra("title", title)
            intent.putExtra("desc", desc)
            intent.putExtra("avatar", avatar)
            intent.setClass(context, TeamQrCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

}
