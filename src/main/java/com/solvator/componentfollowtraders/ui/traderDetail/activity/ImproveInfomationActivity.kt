/*
 * Shows ImproveInfomationFragment inside a ChangeAccountPop popup over a transparent status bar,
 * and the activity lives only as long as that popup. initView builds the fragment from url and
 * creates the popup with a height value of 26% of the screen, e.g. 2000 px gives 520. It then
 * shows the popup through XPopup. Pressing back dismisses the popup, and any dismissal finishes
 * the activity. An ImproveAccountInformationEvent on the main thread sends an
 * UpdatePassSuccessEvent carrying type, then closes both the popup and the activity.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.databinding.ActivityThemeAndAttentionBinding
import com.solvator.basiclib.event.ImproveAccountInformationEvent
import com.solvator.basiclib.event.UpdatePassSuccessEvent
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.ImproveInfomationFragment
import com.solvator.componentfollowtraders.widget.ChangeAccountPop
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/followtraders/improve_infomation_activity", name = "完善账户资料")
class ImproveInfomationActivity : MActivity<EPresenter, ActivityThemeAndAttentionBinding>() {

    /**
     * Filled from the route extras and passed unchanged to the fragment.
     */
    @JvmField
    @Autowired
    var url = ""

    /**
     * Defaults to 1 and is only echoed back in UpdatePassSuccessEvent.
     */
    @JvmField
    @Autowired
    var type = 1

    /**
     * Null until initView, so a dismiss through ?. before then does nothing.
     */
    private var changeAccountPop: ChangeAccountPop? = null

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)

    }

    /**
     * The result event is posted before dismissing, so listeners get it even though the activity
     * then finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImproveAccountInformationEvent) {
        EventBus.getDefault().post(UpdatePassSuccessEvent(type))
        changeAccountPop?.dismiss()
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_and_attention
    }

    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(false)
            .transparentStatusBar()
            .init()

        val improveInfomationFragment = ImproveInfomationFragment.newInstance(url)
        val supportFragmentManager = supportFragmentManager
        val height = ScreenUtils.getScreenHeight()

        // The fragment manager is passed in with the fragment, so the popup can host the
        // fragment's view itself.
        changeAccountPop = ChangeAccountPop(
            this,
            improveInfomationFragment,
            supportFragmentManager,
            (height * 0.26).toInt()
        )
        XPopup.setAnimationDuration(300)
        XPopup.Builder(this)
            .isAutoFocusFixHidePopBug(true)
            .moveUpToKeyboard(true)
            .autoOpenSoftInput(true)
            .setPopupCallback(object : SimpleCallback() {
                // Returning true consumes back; the activity then closes through onDismiss, not by
                // the default back handling.
                override fun onBackPressed(): Boolean {
                    changeAccountPop?.dismiss()
                    return true
                }

                // Every way of closing the popup, including a tap outside, ends the activity.
                override fun onDismiss() {
                    finish()
                }
            })
            .dismissOnTouchOutside(true)
            .asCustom(changeAccountPop)
            ?.show()

    }


    override fun isImmersionEnabled(): Boolean {
        return true
    }
}
