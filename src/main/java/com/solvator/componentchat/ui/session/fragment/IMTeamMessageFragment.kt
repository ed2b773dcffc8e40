/*
 * Gates sending in a team chat: a message goes through the parent's own check only when the team
 * for sessionAccount is the user's own team. Otherwise it shows a toast and refuses the message.
 * The team is cached, either set through setTeam or looked up on the first send.
 */
package com.solvator.componentchat.ui.session.fragment

import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentchat.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.Team

/**
 * A simple [Fragment] subclass.
 * 作用：校验是否是自己的戦队房间，若不是则禁言
 */
class IMTeamMessageFragment : IMMessageFragment() {
    private var team: Team? = null

    override fun isAllowSendMessage(message: IMMessage): Boolean {
        if (team == null) {
            // The lookup runs only while no team is cached, so a null result is retried on the
            // next send.
            team = NimUIKit.getTeamProvider().getTeamById(sessionAccount)
        }
        // A team that is still null, or whose isMyTeam is false, falls through to the toast and
        // returns false.
        if (team != null && team?.isMyTeam!!) { // 如果是自己的戦队房间，允许发消息
            return super.isAllowSendMessage(message)
        }
        ToastUtils.show(R.string.chat_followme_team_send_message_not_allow)
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 作用：设置team属性
     */
    fun setTeam(team: Team) {
        this.team = team
    }

}
