/*
 * Fetches the top comments for an id through SocialApi and turns each returned item into a
 * BrandHomePageCommentViewModel for the view. loadTopComment runs the request with the schedulers
 * from RxUtils. It posts the response data on EventBus and passes the total count and average
 * score to the view. It then maps the items on a second Rx chain before calling onCommentResult.
 * Both subscriptions go into mCompositeDisposable, so they are cleared along with the presenter's
 * other work.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.Html
import android.text.TextUtils
import com.solvator.basiclib.event.BrokerCommentInfoEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel.ItemsBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BrandHomePageCommentViewModel
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class BrandHomepagePresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<BrandHomepagePresenter.View>() {

    /**
     * Each path through the callbacks ends in one onCommentResult call. A null argument stands for
     * a failed request, an unsuccessful response or an empty item list.
     */
    fun loadTopComment(id: Int) {
        val disposable = socialApi.getTopComment(id)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it != null && it.isSuccess && it.data != null) {
                    // The event is posted before the view is updated, and it carries the same data
                    // object the view reads from.
                    val event = BrokerCommentInfoEvent()
                    event.info = it.data
                    EventBus.getDefault().post(event)
                    mView?.setCommentCount(it.data.totalCount)
                    mView?.setCommentInfo(it.data.evaluationBrokerUserAvgScore, it.data.evaluationBrokerUserCount)
                    if (it.data != null && it.data.items != null && it.data.items.isNotEmpty()) {
                        // Item mapping runs on its own chain through ioToMain, so buildViewModel
                        // runs off the main thread and the list arrives back on it.
                        Observable.fromIterable(it.data.items)
                            .map { bean: ItemsBean -> buildViewModel(bean) }
                            .toList()
                            .ioToMain()
                            .subscribe({ mView?.onCommentResult(it) }, { mView?.onCommentResult(null) })
                            .addTo(mCompositeDisposable)
                        // Leaves the outer lambda so the null fallback below does not overwrite
                        // the list that the inner chain delivers later.
                        return@subscribe
                    }
                    mView?.onCommentResult(null)
                } else {
                    mView?.onCommentResult(null)
                }
            }, {
                // On a request error the header is cleared with an empty count, a 0.0 score and an
                // empty user count.
                mView?.setCommentCount("")
                mView?.setCommentInfo(0.0, "")
                mView?.onCommentResult(null)
            })
        disposable.addTo(mCompositeDisposable)
    }

    private fun buildViewModel(bean: ItemsBean): BrandHomePageCommentViewModel {
        val value = BrandHomePageCommentViewModel()
        value.blogId =  bean.id.parseToInt()
        if (bean.userBaseInfo != null) {
            value.userId = bean.userBaseInfo.userId
            value.name = bean.userBaseInfo.nickName
        }
        // The thumbnail is used when it is non-empty, otherwise the full avatar, otherwise an
        // empty string. A missing userBaseInfo also ends at the empty string.
        value.imageUrl = if (!TextUtils.isEmpty(bean.userBaseInfo?.avatarUrlThumbnail)) bean.userBaseInfo.avatarUrlThumbnail else if (!TextUtils.isEmpty(bean.userBaseInfo?.avatarUrl)) bean.userBaseInfo.avatarUrl else ""
        value.time = TimeUtils.formatRelativeTime(bean.createTime.toLong())
        value.title = bean.title

        var imgId: Int
        var vivisible: Int
        // Roles 1 to 6 show a badge. Any other role, including a null userBaseInfo, hides it, and
        // the image keeps a default value.
        when (bean.userBaseInfo?.accountRole) {
            1 -> { // 官☑️
                imgId = R.mipmap.ic_certification_official
                vivisible = android.view.View.VISIBLE
            }
            2,
            3,
            4 -> {
                imgId = R.mipmap.ic_certification
                vivisible = android.view.View.VISIBLE
            }
            5 -> {
                imgId = R.mipmap.icon_lvv
                vivisible = android.view.View.VISIBLE
            }
            6 -> {
                imgId = R.mipmap.icon_huangv
                vivisible = android.view.View.VISIBLE
            }
            else -> {
                // 正常
                imgId = R.mipmap.ic_certification
                vivisible = android.view.View.GONE
            }
        }
        value.identityVisible = vivisible
        value.identityImage = imgId
        // Strips HTML from the intro into plain text, and a null intro becomes an empty string.
        value.comment = Html.fromHtml(bean.intro ?: "").toString()

        var recommend = ""
        var start = ""
        // Type 1 treats score as a rating: 4.5 gives the recommend text plus the brand name, and
        // 2.9 gives the not-recommend text. Type 2 treats score as a choice: 1.0 means recommend
        // and 2.0 means not recommend. Any other type or score leaves both fields empty, as does a
        // missing evaluationBrand.
        when (bean.evaluationBrand?.evaluationType ?: 0) {
            1 -> {
                if ((bean.evaluationBrand?.score ?: 0.0) >= 3) {
                    recommend = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_recommend), " ", bean.evaluationBrand?.brandName)
                        .toString()
                    // The score is shown through toString, so 4.0 becomes "4.0".
                    start = bean.evaluationBrand?.score.toString()
                } else if ((bean.evaluationBrand?.score ?: 0.0) < 3) {
                    recommend = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_not_recommend), " ", bean.evaluationBrand?.brandName)
                        .toString()
                    start = bean.evaluationBrand?.score.toString()
                }
            }
            2 -> {
                if ((bean.evaluationBrand?.score ?: 0.0) == 1.0) {
                    recommend = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_recommend), " ", bean.evaluationBrand?.brandName)
                        .toString()
                    start = bean.evaluationBrand?.score.toString()
                } else if ((bean.evaluationBrand?.score ?: 0.0) == 2.0) {
                    recommend = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_not_recommend), " ", bean.evaluationBrand?.brandName)
                        .toString()
                    start = bean.evaluationBrand?.score.toString()
                }
            }
        }
        value.recommend = recommend
        value.start = start

        // Lots are only filled in when standardLots is positive. The number is comma-formatted by
        // DoubleUtil and inserted into the lots string resource.
        if ((bean.evaluationBrand?.standardLots ?: 0.0) > 0) {
            value.lots = String.format(
                ResUtils.getString(R.string.social_broker_brand_comment_lots),
                DoubleUtil.setCommaDouble(bean.evaluationBrand?.standardLots ?: 0.0)
            )
        }

        // Without statisticsInfo, likeCount and commentCount keep the model's defaults.
        if (null != bean.statisticsInfo) {
            value.likeCount = bean.statisticsInfo.likeCount
            value.commentCount = bean.statisticsInfo.commentCount
        }
        return value
    }


    /**
     * Callbacks the presenter uses to push the comment header and list back to the screen.
     */
    interface View : IView {
        fun onCommentResult(commentList: List<BrandHomePageCommentViewModel>?)

        fun setCommentCount(totalCount: String?)

        fun setCommentInfo(score: Double, userCount: String)
    }
}
