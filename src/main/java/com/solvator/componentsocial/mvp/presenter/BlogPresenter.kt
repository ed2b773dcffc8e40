/*
 * Connects a blog web page to the native screen. handleCallback turns each numeric code from the
 * page into a View call, a router screen, a popup or a statistics event, and sends codes it does
 * not list to WebPresenter. getBlogRights and topBrandBlog run network calls through Rx, then pass
 * the result to the View or show a tip dialog. Their subscriptions go into mCompositeDisposable,
 * which WebPresenter shares. Many View methods also get the page's CallBackModel, so the screen
 * can answer the page after acting.
 */
package com.solvator.componentsocial.mvp.presenter

import android.content.Context
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Gson goes to WebPresenter, and mGson below comes from there. It is used to turn page JSON
 * into ShareModel objects.
 */
class BlogPresenter @Inject constructor(mGson: Gson) : WebPresenter<BlogPresenter.View>(mGson) {

    /**
     * Built here, not injected, and used only by uploadCommentImage.
     */
    private val microBlogBusiness = MicroBlogBusinessImpl()

    // dispatches the callbacks sent by the blog web page, keyed by their code
    override fun handleCallback(it: Pair<WebInfoModel, CallBackModel>) {
        when (it.second.code) {
            // Only the first entry of the page's options is read, as a ShareModel for the operate
            // menu. The CallBackModel goes with it so the View can reply.
            432001 -> {
                val options =
                    getParams(it.first.params, "options")
                val shareModel = mGson.fromJson(
                    options[0].toString(),
                    ShareModel::class.java
                )
                mView?.showBlogOperate(shareModel, it.second)
            }
            // All five fields are read from params before routing, but blogId only goes to the
            // statistics event.
            48001001 -> {
                val userId = it.first.params.getInt("userId")
                val accountIndex = it.first.params.getInt("accountIndex")
                val beginDate = it.first.params.getString("beginDate")
                val endDate = it.first.params.getString("endDate")
                val blogId = it.first.params.getInt("blogId")
                // The date range, user and account from the page open the fans and attention
                // screen. The -1 is passed through as it stands.
                ActivityRouterHelper.openFansAndAttention(
                    mView?.context,
                    beginDate,
                    endDate,
                    -1,
                    userId,
                    accountIndex
                )
                StatisticsWrap.trackRecordOrder("战绩", "微博详情页", blogId.toString())
            }
            48001002 -> {
                // Two different ids: blogId is only tracked, while id is what the order details
                // popup receives.
                val postId = it.first.params.getInt("blogId")
                val mPostId = it.first.params.getInt("id")
                // The popup needs a live context, but the tracking below runs either way.
                mView?.context?.let { context ->
                    ChartHelper.showOrderDetailsPopup(context, mPostId, -1)
                }
                StatisticsWrap.trackRecordOrder("战绩", "微博详情页", postId.toString())
            }
            // shows the blog images full screen, starting at the tapped one
            430003 -> {
                LogUtils.e("handleCallback WEIBO_COMMENT " + it.first.params.toString())
                val options =
                    getParams(it.first.params, "options")
                // options[0] is parsed again as a JSONObject holding nowUrl (the tapped image) and
                // imgList (objects that each carry a url).
                val jsonArray = JSONObject(options[0].toString())
                val nowUrl = jsonArray["nowUrl"].toString()
                val jsonArrImg = jsonArray["imgList"] as JSONArray
                // curPos stays 0 when nowUrl matches no url. With duplicates the last match wins,
                // because the loop keeps overwriting: urls [a, b, a] with nowUrl a give curPos 2.
                var curPos = 0
                val arrImgUrl = java.util.ArrayList<PhotoModel>()
                for (i in 0 until jsonArrImg.length()) {
                    val item = PhotoModel()
                    val json = jsonArrImg[i] as JSONObject
                    item.originalPath = json["url"] as String
                    arrImgUrl.add(item)
                    if (nowUrl == item.originalPath) {
                        curPos = i
                    }
                }
                // An empty imgList still opens the viewer, with only the tapped image at position
                // 0.
                if (arrImgUrl.size == 0) {
                    arrImgUrl.add(PhotoModel(nowUrl))
                }
                mView?.showBigPicture(curPos, arrImgUrl)
            }
            46201001 -> {
                // params["id"] is turned into a string before parseToInt, so the page may send it
                // as a number or as text.
                ActivityRouterHelper.openFansWithBlog(
                    mView?.context, 0, -1, 10000,
                    it.first.params["id"].toString().parseToInt()
                )
            }
            43701001 -> {
                // The whole params object is handed on as JSON text for the sub-comment screen,
                // and then the page view is tracked.
                mView?.showSubComment(it.first.params.toString(), it.second)
                StatisticsWrap.trackPageViewWithSource("/评论详情页", "微博详情页-评论区")
            }
            430004 -> {
                val options =
                    getParams(it.first.params, "options")
                // The first option is passed on as raw JSON text and is not parsed here.
                mView?.showInputDialog(options[0].toString(), it.second)
            }
            430006 -> {
                // Here options is a single JSONObject, not a list as in 430007. If the page sends
                // anything else, the cast throws ClassCastException.
                val shareModel = mGson.fromJson(
                    (it.first.params["options"] as JSONObject).toString(),
                    ShareModel::class.java
                )
                mView?.oneShare(shareModel)
            }
            430007 -> {
                val options =
                    getParams(it.first.params, "options")
                val shareModel = mGson.fromJson(
                    options[0].toString(),
                    ShareModel::class.java
                )
                mView?.share(shareModel)
            }
            433003 -> {
                // No params are read; the View only gets the callback.
                mView?.getBlogInfo(it.second)
            }
            else -> super.handleCallback(it)
        }
    }

