/*
 * Fetches recommended groups through SocialApi and flattens them into the single list the
 * find-team screen displays. The request is passed through applySchedulers, mapped into
 * FindTeamViewModel entries and subscribed. The subscription is registered in mCompositeDisposable
 * through addDisposable. Results go to the attached View through loadDataSuccess or loadDataFail,
 * and the call is skipped when no view is attached.
 */
package com.solvator.componentchat.ui.session.activity

import android.annotation.SuppressLint

import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel

import javax.inject.Inject

@SuppressLint("CheckResult")
class FindTeamPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<FindTeamPresenter.View>() {
    interface View : IView {
        fun loadDataSuccess(datas: List<FindTeamViewModel>)
        fun loadDataFail()
    }

    /**
     * A response whose isSuccess is false is not treated as a failure: it yields an empty list,
     * which still reaches loadDataSuccess.
     */
    fun loadGroupList() {
        addDisposable(
            applySchedulers(socialApi.getRecommendGroupInfo("51", ""))
                .map {
                    val datas = mutableListOf<FindTeamViewModel>()
                    if (it.isSuccess) {
                        // Each category adds one entry built from its name alone, then one entry
                        // per group in it; categories A with two groups and B with one become A,
                        // g1, g2, B, g3.
                        it.data.items?.let { items ->
                            items?.forEach { recommendGroupTypeBean ->
                                datas.add(FindTeamViewModel(recommendGroupTypeBean?.name))
                                recommendGroupTypeBean?.items?.forEach { recommendGroupBean ->
                                    val itemList =
                                        mutableListOf<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>()
                                    // Each last-message record is copied field by field into a new
                                    // LastMessagesBean for this group's entry.
                                    recommendGroupBean.lastMessages.forEach { lastMessagesBean ->
                                        itemList.add(
                                            UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean(
                                                lastMessagesBean.userId,
                                                lastMessagesBean.createTime,
                                                lastMessagesBean.nickName,
                                                lastMessagesBean.text,
                                                lastMessagesBean.avatarUrl
                                            )
                                        )
                                    }
                                    // groupId is turned into a String and the boolean isAudit into
                                    // 1 or 0; these are the forms the activity passes on as teamId
                                    // and audit.
                                    datas.add(
                                        FindTeamViewModel(
                                            recommendGroupBean.name,
                                            recommendGroupBean.memberCount,
                                            recommendGroupBean.groupId.toString(),
                                            recommendGroupBean.icon,
                                            recommendGroupBean.introduction,
                                            recommendGroupBean.status,
                                            if(recommendGroupBean.isAudit)1 else 0,
                                            itemList
                                        )
                                    )
                                }
                            }
                        }
                    }
                    datas
                }
                .subscribe({ datas ->
                    mView?.loadDataSuccess(datas)
                }, { t: Throwable? ->
                    t?.printStackTrace()
                    // Network errors and any exception thrown in the map step both end up here.
                    mView?.loadDataFail()
                }), mCompositeDisposable
        )
    }
}
