/*
 * Runs one chat session screen on top of the NIM SDK, linking a message list panel, an input panel
 * and an optional @-mention manager through a Container that passes this fragment as the
 * ModuleProxy. parseIntent, run from onActivityCreated, reads the session account and type from
 * the arguments and builds or reloads both panels. It then registers the SDK observers and sends
 * any message that was queued before the account was known. Outgoing messages pass through
 * sendMessage, which gets push, team @-push and robot conversion settings before going to
 * MsgService. Incoming batches arrive through messageObserver and go to the listener and then the
 * list panel. Lifecycle callbacks keep the SDK's chatting account and the panels in step.
 */
package com.solvator.componentchat.ui.session.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.event.NotifyMessageSend
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel
import com.solvator.basiclib.utils.NotificationsUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.im.IMUserHelper
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.componentchat.R
import com.solvator.componentchat.ui.session.TFragment
import com.solvator.componentchat.ui.session.action.FileAction
import com.solvator.componentchat.ui.session.action.GraphAction
import com.solvator.componentchat.ui.session.action.IMImageAction
import com.solvator.componentchat.ui.session.action.OrderAction
import com.solvator.componentchat.ui.session.action.VisitingCardAction
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity
import com.solvator.componentchat.ui.session.activity.base.BaseMessageActivity
import com.solvator.componentchat.ui.session.extension.OrderAttachment
import com.solvator.componentchat.ui.session.extension.TopicAttachment
import com.solvator.componentchat.ui.session.extension.WeiboAttachment
import com.solvator.componentchat.util.IMAitManager
import com.solvator.widget.dialog.MessageDialogBuilder
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.listener.RequestPermissionListener
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.input.InputPanel
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.common.util.BaseIMUserHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption
import com.netease.nimlib.sdk.robot.model.RobotAttachment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 *    desc   : 聊天界面
 */
open class IMMessageFragment : TFragment(), ModuleProxy {
    /**
     * The layout inflated in onCreateView. Both panels are built against it in parseIntent, so the
     * view must exist before onActivityCreated runs.
     */
    private var rootView2: View? = null
    /**
     * Comes from the "account" argument in parseIntent. While it is empty, sendMessage stores the
     * message instead of sending it.
     */
    var sessionAccount: String? = null
    protected var sessionCustomization: SessionCustomization? = null
    protected var sessionType: SessionTypeEnum? = null

    /**
     * Called with every non-empty incoming batch before the list panel sees it.
     */
    var msgReceiveListener: OnMsgReceiveListener? = null

    /**
     * Stays null for P2P sessions where isInPermission hides the bottom bar, so every use goes
     * through a safe call.
     */
    protected var inputPanel: InputPanel? = null
    protected var messageListPanel: MessageListPanelEx? = null

    /**
     * Created only when the UIKit options enable @ handling. The push and robot helpers below
     * return early while it is null.
     */
    protected var aitManager: IMAitManager? = null // @消息控制类

    /**
     * Together with pendingMessage, holds a single message sent before sessionAccount was set. A
     * second early send replaces the first.
     */
    private var pendingSend = false
    private var pendingMessage: IMMessage? = null

    /**
     * Registered only when shouldHandleReceipt is on. It ignores the receipt contents and lets the
     * list panel refresh its own receipt state.
     */
    private val receiptObserver = object : Observer<List<MessageReceipt>> {
        override fun onEvent(messageReceipts: List<MessageReceipt>) {
            messageListPanel?.receiveReceipt()
        }
    }

