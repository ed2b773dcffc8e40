/*
 * Shows a team's members, lets the user pick ordinary members, and sends the picked users to a
 * remove-member HTTP endpoint. initData reads the team id, builds the adapter over memberList,
 * then asks the NimUIKit team provider for members. The callback fills memberList in join-time
 * order and only then wires the submit button. Item clicks toggle isSelect in memberList and
 * rebuild selectedAccounts and the button's count label. submitRemove sends whatever selection is
 * current when the button is pressed.
 */
package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.clickWithTrigger
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.request.InviteImTeamMemberRequest
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.im.IMUserHelper
import com.solvator.basiclib.utils.showInviteRemoveMemberTipsDialog
import com.solvator.basiclib.widget.imageview.CircleImageView
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityRemoveTeamMemberBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.ui.searchcontact.viewmodel.RemoveTeamMemberViewModel
import com.solvator.quickadapter.AdapterWrap
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.common.util.BaseIMUserHelper
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember

/**
 * 移除群成员
 */
class RemoveTeamMemberActivity : MActivity<EPresenter, ActivityRemoveTeamMemberBinding>() {
    /**
     * Holds userId strings, not IM accounts, of the selected rows. It is rebuilt on each toggle
     * and stays null until the first one, in which case an empty list is submitted.
     */
    private var selectedAccounts: List<String>? = null
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Rows are looked up by adapter position in this list, so it must keep the same order as the
     * rows on screen.
     */
    private var memberList: MutableList<RemoveTeamMemberViewModel> = arrayListOf()
    private var teamId = ""

