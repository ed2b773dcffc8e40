/*
 * Lists user comments for a broker inside a RecommendFragment. The user name, broker id, user type
 * and user id come from intent extras that start writes under matching keys. The header title is a
 * string resource formatted with the user name. The user type picks the first argument passed to
 * RecommendFragment.newInstanceWithSourceIds. The fragment is then added to the fl_container view.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityUserCommentBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment

@Route(path = "/social/user_comment", name = "用户点评列表")
class UserCommentActivity : MActivity<EPresenter, SocialActivityUserCommentBinding>() {
    var userName = ""
    var brokerId = 0
    /**
     * Defaults to 0 when the extra is absent, which falls into the else branch below.
     */
    var userType = 0
    /**
     * Set from the "userId" extra below; defaults to 0.
     */
    // Renamed on the JVM: Context exposes getUserId() in the platform jar this builds against.
    @get:JvmName("getCommentUserId") @set:JvmName("setCommentUserId")
    var userId = 0

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.social_activity_user_comment

    override fun initView() {

        intent?.let {
            userName = it.getStringExtra("userName") ?: ""
            brokerId = it.getIntExtra("brokerId", 0)
            userType = it.getIntExtra("userType", 0)
            userId = it.getIntExtra("userId", 0)
        }

        val formatText = ResUtils.getString(R.string.social_broker_brand_comment_title)

        // Formats with the default locale. If the resource has no placeholder, userName is simply
        // not shown.
        val text = String.format(formatText, userName)
        mBinding.headerView.setMainTitle(text)

        // the list type handed to the fragment depends on the user type
        val fragment = when (userType) {
            // The first argument differs by type. For example, userType 1 gives 12 and userType 7
            // gives 11. Any other value, including the default 0, gives 21. Type, broker id and
            // user id are passed through unchanged with true.
            1 -> {
                RecommendFragment.newInstanceWithSourceIds(12, userType, brokerId, userId, true);
            }
            7 -> {
                RecommendFragment.newInstanceWithSourceIds(11, userType, brokerId, userId, true);
            }
            else -> {
                RecommendFragment.newInstanceWithSourceIds(21, userType, brokerId, userId, true);
            }
        }

        // The fragment is added inside the container view from the layout, so getLayoutId must
        // inflate a layout that has fl_container.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_container, fragment)
            .commit()
    }

    companion object {
        /**
         * Every argument is stored as an extra under the same key initView reads. A caller that
         * needs the default branch can pass any userType other than 1 or 7.
         */
        fun start(
            context: Context,
            userName: String,
            brokerId: Int,
            userType: Int,
            userId: Int
        ) {
            val intent = Intent()
            intent.putExtra("userName", userName)
            intent.putExtra("brokerId", brokerId)
            intent.putExtra("userType", userType)
            intent.putExtra("userId", userId)
            intent.setClass(context, UserCommentActivity::class.java)
            context.startActivity(intent)
        }
    }
}
