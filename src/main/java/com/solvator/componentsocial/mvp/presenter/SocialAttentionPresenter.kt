/*
 * Loads recommended users and toggles following one of them, converting server beans into
 * FeedRecommendUserWrapper items for the View. loadRecommendUsers maps the response to wrappers
 * before ioToMain, then delivers the list to the View. toggleAttention calls
 * SocialMicroBlogBusinessImpl and, on success, flips the wrapper's isAttentionHe in place before
 * telling the View which position changed. Subscriptions are bound to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import android.text.TextUtils

import com.solvator.basiclib.expand.kotlin.bindTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserBean
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserInfoBean
import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.ui.activity.blog.FeedPresenterHelper

import io.reactivex.functions.Consumer

import javax.inject.Inject

class SocialAttentionPresenter @Inject constructor(
    private val api: SocialApi
) : WPresenter<SocialAttentionPresenter.View>() {

    interface View : IView {
        fun loadUsersSuccess(users: List<FeedRecommendUserWrapper>?)
        fun loadUsersFail()
        fun operateSuccess(userBean: FeedRecommendUserWrapper, position: Int)
        fun operateFailed(message: String?)
    }

    @SuppressLint("CheckResult")
    fun toggleAttention(position: Int, userBean: FeedRecommendUserWrapper) {
        // The user id is parsed to Int with parseToInt. If the call returns null, the safe calls
        // skip subscribing, and no View method runs.
        SocialMicroBlogBusinessImpl().addOrCancelAttention(mView?.activityInstance, userBean.userId.parseToInt())
            ?.subscribe(Consumer {
                // The flag is inverted locally rather than read from the response, so the
                // wrapper's state depends on the toggle having matched the server.
                userBean.isAttentionHe = !userBean.isAttentionHe
                mView?.operateSuccess(userBean, position)
            }, Consumer { mView?.operateFailed(ResUtils.getString(R.string.opera_fail)) })
            ?.bindTo(mCompositeDisposable)
    }

    fun loadRecommendUsers() {
        val disposable = api.recommendUserNew()
            .map {
                // Unsuccessful responses, null data and null or empty items all map to an empty
                // list. The View then still gets loadUsersSuccess, and only stream errors reach
                // loadUsersFail.
                if (it.isSuccess && it?.data != null && it?.data?.items?.isNotEmpty() == true) {
                    convertRecommendUsers(it.data.items)
                } else {
                    arrayListOf()
                }
            }
            .ioToMain()
            .subscribe(Consumer {
                mView?.loadUsersSuccess(it)
            }, Consumer {
                mView?.loadUsersFail()
                it.printStackTrace()
            })
        disposable.bindTo(mCompositeDisposable)
    }

    private fun convertRecommendUsers(list: List<RecommendUserBean>): List<FeedRecommendUserWrapper> {
        val listWrapper = ArrayList<FeedRecommendUserWrapper>()
        list.forEach { bean ->
            when (bean.type) {
                1 -> {
                    val wrapper = FeedRecommendUserWrapper()
                    val user: RecommendUserInfoBean = bean.user
                    val baseInfo: UserBaseInfoBean? = user.baseInfo
                    // A wrapper is still added when baseInfo is null, with its fields left at
                    // their defaults.
                    baseInfo?.let {
                        wrapper.userId = it.userId
                        wrapper.userName = it.nickName
                        // The thumbnail is preferred; the full avatar URL is used only when the
                        // thumbnail is null or empty.
                        if (TextUtils.isEmpty(it.avatarUrlThumbnail)) {
                            wrapper.avatar = it.avatarUrl
                        } else {
                            wrapper.avatar = it.avatarUrlThumbnail
                        }
                        // A new FeedPresenterHelper is created for each call, and the tags are
                        // added into the wrapper's existing tagList.
                        FeedPresenterHelper().addTagWrappers(it.tagList, wrapper.tagList)
                        wrapper.identityImage = FeedPresenterHelper().getIdentityImage(it.accountRole)
                        wrapper.isAttentionMe = user.isAttentionMe
                        wrapper.isAttentionHe = user.isAttentionHe

                        // Both counts are parsed to Double and formatted by numberToStringWithK
                        // for display.
                        wrapper.publishCount = NumberTransKUtils.numberToStringWithK(user.blogCount.parseToDouble())
                        wrapper.fansCount = NumberTransKUtils.numberToStringWithK(user.fansCount.parseToDouble())
                        wrapper.recommendReasonType = bean.recommendReason
                        wrapper.cardType = user.cardType
                        wrapper.certifications = it.certifications
                        wrapper.suberCount = user.suberCount
                        wrapper.followerCount = user.followerCount
                    }
                    listWrapper.add(wrapper)
                }
            }
        }
        return listWrapper
    }
}
