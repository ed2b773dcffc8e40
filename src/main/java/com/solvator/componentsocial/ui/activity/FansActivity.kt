/*
 * Hosts a list fragment inside a bottom popup. initEventAndData picks the fragment from the routed
 * mType and ids and wraps it in BottomPopup, and showPopupDelayed opens the popup half a second
 * later. Dismissing the popup finishes the activity. While the popup is open, main-thread
 * FansAttentionUserChange events update its title and count.
 */
package com.solvator.componentsocial.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.BottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ActivityFansBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment
import com.solvator.componentsocial.ui.fragment.CommonUserListFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社区-粉丝列表页
 *
 */
@Route(name = "我的粉丝", path = "/social/fans")
class FansActivity : MActivity<EPresenter, ActivityFansBinding>() {
    /**
     * These are routed values injected from intent extras; -1 marks an id or type as not supplied,
     * which the fragment and popup-height choices below test.
     */
    @JvmField
    @Autowired
    var fansCount = 0
    @JvmField
    @Autowired
    var mUserId = -1
    //分类
    @JvmField
    @Autowired
    var mType:Int = -1
    @JvmField
    @Autowired
    var mBlogId:Int = -1
    @JvmField
    @Autowired
    var mTopicId:Int = -1
    var cachedFlag: Boolean? = false
    var currentFragment: Fragment? = null
    var bottomPopup:BottomPopup? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_fans
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The 500 ms post runs after initEventAndData has set bottomPopup, which is read only inside
     * the runnable. Once the popup is created, the callback retitles it for the theme types and
     * for type 2.
     */
    private fun showPopupDelayed() {
        window.decorView.postDelayed({
            XPopup.setAnimationDuration(300)
            XPopup.Builder(this)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onCreated() {
                            when (mType) {
                                10000, 10002, 10001 -> {
                                    bottomPopup?.setTitle(ResUtils.getString(R.string.social_tips_related_theme))
                                }
                                2 -> {
                                    bottomPopup?.setTitle(ResUtils.getString(R.string.social_latest_visitors))
                                }
                            }
                        }

                        override fun onShow() {

                        }

                        override fun onDismiss() {
                            finish()
                        }

                        // Back presses are consumed here and turned into a dismiss, which then
                        // finishes the activity through onDismiss.
                        override fun onBackPressed(): Boolean {
                            bottomPopup?.dismiss()
                            return true
                        }
                    })
                    .dismissOnTouchOutside(true)
                    .asCustom(bottomPopup!!)
                    .show()
        }, 500)
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init()
        // For example, mType 10000 with mUserId 42 lists that user's themes, while mUserId -1
        // lists themes for mBlogId. Types 0–2 get a user list, and any unmatched type, such as 3,
        // falls to RecommendFragment.
        val fragment: MFragment<*, *>? = when (mType) {
            0, 1, 2 -> {
                CommonUserListFragment.newInstance(mUserId, mType, false)
            }
            10000 -> {
                if (mUserId != -1) {
                    CommonThemeListFragment.newInstanceForUser(mUserId, false)
                } else {
                    CommonThemeListFragment.newInstanceForBlog(mBlogId)
                }
            }
            10001 -> {
                CommonThemeListFragment.newInstanceForOwner(mUserId)
            }
            10002 -> {
                CommonThemeListFragment.newInstanceForTopic(mTopicId)
            }
            else -> {
                RecommendFragment.newInstanceWithUserId(mType, mUserId)
            }
        }
        currentFragment = fragment
        if (fragment != null) {
            // The half-height popup is used for mType 10002 or whenever a blog id was supplied, so
            // mType 10000 with mBlogId 7 is half height, while mType 1 with mBlogId -1 is normal.
            bottomPopup = BottomPopup(this, fragment, supportFragmentManager, if (mType == 10002 || mBlogId != -1) BottomPopup.TYPE_HALF else BottomPopup.TYPE_NORMAL)
        }
        showPopupDelayed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(change: FansAttentionUserChange) {
        // Negative counts are clamped to 0 and written back into the event object, so any other
        // subscriber reading the same instance afterwards sees the clamped value.
        val count = if (change.count < 0) 0 else change.count
        change.count = count
        // Types outside 0–4 return early, which leaves theme lists (10000–10002) with the title
        // set in showPopupDelayed.
        val title = when (mType) {
            1 -> {
                // Only on the fans list, and only for a fans-type event, the clamped count is
                // saved for the current user under last_fans_count plus the user id.
                if (change.type == mType) {
                    SPUtils.getInstance().put("last_fans_count${UserManager.getUserId()}", change.count)
                }
                ResUtils.getString(R.string.fans)
            }
            0 -> ResUtils.getString(R.string.attention)
            2 -> ResUtils.getString(R.string.social_latest_visitors)
            3 -> ResUtils.getString(R.string.blog)
            4 -> ResUtils.getString(R.string.collection)
            else -> return
        }
        bottomPopup?.setTitle(title)
        // The count badge updates only when the event matches this list's type, and never for type
        // 2.
        if (change.type == mType && mType != 2) {
            bottomPopup?.setCount(change.count)
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * Clearing the pending transition on pause suppresses the window animation when this screen is
     * left or covered.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

}
