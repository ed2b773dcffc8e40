/*
 * Acts as the presenter for the join-request screen: it loads the requests page by page and sends
 * approve or reject calls for one user at a time. Each call runs on IO, reports back on the main
 * thread through the View callbacks, and its subscription is added to the presenter's composite
 * disposable. currPage holds the paging state between calls: a first-page request resets it, and a
 * successful load moves it forward. A successful approve or reject also posts a refresh event on
 * the default EventBus.
 */
package com.solvator.componentchat.ui.session.activity

import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.InviteImTeamMemberRequest
import com.solvator.basiclib.net.model.newmodel.response.TeamCheckModel
import com.solvator.componentchat.R

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TeamCheckPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<TeamCheckPresenter.View>() {
    /**
     * 1-based page index. It only advances after a successful response, so a failed page is
     * requested again by the next load-more.
     */
    private var currPage = 1
    private var pageSize = 15

    interface View : IView {
        fun obtainListSuccess(
            totalCount: Int,
            list: MutableList<TeamCheckModel.ItemsBean>,
            hasMoreData: Boolean,
            isFirstPage: Boolean
        )

        fun obtainListFail(tips: String)
        fun accessSuccess(position: Int)
        fun accessFail(tips: String)
        fun ignoreSuccess(position: Int)
        fun ignoreFail(tips: String)
    }

    /**
     * Example: a first-page call resets currPage to 1. A full page of 15 items reports hasMoreData
     * true and sets currPage to 2, while a page of 7 reports false.
     */
    fun obtainList(isFirstPage: Boolean, groupId: String) {
        if (isFirstPage) {
            currPage = 1
        }
        val subscribe: Disposable =
            socialApi.getTeamCheckData(groupId, currPage, pageSize).ioToMain()
                .subscribe(Consumer { response ->
                    if (response.isSuccess()) {
                        // If data is missing, the view gets a total of 0 and an empty list.
                        mView?.obtainListSuccess(
                            response.data?.totalCount ?: 0, response.data?.items
                                ?: mutableListOf(), response.data?.items?.size == pageSize,
                            isFirstPage
                        )
                        currPage++
                    } else {
                        // A null server message becomes an empty tips string.
                        mView?.obtainListFail(response.message ?: "")
                    }
                }, Consumer {
                    it.printStackTrace()
                    mView?.obtainListFail(ResUtils.getString(R.string.opera_fail))
                })
        addDisposable(subscribe, mCompositeDisposable)
    }

    /**
     * 同意入群
     */
    fun agreeMember(id: String, teamId: String, position: Int) {
        // The request carries just one user id in operateUsers, together with the team id as
        // groupId.
        val subscribe = socialApi.agreeImTeamMember(
            InviteImTeamMemberRequest().apply {
                operateUsers = arrayListOf(id)
                groupId = teamId
            }).withLoading(mView).ioToMain().subscribe(Consumer {
            if (it.isSuccess()) {
                mView?.accessSuccess(position)
                // Posted only after a successful response, for any EventBus subscriber that
                // listens for NotifyPageRefreshEvent.
                EventBus.getDefault().post(NotifyPageRefreshEvent(1004))
            } else {
                mView?.accessFail(it.message)
            }
        }, Consumer {
            // A thrown error is logged and reported to the view as a failure; the row stays.
            it.printStackTrace()
            mView?.accessFail(ResUtils.getString(R.string.opera_fail))
        })
        addDisposable(
            subscribe,
            mCompositeDisposable
        )
    }

    /**
     * 忽略申请
     */
    fun rejectMember(id: String, teamId: String, position: Int) {
        // Follows the same flow as agreeMember but calls the reject endpoint and reports through
        // the ignore callbacks.
        val subscribe = socialApi.rejectImTeamMember( InviteImTeamMemberRequest().apply {
                operateUsers = arrayListOf(id)
                groupId = teamId
            }).withLoading(mView).ioToMain().subscribe(Consumer {
            if (it.isSuccess()) {
                // The click-time position is passed through unchanged, so the view removes that
                // row.
                mView?.ignoreSuccess(position)
                EventBus.getDefault().post(NotifyPageRefreshEvent(1004))
            } else {
                mView?.ignoreFail(it.message)
            }
        }, Consumer {
            it.printStackTrace()
            mView?.ignoreFail(ResUtils.getString(R.string.opera_fail))
        })
        addDisposable(subscribe, mCompositeDisposable)
    }
}
