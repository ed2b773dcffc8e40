/*
 * Shows a team's announcement with its last editor's avatar, name and time, and lets team managers
 * and owners switch the text field into edit mode and submit new text. initData reads the team key
 * from the intent, starts loadTeamInfo and checks the user's role; only managers get the header
 * click handlers. The state field drives the flow: a subtitle click moves NORMAL or SUBMITTED to
 * EDITING, back or cancel moves EDITING to NORMAL, a successful postNotice moves to SUBMITTED, and
 * each successful loadTeamInfo resets it to NORMAL. updateEditUi must follow every state change to
 * rebuild the header and field.
 */
package com.solvator.componentchat.ui.session.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityTeamNoticeBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * 群公告页面
 */
class TeamNoticeActivity : MActivity<EPresenter, ActivityTeamNoticeBinding>() {

    private var isManager = false //是否是管理员，是管理员那么可以编辑公告
    private var STATE_NORMAL = 0 //普通状态，可点击进入编辑
    /**
     * Team key read from the intent; every lookup, load and edit call in this page uses it.
     */
    private var account = ""
    private val STATE_EDITING = 1 //编辑状态
    private val STATE_SUBMITTED = 2 //提交状态，点击保存成功
    /**
     * Holds 0 (normal), 1 (editing) or 2 (submitted); it starts at normal, so the field stays
     * read-only until the subtitle is clicked.
     */
    private var state = STATE_NORMAL
    private var announcement = ""


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_team_notice

    override fun initData() {
        // Must be set before loadTeamInfo and checkManagerRole, which both read it; start() stores
        // it under the same "account" key.
        account = intent.getStringExtra("account")
        mBinding.edContent.isEnabled = false
        // The load is asynchronous; the field is disabled first so nothing can be typed before the
        // response and the role check finish.
        loadTeamInfo(account)
        mBinding.headerView.subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        checkManagerRole()

    }

