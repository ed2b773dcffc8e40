/*
 * Shows the members of the team named by the "account" intent extra in a list with pull-to-refresh
 * and load-more paging. initView reads the account and closes the screen if it is empty. Otherwise
 * initList binds the adapter to the shared `members` list and starts the first refresh through the
 * presenter. The presenter answers through loadDataSuccess or loadDataFail, which change `members`
 * in place and then notify the adapter. A refresh clears the list first, and a load-more appends
 * to it.
 */
package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.TeamMemberModel
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityTeamMembersListBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.quickadapter.AdapterWrap

/**
 * 群成员列表
 */
class TeamMembersListActivity : MActivity<TeamMembersListPresenter,ActivityTeamMembersListBinding>(), TeamMembersListPresenter.View {

    companion object {

        /**
         * Stores the account under the key "account", which initView reads back. Callers should
         * open the screen this way so that the extra is present.
         */
        fun start(context: Context,account:String) {
            val intent = Intent(context, TeamMembersListActivity::class.java).apply {
                putExtra("account",account)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty until initView fills it, and is then passed to every presenter request.
     */
    private var account: String = ""

    private var recyclerAdapter: RecyclerAdapter? = null
    /**
     * This is the same list instance the adapter was built with, so results are written into it
     * and then announced with notifyDataSetChanged rather than handed over as a new list.
     */
    private var members: MutableList<TeamMemberModel>? = null

    override fun getLayoutId() = R.layout.activity_team_members_list

    override fun initView() {
        // A missing extra becomes "", so the following check handles both null and empty.
        account = intent.getStringExtra("account") ?: ""
        if (TextUtils.isEmpty(account)) {
            showMessage(getString(R.string.chat_followme_team_not_exist))
            finish()
            return
        }
        mBinding.headerView.setBackImageClickListener {
            finish()
        }
        initList()
    }

    /**
     * Binds one member row: avatar by userId, nickname and a role label.
     */
    class RecyclerAdapter(list: List<TeamMemberModel>?) : AdapterWrap<TeamMemberModel, BaseViewHolder>(R.layout.chat_team_memmber_item, list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder?, item: TeamMemberModel) {
            val ivAvatar = holder?.getView<AvatarImage>(R.id.iv_avatar)
            ivAvatar?.setAvatar(item.userId)
            holder?.setText(R.id.tv_nickname, item.nickName)

            val userFlag = holder?.getView<TextView>(R.id.user_flag)
            // These codes follow the presenter's mapping: 1 manager, 2 owner, 3 member. Any other
            // value clears the label, which matters because rows are recycled and would otherwise
            // keep an old label.
            when (item.joinWay) {
                1 -> userFlag?.text = ResUtils.getString2(R.string.im_uikit_revokenick_manager)
                2 -> userFlag?.text = ResUtils.getString2(R.string.im_uikit_revokenick_owner)
                else -> userFlag?.text = ""
            }
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    private fun initList() {
        members = ArrayList()
        recyclerAdapter = RecyclerAdapter(members)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = recyclerAdapter
        mBinding.swipeRefreshlayout.setColorSchemeColors(resources.getColor(com.solvator.basiclib.R.color.main_color_orange))

        // Only rows whose joinWay is not 1 open the user detail screen; tapping a manager does
        // nothing.
        recyclerAdapter?.setOnItemClickListener { _, _, i ->
            val model = members?.get(i)
            if (model == null || model.joinWay != 1) {
                ActivityRouterHelper.openTraderDetailByIndex(this,model?.userId!!)
            }
        }

        // Asks the presenter for the next page when the list reaches its end.
        recyclerAdapter?.setOnLoadMoreListener {
            mPresenter.loadMoreData(account)
        }

        mBinding.swipeRefreshlayout.setOnRefreshListener {
            mPresenter.refreshData(account)
        }

        // Turning the spinner on by hand shows it during the first fetch, which is started
        // directly here rather than by a pull.
        mBinding.swipeRefreshlayout.isRefreshing = true
        mPresenter.refreshData(account)
    }

    /**
     * Stops the spinner and puts the load-more footer into its failed state.
     */
    override fun loadDataFail() {
        mBinding.swipeRefreshlayout.isRefreshing = false
        recyclerAdapter?.loadMoreFail()
    }

    override fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, lists: List<TeamMemberModel>) {
        mBinding.swipeRefreshlayout.isRefreshing = false
        // A refresh replaces the rows, while a later page is appended after the existing ones.
        if (isRefresh) members?.clear()
        members?.addAll(lists)
        recyclerAdapter?.notifyDataSetChanged()


        // If more data may exist, the footer is set ready for the next page; otherwise it shows
        // that the end of the list was reached.
        if (hasMore) {
            recyclerAdapter?.loadMoreComplete()
        } else {
            recyclerAdapter?.loadMoreEnd()
        }

    }
}
