/*
 * Shows one of three fragments inside a bottom popup and closes the activity when that popup goes
 * away. The routed fields choose the fragment, and the popup is then built over it. Back press and
 * touch outside both lead to dismissal, and dismissal leads to finish(), so the activity lasts
 * only as long as the popup.
 */
package com.solvator.componentsocial.ui.activity

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.databinding.ActivityThemeAndAttentionBinding
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.ui.fragment.PraiseListFragment
import com.solvator.componentsocial.ui.fragment.RecordDetailsFragment
import com.solvator.componentsocial.ui.fragment.ThemeAndAttentionFragment
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

/**
 *@描述 我的关注
 */
@Route(name = "我关注的用户和我关注的粉丝", path = "/social/fansandattention_new")
class ThemeAndAttentionActivity : MActivity<EPresenter, ActivityThemeAndAttentionBinding>() {
    /**
     *是否粉丝(0 关注 1粉丝)
     */
    @Autowired
    @JvmField
    var type: Int = 1
    /**
     * 用户ID
     */
    @Autowired
    @JvmField
    var userId: Int = -1
    /**
     * 页面来源
     */
    @Autowired
    @JvmField
    var pageSourceAct: String = ""
    /**
     * 交易记录id
     */
    @Autowired
    @JvmField
    var blogId: Int = -1
    /**
     * 账号ID
     */
    @Autowired
    @JvmField
    var accountIndex: Int = -1
    /**
     * 开始时间
     */
    @Autowired
    @JvmField
    var startTime: String = ""
    /**
     * 结束时间
     */
    @Autowired
    @JvmField
    var endTime: String = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_and_attention
    }

    override fun initEventAndData() {
        // Makes the status bar transparent and lets the content draw beneath it.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()

        // An empty pageSourceAct and an unrecognised one, such as "Other", both fall back to the
        // follow/fan list built from type and userId.
        val fragment: MFragment<*, *> = if (TextUtils.isEmpty(pageSourceAct)) {
            ThemeAndAttentionFragment.newInstance(
                    type,
                    userId)
        } else {
            when (pageSourceAct) {
                "OrderDetails" -> {
                    // blogId and accountIndex keep -1, and startTime and endTime keep empty
                    // strings, when the route does not supply them; they are passed on unchanged.
                    RecordDetailsFragment.newInstance(
                            blogId,
                            userId,
                            accountIndex, startTime, endTime)
                }

                "PraiseList" -> {
                    // PraiseListFragment takes none of the routed fields.
                    PraiseListFragment()
                }

                else -> {
                    ThemeAndAttentionFragment.newInstance(
                            type,
                            userId)
                }
            }
        }

        // The popup receives the chosen fragment together with this activity's
        // supportFragmentManager.
        val popup = CommonBottomPopup(this, fragment, supportFragmentManager)
        // The duration is set on the XPopup class rather than on the builder, before show() is
        // called.
        XPopup.setAnimationDuration(300)
        XPopup.Builder(this)
                .setPopupCallback(object : SimpleCallback() {

                    // Returning true consumes the back press; finishing is left to onDismiss.
                    override fun onBackPressed(): Boolean {
                        popup.dismiss()
                        return true
                    }

                    // Every dismissal ends the activity, whatever the cause.
                    override fun onDismiss() {
                        finish()
                    }
                })
                .dismissOnTouchOutside(true)
                .asCustom(popup)
                .show()
    }
}
