/*
 * Runs a one-to-one chat screen around an IMMessageFragment, keeping the header title, top badge
 * and follow banner in step with the peer account held in account. SDK and UIKit observers
 * registered in initViews refresh the title, online state and command notifications for that peer,
 * and are removed in onDestroy. Each onSessionChanged clears the message-limit state, works out
 * the numeric user id and asks the presenter for limit info. The presenter answers through
 * getMsgLimitInfo, and checkMsgLimit then decides whether a send may go ahead. The first limit
 * response also sends any message passed in the launching intent under "data".
 */
package com.solvator.componentchat.ui.session.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.MsgLimitInfoModel
import com.solvator.basiclib.utils.im.IMUserHelper
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatActivityImp2PmessageBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.ui.helper.SessionHelper
import com.solvator.componentchat.ui.session.activity.base.BaseMessageActivity
import com.solvator.componentchat.ui.session.fragment.IMMessageFragment
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.api.model.user.UserInfoObserver
import com.netease.nim.uikit.common.util.BaseIMUserHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 个人私信聊天页面
 */
@Route(path = "/chat/p2p", name = "个人私信页面")
class IMP2PMessageActivity : BaseMessageActivity<IMP2PMessageActivityPresenter, ChatActivityImp2PmessageBinding>(),
    IMP2PMessageActivityPresenter.View {

    /**
     * Set true in onResume and false only in onStop, so it stays true while the activity is paused
     * but still visible.
     */
    private var isResumed = false
    /**
     * Holds -1 when BaseIMUserHelper cannot map the account, and presenter calls are then skipped.
     */
    private var userId = 0
    /**
     * Null until the first presenter response after a session change, so getMsgLimitInfo can tell
     * a first load from a refresh.
     */
    private var msgLimitInfo: MsgLimitInfoModel? = null

    /**
     * 监听自定义系统通知
     */
    private val customNotificationObserver = object : Observer<CustomNotification> {
        override fun onEvent(customNotification: CustomNotification) {
            // Only notifications whose sessionId is this chat's peer and whose session type is P2P
            // are handled.
            if (account == customNotification.sessionId &&
                customNotification.sessionType == SessionTypeEnum.P2P) {
                showCommandMessage(customNotification)
            }
        }
    }

    /**
     * 用户信息变化观察者
     */
    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(accounts: List<String>) {
            // Other accounts' changes are ignored; for the peer, both the activity title and the
            // header text are rebuilt.
            if (accounts.contains(account)) {
                requestBuddyInfo()
            }
        }
    }

    /**
     * 联系人变化观察者（黑名单、好友等）
     */
    private val contactChangedObserver = object : ContactChangedObserver {
        override fun onAddedOrUpdatedFriends(accounts: List<String>) {
            // The changed accounts are not checked, so any friend change re-reads the title for
            // this chat's peer.
            title = IMUserHelper.getUserTitleName(account, SessionTypeEnum.P2P)
        }

        override fun onDeletedFriends(accounts: List<String>) {
            title = IMUserHelper.getUserTitleName(account, SessionTypeEnum.P2P)
        }

        override fun onAddUserToBlackList(account: List<String>) {
            // The callback parameter named account shadows the activity property, so the peer is
            // read through the qualified this.
            title = IMUserHelper.getUserTitleName(this@IMP2PMessageActivity.account, SessionTypeEnum.P2P)
        }

        override fun onRemoveUserFromBlackList(account: List<String>) {
            title = IMUserHelper.getUserTitleName(this@IMP2PMessageActivity.account, SessionTypeEnum.P2P)
        }
    }

    /**
     * 在线状态变化观察者
     */
    private val onlineStateObserver = object : OnlineStateChangeObserver {
        override fun onlineStateChange(accounts: Set<String>) {
            // The provider is only asked about the peer's state when the peer is in the changed
            // set.
            if (!accounts.contains(account)) {
                return
            }
            displayOnlineState()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_imp2_pmessage
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun enableSensor(): Boolean {
        return true
    }

    override val sessionType: SessionTypeEnum
        get() = SessionTypeEnum.P2P

    /**
     * Called after the title is settled in onSessionChanged; a result of -1 skips both the
     * customer-service check and the limit load.
     */
    private fun resolveUserId() {
        userId = BaseIMUserHelper.getUserId(account)
        if (userId != -1) {
            account?.let {
                mPresenter.checkCustomerService(it, userId)
            }
            mPresenter.loadMsgLimitInfo(userId)
        }
    }

    /**
     * The same flag registers or unregisters every observer, so the true call in initViews and the
     * false call in onDestroy must use the same set. The online-state listener is only touched
     * while UIKit reports online state as enabled.
     */
    private fun registerObservers(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, register)
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register)
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register)
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable()
                .registerOnlineStateChangeListeners(onlineStateObserver, register)
        }
    }

    private fun displayOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return
        }
        NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(account)
    }

    private fun requestBuddyInfo() {
        title = IMUserHelper.getUserTitleName(account, SessionTypeEnum.P2P)
        mBinding.viewHeaderTextMaintitle.text = title
    }

    private fun showCommandMessage(message: CustomNotification) {
        // Notifications that arrive while the activity is stopped are dropped, not queued.
        if (!isResumed) {
            return
        }
        val content = message.content
        try {
            // Parse failures from malformed content are caught and ignored.
            val obj = JSON.parseObject(content)
            obj.getString("id")
        } catch (_: Exception) {
        }
    }

    /**
     * 检查消息限制
     * @return true: 可以发送消息, false: 消息发送被限制
     */
    fun checkMsgLimit(): Boolean {
        // With no limit info yet, sending is allowed. A count of 0 blocks the send and posts the
        // limit description as a local tip. A count of -1 lets the send through without reporting.
        // Any other count, say 3, reports the send with postMsgLimitInfo and returns true, and
        // postMsgLimitInfoSuccess then reloads the info.
        if (msgLimitInfo != null) {
            if (msgLimitInfo?.getMsgNum() == 0) {
                // 直接显示限制原因
                messageFragment?.sendTipsMessageAndLocal(account ?: "", msgLimitInfo?.desc)
                return false
            } else if (msgLimitInfo?.getMsgNum() != -1) {
                mPresenter.postMsgLimitInfo(userId)
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters what initViews registered, so the observers do not keep referencing this
        // activity after it is destroyed.
        registerObservers(false)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    override fun createFragment(): IMMessageFragment {
        val extras = intent.extras
        // Tags the fragment's arguments with the session type; if the intent has no extras, the
        // fragment gets null arguments and no type.
        extras?.putSerializable("type", sessionType)
        val fragment = IMMessageFragment()
        fragment.arguments = extras
        return fragment
    }

    override val containerId: Int
        get() = R.id.message_fragment_container

    override fun initViews() {
        bindClickListeners()
        // Observers start only after the click listeners are bound, and stay registered until
        // onDestroy.
        registerObservers(true)
    }

    private fun bindClickListeners() {
        mBinding.viewHeaderImageBack.setOnClickListener {
            finish()
        }
        mBinding.viewHeadTitleImage.setOnClickListener {
            IMP2PMessageInfoActivity.start(this, account)
        }
    }

    override fun createCustomization(): SessionCustomization? {
        return SessionHelper.getP2pCustomization()
    }

    override fun onSessionChanged(account: String?) {
        // Resetting here makes the next getMsgLimitInfo call count as a first load, which re-sends
        // any pending intent message.
        msgLimitInfo = null
        if (BaseIMUserHelper.isHasTopAttribute(account, SessionTypeEnum.P2P)) {
            mBinding.tvTop.visibility = View.VISIBLE
        }
        if (BaseIMUserHelper.isUserVisitor(DemoCache.getAccount())) {
            mBinding.viewHeadTitleImage.visibility = View.GONE
        }
        // Each batch of incoming messages reloads the limit info, but only once info exists and
        // its count is not -1.
        messageFragment?.msgReceiveListener = (object : IMMessageFragment.OnMsgReceiveListener {
            override fun msgReceiveListener(messages: List<IMMessage>) {
                if (msgLimitInfo != null) {
                    // 检查消息限制
                    if (msgLimitInfo?.getMsgNum() != -1) {
                        mPresenter.loadMsgLimitInfo(userId)
                    }
                }
            }
        })
        // 等拿到用户的名字再更新
        val name = IMUserHelper.getUserTitleName(account, SessionTypeEnum.P2P)
        mBinding.viewHeaderTextMaintitle.text = name
        // A title equal to the raw account means the display name was not resolved yet, so it is
        // read again after 1000 ms. The user-id lookup waits for that second read too.
        if (name == account) {
            mBinding.viewHeaderTextMaintitle.postDelayed({
                mBinding.viewHeaderTextMaintitle.text = IMUserHelper.getUserTitleName(account, SessionTypeEnum.P2P)
                resolveUserId()
            }, 1000)
        } else {
            resolveUserId()
        }
    }

    override fun postMsgLimitInfoSuccess() {
        // Reloads the limit info so the count reflects the send that was just reported.
        mPresenter.loadMsgLimitInfo(userId)
    }

    override fun getMsgLimitInfo(info: MsgLimitInfoModel) {
        if (msgLimitInfo == null) {
            msgLimitInfo = info
            // 初次加载消息限制数据，如果发现有欲发送的消息则继续发送
            val intentMsg = intent.getSerializableExtra("data")
            // Sends the message passed under "data" only on the first load, and only if it is an
            // IMMessage.
            if (intentMsg != null && intentMsg is IMMessage) {
                messageFragment?.sendMessage(intentMsg)
            }
        } else {
            msgLimitInfo = info
        }
    }

    override fun doNotAttention(isAttributeFollow: Int) {
        mBinding.relaHeaderAttention.visibility = View.VISIBLE
        messageFragment?.scrollToBottom()
        // The click passes the same follow flag that the presenter supplied when it asked for the
        // banner.
        mBinding.tvAttention.setOnClickListener {
            mPresenter.toggleAttention(isAttributeFollow)
        }
    }

    override fun attentionSuccess() {
        val tipDialog = createTipDialog(
            this, ResUtils.getString(R.string.attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS
        )
        // The fade and shrink only start after the success tip has shown for 1000 ms and been
        // dismissed.
        tipDialog?.showTimeWithDismissListener(1000) {
            // The banner's height is captured before it starts shrinking, to serve as the base for
            // the shrink.
            val startValue = mBinding.relaHeaderAttention.height
            val animation = ObjectAnimator.ofFloat(mBinding.relaHeaderAttention, "alpha", 1f, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.play(animation)
            animatorSet.duration = 500
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    // Hiding the banner at the end removes it from the layout once it has faded
                    // and shrunk.
                    mBinding.relaHeaderAttention.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
            })
            // The interpolator also shrinks the banner: at input 0.5 with a start height of 120
            // the height becomes 60. It returns input unchanged, so the fade itself stays linear
            // over the 500 ms.
            animatorSet.interpolator = TimeInterpolator { input ->
                val layoutParams = mBinding.relaHeaderAttention.layoutParams
                layoutParams.height = ((1f - input) * startValue).toInt()
                mBinding.relaHeaderAttention.layoutParams = layoutParams
                input
            }
            animatorSet.start()
        }
    }

    companion object {
        fun start(context: Context, contactId: String, anchor: IMMessage?) {
            val extras = Intent()
            extras.putExtra("account", contactId)
            if (anchor != null) {
                // The anchor is added only when given.
                extras.putExtra("anchor", anchor)
            }
            extras.setClass(context, IMP2PMessageActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an existing instance is brought back and the
            // activities above it are cleared, instead of a new chat screen being stacked.
            extras.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(extras)
        }
    }
}