    /**
     * Returning true opts this fragment into the event bus, which the NotifyMessageSend subscriber
     * below needs.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Shown when the microphone was denied but the system still allows asking again. Confirming
     * re-requests with code 322.
     */
    private fun deniedAudioPermissions() {
        MessageDialogBuilder(activityInstance)
            .setMessage(R.string.permission_desc)
            .addAction(R.string.cancel, object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    dialog.dismiss()
                }
            })
            .addAction(R.string.sure, object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    requestAudioPermission()
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }

    /**
     * Same flow as the audio dialog, but confirming re-requests the camera and storage group with
     * code 321.
     */
    private fun deniedImgPermissions() {
        MessageDialogBuilder(activityInstance)
            .setMessage(R.string.permission_desc)
            .addAction(R.string.cancel, object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    dialog.dismiss()
                }
            })
            .addAction(R.string.sure, object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    requestImgPermissions()
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }

    /**
     * The first call creates the panel with the action list built at that moment. Later calls only
     * reload it with the new container, so the actions are not rebuilt. The panel's permission
     * callback ignores the requested strings and always asks for audio.
     */
    private fun initInputPanel(container: Container) {
        if (inputPanel == null) {
            inputPanel = InputPanel(container, rootView2, getActionList())
            if (BaseIMUserHelper.isHasTopAttribute(sessionAccount, sessionType)) {
                // Sessions with the top attribute get no voice-input button.
                inputPanel?.hideLeftAudio()
            }
            inputPanel?.setCustomization(sessionCustomization)
            inputPanel?.setRequestPermissionListenr(object : RequestPermissionListener {
                override fun requestPermission(strings: Array<String>?) {
                    requestAudioPermission()
                }
            })
        } else {
            inputPanel?.reload(container, sessionCustomization)
        }
    }

    private fun requestAudioPermission() {
        // Request code 322 identifies audio in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            activityInstance,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            322
        )
    }

    private fun requestImgPermissions() {
        // Request code 321 identifies this group in onRequestPermissionsResult. The result handler
        // looks only at the first entry, CAMERA.
        ActivityCompat.requestPermissions(
            activityInstance,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            321
        )
    }

    /**
     * Builds a tip already marked success and saves it only locally, passing false to
     * saveMessageToLocal. Nothing goes to the server. A null text becomes an empty tip.
     */
    fun sendTipsMessage(sessionId: String, s: String?, sessionType: SessionTypeEnum = SessionTypeEnum.P2P) {
        val message = MessageBuilder.createTipMessage(sessionId, sessionType)
        message.content = s ?: ""
        message.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, false)
    }

    /**
     * Same as sendTipsMessage, but passes true to saveMessageToLocal and turns off the unread
     * count, so the tip does not raise the session's unread badge.
     */
    open fun sendTipsMessageAndLocal(sessionId: String, s: String?, sessionType: SessionTypeEnum = SessionTypeEnum.P2P) {
        val message = MessageBuilder.createTipMessage(sessionId, sessionType)
        message.content = s ?: ""
        message.status = MsgStatusEnum.success
        val config = CustomMessageConfig()
        config.enableUnreadCount = false
        message.config = config
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)
    }

    //设置推送相关属性
    private fun appendPushConfig(message: IMMessage) {
        // Every change here, including the anti-spam switch, happens only when a custom push
        // provider is registered. Without a provider the message keeps the SDK defaults.
        val provider = NimUIKitImpl.getCustomPushContentProvider()
        if (provider != null) {
            val content = provider.getPushContent(message)
            val payload = provider.getPushPayload(message)
            // An empty provider text leaves the default push text unchanged.
            if (!TextUtils.isEmpty(content)) {
                message.pushContent = content
            }

            if (payload != null) {
                message.pushPayload = payload
            }

            // Anti-spam is turned off if any one of these holds: the user is a visitor, the user's
            // own option is off, the P2P peer's option is off, the session has the top attribute,
            // or nobody is logged in. For example, in a team session a logged-in non-visitor with
            // the option on skips the P2P clause and keeps anti-spam.
            if (BaseIMUserHelper.isUserVisitor(DemoCache.getAccount()) || !IMUserHelper.isMineAntiSpamOptionEnable() ||
                (sessionType == SessionTypeEnum.P2P && !IMUserHelper.isUserAntiSpamOptionEnable(sessionAccount)) ||
                BaseIMUserHelper.isHasTopAttribute(sessionAccount, sessionType) ||
                !UserManager.isLoggedIn()) {

                val option = NIMAntiSpamOption()
                option.enable = false
                message.nimAntiSpamOption = option
            }
        }
    }

    private fun appendTeamMemberPush(message: IMMessage) {
        // Forced member push applies only to team sessions that have an @-manager.
        if (aitManager == null || sessionType != SessionTypeEnum.Team) {
            return
        }

        val aitTeamMember = aitManager?.getAitTeamMembers()
        // Without any @-mentioned members the message keeps normal push behaviour.
        if (aitTeamMember == null || aitTeamMember.isEmpty()) {
            return
        }
        // The mentioned members are pushed the message text even if they muted the team.
        val memberPushOption = MemberPushOption()
        memberPushOption.isForcePush = true
        memberPushOption.forcePushContent = message.content
        memberPushOption.forcePushList = aitTeamMember
        message.memberPushOption = memberPushOption
    }

    /**
     * Returns the same message when there is no @-manager or it is already a robot message. In a
     * chat with a robot, only text messages with content are turned into robot messages addressed
     * to the session id. In other chats, the first @-mentioned robot, if any, becomes the target,
     * and the @ text is stripped from the robot-facing content.
     */
    private fun changeToRobotMsg(message: IMMessage): IMMessage {
        var message = message
        if (aitManager == null) {
            return message
        }

        if (message.msgType === MsgTypeEnum.robot) {
            return message
        }

        if (isChatWithRobot()) {
            if (message.msgType === MsgTypeEnum.text && message.content != null) {
                // An empty text is replaced by a single space before building the robot message.
                val content = if (message.content != "") message.content else " "
                message = MessageBuilder.createRobotMessage(
                        message.sessionId,
                        message.sessionType,
                        message.sessionId,
                        content,
                        "01",
                        content,
                        null,
                        null
                )
            }
        } else {
            // 发普通消息
            val firstAitRobot = aitManager?.getFirstAitRobot()
            if (TextUtils.isEmpty(firstAitRobot)) {
                return message
            }
            val text = message.content
            val strippedText = aitManager?.stripAitText(text, firstAitRobot)
            // If stripping leaves "" the content becomes " ". The original unstripped text is
            // still passed as the display text.
            val content = if (strippedText == "") " " else strippedText
            message = MessageBuilder.createRobotMessage(
                    message.sessionId,
                    message.sessionType,
                    firstAitRobot,
                    text,
                    "01",
                    content,
                    null,
                    null
            )
        }

        return message
    }

    private fun toSettingPage() {
        // Also used when a permission was denied with "don't ask again". Confirming opens the
        // notification settings through NotificationsUtil.
        MessageDialogBuilder(activityInstance)
            .setMessage(R.string.permission_desc)
            .addAction(R.string.cancel, object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    dialog.dismiss()
                }
            })
            .addAction(R.string.sure, object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog, index: Int) {
                    NotificationsUtil.toSetNotification(activityInstance)
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }

    /**
     * ***************************** @功能 ********************************
     */

    private fun initAitManager() {
        // A team id is passed only when team-member @ is enabled and the session is a Team.
        // Otherwise the manager gets null. It must run after initInputPanel, because it wires
        // itself to the panel as a text watcher and a text-change target.
        val options = NimUIKitImpl.getOptions()
        if (options.aitEnable) {
            aitManager = IMAitManager(
                getContext(),
                if (options.aitTeamMember && sessionType === SessionTypeEnum.Team) sessionAccount else null,
                options.aitIMRobot
            )
            inputPanel?.addAitTextWatcher(aitManager)
            aitManager?.setTextChangeListener(inputPanel)
        }
    }

    private fun isChatWithRobot(): Boolean {
        // A session counts as a robot chat when the robot provider knows sessionAccount.
        return NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionAccount) != null
    }

    private fun onMessageIncoming(messages: List<IMMessage>) {
        // Empty batches are dropped before any listener or panel is called.
        if (CommonUtil.isEmpty(messages)) {
            return
        }

        if (msgReceiveListener != null) {
            msgReceiveListener!!.msgReceiveListener(messages)
        }

        // The panel shows the messages first, and then read receipts are sent for them.
        messageListPanel?.onIncomingMessage(messages)
        messageListPanel?.sendReceipt()
    }

    private fun parseIntent() {
        // Requires arguments with "account" and a non-null "type". The cast of the host to
        // BaseMessageActivity also requires that activity type. The steps then run in order:
        // panels, @-manager, robot mode, observers, background, pending send.
        val args = arguments!!
        sessionAccount = args.getString("account")
        sessionType = args.getSerializable("type") as SessionTypeEnum
        val anchor = args.getSerializable("anchor") as IMMessage?

        val baseActivity = activity as BaseMessageActivity<*, *>
        sessionCustomization = baseActivity.sessionCustomization

        //传入this
        val container = Container(activity, sessionAccount, sessionType, this)

        if (messageListPanel == null) {
            messageListPanel = MessageListPanelEx(container, rootView2, anchor, false, false)
        } else {
            messageListPanel?.reload(container, anchor)
        }
        // Item 0 of the long-press dialog opens the report page for the message. Item 1 forwards
        // it to the contact chooser.
        messageListPanel?.setOnDialogItemClickListener { mte, message, index ->
            if (index == 0) {
                NormalWebActivity.launchWebPageWithCode(
                    UrlManager.getReportUrl(
                        message.uuid,
                        "" + UserManager.getUserId(),
                        message.content,
                        message.uuid
                    ), 420002
                )
            } else if (index == 1) {
                val model = ChatContactDataModel()
                model.data = message

                // Only Weibo and topic attachments get a type and extra params. Any other message
                // is forwarded with just the message as data.
                if (message.attachment is WeiboAttachment) {
                    //分享微博
                    val attachment = message.attachment as? WeiboAttachment
                    if (attachment != null) {
                        model.type = 103
                        // The params are added only when paramsModel and its map are non-null.
                        // Otherwise nothing is added.
                        model.paramsModel?.params?.put("id", attachment.weiboId.toString())
                        model.paramsModel?.params?.put("title", attachment.title)
                        model.paramsModel?.params?.put("pageSource", "chatList")
                    }
                } else if (message.attachment is TopicAttachment) {
                    //分享帖子
                    val attachment = message.attachment as? TopicAttachment
                    if (attachment != null) {
                        model.type = 107
                        model.paramsModel?.params?.put("id", attachment.topicId.toString())
                        model.paramsModel?.params?.put("title", attachment.title)
                        model.paramsModel?.params?.put("pageSource", "chatList")
                    }
                }

                ActivityRouterHelper.openChooseContact(model)
            }
        }

        if (sessionType === SessionTypeEnum.P2P) {
            // For these P2P peers the bottom bar is hidden and no input panel is created, so
            // input-dependent calls later do nothing.
            if (BaseIMUserHelper.isInPermission(sessionAccount)) {
                val view = rootView2?.findViewById<View>(R.id.messageActivityBottomLayout)
                if (view != null) {
                    view.visibility = View.GONE
                }
            } else {
                initInputPanel(container)
            }
        } else {
            initInputPanel(container)
        }

        initAitManager()
        // The robot mode is decided the same way as isChatWithRobot.
        inputPanel?.switchRobotMode(NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionAccount) != null)

        // Balanced by registerObservers(false) in onDestroy.
        registerObservers(true)

        if (sessionCustomization != null && messageListPanel != null) {
            messageListPanel?.setChattingBackground(
                sessionCustomization?.backgroundUri,
                sessionCustomization?.backgroundColor!!
            )
        }

        // 会话账号就绪前暂存的消息，此时补发
        if (pendingSend && pendingMessage != null) {
            // The queued message now goes through the full sendMessage path, using the account
            // that was just read.
            sendMessage(pendingMessage!!)
            pendingMessage = null
            pendingSend = false
        }

        onIntentParsed()
    }

    private fun onIntentParsed() {
    }

    private fun registerObservers(register: Boolean) {
        // The register flag switches every subscription on or off. The receipt observer depends on
        // the same option at register time and at unregister time.
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeReceiveMessage(messageObserver, register)
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(receiptObserver, register)
        }
    }

    //发送失败
    private fun sendFailWithBlackList(code: Int, msg: IMMessage) {
        // 7101：被对方拉黑
        if (code == 7101) {
            // A send rejected by the blacklist code is shown as success instead of failed. The
            // list is refreshed, and a local tip with no unread count explains the block. Any
            // other failure code is ignored.
            msg.status = MsgStatusEnum.success
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
            messageListPanel?.refreshMessageList()

            // 同时，本地插入被对方拉黑后的tip
            val tip = MessageBuilder.createTipMessage(msg.sessionId, msg.sessionType)
            // Requires the fragment to still be attached when the failure callback arrives.
            tip.content = activity!!.getString(com.netease.nim.uikit.R.string.black_list_send_tip)
            tip.status = MsgStatusEnum.success
            val config = CustomMessageConfig()
            config.enableUnreadCount = false
            tip.config = config
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, true)
        }
    }

    /**
     * registerObservers passes whatever instance is held here. Replacing it between register and
     * unregister would leave the first instance registered.
     */
    var messageObserver: Observer<List<IMMessage>> = object : Observer<List<IMMessage>> {
        override fun onEvent(messages: List<IMMessage>) {
            onMessageIncoming(messages)
        }
    }

    interface OnMsgReceiveListener {
        /**
         * Receives each non-empty incoming batch as the SDK delivered it.
         */
        fun msgReceiveListener(msgLists: List<IMMessage>)
    }

    /**
     * Both public entry points show the same notification-settings dialog.
     */
    fun openSettingPage() {
        toSettingPage()
    }

    fun openSettingPageAgain() {
        toSettingPage()
    }

    open fun scrollToBottom() {
        // Does nothing when the list panel has not been created yet.
        if (messageListPanel != null && messageListPanel != null) {
            messageListPanel?.scrollToBottom()
        }
    }

    fun notifyUserForbidden() {
        // Does nothing for sessions without an input panel.
        if (inputPanel != null) {
            inputPanel?.userForbidden()
        }
    }

    /**
     * ************************* 消息收发 **********************************
     */

    // 是否允许发送消息
    open fun isAllowSendMessage(message: IMMessage): Boolean {
        // Requires sessionCustomization to be set by parseIntent, because a null customization
        // makes the assertion throw. Subclasses may override this to gate sending.
        return sessionCustomization?.isAllowSendMessage(message)!!
    }

    // 操作面板集合BaseAction
    protected fun getActionList(): List<BaseAction> {
        // The order is fixed: image, then visiting card if logged in, graph, order if logged in,
        // file for visitors or top-attribute sessions, then the customization's actions. For
        // example, a logged-in non-visitor in a plain session gets image, card, graph and order,
        // plus any custom actions.
        val actions: MutableList<BaseAction> = ArrayList()

        // The image action asks for the camera and storage group through the same request as the
        // denial dialog.
        actions.add(IMImageAction(object : RequestPermissionListener {
            override fun requestPermission(strings: Array<String>?) {
                requestImgPermissions()
            }
        }))

        // 名片自定义action
        if (UserManager.isLoggedIn()) actions.add(VisitingCardAction())
        actions.add(GraphAction())
        if (UserManager.isLoggedIn()) actions.add(OrderAction())
        //可发送文件的夹，访客也有
        if (BaseIMUserHelper.isUserVisitor(DemoCache.getAccount()) || BaseIMUserHelper.isHasTopAttribute(sessionAccount, sessionType)) actions.add(FileAction())

        //第三方扩展的bottom action
        if (sessionCustomization != null && sessionCustomization?.actions != null) {
            actions.addAll(sessionCustomization?.actions!!)
        }

        return actions
    }

    /**
     * ****************************** 生命周期 ********************************
     */
    override fun loadData() {
    }

    /**
     * This screen has no presenter. All logic lives in the fragment and its panels.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view and the host activity both exist at this point, which parseIntent needs.
        parseIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the @-manager, the input panel and the list panel first. Only then
        // are this fragment's own request codes handled.
        aitManager?.onActivityResult(requestCode, resultCode, data)
        inputPanel?.onActivityResult(requestCode, resultCode, data)
        messageListPanel?.onActivityResult(requestCode, resultCode, data)

        if(requestCode == screenshotRequestCode) {
            // A returned screenshot path is sent as an image message named after the file.
            data?.getParcelableExtra<ScreenShotResponse>("model")?.let { value ->
                    val file = File(value.path)
                    val message = MessageBuilder.createImageMessage(sessionAccount, sessionType, file, file.name)
                    sendMessage(message)
                }
        }

        if(requestCode == shareOrderRequestCode) {
            // Each returned order becomes its own custom message, so N selected orders produce N
            // sends.
            data?.getParcelableArrayListExtra<ShareOrderViewModel>("model")?.let { values ->
                for (value in values) {
                    val attachment = OrderAttachment()
                    attachment.endPrice = value.endPrice
                    attachment.eventType = value.eventType
                    attachment.profit = value.profit
                    // isSale is the inverse of the model's isBuy flag.
                    attachment.isSale = !value.isBuy
                    // A missing volume is sent as "0".
                    attachment.standardVolume = (if(value.standardVolume == null) "0" else value.standardVolume).toString()
                    attachment.startPrice = value.startPrice
                    attachment.symbolName = value.symbolName
                    attachment.userId = UserManager.getUserId()
                    attachment.accountIndex = value.accountIndex
                    val message = MessageBuilder.createCustomMessage(sessionAccount, sessionType, attachment)
                    //推送的配置
                    val config = CustomMessageConfig()
                    // Push is enabled explicitly for shared orders.
                    config.enablePush = true
                    message.config = config
                    sendMessage(message)
                }
            }
        }
    }

    override fun isLongClickEnabled(): Boolean {
        // With no input panel long-press stays enabled. Otherwise it is disabled while a voice
        // recording is running.
        val inputPanel = inputPanel ?: return true
        return !inputPanel.isRecording()
    }

    fun onBackPressed(): Boolean {
        // First tries to collapse the input panel, which needs both panels. If that does not
        // consume the press, the list panel handles it. The result is always false when there is
        // no input panel.
        return inputPanel != null && messageListPanel != null && inputPanel!!.collapse(true) || inputPanel != null && (messageListPanel?.onBackPressed() == true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in rootView2 so parseIntent can hand it to the panels.
        rootView2 = inflater.inflate(R.layout.fragment_immessage, container, false)
        return rootView2
    }


    override fun onDestroy() {
        super.onDestroy()
        // The panels are torn down and the SDK observers removed. Then the @ state is cleared.
        messageListPanel?.onDestroy()
        registerObservers(false)
        inputPanel?.onDestroy()
        aitManager?.reset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMessageSend) {
        if (null != messageListPanel) {
            if (null != event.imMessage) {
                if (event.imMessage!!.sessionId == sessionAccount) {
                    messageListPanel?.onMsgSend(event.imMessage)
                }
            }
        }
    }

    override fun onInputPanelExpand() {
        // Keeps the newest messages visible when the input area grows.
        messageListPanel?.scrollToBottom()
    }

    override fun onItemFooterClick(message: IMMessage) {
        // Robot footers are acted on only when @ handling is enabled.
        if (aitManager == null) {
            return
        }

        if (messageListPanel?.isSessionMode()!!) {
            // In session mode the footer's message must carry a RobotAttachment. The robot is then
            // inserted as an @ member at the input cursor, which requires an input panel.
            val attachment = message.attachment as RobotAttachment
            val robot = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(attachment.fromRobotAccount)

            aitManager?.insertAitMember(robot.account, robot.name, inputPanel?.getEditSelectionStart()!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the chatting account, so the SDK no longer treats this session as the one on
        // screen. onResume sets it again.
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        inputPanel?.onPause()
        messageListPanel?.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the audio (322) and image (321) requests are handled, and only the first
        // permission's result is checked. A denial without rationale leads to the settings dialog.
        // A denial with rationale leads to the matching explanation dialog that asks again.
        if (requestCode == 321 || requestCode == 322) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        toSettingPage()
                    } else {
                        if (requestCode == 321) {
                            deniedImgPermissions()
                        } else {
                            deniedAudioPermissions()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        messageListPanel?.onResume()
        // Marks this session as the one being viewed while the screen is in the foreground.
        NIMClient.getService(MsgService::class.java).setChattingAccount(sessionAccount, sessionType)
        // Volume keys then control the voice-call stream used for audio playback.
        activity!!.volumeControlStream = AudioManager.STREAM_VOICE_CALL // 设置音量路线
    }

    fun refreshMessageList() {
        messageListPanel?.refreshMessageList()
    }

    /**
     * Returns false when the host activity's limit blocks sending or the message was queued for a
     * missing account. Otherwise it returns true, even when a "cannot send" tip replaces the
     * message.
     */
    override fun sendMessage(message: IMMessage): Boolean {
        var message = message
        if (!canSendFromActivity()) {
            return false
        }

        if (TextUtils.isEmpty(sessionAccount)) {
            pendingMessage = message
            pendingSend = true
            return false
        }
        if (isAllowSendMessage(message)) {
            // Team @-push is attached before robot conversion, so it applies to the message being
            // converted.
            appendTeamMemberPush(message)
            message = changeToRobotMsg(message)

            // send message to server and save to db
            val sendMessage = message
            appendPushConfig(message)
            NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void?> {
                override fun onSuccess(param: Void?) {
                    val attachment = message.attachment
                    // After a successful send, an enabled Weibo share is reported to the social
                    // API on the IO scheduler. Errors are only printed.
                    if (attachment != null && attachment is WeiboAttachment) {
                        if (attachment.isEnabled) {
                            val id = attachment.weiboId
                            val httpManager = HttpManager.getInstance()
                            httpManager.getSocialApi()
                                    .shareBlog("followmeIM", id.toString())
                                    .subscribeOn(RxUtils.getSchedulerIO())
                                    .subscribe(Consumer<Response<String>> { }, Consumer<Throwable> { e -> e.printStackTrace() })
                        }
                    }
                }

                override fun onFailed(code: Int) {
                    sendFailWithBlackList(code, sendMessage)
                }

                override fun onException(exception: Throwable?) {}
            })
        } else {
            // A message that is not allowed is never sent. A local tip with no unread change takes
            // its place in the list.
            val tip = MessageBuilder.createTipMessage(message.sessionId, message.sessionType)
            tip.content = ResUtils.getString2(R.string.chat_followme_nsg_cannot_send) ?: ""
            tip.status = MsgStatusEnum.success
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, false)
            message = tip
        }

        // The list shows the message right away, before the server replies. Any @ state is cleared
        // for the next message.
        messageListPanel?.onMsgSend(message)
        if (aitManager != null) {
            aitManager?.reset()
        }
        return true
    }

    override fun shouldCollapseInputPanel() {
        inputPanel?.collapse(false)
    }

    fun canSendFromActivity(): Boolean {
        // Only an IMP2PMessageActivity host can block sending through checkMsgLimit. Any other
        // host always allows it.
        return if (activityInstance is IMP2PMessageActivity) {
            (activityInstance as IMP2PMessageActivity).checkMsgLimit()
        } else true
    }

    companion object {
        /**
         * Request codes for activity results. Screenshot and share-order results are handled in
         * onActivityResult.
         */
        val screenshotRequestCode = 1001
        val imageRequestCode = 1002
        val shareOrderRequestCode = 1003
    }
}