    /**
     * The editing branch enables input, shows the keyboard, attaches textWatcher and turns the
     * subtitle into a padded complete button with a cancel label; the other branch reverses each
     * of those steps, then restores the text for NORMAL or reloads for SUBMITTED.
     */
    private fun updateEditUi() {
        if (state == STATE_EDITING) {//点击修改进入编辑状态
            mBinding.edContent.isEnabled = true
            mBinding.edContent.requestFocus()
            // Puts the cursor after the last character, e.g. at index 12 for a 12-character
            // notice.
            mBinding.edContent.setSelection(mBinding.edContent.text.length)
            KeyboardUtils.showSoftInput(this)
            mBinding.edContent.addTextChangedListener(textWatcher)
            mBinding.headerView.setMainTitle(R.string.chat_followme_edit_notice)
            mBinding.headerView.subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            mBinding.headerView.subTitle.setTextColor(ResUtils.getColor(R.color.white))
            mBinding.headerView.subTitle.text = ResUtils.getString(R.string.complete)
            mBinding.headerView.subTitle.setPadding(ResUtils.getDimension2(R.dimen.x24).toInt(),
                ResUtils.getDimension2(R.dimen.x4).toInt(),
                ResUtils.getDimension2(R.dimen.x24).toInt(),
                ResUtils.getDimension2(R.dimen.x4).toInt())
            val content = mBinding.edContent.text
            // Makes the same choice as textWatcher so the button matches the current text on
            // entry: length 0 picks the _enable drawable, any text picks the other one.
            mBinding.headerView.subTitle.setBackgroundResource(if (0 == content.length) R.drawable.shape_round_ff7f52_enable else R.drawable.shape_round_ff7f52)
            mBinding.headerView.leftText.text = ResUtils.getString(R.string.cancel)
            mBinding.headerView.leftText.visibility = View.VISIBLE
            mBinding.headerView.hideBackImage()

        } else {
            mBinding.edContent.isEnabled = false
            KeyboardUtils.hideSoftInput(this)
            // Pairs with the add in the editing branch, so the listener attached on entering edit
            // mode is detached on leaving it.
            mBinding.edContent.removeTextChangedListener(textWatcher)
            mBinding.headerView.subTitle.text = ResUtils.getString(R.string.chat_followme_edit_team_notice)
            mBinding.headerView.subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            mBinding.headerView.subTitle.setTextColor(ResUtils.getColor(R.color.color_333333))
            mBinding.headerView.subTitle.setPadding(0, 0, 0, 0)
            mBinding.headerView.subTitle.background = null
            mBinding.headerView.setMainTitle(R.string.chat_followme_team_notice)
            mBinding.headerView.leftText.visibility = View.GONE

            mBinding.headerView.showBackImage()

            // Cancel restores the last announcement kept by loadTeamInfo, dropping unsaved edits.
            // That value is updated on every successful load.
            if (state == STATE_NORMAL) {//点击取消后恢复原公告
                mBinding.edContent.setText(announcement)
            }

            if (state == STATE_SUBMITTED) {//点击完成提交成功后重新加载
                // On success the reload replaces the text and editor info and sets state back to
                // NORMAL; on failure state stays SUBMITTED, which the subtitle click treats like
                // NORMAL.
                loadTeamInfo(account)

            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on each keystroke while editing: deleting the last character switches to the
            // _enable drawable, and typing one character switches back.
            mBinding.headerView.subTitle.setBackgroundResource(if (0 == s?.length) R.drawable.shape_round_ff7f52_enable else R.drawable.shape_round_ff7f52)
        }
    }


    private fun bindSubtitleListeners() {

        // Bound only for managers; routes the header back button through the same handleBack as
        // the system back key.
        mBinding.headerView.setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                handleBack()
            }

        })

        mBinding.headerView.setSubtitleOnClick(object : View.OnClickListener { //右边完成或修改
            override fun onClick(v: View?) {
                // Only STATE_EDITING counts as "complete" and submits the text.
                if (state == STATE_NORMAL || state == STATE_SUBMITTED) {//点击修改
                    state = STATE_EDITING
                    updateEditUi()
                } else {
                    val content = mBinding.edContent.text.toString()
                    // An empty field submits nothing and the page stays in edit mode.
                    if (!TextUtils.isEmpty(content)) {
                        postNotice(content)
                    }
                }

            }

        })
    }


    /**
     * While editing, system back acts as cancel rather than closing the page.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        if (state == STATE_EDITING) {//点击取消
            state = STATE_NORMAL
            updateEditUi()
        } else {
            finish()
        }
    }


    private fun checkManagerRole() {
        // Reads the signed-in user's membership from the UIKit team provider; a null member counts
        // as not a manager.
        val teamMember = NimUIKit.getTeamProvider().getTeamMember(account, DemoCache.getAccount())
        if (teamMember?.type == TeamMemberType.Manager || teamMember?.type == TeamMemberType.Owner) {
            isManager = true
            mBinding.headerView.subTitle.visibility = View.VISIBLE
            // The click handlers are bound only here, so other members get a hidden subtitle and
            // no way into edit mode.
            bindSubtitleListeners()
        } else {
            isManager = false
            mBinding.headerView.subTitle.visibility = View.GONE
        }
    }

    /**
     * Only a success response leaves edit mode; a non-success response changes nothing, and an
     * error prints the trace and shows the failure message.
     */
    private fun postNotice(content: String) {
        HttpManager.getInstance().socialApi.editTeamNotice(content, account)
            .ioToMain().bindLifecycle(this).subscribe({
                if (it.isSuccess)//更新成功
                {
                    // Passing SUBMITTED through updateEditUi triggers the reload, then
                    // NotifyPageRefreshEvent with code 1004 tells other subscribers.
                    state = STATE_SUBMITTED
                    updateEditUi()
                    //提示有新的公告
                    EventBus.getDefault().post(NotifyPageRefreshEvent(1004))

                }
            }, {
                it.printStackTrace()
                showMessage(ResUtils.getString(R.string.op_fail))
            })
    }

    companion object {
        /**
         * account may be null here; initData reads it back from the same extra.
         */
        fun start(context: Context, account: String?) {
            val intent = Intent()
            intent.putExtra("account", account)
            intent.setClass(context, TeamNoticeActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun loadTeamInfo(account: String) {
        HttpManager.getInstance().socialApi.getTeamInfo(account)
            .ioToMain().compose(this.bindToLifecycle()).subscribe({
                if (it.isSuccess) {
                    // The editor's avatar, name and time appear only when the response names an
                    // editor; otherwise those views and the divider are hidden.
                    if (it.data.announcementEditor != null) {
                        announcement = it.data.announcement
                        GlideApp.with(this).load(it.data.announcementEditor.avatarUrl).into(mBinding.ivAvatar)
                        mBinding.tvName.text = it.data.announcementEditor.nickName
                        // createTime is treated as seconds: multiplying by 1000 gives milliseconds
                        // for DateTime, e.g. 90 becomes 90000, and the 1000L literal makes the
                        // product a Long.
                        val time = it.data.announcementEditor.createTime * 1000L
                        mBinding.tvTime.text = DateTime(time).toString("yyyy/MM/dd HH:mm")
                        mBinding.ivAvatar.visibility = View.VISIBLE
                        mBinding.tvName.visibility = View.VISIBLE
                        mBinding.tvTime.visibility = View.VISIBLE
                        mBinding.viewLine.visibility = View.VISIBLE

                    } else {
                        mBinding.ivAvatar.visibility = View.GONE
                        mBinding.tvName.visibility = View.GONE
                        mBinding.tvTime.visibility = View.GONE
                        mBinding.viewLine.visibility = View.GONE
                    }
                    // A null announcement becomes an empty string, so neither the field nor the
                    // cancel restore receives null.
                    announcement = it.data.announcement ?: ""
                    mBinding.edContent.setText(announcement)

                    // Every successful load, including the reload after a submit, ends read-only
                    // in NORMAL; a failed load only prints the trace and leaves the text and state
                    // unchanged.
                    mBinding.edContent.isEnabled = false
                    state = STATE_NORMAL
                }

            }, { it.printStackTrace() })

    }

}