    companion object {
        /**
         * The extra named "account" carries the team id that initData reads.
         */
        fun start(context: Context, account: String?) {
            val intent = Intent()
            intent.putExtra("account", account)
            intent.setClass(context, RemoveTeamMemberActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_remove_team_member
    }

    override fun initData() {
        // A missing extra leaves teamId empty, and that empty id is passed unchanged to both the
        // fetch and the submit.
        teamId = intent.getStringExtra("account") ?: ""

        // The adapter is created before the fetch so the callback's notifyDataSetChanged has
        // something to refresh.
        initAdapter()
        fetchTeamMembers()
        // The button starts disabled with a zero count in full-width parentheses, matching the
        // label format used after each selection.
        mBinding.tvInvite.text = ResUtils.getString(R.string.chat_followme_remove_now) + "（0）"
        mBinding.tvInvite.isEnabled = false
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(memberList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(false)
        adapter?.setEmptyView(R.layout.empty_view)
        adapter?.setOnItemClickListener { adapter, view, position ->
            // only members without a manager/owner tag can be selected
            if (memberList[position].managerTips?.isEmpty() == true) {
                // A null managerTips makes the check above false, so such a row would be
                // unselectable. The fetch callback always sets a string, empty for ordinary
                // members.
                memberList[position].isSelect = !memberList[position].isSelect
                adapter.notifyItemChanged(position)
                // The count is taken again over the whole list rather than adjusted by one. For
                // example, with rows 1 and 3 selected, clearing row 3 leaves a count of 1 and only
                // row 1's userId.
                val accounts = mutableListOf<String>()
                var selectCount = 0
                for (data in memberList) {
                    if (data.isSelect) {
                        selectCount++
                        accounts.add(data.userId.toString())
                    }
                }
                selectedAccounts = accounts

                mBinding.tvInvite.text =
                    ResUtils.getString(R.string.chat_followme_remove_now) + "（" + selectCount + "）"
                // Removal is possible only while at least one member is selected.
                mBinding.tvInvite.isEnabled = selectCount != 0
            }
        }
    }

    inner class RecyclerViewAdapter(data: MutableList<RemoveTeamMemberViewModel>) :
        AdapterWrap<RemoveTeamMemberViewModel, BaseViewHolder>(
            R.layout.chat_followme_item_search_remove_team_member,
            data
        ),
        LoadMoreModule {
        /**
         * Managers and owners carry a non-empty tip and are drawn at 0.4 alpha, matching the click
         * handler's rule that they cannot be selected.
         */
        override fun convert(helper: BaseViewHolder, item: RemoveTeamMemberViewModel) {
            val avatar = helper.getView<CircleImageView>(R.id.user_avatar)
            GlideApp.with(context).load(BaseIMUserHelper.getUserAvatar(item.account))
                .into(avatar)
            helper.setText(R.id.user_name, item.userName)
            helper.setText(R.id.user_flag, item.managerTips ?: "")

            // Both branches set the image because rows are recycled. Setting it in only one case
            // would leave a reused row showing the previous item's check state.
            if (item.isSelect) {
                helper.getView<ImageView>(R.id.iv_select).setImageResource(R.mipmap.member_select)
            } else {
                helper.getView<ImageView>(R.id.iv_select)
                    .setImageResource(R.mipmap.member_un_select)
            }
            if (item.managerTips.isNullOrEmpty()) {
                helper.getView<ConstraintLayout>(R.id.container_root).alpha = 1f
            } else {
                helper.getView<ConstraintLayout>(R.id.container_root).alpha = 0.4f
            }
        }
    }

    private fun fetchTeamMembers() {
        NimUIKit.getTeamProvider()
            .fetchTeamMemberList(teamId, object : SimpleCallback<MutableList<TeamMember>> {
                override fun onResult(
                    success: Boolean,
                    result: MutableList<TeamMember>?,
                    code: Int
                ) {
                    // On failure or an empty result, memberList is left as it was and the submit
                    // button never gets a click handler.
                    if (success && result != null && result.isNotEmpty()) {
                        memberList.clear()
                        // Members are sorted by ascending joinTime, so the earliest joiner is
                        // listed first.
                        if (result.size > 1) {
                            result.sortBy {
                                it.joinTime
                            }
                        }
                        for (member in result) {
                            var teamNick = member.teamNick
                            // When the member has no team nickname, the IM display name is used
                            // instead.
                            if (TextUtils.isEmpty(teamNick)) {
                                teamNick = IMUserHelper.getUserDisplayName(member.account)
                            }
                            var managerTips = ""
                            // Only the Manager and Owner types get a label, and that label is what
                            // blocks selection.
                            if (member.type == TeamMemberType.Manager) {
                                managerTips =
                                    ResUtils.getString(R.string.im_uikit_revokenick_manager)
                            } else if (member.type == TeamMemberType.Owner) {
                                managerTips = ResUtils.getString(R.string.im_uikit_revokenick_owner)
                            }
                            memberList.add(
                                RemoveTeamMemberViewModel(
                                    member.account, BaseIMUserHelper.getUserId(member.account), teamNick, false,
                                    managerTips
                                )
                            )
                        }
                        adapter?.notifyDataSetChanged()
                        mBinding.tvInvite.clickWithTrigger {
                            submitRemove(teamId)
                        }
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * 提交移除
     */
    private fun submitRemove(groupId: String?) {
        val inviteImTeamMemberRequest = InviteImTeamMemberRequest()
        // A selection that is still null is sent as an empty list.
        inviteImTeamMemberRequest.operateUsers = selectedAccounts ?: arrayListOf()
        inviteImTeamMemberRequest.groupId = groupId ?: ""
        // bindToLifecycle ties the request to this screen's lifecycle before the shared scheduler
        // setup is applied.
        HttpManager.getInstance()
            .socialApi
            .removeImTeamMember(inviteImTeamMemberRequest)
            .compose(bindToLifecycle())
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.isSuccess) {
                    // The success message shows the size of selectedAccounts when the response
                    // arrives. For example, three selected members format the tip with 3.
                    showInviteRemoveMemberTipsDialog(
                        this,
                        String.format(
                            ResUtils.getString(R.string.chat_followme_remove_success_tips),
                            if (selectedAccounts == null) 0 else selectedAccounts!!.size
                        )
                    )
                } else {
                    showToast(R.string.opera_fail)
                }
            }, {
                // Request errors print the stack trace and show the same failure toast as an
                // unsuccessful response.
                it.printStackTrace()
                showToast(R.string.opera_fail)
            })
    }
}
