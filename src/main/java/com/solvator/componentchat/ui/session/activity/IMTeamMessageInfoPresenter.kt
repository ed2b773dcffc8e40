/*
 * Backs a team chat info screen: it leaves a group and loads group details through SocialApi, and
 * builds a short member preview from the NIM team provider. Results reach the attached view
 * through mView, which may be null, so a detached view drops the callback. The Rx subscriptions
 * join mCompositeDisposable, but the member fetch uses a plain callback and is not tracked there.
 * The caller's manager or owner role is read once, before the fetch, and sets how many members
 * show and whether a remove tile is added.
 */
package com.solvator.componentchat.ui.session.activity

import android.text.TextUtils
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.data.viewmodel.TeamInfoMemberModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.im.IMUserHelper
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import javax.inject.Inject

class IMTeamMessageInfoPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<IMTeamMessageInfoPresenter.View>() {

    /**
     * Status 1 covers both a server-side rejection and a network or parse error, so the view
     * cannot tell them apart.
     */
    fun exitGroupChat(groupChatId: String) {
        val observable = socialApi.removeUsersInGroupChat(groupChatId)
        val disposable = observable.applySchedulers()
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.exitGroup(0)//成功
                } else {
                    mView?.exitGroup(1)//失败
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.exitGroup(1)//失败
            })
        disposable.addToComposite(mCompositeDisposable)
    }

    fun loadGroupInfo(groupChatId: String) {
        val observable = socialApi.getTeamInfo(groupChatId)
        val disposable = observable.applySchedulers()
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.getGroupInfoSuccess(response.data)
                } else {
                    mView?.getGroupInfoFail()
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.getGroupInfoFail()
            })
        disposable.addToComposite(mCompositeDisposable)
    }

    fun loadMemberList(groupChatId: String, teamInfo: TeamInfoModel?) {
        // The group id serves as the team id and is checked against the locally cached account.
        val isManager = isManagerOrOwner(groupChatId)
        NimUIKit.getTeamProvider().fetchTeamMemberList(
            groupChatId, object : SimpleCallback<MutableList<TeamMember>?> {
                override fun onResult(success: Boolean, result: MutableList<TeamMember>?, code: Int) {
                    // A failed fetch and an empty list both end in getMemberListFail.
                    if (success && result != null && result.isNotEmpty()) {
                        if (result.size > 1) {
                            // Ascending join time puts the earliest members first in the preview.
                            result.sortBy {
                                it.joinTime
                            }
                        }
                        val tempList = ArrayList<TeamMember>()
                        val tempList2 = ArrayList<TeamInfoMemberModel>()
                        // The count leaves room for action tiles so the grid holds five slots: a
                        // manager with invite shows 3 members plus add and remove tiles, a
                        // non-manager with invite shows 4 plus add, a non-manager without invite
                        // shows 5, and a manager without invite shows 4 plus remove.
                        val showNum = if (isManager && teamInfo != null && teamInfo.isCanInvite) {
                            3
                        } else if (!isManager) {
                            if (teamInfo != null && teamInfo.isCanInvite) {
                                4
                            } else {
                                5
                            }
                        } else {
                            4
                        }

                        if (result.size > showNum) {
                            // With 8 members and showNum 3, this copies indices 0 to 2 from the
                            // sorted list.
                            tempList.addAll(result.subList(0, showNum))
                        } else {
                            tempList.addAll(result)
                        }

                        for (item in tempList) {
                            var name = item.teamNick
                            // An empty team nickname falls back to the user's general display
                            // name.
                            if (TextUtils.isEmpty(name)) {
                                name = IMUserHelper.getUserDisplayName(item.account)
                            }
                            tempList2.add(TeamInfoMemberModel(item.account, name))
                        }

                        // The add tile goes after the members and before the remove tile, so the
                        // order is members, add, remove.
                        if (teamInfo?.isCanInvite == true) {
                            val plus = TeamInfoMemberModel.createPlusData()
                            tempList2.add(plus)
                        }

                        if (isManager) {
                            val reduce = TeamInfoMemberModel.createReduceData()
                            tempList2.add(reduce)
                        }

                        // The total passed is the full fetched size, not the shown count, for
                        // example 8 while only 3 appear.
                        mView?.getMemberListSuccess(tempList2, result.size)
                    } else {
                        mView?.getMemberListFail()
                    }
                }
            }
        )
    }

    private fun isManagerOrOwner(accountId: String): Boolean {
        val teamMember = NimUIKit.getTeamProvider().getTeamMember(accountId, DemoCache.getAccount())
        // A null member, such as one missing from the cache, counts as an ordinary member and
        // yields false.
        return teamMember?.type == TeamMemberType.Manager || teamMember?.type == TeamMemberType.Owner
    }

    interface View : IView {

        fun exitGroup(status: Int)

        fun getMemberListSuccess(members: MutableList<TeamInfoMemberModel>, allNum: Int)

        fun getMemberListFail()
        /**
         * The model can be null because response.data is passed on unchecked.
         */
        fun getGroupInfoSuccess(model: TeamInfoModel?)
        fun getGroupInfoFail()
    }
}
