/*
 * Shows sub-comment detail in a bottom popup, opened from route /social/sub_comment. The injector
 * fills the four fields. After status bar setup, a SubCommentFragment built from those fields is
 * shown in a draggable popup after 500 ms. Dismissing the popup finishes the activity, and finish
 * posts NotifyFinishEvent and applies the exit animation.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.event.NotifyFinishEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.BottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivityFansBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/social/sub_comment")
class SubCommentActivity : MActivity<EPresenter, ActivityFansBinding>() {

    @Autowired
    @JvmField
    var blog: String? = ""
    @Autowired
    @JvmField
    var commentItem: String? = ""

    @Autowired
    @JvmField
    var userId: Int? = -1
    @Autowired
    @JvmField
    var blogId: Int? = -1


    private fun showSubCommentPopup() {
        // Null ints become -1 before reaching the fragment; the strings are passed through
        // unchanged.
        val subCommentFragment = SubCommentFragment.newInstance(blogId ?: -1, blog, commentItem, userId ?: -1)
        val bottomPopup = BottomPopup(this, subCommentFragment, supportFragmentManager, 2)
        // If there is no window or decor view, nothing is posted and no popup appears.
        window?.decorView?.postDelayed({
            XPopup.setAnimationDuration(300)
            XPopup.Builder(this)
                    .enableDrag(true)
                    .setPopupCallback(object : SimpleCallback() {
                        // Back is consumed here; it dismisses the popup, and onDismiss then
                        // finishes the activity.
                        override fun onBackPressed(): Boolean {
                            bottomPopup.dismiss()
                            return true
                        }

                        override fun onCreated() {
                            super.onCreated()
                            bottomPopup.setTitle(ResUtils.getString2(R.string.comment_detail))
                        }

                        // Any dismissal, whether by back, drag or outside touch, ends the
                        // activity.
                        override fun onDismiss() {
                            super.onDismiss()
                            finish()
                        }
                    })
                    .dismissOnTouchOutside(true)
                    .asCustom(bottomPopup)
                    .show()
        }, 500)
    }

    override fun finish() {
        super.finish()
        EventBus.getDefault().post(NotifyFinishEvent())
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun injectComponent(appComponent: ActivityComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutId(): Int =R.layout.activity_fans


    override fun initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init()
        // The popup opens only if the base class calls initStatusBar.
        showSubCommentPopup()
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

}
