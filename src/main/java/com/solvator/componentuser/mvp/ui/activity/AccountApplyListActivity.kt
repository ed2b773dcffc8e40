/*
 * Shows the user's list of account applications in a RecyclerView. The changeAccount flag arrives
 * through the route and the network service through the activity component. initEventAndData
 * attaches the header and a linear list, then asks the presenter for the data, passing that flag.
 * Results come back through setNewData, part of the presenter's View contract, which replaces the
 * adapter's items.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityAccountManageListBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountApplyPresenter
import com.solvator.componentuser.mvp.ui.adapter.AccountManageAdapter
import javax.inject.Inject
import kotlin.jvm.JvmField

/**
 * 账户申请列表
 */
@Route(path = "/user/account_apply_activity")
class AccountApplyListActivity : MActivity<AccountApplyPresenter, UserActivityAccountManageListBinding>(),
    AccountApplyPresenter.View {

    @Inject
    lateinit var userNetService: UserNetService

    @JvmField
    @Autowired
    var changeAccount: Boolean = false

    /**
     * Built once with an empty list so the RecyclerView can hold the adapter before any data
     * arrives.
     */
    private val adapter = AccountManageAdapter(ArrayList())

    companion object {
        // Puts the flag under the same "changeAccount" key that the injector reads, on the path
        // declared in @Route.
        fun start(changeAccount: Boolean, context: Context? = null) {
            ARouter.getInstance().build("/user/account_apply_activity")
                .withBoolean("changeAccount", changeAccount)
                .navigation(context)
        }
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_account_manage_list
    }

    override fun initEventAndData() {
        mBinding.headerView.bindActivity(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Requested only after the adapter is attached, so the result fills a list that is already
        // on screen.
        mPresenter.getAccountListData(changeAccount)
    }

    override fun setNewData(
        it: MutableList<AccountManageItemViewModel<AccountListModel>>,
        changeAccount: Boolean
    ) {
        // The cast only makes the element's type argument nullable to suit the adapter; the same
        // list object is handed over.
        @Suppress("UNCHECKED_CAST")
        adapter.setNewData(it as MutableList<AccountManageItemViewModel<AccountListModel?>>)
    }
}
