/*
 * Shows the settings screen for one team chat, identified by the team id passed in the "account"
 * extra. Two sources feed it: the presenter loads the server-side team profile and then the member
 * grid, while the NIM team provider supplies the Team object that drives the mute switch and hides
 * the exit row for the owner. The pin and notify switches share one listener, and the view tag
 * decides which NIM call runs. A mute-list observer is registered in initData and removed in
 * onDestroy. A NotifyPageRefreshEvent with code 1004 reloads both sources, and leaving the team
 * goes through the presenter and ends in exitGroup.
 */
package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.data.viewmodel.TeamInfoMemberModel
import com.solvator.basiclib.event.NotifyExitTeamEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentchat.databinding.ActivityImTeamMessageInfoBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.quickadapter.AdapterWrap
import com.solvator.widget.dialog.MessageDialogBuilder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.BaseIMUserHelper
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.FriendServiceObserve
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.solvator.componentchat.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 群信息页面
 */
class IMTeamMessageInfoActivity : MActivity<IMTeamMessageInfoPresenter, ActivityImTeamMessageInfoBinding>(), IMTeamMessageInfoPresenter.View {

    /**
     * Team id read from the intent, used as both team id and session id in every NIM call; the
     * presenter gets "" when it is null.
     */
    private var account: String? = null

    private var team: Team? = null
    /**
     * Server profile set by getGroupInfoSuccess; the notice and QR-code rows ignore clicks while
     * it is still null.
     */
    private var teamInfo : TeamInfoModel?  =null
    /**
     * The same list instance is handed to the adapter, so getMemberListSuccess refills it in place
     * rather than reassigning it.
     */
    private var members: MutableList<TeamInfoMemberModel> = mutableListOf()
    private var adapter: RecyclerViewAdapter? = null

    fun usesDefaultToolbar(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_im_team_message_info
    }

    override fun useEventBus(): Boolean = true

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The adapter is created before the presenter is asked to load, so member results always have
     * a grid to land in.
     */
    override fun initData() {
        account = intent.getStringExtra("account")
        initAdapter()
        presenter?.loadGroupInfo(account ?: "")

        observeMuteListChanged(true)
        loadTeamInfo()
        addListener()
    }

    private fun observeMuteListChanged(register: Boolean) {
        NIMClient.getService(FriendServiceObserve::class.java).observeMuteListChangedNotify(muteObserver, register)
    }

    /**
     * Mute changes for any account arrive here; only a change for this team's id updates the
     * notify switch.
     */
    var muteObserver = Observer<MuteListChangedNotify> {
        if (it.account == account) {
            mBinding.notifySwitch.switch.isOpened = it.isMute
        }
    }

    /**
     * Runs after the user flips a switch; state is the requested position. Without network the
     * switch is put back to !state and nothing is sent.
     */
    private fun toggle(view: SwitchView?, state: Boolean) {
        val tag = view?.tag
        // 判断有无网络
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtils.show(R.string.network_is_not_available)
            view?.isOpened = !state
            return
        }

