/*
 * Supplies member lists to the View through two paths that share the page counter `currPage`.
 * refreshData resets the counter to 1 and fetches the full member list from the NIM team provider.
 * It sorts that list by join time, converts it in showMembers and reports it as a complete
 * refresh. loadMoreData acts only when the team type is 1. It then requests page `currPage` from
 * `socialApi` and moves the counter forward only when a request succeeds.
 */
package com.solvator.componentchat.ui.session.activity

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.TeamMemberModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.common.util.BaseIMUserHelper
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember

import javax.inject.Inject

/**
 * 群成员列表
 */
class TeamMembersListPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<TeamMembersListPresenter.View>() {

    interface View : IView {
        fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<TeamMemberModel>)
        fun loadDataFail()
    }

    /**
     * A page that comes back with 10 or more entries is taken to mean that more may follow.
     */
    private val pageSize = 10
    private var currPage = 1

    /**
     * Members whose user info cannot be found are still added, with the model's default fields.
     */
    private fun showMembers(list: List<TeamMember>) {
        val newList = ArrayList<TeamMemberModel>()

        for (item in list) {
            val model = TeamMemberModel()
            val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.account)
            if (userInfo != null) {
                model.userId = BaseIMUserHelper.getUserId(userInfo)
                //1：管理员   2：群主   3：成员
                val joinWay = when (item.type) {
                    TeamMemberType.Manager -> 1
                    TeamMemberType.Owner -> 2
                    else -> {
                        3
                    }
                }
                model.joinWay = joinWay
                model.nickName = userInfo.name
            }
            newList.add(model)
        }

        // Always reported as a refresh with hasMore false, so this list replaces what is shown and
        // the load-more footer ends.
        mView?.loadDataSuccess(true, false, newList)
    }

    fun loadMoreData(account: String) {
        // For any other team type nothing is requested, and the View receives no callback.
        if (BaseIMUserHelper.getTeamType(account) == 1) {// 超级群

            socialApi.getBlowUpGroupChatMembers(currPage, pageSize)
                    .applySchedulers()
                    .subscribe({ result ->
                        if (result.isSuccess) {
                            // The counter advances only on success, so a failed page is requested
                            // again next time.
                            currPage++
                            mView?.loadDataSuccess(false, result.data.list.size >= pageSize, result.data.list)
                        } else {
                            mView?.loadDataFail()
                        }
                    }, {
                        // Transport errors are printed and reported the same way as an
                        // unsuccessful result.
                        it.printStackTrace()
                        mView?.loadDataFail()
                    })
                    .addToComposite(mCompositeDisposable)

        }
    }

    fun refreshData(account: String) {
        currPage = 1

        NimUIKit.getTeamProvider().fetchTeamMemberList(account, object : SimpleCallback<MutableList<TeamMember>> {
            override fun onResult(success: Boolean, result: MutableList<TeamMember>?, code: Int) {
                // A failed call, a null result and an empty list are all reported as failures, so
                // a team with zero members shows the failure state.
                if (success && result != null && result.isNotEmpty()) {
                    if (result.size > 1) {
                        // Sorts in ascending join time, so the earliest member comes first; a
                        // single-entry list skips the sort.
                        result.sortBy { it.joinTime }
                    }
                    showMembers(result)
                } else {
                    mView?.loadDataFail()
                }
            }
        })
    }
}
