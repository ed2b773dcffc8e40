/*
 * Shows a MyAttentionBottomPopup for the user id passed through the router. initData makes the
 * status bar transparent and calls showPopup. showPopup builds the popup and displays it 500 ms
 * later. Dismissing the popup finishes the activity, and onPause turns off the exit transition.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityMyattentionBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.ui.fragment.mineFragment.MyAttentionBottomPopup
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

@Route(path = "/user/newmyattention", name = "我的关注页面")
class NewMyAttentionActivity : MActivity<EPresenter, ActivityMyattentionBinding>() {

    @JvmField
    @Autowired
    var mUserId: Int = -1

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_myattention
    }

    override fun initData() {
        ImmersionBar.with(this).transparentStatusBar().init()
        showPopup()
    }


    /**
     * The posted show block reads this with !!, so it must be assigned before the 500 ms delay
     * ends.
     */
    var bottomPopup: MyAttentionBottomPopup? = null

    override fun onPause() {
        super.onPause()
        // Passing 0, 0 removes the window transition animation when the activity leaves the
        // foreground.
        overridePendingTransition(0, 0)
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    // The popup is shown after a short delay; closing it finishes the activity
    private fun showPopup() {
        // The block runs 500 ms later, and by then the assignment below has already built
        // bottomPopup.
        window.decorView.postDelayed({
            XPopup.setAnimationDuration(300)
            XPopup.Builder(this@NewMyAttentionActivity)
                .setPopupCallback(object : SimpleCallback() {

                    // Returning true consumes the back press, and dismissing the popup then
                    // triggers onDismiss.
                    override fun onBackPressed(): Boolean {
                        bottomPopup?.dismiss()
                        return true
                    }

                    // Both back and touch-outside dismissals end here, so the activity closes
                    // together with its popup.
                    override fun onDismiss() {
                        finish()
                    }
                })
                .dismissOnTouchOutside(true)
                .asCustom(bottomPopup!!)
                .show()
        }, 500)
        bottomPopup = MyAttentionBottomPopup(
            this, mUserId,
            supportFragmentManager
        )
    }

    companion object {
        fun start(mUserId: Int, activity: Activity? = null) {
            ARouter.getInstance().build("/user/newmyattention").withInt("mUserId", mUserId)
                .navigation(activity)
        }
    }

}
