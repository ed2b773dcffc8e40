/*
 * Shows a gift popup whose background and tracking label depend on an integer type. launch builds
 * the route with that type, the injector copies it into the type field, and initEventAndData sizes
 * the container, loads the matching background and wires the buttons. The receive button records a
 * click event, opens the gift web page and closes the popup; the close image goes through
 * onBackPressed.
 */
package com.solvator.followme.ui.dialogActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityUserGiftDialogBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity

@Route(path = "/app/userGiftDialog", name = "新手有礼公共弹窗")
class UserGiftDialogActivity : MActivity<EPresenter, ActivityUserGiftDialogBinding>() {
    @Autowired
    @JvmField
    var type: Int? = 0

    /**
     * Type 1 loads open_account_bg and the first tracking label, type 2 loads register_success_bg;
     * any other value loads no picture here.
     */
    companion object {
        //开户成功
        val typeNewUser = 1

        //注册成功
        val typeOpenAccount = 2

        fun launch(dialogType: Int) {
            ARouter.getInstance()
                .build("/app/userGiftDialog")
                .withInt("type", dialogType)
                .navigation()
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun initEventAndData() {
        mBinding.closeImage.setOnClickListener {
            onBackPressed()
        }

        mBinding.btnReceive.setOnClickListener {
            // Only typeNewUser picks the first label; typeOpenAccount, 0 and any other value fall
            // to the else label.
            val code = when (type) {
                typeNewUser -> "立即领取-开户成功"
                else -> "立即领取-注册成功"
            }
            StatisticsWrap.trackViewClick(it, code)

            NormalWebActivity.launchWebPageWithCode(
                UrlManager.getGiftUrl(),
                410001,
                "", false, this
            )
            finish()
        }

        // The container fills the screen width minus padding on both sides at a 650:680 ratio: a
        // 1080 pixel screen with 34 pixel padding gives 1012 wide and 1012 * 650 / 680 = 967.35,
        // truncated to 967 high.
        val padding = ResUtils.getDimension2(R.dimen.x34)
        val imgWidth = (ScreenUtils.getScreenWidth() - (padding * 2)).toInt()
        val layoutParams = mBinding.relaContainer.layoutParams
        layoutParams.width = imgWidth
        layoutParams.height = (imgWidth * 650f / 680).toInt()
        mBinding.relaContainer.layoutParams = layoutParams

        when (type) {
            typeNewUser -> {
                // skipMemoryCache and DiskCacheStrategy.NONE keep Glide from caching the decoded
                // image, so each load decodes the resource again.
                GlideApp.with(this).load(R.mipmap.open_account_bg)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mBinding.picImageV)
            }
            typeOpenAccount -> {
                GlideApp.with(this).load(R.mipmap.register_success_bg)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mBinding.picImageV)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_user_gift_dialog
}