        // 聊天置顶
        if ("top" == tag) {
            val contact = NIMClient.getService(MsgService::class.java).queryRecentContact(account, SessionTypeEnum.Team)
            if (state) {
                if (contact == null) {
                    // With no recent contact yet, an empty one is created already carrying tag 1,
                    // so the chat shows as pinned at once.
                    NIMClient.getService(MsgService::class.java).createEmptyRecentContact(account, SessionTypeEnum.Team, 1L, System.currentTimeMillis(), true)
                } else {
                    // Tag bit 1 marks a pinned chat; loadTeamInfo reads the same bit to set the
                    // switch.
                    CommonUtil.addTag(contact, 1L)
                    NIMClient.getService(MsgService::class.java).updateRecentAndNotify(contact)
                }
            } else {
                if (contact != null) {
                    CommonUtil.removeTag(contact, 1L)
                    NIMClient.getService(MsgService::class.java).updateRecentAndNotify(contact)
                }
            }
            view!!.isOpened = state
        } else if ("notify" == tag) {
            // 新消息通知
            val tmnte: TeamMessageNotifyTypeEnum = if (!state) TeamMessageNotifyTypeEnum.All else TeamMessageNotifyTypeEnum.Mute
            NIMClient.getService(TeamService::class.java).muteTeam(account, tmnte).setCallback(object : RequestCallback<Void> {
                override fun onSuccess(aVoid: Void?) {

                }

                override fun onFailed(code: Int) {
                    // Code 408 shows the network message, any other code a generic failure; both
                    // roll the switch back to !state.
                    if (code == 408) {
                        ToastUtils.show(R.string.network_is_not_available)
                    } else {
                        ToastUtils.show(R.string.opera_fail)
                    }
                    view!!.isOpened = !state
                }

                override fun onException(exception: Throwable?) {
                    view!!.isOpened = !state
                }
            })
            // The switch is set to the requested state right after the request is issued; the
            // failure callbacks undo it if needed.
            view!!.isOpened = state
        }
    }

    /**
     * Shared by both switches; the cast assumes only SwitchView instances register this listener.
     */
    var toggleListener: SwitchView.OnStateChangedListener = object : SwitchView.OnStateChangedListener {
        override fun toggleToOn(view: View?) {
            toggle(view as SwitchView, true)
        }

        override fun toggleToOff(view: View?) {
            toggle(view as SwitchView, false)
        }
    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(members)
        // Members are laid out five per row.
        mBinding.memberRecyclerView.layoutManager = GridLayoutManager(this, 5)
        mBinding.memberRecyclerView.adapter = adapter
        adapter?.setEnableLoadMore(false)
        adapter?.setOnItemClickListener { adapter, view, i ->
            val model = members[i]
            // Type 0 opens the member's detail page, but only when the UI kit has user info for
            // the account; type 1 opens the invite chooser and any other type opens the
            // remove-member screen. convert draws icons with the same mapping.
            if (model.type == 0) {
                val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(model.account)
                if (userInfo != null) {
                    ActivityRouterHelper.openTraderDetailByIndex(this, BaseIMUserHelper.getUserId(userInfo))
                }
            } else {
                if (model.type == 1) {
                    //添加
                    ActivityRouterHelper.openChooseInviteMember(account)
                } else {
                    //删除
                    RemoveTeamMemberActivity.start(this, account)
                }
            }
        }
    }

    /**
     * Called when fetching the team from the server fails; the page closes because nothing can be
     * shown.
     */
    private fun onGetTeamInfoFailed() {
        ToastHelper.showToast(this, getString(com.netease.nim.uikit.R.string.team_not_exist))
        finish()
    }

    /**
     * A null team closes the page; otherwise the notify switch is on exactly when the team's
     * notify type is Mute.
     */
    private fun updateTeamInfo(t: Team?) {
        team = t
        if (team == null) {
            ToastHelper.showToast(this, getString(com.netease.nim.uikit.R.string.team_not_exist))
            finish()
            return
        }
        mBinding.notifySwitch.switch.isOpened = team?.messageNotifyType == TeamMessageNotifyTypeEnum.Mute

        // 群主不显示退出群聊
        val teamMember = NimUIKit.getTeamProvider().getTeamMember(account, DemoCache.getAccount())
        if (teamMember?.type == TeamMemberType.Owner) {
            mBinding.exitTeamText.visibility = View.GONE
        }
    }

    private fun addListener() {
        mBinding.headerView.setOnBackClickListener {
            finish()
        }
        mBinding.chatRecordText.setOnClickListener {
            IMMessageHistoryActivity.start(this,  account,  SessionTypeEnum.Team)
        }
        mBinding.memberNumText.setOnClickListener {
            TeamMembersListActivity.start(this, account?:"")
        }
        // Tags are set before the listeners because toggle chooses its action by tag alone.
        mBinding.topSwitch.switch.tag = "top"
        mBinding.topSwitch.switch.setOnStateChangedListener(toggleListener)
        mBinding.notifySwitch.switch.tag = "notify"
        mBinding.notifySwitch.switch.setOnStateChangedListener(toggleListener)
        mBinding.exitTeamText.setOnClickListener {
            MessageDialogBuilder(this).setMessage(getString(R.string.chat_weibo_item_exit_team_tips))
                    .addAction(R.string.cancel) { dialog, index -> dialog.dismiss() }
                    .addAction(R.string.confirm) { dialog, index ->
                        dialog.dismiss()
                        exitTeam()
                    }.create().show()
        }
        mBinding.noticeLayout.setOnClick {
            if(teamInfo!=null){
                TeamNoticeActivity.start(this,account)
            }
        }

        mBinding.erweimaLayout.setOnClick {
            if(teamInfo!=null){
                TeamQrCodeActivity.start(this,account,teamInfo?.name,teamInfo?.introduction,teamInfo?.icon?:"")
            }
        }

        mBinding.shenheLayout.setOnClick {
            TeamCheckActivity.start(this,account)
        }
    }

    /**
     * The loading indicator stays until the presenter answers through exitGroup, which dismisses
     * it.
     */
    private fun exitTeam() {
        showLoading()
        mPresenter.exitGroupChat(account?:"")
    }

    /**
     * Uses the cached team when present, otherwise fetches it asynchronously; updateTeamInfo runs
     * either way once a team is known.
     */
    private fun loadTeamInfo() {
        val teamInfo = NimUIKit.getTeamProvider().getTeamById(account)
        if (teamInfo != null) {
            updateTeamInfo(teamInfo)
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(account, object : SimpleCallback<Team> {
                override fun onResult(success: Boolean, result: Team?, code: Int) {
                    if (success && result != null) {
                        updateTeamInfo(result)
                    } else {
                        onGetTeamInfoFailed()
                    }
                }
            })
        }

        if (DemoCache.getAccount() != null) {
            // 判断是否自己，如果不是自己则显示[群聊置顶]
            val isSelf = DemoCache.getAccount() == account
            if (!isSelf) {
                mBinding.topSwitch.visibility = View.VISIBLE
                val contact = NIMClient.getService(MsgService::class.java).queryRecentContact(account, SessionTypeEnum.Team)
                // On only if a recent contact exists and has tag 1 set; no contact means not
                // pinned.
                val isOn = contact != null && CommonUtil.isTagSet(contact, 1L)
                mBinding.topSwitch.switch.isOpened = isOn
            }
        }
    }

    override fun getGroupInfoSuccess(model: TeamInfoModel?) {
        // The member list request is chained on the profile, and the model is passed along to it.
        presenter?.loadMemberList(account ?: "", model)
        teamInfo = model
        mBinding.nicknameText.text = model?.name
        mBinding.signatureText.text = model?.introduction
        mBinding.noticeContentText.text = model?.announcement
        // The review row is shown only for teams that require approval.
        if (model!=null &&model.isAudit) {
            mBinding.shenheLayout.visibility = View.VISIBLE
            mBinding.applyNumText.text = model.applyingCount.toString()
            // For example, applyingCount 0 hides the badge and 3 shows "3".
            mBinding.applyNumText.visibility = if (model.applyingCount == 0) View.GONE else View.VISIBLE
        } else {
            mBinding.shenheLayout.visibility = View.GONE
        }
        mBinding.headImageView.loadAvatar(model?.icon)
        mBinding.nicknameText.text = model?.name
        mBinding.signatureText.text = model?.introduction
        // Formats memberCount into the localized people-count string.
        mBinding.memberNumText.text = String.format(ResUtils.getString(R.string.chat_person),model?.memberCount)
        //设置二维码
        if(model != null && model.isCanInvite){
            if (BaseIMUserHelper.isHasTopAttribute(account,SessionTypeEnum.Team)) {
                mBinding.erweimaLayout.visibility = View.GONE
                mBinding.noticeLayout.visibility = View.GONE
            }else{
                mBinding.erweimaLayout.visibility = View.VISIBLE
            }
        }else{
            mBinding.erweimaLayout.visibility = View.GONE
        }

    }

    /**
     * Without the server profile the page cannot be filled, so it shows a toast and closes.
     */
    override fun getGroupInfoFail() {
        ToastUtils.show(getString(R.string.chat_weibo_item_get_group_info_fail))
        finish()
    }

    /**
     * Replaces the grid contents with the new list and redraws it.
     */
    override fun getMemberListSuccess(members: MutableList<TeamInfoMemberModel>, allNum: Int) {
        this.members.clear()
        this.members.addAll(members)
        adapter?.notifyDataSetChanged()
    }

    override fun getMemberListFail() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer registered in initData, so no callbacks reach a destroyed
        // activity.
        observeMuteListChanged(false)
    }

    override fun exitGroup(code: Int) {
        dismissLoading()
        // Code 0 shows success, broadcasts NotifyExitTeamEvent with the team id and closes; code 1
        // only shows a failure toast; other codes only dismiss loading.
        when (code) {
            0 -> {
                ToastUtils.show(R.string.im_quit_team_success)
                EventBus.getDefault().post(NotifyExitTeamEvent(account))
                finish()
            }
            1 -> {
                ToastUtils.show(R.string.im_quit_team_failed)
            }
        }
    }

    @Subscribe
    fun onEvent(event: NotifyPageRefreshEvent) {
        when (event.code) {
            // Code 1004 reloads both the server profile and the NIM team; other codes are ignored.
            1004 -> {
                presenter?.loadGroupInfo(account ?: "")
                loadTeamInfo()
            }
        }
    }

    /**
     * Renders the member grid; the data is cast to MutableList, and the activity always passes its
     * own members list.
     */
    inner class RecyclerViewAdapter(data: List<TeamInfoMemberModel>) : AdapterWrap<TeamInfoMemberModel, BaseViewHolder>(R.layout.item_recyclerview_member_list_in_teaminfo, data as MutableList<TeamInfoMemberModel>), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: TeamInfoMemberModel) {
            helper.run {
                setText(R.id.tv_name, item.nickname)
                // Type 0 loads the member's avatar by account, type 1 shows the invite icon and
                // any other type shows the delete icon.
                if (item.type == 0) {
                    getView<HeadImageView>(R.id.iv_avatar).loadBuddyAvatar(item.account)
                } else {
                    if (item.type == 1) {
                        getView<HeadImageView>(R.id.iv_avatar).setImageResource(R.mipmap.icon_invite)
                    } else {
                        getView<HeadImageView>(R.id.iv_avatar).setImageResource(R.mipmap.icon_delete)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Puts the team id under the "account" key that initData reads, then opens this screen.
         */
        fun start(context: Context, account: String?) {
            val intent = Intent()
            intent.putExtra("account", account)
            intent.setClass(context, IMTeamMessageInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

}
