/*
 * Shows a three-stage MAM status screen in a dialog style, highlighting the stage given by mStatus
 * and tailoring its text to traders or followers. ARouter fills productId, mStatus and isTrader in
 * initEventAndData, and initStatusViews then reads them, so the injection has to come first. When
 * the stage is 1, the apply button passes productId to MamTools.applyMam.
 */
package com.solvator.componentfollowtraders.ui.mam

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamstatusDialogBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.util.MamTools
import kotlin.jvm.JvmField

@Route(path = "/followtraders/mamStatus", name = "MAM 状态页面")
class MAMStatusDialogActivity : MActivity<EPresenter, FollowtradersActivityMamstatusDialogBinding>() {

    /**
     * Defaults to 0 when no extra is given, and only openMamPage reads it.
     */
    @JvmField
    @Autowired
    var productId: Long = 0

    /**
     * The values 0, 1 and 2 each highlight one row. Any other value highlights no row and attaches
     * no click listener to the apply button.
     */
    @JvmField
    @Autowired
    var mStatus: Int = 0

    /**
     * Chooses the title array and the notice text, and decides whether the apply button is
     * visible.
     */
    @JvmField
    @Autowired
    var isTrader: Boolean = false

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish, so every close path that ends in
        // finish uses it.
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_mamstatus_dialog
    }

    override fun initEventAndData() {
        // If this ran after initStatusViews, the screen would be built from the defaults: follower
        // texts and stage 0.
        ARouter.getInstance().inject(this)
        initStatusViews()
        mBinding.finishImage.setOnClickListener {
            onBackPressed()
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    private fun openMamPage() {
        MamTools.applyMam(this@MAMStatusDialogActivity, productId)
    }


    @SuppressLint("RestrictedApi")
    private fun initStatusViews() {
        //设置3个标题
        val titleArray =
            ResUtils.getStringArray(if (isTrader) R.array.followtraders_mam_state_trader else R.array.followtraders_mam_state_follower)
        // The chosen string array needs at least three entries, or indexing throws.
        mBinding.firstTitle.text = titleArray[0]
        mBinding.secondTitle.text = titleArray[1]
        mBinding.thirdTitle.text = titleArray[2]

        //设置注意事项
        mBinding.secondText.text = ResUtils.getString(if (isTrader) R.string.followtraders_mam_status_announcing_trader else R.string.followtraders_mam_status_announcing_follower)

        //交易员才有申请按钮
        mBinding.secondApplyButton.visibility = if (isTrader) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A trader with status 1 gets a visible, enabled button that opens the apply page. A
        // follower with status 1 also gets the listener, but the button is GONE.
        when (mStatus) {
            0 -> {
                //状态颜色
                mBinding.firstTitle.setTextColor(ResUtils.getColor(R.color.colorPrimary))
                mBinding.firstText.setTextColor(ResUtils.getColor(R.color.color_333333))
                mBinding.firstRadio.isChecked = true
            }
            1 -> {
                mBinding.secondTitle.setTextColor(ResUtils.getColor(R.color.color_0083f2))
                mBinding.secondText.setTextColor(ResUtils.getColor(R.color.color_333333))
                mBinding.secondApplyButton.setTextColor(ResUtils.getColor(R.color.color_999999))
                mBinding.secondRadio.isChecked = true
                mBinding.secondApplyButton.isEnabled = true
                mBinding.secondApplyButton.setOnClickListener {
                    openMamPage()
                }
            }
            2 -> {
                mBinding.thirdTitle.setTextColor(ResUtils.getColor(R.color.colorPrimary))
                mBinding.thirdText.setTextColor(ResUtils.getColor(R.color.color_333333))
                mBinding.thirdRadio.isChecked = true
            }
        }
    }

    /**
     * With swipe-back off, the screen closes only through the close icon or the back key.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }


}
