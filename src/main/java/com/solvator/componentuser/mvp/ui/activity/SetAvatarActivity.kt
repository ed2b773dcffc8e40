/*
 * Screen where a newly registered user picks an avatar and uploads it. It starts from an avatarUrl
 * passed to navigate or, if that is empty, asks the presenter to load one. A bottom sheet opens
 * the gallery or the camera behind runtime permission checks, and onActivityResult turns the
 * returned image into a local file. avatarUrl and photoFile are kept mutually exclusive, and the
 * next button uploads whichever is set; uploadSuccess then closes the screen.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.kotlin.onCameraResult
import com.solvator.basiclib.expand.kotlin.onPhotoAlbumResult
import com.solvator.basiclib.expand.kotlin.openCamera
import com.solvator.basiclib.expand.kotlin.openPhotoAlbum
import com.solvator.basiclib.expand.kotlin.showNeverAskPermissionDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setAvatar
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivitySetAvatarBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.SetAvatarPresenter
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import java.io.File
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.RuntimePermissions

@Route(path = "/user/set_avatar", name = "注册成功后，设置头像页面")
@RuntimePermissions
class SetAvatarActivity : MActivity<SetAvatarPresenter, UserActivitySetAvatarBinding>(),
    SetAvatarPresenter.View {

    /**
     * Filled from the "avatarUrl" intent extra; an empty value means no remote avatar is chosen,
     * and showPhotoFile resets it to empty.
     */
    @Autowired
    @JvmField
    var avatarUrl: String = ""

    private var chooseAvatarDialog: QMUIBottomSheet? = null

    /**
     * Set only when openCamera gets a capture Uri; onActivityResult needs it to read the photo
     * back.
     */
    private var cameraUri:Uri? = null
    /**
     * Local image chosen from the gallery or camera; showAvatar clears it, so it never coexists
     * with a non-empty avatarUrl.
     */
    private var photoFile:File? = null

    companion object {
        /**
         * Both arguments may be null; a null avatarUrl is sent as "", so the injected field is
         * never null.
         */
        fun navigate(
            avatarUrl: String? = "",
            context: Context? = null
        ) {
            ARouter.getInstance()
                .build("/user/set_avatar")
                .withString("avatarUrl", avatarUrl ?: "")
                .navigation(context)
        }
    }

    override fun initViews() {
        window.decorView.setBackgroundColor(ResUtils.getColor(R.color.white))
        initPageData()
        initListeners()
    }

    private fun initPageData() {
        // A URL passed in at launch wins; otherwise the presenter's loadAvatar is asked to supply
        // one.
        if (!avatarUrl.isNullOrEmpty()) {
            showAvatar(avatarUrl)
        } else {
            mPresenter.loadAvatar()
        }
    }

    private fun initListeners() {
        mBinding.avatar.setOnClickDefaults {
            openBottomSheet()
        }
        mBinding.avatarChange.setOnClickDefaults {
            openBottomSheet()
        }
        mBinding.avatarNext.setOnClickDefaults {
            // 上传头像
            if (!avatarUrl.isNullOrEmpty()) {
                mPresenter.setAvatar(avatarUrl)
            } else {
                if (photoFile != null && photoFile?.exists()==true) {
                    mPresenter.setAvatar(photoFile!!)
                }
            }
        }
    }

    private fun openBottomSheet() {
        if (chooseAvatarDialog == null) {
            chooseAvatarDialog = BottomSheetTextDialog(this)
                .addTitle(
                    R.string.choose_picture_title,
                    ResUtils.getColor(R.color.second_text_color),
                    ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
                    ResUtils.getColor(R.color.color_f4f5f8),
                )
                .addItem(R.string.choose_from_gallery, resources.getColorStateList(R.color.color_common_popupwindow))
                .addItem(R.string.take_photo, resources.getColorStateList(R.color.color_common_popupwindow))
                .addDivider()
                .addItem(R.string.cancel, resources.getColorStateList(R.color.color_common_popupwindow))
                .setOnItemClickListener { dialog, itemView, position ->
                    when (position) {
                        // Positions 1 and 2 are the gallery and camera items; any other position,
                        // such as cancel, only dismisses the sheet.
                        1 -> openPhotoWithPermissionCheck()
                        2 -> openCameraWithPermissionCheck()
                    }
                    dialog.dismiss()
                }
                .setStyle(2)
                .build()
        }
        chooseAvatarDialog?.show()
    }

    /**
     * Switching to a remote URL drops any local photo, so the next button uploads the URL.
     */
    override fun showAvatar(avatarUrl: String) {
        this.avatarUrl = avatarUrl
        photoFile = null
        mBinding.avatar.setAvatar(
            avatarUrl,
            this
        )
    }

    private fun showPhotoFile(photoFile:File) {
        this.photoFile = photoFile
        this.avatarUrl = ""
        mBinding.avatar.setAvatar(
            photoFile,
            this
        )
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.user_activity_set_avatar

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result helper receives every result along with its requestCode; whichever returns a
        // file replaces the current selection.
        val result = onPhotoAlbumResult(requestCode, resultCode, data)
        if (result != null){
            showPhotoFile(result)
        }
        // The camera branch runs only after openCamera has stored a Uri; the Uri stays set
        // afterwards, so later results are also offered to onCameraResult.
        if (cameraUri != null) {
            val cameraFile =
                onCameraResult(cameraUri!!, requestCode, resultCode, data)
            if (cameraFile != null) {
                showPhotoFile(cameraFile)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @NeedsPermission(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun openCamera() {
        // The millisecond timestamp gives each capture its own file name; on failure cameraUri
        // keeps its old value and a message is shown.
        val capture = openCamera("${System.currentTimeMillis()}.png")
        if (capture != null) {
            cameraUri = capture
        }
        if (capture == null) {
            showMessage(getString(R.string.user_open_camera_fail))
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun openPhoto() {
        openPhotoAlbum()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the two-argument extension, which reruns openPhoto or openCamera on
        // a grant or shows the never-ask dialog.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 相机需要的权限被用户拒绝，而且选着了不再提示
     */
    @OnNeverAskAgain(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun onCameraNeverAskAgain() {
        showNeverAskPermissionDialog()
    }

    /**
     * 读写权限被用户拒绝，而且选着了不再提示
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onGalleryNeverAskAgain() {
        showNeverAskPermissionDialog()
    }

    /**
     * finish is passed as the message's callback rather than called directly.
     */
    override fun uploadSuccess() {
        showMessage(ResUtils.getString(R.string.upload_success)) {
            finish()
        }
    }

    /**
     * With no call to super, the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
