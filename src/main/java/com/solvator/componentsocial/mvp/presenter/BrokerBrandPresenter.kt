/*
 * Drives a broker brand page through one View: each public call builds RxJava chains, wrapped in
 * ioToMain or ioToMainSingle, whose outcomes land in matching View callbacks. Every subscription
 * is added to the presenter's composite disposable. Topic follow, topic data and recent visitors
 * come from SocialApi, while comment and trader lists passed in are converted locally into share
 * models. Image changes take two requests in order: uploadSingleFile sends the file, and only a
 * returned URL lets uploadImage save it as cover or icon.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindToView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.ioToMainSingle
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.UploadBrandImageRequest
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel
import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BrandHomePageCommentViewModel
import com.solvator.componentsocial.model.ViewModel.BrandTraderModel
import com.solvator.componentsocial.model.ViewModel.ShareCommentViewModel
import com.solvator.componentsocial.model.ViewModel.ShareTraderViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.math.roundToInt
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BrokerBrandPresenter @Inject constructor(
        private val socialApi: SocialApi) : WPresenter<BrokerBrandPresenter.View>() {

    /**
     * Sends 2 to attentionTheme when attention is true and 1 otherwise. The response flag decides
     * the outcome, and both callbacks get the same attention value back. An error is printed and
     * reported like a refused request.
     */
    fun attentionTopic(attention: Boolean, topicId: Int) {
        val disposable = ioToMain(
                socialApi.attentionTheme(if (attention) 2 else 1, topicId))
                .bindToView(mView)
                .subscribe(Consumer { response ->
                    if (response.data.flag) {
                        mView?.attentionSuccess(attention)
                    } else {
                        mView?.attentionFail(attention)
                    }
                }, Consumer {
                    it.printStackTrace()
                    mView?.attentionFail(attention)
                })
        disposable.addTo(getMCompositeDisposable())
    }

    /**
     * Success needs a successful response with non-null data and data.topic; anything else, errors
     * included, calls loadTopicDataFail without detail.
     */
    fun loadTopicData(topicId: Int, setList: Boolean) {
        val disposable = ioToMain(
                socialApi.getTopicDataById(topicId))
                .subscribe(Consumer { topic ->
                    if (topic.isSuccess && topic.data != null && topic.data.topic != null) {
                        mView?.loadTopicDataSuccess(topic.data)
                    } else {
                        mView?.loadTopicDataFail()
                    }
                }, Consumer<Throwable> {
                    it.printStackTrace()
                    mView?.loadTopicDataFail()
                })
        disposable.addTo(getMCompositeDisposable())
    }

    /**
     * Maps each comment with toShareComment in order and delivers the whole list at once: an empty
     * input gives an empty list, and an error gives null.
     */
    fun loadComments(commentList: ArrayList<BrandHomePageCommentViewModel>) {
        val disposable = ioToMainSingle(Observable.fromIterable(commentList).map(Function<BrandHomePageCommentViewModel, ShareCommentViewModel> {
            return@Function toShareComment(it)
        }).toList())
                .subscribe(Consumer {
                    mView?.onCommentResult(it)
                }, Consumer {
                    mView?.onCommentResult(null)
                })
        disposable.addTo(getMCompositeDisposable())
    }

    /**
     * An unsuccessful outer response or an empty items list ends here with no View callback. Outer
     * errors are only printed, by GetRecentVisitorsErrorHandler.
     */
    fun loadRecentVisitors(topicId: Int) {
        val disposable = ioToMain(socialApi.getTopicRecentVisitors(topicId, 3))
                .subscribe(Consumer { c ->
                    if (c.isSuccess && c.data != null && c.data.items != null && !c.data.items.isEmpty()) {
                        // Filled as a side effect of the map below, so the names are complete only
                        // when the list consumer runs.
                        val b = StringBuffer()
                        //获得 nickName 作为参数
                        ioToMainSingle(Observable.fromIterable(c.data.items).filter(GetRecentVisitorsFilter)
                                .take(3L).map(Function<UserVisitResponse.ItemsBean, String> {
                                    b.append(it.userInfo.nickName).append(",")
                                    return@Function pickAvatarUrl(it)
                                }).toList())
                                .subscribe(Consumer<List<String>> {
                                    // Drops the trailing comma: for nicknames A and B the buffer
                                    // holds "A,B," and name becomes "A,B".
                                    val name = if (b.isNotEmpty()) b.substring(0, b.length - 1) else ""
                                    // The resource string takes the names first, then totalCount
                                    // parsed by parseToInt and formatted by
                                    // numberIntToStringWithK1Digit.
                                    val txt = String.format(ResUtils.getString(R.string.social_broker_brand_visitor), name, NumberTransKUtils.numberIntToStringWithK1Digit(parseToInt(c.data.totalCount)))
                                    mView?.onRecentVisitorsInfo(txt)
                                    if (b.isNotEmpty()) b.substring(0, b.length - 1)
                                    mView?.loadRecentVisitorsResult(it)
                                }, Consumer {
                                    // An inner error sends a null list, and no summary text is
                                    // sent.
                                    mView?.loadRecentVisitorsResult(null)
                                }).addTo(getMCompositeDisposable())
                    }
                }, GetRecentVisitorsErrorHandler)
        disposable.addTo(getMCompositeDisposable())
    }

    /**
     * A null list is answered at once with null and starts no chain. Otherwise traders are mapped
     * with toShareTrader, and an error also gives null.
     */
    fun loadIncomeList(list: ArrayList<BrandTraderModel>?) {
        if (list == null) {
            mView?.onIncomeListResult(null)
            return
        }
        val disposable = ioToMainSingle(Observable.fromIterable(list).map(Function<BrandTraderModel, ShareTraderViewModel> {
            return@Function toShareTrader(it)
        }).toList())
                .subscribe(Consumer {
                    mView?.onIncomeListResult(it)
                }, Consumer<Throwable> {
                    mView?.onIncomeListResult(null)
                })
        disposable.addTo(getMCompositeDisposable())
    }

    /**
     * Only the emptiness of data is checked; the body is built from file. Null or empty data, or a
     * missing file, returns with no View callback.
     */
    fun uploadSingleFile(type: Int, id: Int, data: ByteArray?, file: File) {
        if (data != null && !data.isEmpty()) {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            if (!file.exists()) {
                return
            }
            val fileType = FileUtil.getFileType(file.name, "jpg")
            // The file goes out as part "pic" under its URL-encoded name, so "a b.jpg" becomes
            // "a+b.jpg". Its media type is "image/" plus the getFileType result, e.g. "image/jpg".
            builder.addFormDataPart("pic", URLEncoder.encode(file.name, "UTF-8"), RequestBody.create(MediaType.parse("image/" + fileType), file))

            val body = builder.build()
            val disposable = ioToMain(socialApi.singleFileUploadSocial2(body).compose(RxUtils.applySchedulers()))
                    .bindToView(mView)
                    .subscribe(Consumer { response ->
                        if (response != null && response.data != null && !TextUtils.isEmpty(response.data.url)) {
                            uploadImage(type, response.data.url, id)
                        } else {
                            if (response != null) {
                                mView?.uploadImageFailed(response.message)
                            } else {
                                mView?.uploadImageFailed("")
                            }
                        }
                    }, Consumer { throwable ->
                        throwable.printStackTrace()
                        mView?.uploadImageFailed(throwable.localizedMessage)
                    })
            disposable.addTo(getMCompositeDisposable())
        }
    }

    /**
     * Uses the thumbnail URL unless it is null or empty, then falls back to avatarUrl.
     */
    private fun pickAvatarUrl(bean: UserVisitResponse.ItemsBean): String = if (!TextUtils.isEmpty(bean.userInfo.avatarUrlThumbnail)) bean.userInfo.avatarUrlThumbnail else bean.userInfo.avatarUrl

    /**
     * Saves the uploaded URL for brand id: type 0 sets Cover, and any other value sets Icon.
     */
    private fun uploadImage(type: Int, image: String, id: Int) {
        val request = UploadBrandImageRequest()
        request.Id = id
        if (type == 0) {
            request.Cover = image
        } else {
            request.Icon = image
        }
        val disposable = ioToMain(socialApi.uploadAvatar(request).compose(RxUtils.applySchedulers())).bindToView(mView).
                subscribe(Consumer { response ->
                    if (response != null && response.data != null && response.isSuccess
                            && response.data.statusCode == 0) {
                        mView?.uploadImageSuccess(image)
                    } else {
                        if (response != null) {
                            mView?.uploadImageFailed(response.message)
                        } else {
                            mView?.uploadImageFailed("")
                        }
                    }
                }, Consumer {
                    it.printStackTrace()
                    mView?.uploadImageFailed(it.localizedMessage)
                })
        disposable.addTo(mCompositeDisposable)
    }

    private fun toShareComment(model: BrandHomePageCommentViewModel): ShareCommentViewModel {
        val shareModel = ShareCommentViewModel()
        shareModel.imageUrl = model.imageUrl
        shareModel.identityVisible = model.identityVisible
        shareModel.identityImage = model.identityImage
        shareModel.comment = model.comment
        // Parses the rating as a Double and rounds it, so "3.2" gives "3" and "4.5" gives "5".
        shareModel.start = DoubleUtil.parseDouble(model.start).roundToInt().toString()
        shareModel.recommend = model.recommend
        // This text is filled only when commentCount is above zero, so likes alone leave it empty.
        // With likeCount 12 and commentCount 3 it reads: praise text, " 12", two spaces, comment
        // text, " 3".
        if (model.commentCount > 0) {
            shareModel.userInfo = ResUtils.getString(R.string.praise) + " " + model.likeCount.toString() + "  " + ResUtils.getString(R.string.comment) + " " + model.commentCount.toString()
        } else {
            shareModel.userInfo = ""
        }
        return shareModel
    }

    /**
     * Copies avatar, name and profitability unchanged.
     */
    private fun toShareTrader(model: BrandTraderModel): ShareTraderViewModel {
        val shareModel = ShareTraderViewModel()
        shareModel.avatar = model.avatar
        shareModel.name = model.name
        shareModel.profitability = model.profitability
        return shareModel
    }

    /**
     * Failures come back through the Fail and Failed methods or as a null list.
     */
    interface View : IView {

        fun attentionSuccess(attention: Boolean)
        fun attentionFail(attention: Boolean)

        fun loadTopicDataSuccess(info: TopicDataByIdModel)
        fun loadTopicDataFail()

        fun setCommentInfo(score: Double, count: String?)
        fun onRecentVisitorsInfo(info: String)

        fun onCommentResult(it: List<ShareCommentViewModel>?)
        fun onIncomeListResult(it: List<ShareTraderViewModel>?)
        fun loadRecentVisitorsResult(list: List<String>?)

        fun uploadImageSuccess(url: String)
        fun uploadImageFailed(msg: String?)
    }

}
