/*
 * Screen that creates a follow group, or renames or deletes an existing one, depending on the
 * injected type. initView sets the labels for the mode, text edits turn the result button on or
 * off, and clicks send requests through mPresenter. The presenter then calls back one of the
 * success methods, which post EventBus refresh events, set RESULT_OK and finish. In create mode
 * the button label chosen in initView also selects what happens after creation: open the
 * add-signal screen, or chain a followManyToGroups call that puts the pending request into the new
 * group.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.ChangeGroupEvent
import com.solvator.basiclib.event.CreateGroupNotifyEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.CreateGroupRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.SoftKeyBoardListener
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityCreateChangeGroupBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

/**
 * Presenter callbacks this screen does not need are left as empty bodies.
 */
@Route(path = "/followtraders/create_change_group_activity", name = "新建分组、编辑分组页面")
class CreateChangeGroupActivity : MActivity<SignalScreeningPresenter, ActivityCreateChangeGroupBinding>(), SignalScreeningPresenter.View, View.OnClickListener, TextWatcher,
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    //添加分组请求
    @Autowired(name = "request")
    @JvmField
    var followManyGroupsRequest: FollowManyGroupsRequest? = null

    /**
     * Created in initView on the window's decor view and reports keyboard visibility to
     * keyBoardShow and keyBoardHide.
     */
    private var softKeyBoardListener: SoftKeyBoardListener? = null

    //4：新建分组 5：编辑分组
    @Autowired
    @JvmField
    var type = -1

    /**
     * Original name in edit mode. updateResultButton compares the trimmed input against it so that
     * an unchanged name leaves the button disabled. It stays empty when the extra is absent.
     */
    @Autowired
    @JvmField
    var groupName = ""

    /**
     * Id of the group being edited or deleted, passed to editeFollowGroup and deleteFollowGroup
     * and checked against the stored "signal_group" setting after a delete.
     */
    @Autowired
    @JvmField
    var uid = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_change_group
    }

    override fun initView() {
        softKeyBoardListener = SoftKeyBoardListener(window.decorView)
        softKeyBoardListener?.setListener(window.decorView, this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        when (type) {
            4 -> {
                mBinding.tvTitle.text = ResUtils.getString2(R.string.create_group)
                // The label set here is read back in createFollowGroupSuccess. Without a pending
                // request the success path opens the add-signal screen, and with one it adds the
                // request to the new group.
                if (null == followManyGroupsRequest) {
                    mBinding.tvShowResult.text = ResUtils.getString2(R.string.next_step)
                } else {
                    mBinding.tvShowResult.text = ResUtils.getString2(R.string.complete)
                }
            }
            5 -> {
                mBinding.groupReset.visibility = View.VISIBLE
                mBinding.tvTitle.text = ResUtils.getString2(R.string.reedit_group)
                // setText runs before bindClickListeners attaches the TextWatcher, so this prefill
                // does not trigger onTextChanged.
                mBinding.etInputValue.setText(groupName)
                // Places the cursor after the prefilled name.
                mBinding.etInputValue.setSelection(groupName.length)
                // The delete action is wired only in edit mode, so tvDelete clicks do nothing in
                // create mode.
                mBinding.tvDelete.setOnClickListener(this)
                mBinding.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable2(R.mipmap.ic_back_signal), null, null, null)
            }
        }
        // Order matters: setOnClickListener makes tvShowResult clickable, so updateResultButton
        // must run afterwards for its isClickable = false to stick. The initial state is disabled
        // in both modes: create mode has empty text, and edit mode's text equals groupName.
        bindClickListeners()
        updateResultButton(groupName)
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        mBinding.tvTitle.setOnClickListener(this)
        mBinding.tvShowResult.setOnClickListener(this)
        mBinding.etInputValue.addTextChangedListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The title doubles as the back control.
            R.id.tv_title -> {
                finish()
            }
            R.id.tv_show_result -> {
                // Any type other than 4 or 5 makes this click a no-op.
                if (type == 4) {
                    val request = CreateGroupRequest()
                    request.groupName = mBinding.etInputValue.text.toString().trim()
                    mPresenter.createFollowGroup(request)
                } else if (type == 5) {
                    //编辑分组名称
                    val groupReq = GetGroupListResponse()
                    groupReq.groupName = mBinding.etInputValue.text.toString().trim()
                    // The new name travels in a GetGroupListResponse used as the request body.
                    mPresenter.editeFollowGroup(uid, groupReq)
                }
            }
            R.id.tv_delete -> {
                // Hides the keyboard before the confirm popup appears, and deletion is requested
                // only from onConfirm.
                KeyboardUtils.hideSoftInput(mBinding.etInputValue)
                XPopup.Builder(this).dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(ConfirmPopupView(this)
                                .setTitleContent(R.string.delete_group, R.string.delete_group_content)
                                .setConfirmText(R.string.delete)
                                .setOnClickListener(object : OnCancelListener {
                                    override fun onConfirm(view: ConfirmPopupView?) {
                                        view?.dismiss()
                                        mPresenter.deleteFollowGroup(uid)
                                    }
                                }))
                        .show()
            }
            else -> {
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateResultButton(s?.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun getBestSymbolSuccess(list: List<String>) {

    }

    /**
     * 新建分组
     */
    override fun createFollowGroupSuccess(response: CreateGroupResponse) {
        // The result is set before branching, so both create paths report RESULT_OK.
        setResult(Activity.RESULT_OK)
        val groupId = response.id
        // Runs in both branches, announcing the new group with isFollowing false.
        postCreateGroupNotify(groupId)
        if (mBinding.tvShowResult.text.toString() == ResUtils.getString2(R.string.next_step)) {
            //next step
            EventBus.getDefault().post(ChangeGroupEvent(groupId))
            ActivityRouterHelper.openAddSignal(this, groupId)
            finish()
        } else {
            //complete 完成创建
            val request: FollowManyGroupsRequest = followManyGroupsRequest ?: return
            val groups: MutableList<String> = mutableListOf()
            groups.add(groupId)
            // Replaces any existing groupIds with a one-element list. For example, new id "g1"
            // gives groupIds = ["g1"].
            request.groupIds = groups
            // The screen finishes in followManyToGroupsSuccess. On failure getResponseCommonFailed
            // shows a tip and the screen stays open.
            mPresenter.followManyToGroups(request, groupId)
        }
    }

    override fun getFollowGroupListSuccess(list: List<GetGroupListResponse>) {

    }

    override fun changeGroupNameSuccess(message: String?) {
        EventBus.getDefault().post(RefreshSignalAttentionEvent())
        EventBus.getDefault().post(RefreshSignalFilterEvent())
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun deleteFollowGroupSuccess(message: String?) {
        // If the stored "signal_group" preference pointed at the deleted group, it is reset to
        // empty.
        if (uid == SettingSharePrefernce.getSortBy(this, "signal_group")) {
            SettingSharePrefernce.setSortBy(this, "signal_group", "")
        }
        EventBus.getDefault().post(RefreshSignalAttentionEvent())
        EventBus.getDefault().post(RefreshSignalFilterEvent())
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getRankOfCountrySuccess(list: List<RankOfCountryResponse>) {

    }

    override fun followManyToGroupsSuccess(message: String?) {
        // The message is used as the new group's id. When it is null no events are posted, but the
        // screen still finishes.
        message?.let {
            val groupsBean = RankPrimeResponse.ListBean.GroupsBean()
            groupsBean.id = it
            groupsBean.groupName = mBinding.etInputValue.text.toString()
            groupsBean.setIsFollowing(true)
            // The !! relies on this callback only following the complete branch of
            // createFollowGroupSuccess, where the request was non-null.
            EventBus.getDefault().post(FollowGroupInCreateEvent(followManyGroupsRequest!!))
            EventBus.getDefault().post(ChangeGroupEvent(it))
        }
        finish()
    }

    override fun getResponseCommonFailed(message: String?) {
        // Shared failure path for every presenter call. A null message shows nothing, and the
        // screen stays open.
        message?.let {
            createTipDialog(this, it, 3).showTime()
        }
    }

    private fun postCreateGroupNotify(groupId: String) {
        val groupsBean = RankPrimeResponse.ListBean.GroupsBean()
        groupsBean.id = groupId
        groupsBean.groupName = mBinding.etInputValue.text.toString()
        groupsBean.setIsFollowing(false)
        EventBus.getDefault().post(CreateGroupNotifyEvent(groupsBean))
    }

    /**
     * The text parameter is used only for the emptiness test, while the second check reads the
     * EditText directly. For example, with groupName "A", typing "A " trims to "A" and leaves the
     * button disabled.
     */
    private fun updateResultButton(text: String?) {
        when {
            TextUtils.isEmpty(text?.trim()) -> {
                mBinding.tvShowResult.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
                mBinding.tvShowResult.isClickable = false
            }
            //输入的跟原来的相同判断为不可编辑
            groupName == mBinding.etInputValue.text.toString().trim() -> {
                mBinding.tvShowResult.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
                mBinding.tvShowResult.isClickable = false
            }
            else -> {
                mBinding.tvShowResult.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
                mBinding.tvShowResult.isClickable = true
            }
        }
    }

    override fun keyBoardShow(height: Int) {
        // Focus follows keyboard visibility, and the divider under the input is highlighted while
        // typing.
        mBinding.etInputValue.requestFocus()
        updateDividerLine(mBinding.viewLineTwo,true)
    }

    override fun keyBoardHide(height: Int) {
        mBinding.etInputValue.clearFocus()
        updateDividerLine(mBinding.viewLineTwo,false)
    }

    /**
     * Both states use the same height, and only the color marks focus.
     */
    private fun updateDividerLine(line: DividerLine, isSelected: Boolean) {
        val layoutParams = line.layoutParams
        // The cast requires the line to sit directly inside a ConstraintLayout, otherwise it
        // throws.
        val child = layoutParams as ConstraintLayout.LayoutParams
        if (isSelected) {
            child.height = resources.getDimension(R.dimen.y4).toInt()
            line.setBackgroundColor(ResUtils.getColor(R.color.color_ff6200))
        } else {
            child.height = resources.getDimension(R.dimen.y4).toInt()
            line.setBackgroundColor(ResUtils.getColor(R.color.color_C8CACD))
        }
        // Assigning the params back makes the view request a new layout with the changed height.
        line.layoutParams = child
    }

}