    /**
     * json and callback are not used in the request. They are returned unchanged on success so the
     * View can reply to the page. Stream errors are printed and sent to getBlogRightsFailed.
     */
    fun getBlogRights(
        blogId: String,
        blogOwnerId: Int,
        json: String,
        callback: CallBackModel
    ) {
        // Uses the shared HttpManager API, not an injected one. A non-success response passes the
        // server message, while a stream error passes e.message, which can be null.
        HttpManager.getInstance().getSocialApi().getBlogRights(blogId, blogOwnerId)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // response.data may be null even on success, and the View's signature accepts
                    // that.
                    mView?.getBlogRightsSuccess(response.data, json, callback)
                } else {
                    mView?.getBlogRightsFailed(response.message)
                }
            }, { e ->
                e.printStackTrace()
                mView?.getBlogRightsFailed(e.message)
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * action 1 picks the pin-to-homepage texts, and any other value picks the cancel texts.
     * topicId is parsed to Int for the request but posted as the original string in the event.
     */
    fun topBrandBlog(blogId: Int, topicId: String, action: Int) {
        // The call can return null, so nothing is subscribed and disposable stays null.
        val disposable =
            SocialMicroBlogBusinessImpl().topBrandBlog(mView?.activityInstance, blogId, topicId.parseToInt(),
                action
            )
                ?.subscribe({ response ->
                    if (response.isSuccess && response.data?.isResult == true) {
                        // The event is posted before any dialog, so other subscribers learn of the
                        // change even if the activity is gone.
                        EventBus.getDefault().post(TopBrandBlogEvent().apply {
                            this.blogId = blogId
                            this.topicId = topicId
                        })

                        if (action == 1) {
                            mView?.activityInstance?.createTipDialog(
                                ResUtils.getString(R.string.social_top_to_homepage_success),
                                0
                            )?.showTime()
                        } else {
                            mView?.activityInstance?.createTipDialog(
                                ResUtils.getString(R.string.social_cancel_top_to_homepage_success),
                                0
                            )?.showTime()
                        }
                    } else {
                        // A non-empty server message is shown in place of the local failure text.
                        if (response.message.isNotEmpty()) {
                            mView?.activityInstance?.createTipDialog(
                                response.message,
                                0
                            )?.showTime()
                        } else {
                            if (action == 1) {
                                mView?.activityInstance?.createTipDialog(
                                    ResUtils.getString(R.string.social_top_fail),
                                    0
                                )?.showTime()
                            } else {
                                mView?.activityInstance?.createTipDialog(
                                    ResUtils.getString(R.string.social_cancel_top_fail),
                                    0
                                )?.showTime()
                            }
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    // Stream errors always show the local failure text, never e.message.
                    if (action == 1) {
                        mView?.activityInstance?.createTipDialog(
                            ResUtils.getString(R.string.social_top_fail),
                            0
                        )?.showTime()
                    } else {
                        mView?.activityInstance?.createTipDialog(
                            ResUtils.getString(R.string.social_cancel_top_fail),
                            0
                        )?.showTime()
                    }
                })
        // Added only when a subscription was made.
        disposable?.addTo(mCompositeDisposable)
    }

    fun uploadCommentImage(
        context: Context,
        blogId: Int,
        photoModels: ArrayList<PhotoModel>,
        dialog: QMUITipDialog,
        callback: ResponseCallback<MutableList<BlogCommentOrReplyOptions.FileInfoDto>>
    ) {
        // blogId, photos and callback go to addComment2 on the shared microBlogBusiness. The
        // result comes back to the caller through callback as a FileInfoDto list.
        microBlogBusiness.addComment2(context, blogId, photoModels, callback)
    }

    /**
     * Methods the blog screen implements. Those that take a CallBackModel let the screen answer
     * the page that asked.
     */
    interface View : WebPresenter.View {
        fun getBlogRightsSuccess(
            data: RightsListOnBlogResponse?,
            json: String,
            callback: CallBackModel
        )

        fun getBlogRightsFailed(message: String?)

        fun showBigPicture(curPos: Int, list: java.util.ArrayList<PhotoModel>)

        fun showInputDialog(param: String, callback: CallBackModel)

        fun oneShare(shareModel: ShareModel)

        fun share(shareModel: ShareModel)

        fun getBlogInfo(callback: WebPresenter.CallBackModel)

        fun showBlogOperate(shareModel: ShareModel, callback: CallBackModel)

        fun showSubComment(commentItem: String, callback: CallBackModel)
    }
}
