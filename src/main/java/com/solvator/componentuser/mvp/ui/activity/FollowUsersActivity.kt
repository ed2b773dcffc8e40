/*
 * Shows the follow-users screen after registration as a vertical list. It builds six items locally
 * and hands them to FollowUsersAdapter once the base class calls initEventAndData. No presenter
 * data or event-bus input feeds the list.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityFollowUsersBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.model.FollowUsersItemViewModel
import com.solvator.componentuser.mvp.ui.adapter.FollowUsersAdapter

@Route(name = "注册成功后，关注感兴趣的用户", path = "/user/follow_users")
class FollowUsersActivity : MActivity<EPresenter, UserActivityFollowUsersBinding>() {

    companion object {
        //跳转到注册成功后关注感兴趣的用户
        fun start(context: Context? = null) {
            ARouter.getInstance().build("/user/follow_users").navigation(context)
        }
    }

    /**
     * Each item receives its index i, an empty string, the label "姓名" plus i, and fixed texts and
     * color.
     */
    private fun initUsers() {
        val data = ArrayList<FollowUsersItemViewModel>()
        for (i in 1..6) {
            // The last argument is true only for even i, so items 2, 4 and 6 get true and items 1,
            // 3 and 5 get false.
            data.add(FollowUsersItemViewModel(i, "", "姓名$i", "最受欢迎", ResUtils.getColor(R.color.main_color_orange), "最受欢迎", "粉丝数",i%2==0))
        }
        // A LinearLayoutManager lays the rows out vertically, one per item.
        mBinding.followUserRv.layoutManager = LinearLayoutManager(this)
        mBinding.followUserRv.adapter = FollowUsersAdapter(data)
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_follow_users
    }

    override fun initEventAndData() {
        initUsers()
    }
}
