/*
 * Shows the chat settings screen for one peer account. It displays avatar, name and signature,
 * switches for pinning, message notification and blacklist, and entries for search, history,
 * clearing history and reporting. initEventAndData reads the account that start put in the intent,
 * then loads user info, registers a mute-list observer (removed in onDestroy), reads the switch
 * states and wires the listeners, in that order. All three switches share one listener that routes
 * through toggle by view tag. toggle calls the IM SDK and sets the switch back to its previous
 * state when a call cannot be made or fails.
 */
package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.im.IMUserHelper
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityImp2PmessageInfoBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.widget.dialog.MessageDialogBuilder
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.common.util.BaseIMUserHelper
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.FriendServiceObserve
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 个人聊天资料界面
 */
class IMP2PMessageInfoActivity : MActivity<EPresenter, ActivityImp2PmessageInfoBinding>() {


    /**
     * Peer account read from the intent. Every handler and the mute observer use it. Once
     * initEventAndData passes its empty check it is non-empty; otherwise the activity finishes.
     */
    private var account: String? = null

    /**
     * Forwards the requested new state to toggle, which chooses the action by the view's tag. Any
     * switch given this listener therefore needs one of the tags set in addListener, or toggle
     * does nothing after its network check.
     */
    var onStateChangedListener: SwitchView.OnStateChangedListener =
        object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                toggle(view as SwitchView, true)
            }

            override fun toggleToOff(view: View?) {
                toggle(view as SwitchView, false)
            }
        }


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer that initEventAndData registered with the same muteListObserver
        // instance.
        observeMuteList(false)
    }


    private fun addListener() {
        mBinding.headerView.setOnBackClickListener {
            finish()
        }

        // The search entry is hidden, so its click handler below only matters if the view is shown
        // again.
        mBinding.searchText.visibility = View.GONE
        mBinding.searchText.setOnClickListener {
            IMSearchMessageActivity.start(
                this,
                account,
                SessionTypeEnum.P2P
            )
        }
        mBinding.chatRecordText.setOnClickListener {
            IMMessageHistoryActivity.start(
                this,
                account,
                SessionTypeEnum.P2P
            )
        }

        // The tags "top", "notify" and "black" are the exact strings toggle compares against.
        // Renaming one here without renaming it in toggle turns that switch into a no-op.
        mBinding.topSwitch
            .switch.tag = "top"


        mBinding.topSwitch.switch
            .setOnStateChangedListener(onStateChangedListener)


        mBinding.notifySwitch
            .switch.tag = "notify"


        mBinding.notifySwitch.switch
            .setOnStateChangedListener(onStateChangedListener)


        mBinding.blackListSwitch
            .switch.tag = "black"


        mBinding.blackListSwitch.switch
            .setOnStateChangedListener(onStateChangedListener)


        mBinding.clearRecordText.setOnClickListener {


            // Asks for confirmation first. Cancel only dismisses; nothing is cleared.
            val builder = MessageDialogBuilder(this)

            builder
                .setMessage(getString(R.string.chat_weibo_item_tips_clear_all))
                .addAction(
                    R.string.cancel
                ) { dialog, index ->

                    dialog.dismiss()

                }
                .addAction(
                    R.string.confirm
                ) { dialog, index ->

                    dialog.dismiss()


                    // Clears the stored chat history for this P2P session through MsgService.
                    NIMClient.getService(
                        MsgService::class.java
                    )
                        .clearChattingHistory(
                            account,
                            SessionTypeEnum.P2P
                        )


                    // Tells MessageListPanelHelper which account was cleared, so panels registered
                    // there can react to the clear.
                    MessageListPanelHelper
                        .getInstance()
                        .notifyClearMessages(
                            account
                        )


                }
                .create()
                .show()
        }


        mBinding.reportText.setOnClickListener {
            // Builds the report page URL from the numeric user id derived from the account, turned
            // into a string, and passes the code 420001 along with it.
            NormalWebActivity.launchWebPageWithCode(
                UrlManager.getViolatorUrl(
                    BaseIMUserHelper.getUserId(account)
                        .toString() + ""
                ),
                420001
            )
        }


    }


    private fun initUserInfo() {
        refreshUserInfo()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_imp2_pmessage_info
    }


    /**
     * account must be read before anything else, because every later step uses it. An empty or
     * missing extra shows a toast and finishes the activity before any observer is registered.
     */
    override fun initEventAndData() {
        account = intent.getStringExtra("account")
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(getString(R.string.chat_weibo_item_user_no_exist))
            finish()
            return
        }
        initUserInfo()
        observeMuteList(true)
        initSwitchStates()
        addListener()
        // 带置顶属性的用户隐藏置顶和黑名单开关
        if (BaseIMUserHelper.isUserHasTopAttribute(account)) {
            // This runs after initSwitchStates and initUserInfo, so it overrides any visibility or
            // header click handler that they set for this account.
            mBinding.topSwitch.visibility = View.GONE
            mBinding.blackListSwitch.visibility = View.GONE
            // The empty listener replaces the header click set in refreshUserInfo, so tapping the
            // header does nothing for these users.
            mBinding.headerRelativeLayout.setOnClickListener {

            }
        }
    }


    private fun initSwitchStates() {
        // Runs only when the logged-in account is known and differs from the peer. Otherwise the
        // switches keep their layout defaults and the top switch keeps its layout visibility.
        if (DemoCache.getAccount() != null && DemoCache.getAccount() != account) {
            var black = NIMClient.getService(
                FriendService::class.java
            )
                .isInBlackList(account)
            val on = NIMClient.getService(
                FriendService::class.java
            )
                .isNeedMessageNotify(account)


            mBinding.blackListSwitch.switch.isOpened = black
            mBinding.notifySwitch.switch.isOpened = on
            // 近期联系人相关设置
            mBinding.topSwitch.visibility = View.VISIBLE
            val contact = NIMClient.getService(
                MsgService::class.java
            ).queryRecentContact(account, SessionTypeEnum.P2P)
            // Pinned means a recent contact exists and has tag 1 set. Example: if no recent
            // contact exists yet, top is false and the switch shows off.
            val top: Boolean = contact != null
                    && CommonUtil.isTagSet(
                contact,
                1L
            )
            mBinding.topSwitch.switch.isOpened = top
        }
    }

    private fun observeMuteList(register: Boolean) {
        NIMClient.getService(
            FriendServiceObserve::class.java
        ).observeMuteListChangedNotify(muteListObserver, register)
    }


    var muteListObserver: Observer<MuteListChangedNotify> =
        Observer<MuteListChangedNotify> { notify ->

            if (notify.account == account) {
                // Only changes for this peer are applied. The switch shows the inverse of mute, so
                // a notify with isMute() true turns notifications off.
                mBinding.notifySwitch.switch.isOpened = !notify.isMute()
            }

        }


    //开关变更
    private fun toggle(switchView: SwitchView?, isOpened: Boolean) {
        // isOpened is the state the user just switched to. Without a network the switch is set
        // back to the previous state and no request is made.
        val tag = switchView?.tag
        if (!NetworkUtil.isNetAvailable(this)) {
            ToastUtils.show(R.string.network_is_not_available)
            switchView?.isOpened = !isOpened
            return
        }
        val service = NIMClient.getService(MsgService::class.java)
        // Pinning is changed through the local recent contact with no callback, so the switch is
        // set straight to the requested state after the call.
        if ("top" == tag) {
            val contact = service.queryRecentContact(account, SessionTypeEnum.P2P)
            if (isOpened) {
                if (contact == null) {
                    // With no recent contact to tag, an empty one is created carrying tag 1 and
                    // the current time, so the chat appears pinned.
                    service
                        .createEmptyRecentContact(
                            account,
                            SessionTypeEnum.P2P,
                            1L,
                            System.currentTimeMillis(),
                            true
                        )
                } else {

                    // 标签 1 表示置顶
                    CommonUtil.addTag(contact, 1L)
                    service.updateRecentAndNotify(contact)


                }
            } else {
                // Unpinning when no recent contact exists changes nothing, and the switch still
                // ends up off.
                if (contact != null) {
                    CommonUtil.removeTag(
                        contact,
                        1L
                    )
                    service.updateRecentAndNotify(contact)
                }
            }
            switchView?.isOpened = isOpened
        } else if ("black" == tag) {
            val friendService = NIMClient.getService(
                FriendService::class.java
            )
            // Adding to the blacklist needs confirmation; removing it does not.
            if (isOpened) {
                val builder = MessageDialogBuilder(this)

                val dialog = builder
                    .setMessage(getString(R.string.chat_weibo_item_tips_black_list))
                    .addAction(
                        R.string.cancel
                    ) { dialog, index ->

                        dialog.dismiss()

                        // Cancel puts the switch back to its previous state.
                        switchView?.isOpened = !isOpened

                    }
                    .addAction(
                        R.string.confirm
                    ) { dialog, index ->

                        dialog.dismiss()


                        // The switch shows the blacklisted state only after onSuccess. Failures
                        // and exceptions put it back, and code 408 also shows the network toast.
                        friendService.addToBlackList(account)
                            .setCallback(object : RequestCallback<Void?> {
                                override fun onSuccess(param: Void?) {
                                    switchView?.isOpened = isOpened
                                    ToastUtils.show(getString(R.string.chat_weibo_item_black_list_in))
                                }

                                override fun onFailed(code: Int) {
                                    if (code == 408) {
                                        ToastUtils.show(R.string.network_is_not_available)
                                    }
                                    switchView?.isOpened = !isOpened
                                }

                                override fun onException(exception: Throwable?) {
                                    switchView?.isOpened = !isOpened
                                }
                            })


                    }
                    .create()
                // This runs on every dismissal, including the one the confirm action makes before
                // its request. After confirm the switch therefore reverts at once and goes back on
                // only when onSuccess runs.
                dialog.setOnDismissListener {

                    switchView?.isOpened = !isOpened

                }
                dialog.show()
            } else {
                // Removal is sent at once. The switch reflects the removal only after success, and
                // other failures show the raw code.
                friendService.removeFromBlackList(account)
                    .setCallback(object : RequestCallback<Void?> {
                        override fun onSuccess(param: Void?) {
                            switchView?.isOpened = isOpened
                            ToastUtils.show(getString(R.string.chat_weibo_item_black_list_out))
                        }

                        override fun onFailed(code: Int) {
                            if (code == 408) {
                                ToastUtils.show(R.string.network_is_not_available)
                            } else {
                                ToastUtils.show("on failed:$code")
                            }
                            switchView?.isOpened = !isOpened
                        }

                        override fun onException(exception: Throwable?) {
                            switchView?.isOpened = !isOpened
                        }
                    })
            }
        } else if ("notify" == tag) {
            val friendService = NIMClient.getService(
                FriendService::class.java
            )
            // The switch already shows the requested state, so onSuccess has nothing to do and
            // only failure or exception puts it back.
            friendService.setMessageNotify(account, isOpened)
                .setCallback(object : RequestCallback<Void?> {
                    override fun onSuccess(param: Void?) {}
                    override fun onFailed(code: Int) {
                        if (code == 408) {
                            ToastUtils.show(R.string.network_is_not_available)
                        } else {
                            ToastUtils.show("on failed:$code")
                        }
                        switchView?.isOpened = !isOpened
                    }

                    override fun onException(exception: Throwable?) {
                        switchView?.isOpened = !isOpened
                    }
                })
        }
    }


    private fun refreshUserInfo() {
        // Avatar and name are set for any account. The remaining fields need user info from the
        // provider, which is cast to NimUserInfo.
        mBinding.headImageView.loadBuddyAvatar(account)
        mBinding.nicknameText.text =
            IMUserHelper.getUserName(account)
        val userInfo =
            NimUIKit.getUserInfoProvider().getUserInfo(account)
        if (userInfo != null) {
            val nimUserInfo = userInfo as NimUserInfo
            // A user id of -1 is treated as missing. Example: with id -1 the arrow is hidden, and
            // the header click below does nothing.
            val userId = BaseIMUserHelper.getUserId(
                nimUserInfo
            )
            // 无用户 id 时隐藏右箭头
            if (userId == -1) {
                mBinding.arrowImage.visibility = View.GONE
            }


            // 官方账号隐藏举报和黑名单
            if (BaseIMUserHelper.isOfficialAccount(account)) {
                mBinding.reportText.visibility = View.GONE
                mBinding.blackListSwitch.visibility = View.GONE
            }
            // 后台权限用户隐藏举报 和黑名单
            if (BaseIMUserHelper.isInPermission(
                    nimUserInfo
                )
            ) {
                mBinding.blackListSwitch.visibility = View.GONE
                mBinding.reportText.visibility = View.GONE
            }
            // An empty signature is replaced by a placeholder string, so the field never shows
            // blank text.
            if (!TextUtils.isEmpty(
                    nimUserInfo.signature
                )
            ) {
                mBinding.signatureText.text = nimUserInfo.signature
            } else {
                mBinding.signatureText.text = getString(R.string.chat_weibo_item_say_nothing)
            }
            mBinding.headerRelativeLayout.setOnClickListener {
                // 跳转到用户详情
                if (userId != -1) {
                    ActivityRouterHelper.openTraderDetailByIndex(this, userId)
                }
            }
        }
    }


    companion object {
        /**
         * Stores the account under the "account" key that initEventAndData reads. A null or empty
         * account makes the screen show a toast and close.
         */
        fun start(context: Context, account: String?) {
            val intent = Intent()
            intent.putExtra(
                "account",
                account
            )
            intent.setClass(
                context,
                IMP2PMessageInfoActivity::class.java
            )
            context.startActivity(intent)
        }
    }
}
