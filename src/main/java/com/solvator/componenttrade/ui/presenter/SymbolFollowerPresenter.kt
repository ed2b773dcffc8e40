/*
 * Loads a topic's followers page by page and turns each one into a row model with styled counts
 * and intro text for the view. Each loadTopicFollowers call sends the request, converts the page
 * in a map step, and hands the rows to the view. A failure at any point ends in loadFailed. A
 * separate follow action sends a request and always reports a boolean result to the view. Page
 * numbers come from the view, so the view owns paging state.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.kotlin.bindSchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.SymbolFollowResponse
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class SymbolFollowerPresenter @Inject constructor() :
    WPresenter<SymbolFollowerPresenter.View>() {

    /**
     * The subscription is not kept, hence the lint suppression. The page comes from the view, or 1
     * when there is no view, and the page size is fixed at 15.
     */
    @SuppressLint("CheckResult")
    fun loadTopicFollowers(topicId: Int) {
        TradeBusinessImpl().getTopicFollower(
            mView?.getActivityInstance(),
            topicId,
            mView?.getCurrentPage() ?: 1, 15
        )
            .map( Function{ t ->
                if (t.isSuccess) {
                    // The row count reaches the view in the mapping step, before the rows do.
                    mView?.setCount(t.data.rowCount)
                    convertPage(t)
                } else {
                    // A failed response still reads data.rowCount, and its false flag with a null
                    // list makes the subscriber call loadFailed.
                    SymbolFollowerViewModel.ConvertModel(t.data.rowCount, false, null)
                }
            }).bindSchedulers()
            .subscribe(
                Consumer { t ->
                    if (t != null && t.isSuccess) {
                        // A successful page with a null list is shown as empty rather than
                        // failing.
                        mView?.setTraderList(t.list ?: ArrayList())
                    } else {
                        mView?.loadFailed()
                    }
                }, Consumer { t ->
                    t.printStackTrace()
                    mView?.loadFailed()
                }
            )
    }

    /**
     * 数据转换
     */
    private fun convertPage(responsePage: ResponsePage<SymbolFollowResponse>): SymbolFollowerViewModel.ConvertModel {
        // Entries without userInfo or baseInfo are skipped, so the list can be shorter than the
        // page while rowCount stays the server's total.
        val traderList: MutableList<SymbolFollowerViewModel> = java.util.ArrayList()
        for (t in responsePage.data.list) {
            if (t?.userInfo?.baseInfo == null) {
                continue
            }
            val traderId =
                if (TextUtils.isEmpty(t.userInfo.baseInfo.userId)) {
                    // An empty userId gives 0; otherwise the text goes through parseToInt.
                    0
                } else {
                    t.userInfo.baseInfo.userId.parseToInt()
                }
            val traderAvatar =
                t.userInfo.baseInfo.avatarUrl
            val traderName =
                t.userInfo.baseInfo.nickName
            // Builds "<micro_blog label> <blog count> <funs label> <fans count>". The blog count
            // is formatted by numberIntToStringWithK1Digit, but fansCount is shown raw.
            val builder = SpannableStringBuilder()
            builder.append(ResUtils.getString2(R.string.micro_blog) + " ")
            var spans = SpannableString(
                NumberTransKUtils.numberIntToStringWithK1Digit(
                    t.userInfo.blogCount
                        .parseToInt()
                )
            )
            // Each number gets its own SpannableString so the color covers exactly that number;
            // with EXCLUSIVE_EXCLUSIVE, text appended next to it is not colored.
            spans.setSpan(
                ForegroundColorSpan(
                    ResUtils.getColor(R.color.color_333333)
                ), 0, spans.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spans)
            builder.append(" ")
            builder.append(ResUtils.getString2(R.string.funs) + " ")
            spans = SpannableString(t.userInfo.fansCount.toString())
            spans.setSpan(
                ForegroundColorSpan(
                    ResUtils.getColor(R.color.color_333333)
                ), 0, spans.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(spans)

            // Both branches join the personal_introduce label and a full-width colon with either
            // the intro or the no_personal_introduce placeholder.
            val intro: String = if (TextUtils.isEmpty(t.userInfo.baseInfo.intro)) {
                TextUtils.concat(
                    ResUtils.getString2(R.string.personal_introduce), "："
                    , ResUtils.getString2(R.string.no_personal_introduce)
                ).toString()
            } else {
                TextUtils.concat(
                    ResUtils.getString2(
                        R.string.personal_introduce
                    ), "：", t.userInfo.baseInfo.intro
                ).toString()
            }
            val isAttentionHe = t.isAttentionHe
            val isAttentionMe = t.isAttentionMe

            traderList.add(
                SymbolFollowerViewModel(
                    traderId,
                    traderAvatar,
                    traderName,
                    builder,
                    intro,
                    isAttentionHe,
                    isAttentionMe
                )
            )
        }
        // The success flag is always true here; failures are built in loadTopicFollowers instead.
        return SymbolFollowerViewModel.ConvertModel(
            responsePage.data.rowCount,
            true,
            traderList
        )
    }

    fun attentionUser(userId: Int?) {
        // A null userId returns without a request or any view callback.
        val traderId = userId ?: return
        MicroBlogBusinessImpl().attentionUser(
            mView?.getActivityInstance(),
            traderId,
            object : ResponseCallback<Boolean>() {
                // A null result is reported as false, like a failure, so the view cannot tell a
                // rejected follow from an error.
                override fun onSuccess(t: Boolean?) {
                    t?.let {
                        mView?.onFollowResult(it)
                    } ?: run {
                        mView?.onFollowResult(false)
                    }
                }

                override fun onFail(e: Throwable?) {
                    mView?.onFollowResult(false)
                }

            }
        )
    }

    /**
     * getActivityInstance, called on mView above, is not declared here, so it comes from IView.
     */
    interface View : IView {
        fun setTraderList(list: MutableList<SymbolFollowerViewModel>)

        fun getCurrentPage(): Int

        fun setCount(rowCount: Int)

        fun loadFailed()

        fun onFollowResult(isFollow: Boolean)
    }

}
