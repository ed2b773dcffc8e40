/*
 * Shows a full-width image popup whose size, picture and tap target come from route extras. On
 * start and again on each new intent, after setIntent and ARouter injection have refreshed the
 * fields, initEventAndData rewires the close and image clicks, resizes the image view to the
 * screen width while keeping the aspect ratio, and loads the picture with Glide. Tapping the
 * picture opens jumpUrl in a web page and closes the popup.
 */
package com.solvator.followme.ui.dialogActivity

import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.followme.databinding.ActivityGlobalCommonDialogBinding
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.followme.R
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity

@Route(path = "/app/globalCommonDialog", name = "全局通用Socket公共弹窗")
class GlobalCommonDialogActivity : MActivity<EPresenter, ActivityGlobalCommonDialogBinding>() {
    /**
     * A value of 0 in either dimension makes initEventAndData call finish.
     */
    @Autowired
    @JvmField
    var imageWidth: Int? = 0

    @Autowired
    @JvmField
    var imageHeight: Int? = 0

    @Autowired
    @JvmField
    var imageUrl: String? = ""

    @Autowired
    @JvmField
    var jumpUrl: String? = ""


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    /**
     * When the activity is reused, the new intent's values are injected, then listeners and image
     * sizing are rebuilt from them.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The injector reads getIntent, so the new intent must be stored first or the old extras
        // would be injected again.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        this.initEventAndData()
    }

    override fun initEventAndData() {
        mBinding.closeImage.setOnClickListener {
            finish()
        }
        mBinding.picImage.setOnClickListener {
            WebviewUrlHelper.openUrlSimple(this, jumpUrl)
            finish()
        }

        // finish only marks the activity for closing, so the sizing and loading below still run in
        // this call.
        if (imageHeight == 0 || imageWidth == 0) {
            finish()
        }

        // Stretch the image to screen width, keeping its aspect ratio
        val screenWidth = ScreenUtils.getScreenWidth()
        val layoutParam = mBinding.picImage.layoutParams

        layoutParam.width = screenWidth
        // Height scales by screen width over image width: a 600 by 400 image on a 1080 pixel
        // screen gives 1080 / 600 = 1.8 and 400 * 1.8 = 720.
        layoutParam.height = ((imageHeight!! * 1f) * (screenWidth * 1f / imageWidth!!)).toInt()

        mBinding.picImage.layoutParams = layoutParam
        GlideApp.with(this).load(imageUrl).into(mBinding.picImage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_global_common_dialog
    }

}
