/*
 * Runs the team chat screen: it hosts an IMTeamMessageFragment, keeps the header title in step
 * with the team's data and shows a banner for pending join requests. On every resume it takes the
 * team from the NimUIKit cache or fetches it, finishing on failure, and asks the presenter for
 * server-side team info, whose result comes back through getGroupInfoSuccess. NimUIKit team,
 * member and contact observers are registered in initViews and unregistered in onDestroy. While
 * registered, they push new team data into the title and fragment, or refresh the fragment's
 * message list. The fragment reference saved in createFragment carries every later update, refresh
 * and send.
 */
package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.event.NotifyExitTeamEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatActivityTeamMessageBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.ui.helper.SessionHelper
import com.solvator.componentchat.ui.session.activity.base.BaseMessageActivity
import com.solvator.componentchat.ui.session.fragment.IMMessageFragment
import com.solvator.componentchat.ui.session.fragment.IMTeamMessageFragment
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.util.BaseIMUserHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

/**
 * Description:群聊消息界面
 */
@Route(path = "/chat/team", name = "群聊私信页面")
class IMTeamMessageActivity :
    BaseMessageActivity<IMTeamMessageActivityPresenter, ChatActivityTeamMessageBinding>(),
    IMTeamMessageActivityPresenter.View {


    /**
     * Set in createFragment and null until then, so observer callbacks that arrive earlier do
     * nothing through the safe calls.
     */
    private var teamMessageFragment: IMTeamMessageFragment? = null
    private var team: Team? = null
    /**
     * Latches after the first nonzero applying count, so the banner shows and hides itself only
     * once per activity instance, even though every onResume reloads the info.
     */
    private var applyTipShown = false
    private var applyTipDisposable: Disposable? = null
    /**
     * Set in onSessionChanged; once it is true, updateTeamInfo leaves the member count out of the
     * title.
     */
    private var hasTopAttribute = false//是否有一条置顶消息
    private var isFirstLoad = true
    private val fragmentContainerId = R.id.message_fragment_container


    /**
     * 群信息变更
     */
    var teamDataObserver: TeamDataChangedObserver = object : TeamDataChangedObserver {
        override fun onUpdateTeams(teams: List<Team>) {
            // Updates that arrive before any team has been loaded are ignored, because there is no
            // id to match yet.
            if (team == null) return
            for (team in teams) {
                // Only the first entry carrying this screen's team id is applied.
                if (team.id == this@IMTeamMessageActivity.team?.id) {
                    updateTeamInfo(team)
                    break
                }
            }
        }

        override fun onRemoveTeam(team: Team?) {
            team?:return
            if (team.id == this@IMTeamMessageActivity.team?.id) {
                // The removed team object still goes through updateTeamInfo, so the title and
                // fragment take its last data.
                updateTeamInfo(team)
                return
            }
        }
    }

    /**
     * 群成员变更
     */
    var teamMemberDataObserver: TeamMemberDataChangedObserver = object : TeamMemberDataChangedObserver {
        override fun onUpdateTeamMember(members: List<TeamMember>) {
            // Any member update redraws the message list; member removals are not acted on.
            teamMessageFragment?.refreshMessageList()
        }

        override fun onRemoveTeamMember(member: List<TeamMember>) {
        }

    }

    /**
     * 监测黑名单好友操作
     */
    var contactObserver: ContactChangedObserver = object : ContactChangedObserver {
        override fun onAddUserToBlackList(account: List<String>) {
            // All four contact callbacks do the same full refresh, so any blacklist or friend
            // change redraws the list.
            teamMessageFragment?.refreshMessageList()
        }

        override fun onAddedOrUpdatedFriends(accounts: List<String>) {
            teamMessageFragment?.refreshMessageList()
        }

        override fun onDeletedFriends(accounts: List<String>) {
            teamMessageFragment?.refreshMessageList()
        }

        override fun onRemoveUserFromBlackList(account: List<String>) {
            teamMessageFragment?.refreshMessageList()
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_team_message
    }

    override fun useEventBus(): Boolean = true


    override fun createFragment(): IMMessageFragment {
        // Requires the launching intent to carry extras, which start supplies with at least
        // account. The same Bundle gets the session type under type and becomes the fragment's
        // arguments.
        val extras = intent.extras!!
        extras.putSerializable("type", sessionType)
        teamMessageFragment = IMTeamMessageFragment()
        teamMessageFragment?.arguments = extras
        return teamMessageFragment as IMTeamMessageFragment
    }

    override val containerId: Int
        get() = fragmentContainerId

    override val sessionType: SessionTypeEnum
        get() = SessionTypeEnum.Team

    override fun createCustomization(): SessionCustomization? {
        return SessionHelper.getTeamCustomization(account)
    }

    override fun enableSensor(): Boolean {
        return true
    }

    /**
     * Delivered through EventBus because useEventBus returns true; any exit-team notification
     * closes this screen.
     */
    @Subscribe
    fun notifyExitTeamEvent(event: NotifyExitTeamEvent) {
        finish()
    }

    /**
     * 请求群基本信息
     */
    private fun requestTeamInfo() {
        // The cached team is used first. Only on a cache miss does the asynchronous fetch run, and
        // a failed fetch closes the screen.
        var team = NimUIKit.getTeamProvider().getTeamById(account)
        if (team != null) {
            updateTeamInfo(team)
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(account, object : SimpleCallback<Team> {
                override fun onResult(success: Boolean, result: Team?, code: Int) {
                    if (success && result != null) {
                        updateTeamInfo(result)
                    } else {
                        onRequestTeamInfoFailed()
                    }

                }
            })
        }
        //查询群信息
        presenter.loadTeamInfo(account ?: "")
    }

    /**
     * 群信息获取失败
     */
    private fun onRequestTeamInfoFailed() {
        // Shown just before finish, so a team that cannot be loaded never leaves an empty chat
        // open.
        ToastHelper.showToast(
            this,
            getString(R.string.chat_followme_get_team_info_fail)
        )//获取群信息失败!
        finish()
    }

    /**
     * 更新群信息
     * @param d
     */
    private fun updateTeamInfo(d: Team?) {
        d ?: return

        team = d
        teamMessageFragment?.setTeam(d)
        // Example: a team named Study with memberCount 12 shows Study(12); once hasTopAttribute is
        // true, it shows just Study.
        mBinding.viewHeaderTextMaintitle.text =
            if (team == null) account!! else (team?.name + if (!hasTopAttribute) "(${team?.memberCount})" else "")
    }

    /**
     * 注册 or 撤销 上面观察者
     * @param register
     */
    private fun registerTeamUpdateObserver(register: Boolean) {
        // The same flag goes to all three registrations, so they stay paired: true in initViews,
        // false in onDestroy.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register)
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register)
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews; without it, the NimUIKit observables would
        // keep calling back into a destroyed activity.
        registerTeamUpdateObserver(false)
        // Stops the banner timer so its last tick cannot reach the views after destruction.
        applyTipDisposable?.dispose()
    }

    override fun initViews() {
        mBinding.viewHeaderImageBack.setOnClickListener {
            finish()
        }
        registerTeamUpdateObserver(true)

        mBinding.viewHeadTitleImage.setOnClickListener {
            // Team details open only when a team is loaded and the user belongs to it; otherwise a
            // not-in-team toast is shown.
            if (team != null && team!!.isMyTeam) {
                IMTeamMessageInfoActivity.start(this@IMTeamMessageActivity,account)
            } else {
                ToastUtils.show(ResUtils.getString(R.string.chat_followme_not_in_team))
            }
        }
        //已自己为管理员的实例去处理这个消息
        mBinding.tvApply.setOptionalOnClickWithIfLogin {
            // The click goes through setOptionalOnClickWithIfLogin and opens TeamCheckActivity for
            // this team's account.
            TeamCheckActivity.start(this@IMTeamMessageActivity,account)
        }
    }


    fun isToolbarEnabled(): Boolean {
        return true
    }

    fun isInputEnabled(): Boolean {
        return true
    }

    /**
     * 重写OnResume回调，进入当前groupChatId的会话界面,请求相关信息
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so team data and the applying count refresh whenever the user
        // comes back.
        requestTeamInfo()
    }


    override fun getGroupInfoSuccess(model: TeamInfoModel?) {
        if(model == null)return
        if (model.applyingCount != 0) {
            // Example: an applyingCount of 3 is formatted into the chat_followme_num_to_apply_team
            // string.
            mBinding.tvApply.text =
                String.format(ResUtils.getString(R.string.chat_followme_num_to_apply_team), model.applyingCount)

      //为了短暂提示用户群有人等待审核
            if (!applyTipShown) {
                mBinding.tvApply.visibility = View.VISIBLE
                // interval emits 0 to 5 one second apart, and take(6) ends it there. The tick with
                // value 5, about six seconds after the banner appears, hides it. Errors go to the
                // empty consumer.
                applyTipDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .take(6)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(Consumer {
                        if (it != null && it == 5.toLong()) {
                            if (mBinding.tvApply != null) {
                                mBinding.tvApply.visibility = View.GONE
                            }
                        }
                    }, Consumer {

                    })
            }
            applyTipShown = true
            // The red dot stays visible while any applications are pending, even after the banner
            // has hidden itself.
            mBinding.viewRedPoint.visibility = View.VISIBLE
        } else {
            // A zero count hides both banner and dot, but applyTipShown stays true. A later
            // nonzero count then updates the text without showing the banner again.
            mBinding.tvApply.visibility = View.GONE
            mBinding.viewRedPoint.visibility = View.GONE
        }
    }

    override fun getGroupInfoFail() {}

    /**
     * 会话加载后发送传入的消息，并处理置顶标签
     * @param account 群id
     */
    override fun onSessionChanged(account: String?) {
        // A message passed under data is sent once the session is ready; a value that is not an
        // IMMessage is ignored.
        val intentSerializable = intent.getSerializableExtra("data")


        if(intentSerializable != null && intentSerializable is IMMessage){
            teamMessageFragment?.sendMessage(intentSerializable)
        }


        //展示置顶标签
        if (BaseIMUserHelper.isHasTopAttribute(account, SessionTypeEnum.Team)) {
            mBinding.tvTop.visibility = View.VISIBLE
            // The member list is fetched first so that the cached lookup of the current account
            // can find it. The callback ignores success and only checks whether that member is a
            // Manager to show or hide the header image.
            NimUIKit.getTeamProvider().fetchTeamMemberList(account, object :
                SimpleCallback<List<TeamMember>> {
                override fun onResult(success: Boolean, result: List<TeamMember>?, code: Int) {
                    val teamMember =
                        NimUIKit.getTeamProvider().getTeamMember(account, DemoCache.getAccount())

                    if (teamMember != null && (teamMember?.type == TeamMemberType.Manager)) {
                       mBinding.viewHeadTitleImage.visibility = View.VISIBLE
                    } else {
                       mBinding.viewHeadTitleImage.visibility = View.GONE
                    }
                }

            })
            hasTopAttribute = true
        }
        //游客用户屏蔽小人图标
        if (BaseIMUserHelper.isUserVisitor(DemoCache.getAccount())) {
            // Visitor accounts have the header image hidden at this point.
            mBinding.viewHeadTitleImage.visibility = View.GONE
        }
    }
    companion object{
        fun start(context: Context, tid: String, message: IMMessage?) {
            val intent = Intent()
            intent.putExtra("account", tid)
            message?.let {
                // The optional message is stored under anchor; tid goes under account, the key
                // this screen reads as its team id.
                intent.putExtra("anchor",it)
            }
            intent.setClass(context, IMTeamMessageActivity::class.java)
            // With SINGLE_TOP and CLEAR_TOP, an existing instance in the task has the activities
            // above it cleared and receives the new intent instead of a new copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }


}
