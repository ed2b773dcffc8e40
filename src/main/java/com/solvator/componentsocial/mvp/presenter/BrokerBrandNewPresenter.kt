/*
 * Loads a user's brand page data, reports it to a View, and starts follow-up work from that
 * response: a third-party quote lookup, a quote-stream start and a recent-visitor summary. Every
 * request goes through ioMain and reports only through mView callbacks, which are null-checked, so
 * results that arrive while no view is attached are dropped. Image upload is a two-step chain:
 * uploadSingleFile posts the file, and only a returned URL triggers uploadBrokerImage, whose
 * result decides between uploadImageSuccess and uploadImageFailed. Each subscription is passed to
 * addTo with mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.expand.kotlin.ioMainSingle
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.AttentionRequest
import com.solvator.basiclib.net.model.newmodel.request.BrokerTypeRequest
import com.solvator.basiclib.net.model.newmodel.request.UploadBrokerImgRequest
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

/**
 * SocialApi comes in by injection, while loadBrokerType reads tradeApi from
 * HttpManager.getInstance() instead.
 */
class BrokerBrandNewPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<BrokerBrandNewPresenter.View>() {

    /**
     * Prefers the thumbnail URL when it is non-empty and otherwise falls back to avatarUrl, even
     * if that is empty too.
     */
    private fun pickAvatarUrl(bean:BrokerBrandTopModel.StatisticsInfoBean.BaseInfoBean):String{
        return if (!TextUtils.isEmpty(bean.avatarUrlThumbnail)){
            bean.avatarUrlThumbnail
        }else{
            bean.avatarUrl
        }
    }
    /**
     * After a successful brand load, loadTopicDataSuccess comes first, followed by one brokerType
     * callback, either right away or once loadBrokerType answers.
     */
    interface View : IView {
        fun loadTopicDataSuccess(info: BrokerBrandTopModel)
        fun loadTopicDataFail(errorCode: Int)
        fun uploadImageSuccess(url: String)
        fun uploadImageFailed(msg:String?)
        fun attentionSuccess()
        fun attentionFail()
        //三方関連
        fun brokerTypeSuccess(response: BrokerSymbolsResponse,
                              tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean)
        fun brokerTypeFail(tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean?)
        fun webSocketSuccess(brokerId:Int, mT4Account:String,symbolList:List<String>)
        fun loadRecentVisitorsResult(list:List<String>?)
        fun onRecentVisitorsInfo(info:String)
    }

    //获取数据
    @SuppressLint("CheckResult")
    fun loadBrandData(userId:Int,withTrade:Boolean) {
        socialApi.getBrandDataById(userId)
                .ioMain()
                .subscribe({
                    // A load counts as successful only when isSuccess is true and data is
                    // non-null. Otherwise loadTopicDataFail receives the server code, and a thrown
                    // error reports code 0.
                    if (it.isSuccess && it.data != null) {
                        mView?.loadTopicDataSuccess(it.data)
                        //拉三方行情
                        when {
                            !withTrade -> {
                                mView?.brokerTypeFail(it.data.tradeQuoteSetting)
                            }
                            it.data.brandType != 1 -> {
                                mView?.brokerTypeFail(it.data.tradeQuoteSetting)
                            }
                            it.data.authStatus != 20 -> {
                                mView?.brokerTypeFail(it.data.tradeQuoteSetting)
                            }
                            // This parses as (size ?: 0) > 0, so a null setting, a null list or an
                            // empty list all reach the else branch. For example, brandType 1,
                            // authStatus 20 and three symbol items lead to a request.
                            it.data.tradeQuoteSetting?.symbolItems?.size ?: 0 > 0 -> {
                                val bean = it.data.tradeQuoteSetting
                                //第三方拉行情
                                val request = BrokerTypeRequest()
                                request.brokerID = bean.brokerId
                                request.account = bean.mT4Account
                                //需要去掉symbol相同的
                                val symbols = bean.symbolItems.map {
                                    it.symbol
                                }.toSet()
                                request.symbols = symbols.toMutableList()
                                loadBrokerType(request, bean)
                            }
                            else -> {
                                mView?.brokerTypeFail(it.data.tradeQuoteSetting)
                            }
                        }
                        // This runs independently of the when above. With withTrade set and
                        // authStatus 20, webSocketSuccess fires even when brandType is not 1, and
                        // with an empty list when there are no symbol items.
                        it.data.tradeQuoteSetting?.let { bean ->
                            if (withTrade) {
                                if (it.data.authStatus == 20) {
                                    val symbols = bean.symbolItems.map {
                                        it.symbol
                                    }.toSet()
                                    mView?.webSocketSuccess(bean.brokerId, bean.mT4Account, symbolList = symbols.toMutableList())
                                }
                            }
                        }
                        //获取最近访问者
                        val userInfo = StringBuffer()
                        // Keeps visitors that have a userInfo and takes the first three. For each
                        // one it appends the nickname plus a comma to userInfo and emits the
                        // avatar URL. toList emits once, after all map calls, so the buffer is
                        // complete when the callback reads it.
                        Observable.fromIterable(it?.data?.visitorInfo?.items ?: emptyList())
                                .filter {
                                    it.userInfo!=null
                                }
                                .take(3)
                                .map {
                                    userInfo.append("${it.userInfo.nickName},")
                                    pickAvatarUrl(it.userInfo)
                                }
                                .toList()
                                .ioMainSingle()
                                .subscribe({ list ->
                                    mView?.loadRecentVisitorsResult(list)
                                    //更新页面数据
                                    val info = if (it.data?.visitorInfo?.totalCount.parseToInt()>0){
                                        // Drops the trailing comma, so "a,b," becomes "a,b"; when
                                        // no nickname was appended, the result is an empty string.
                                        val useInfo = if (userInfo.isNotEmpty()) userInfo.substring(0, userInfo.length - 1) else ""
                                        String.format(ResUtils.getString(R.string.social_broker_brand_visitor),useInfo,NumberTransKUtils.numberIntToStringDownK1Digit(it.data?.visitorInfo?.totalCount.parseToInt()))
                                    }else{
                                        TextUtils.concat("0 ",ResUtils.getString(R.string.visitors_count)).toString()
                                    }
                                    mView?.onRecentVisitorsInfo(info)
                                },{
                                    // Any error in the visitor chain reports a null list, and
                                    // onRecentVisitorsInfo is not called.
                                    mView?.loadRecentVisitorsResult(null)
                                })
                    } else {
                        mView?.loadTopicDataFail(it.code)
                    }

                }, {
                    it.printStackTrace()
                    mView?.loadTopicDataFail(0)
                }).addTo(mCompositeDisposable)
    }

    /**
     * Returns without any callback when bs is null or empty or when the file does not exist. The
     * request body itself is built from file.
     */
    fun uploadSingleFile(imageType: Int, bs: ByteArray?, file: File){
        if (bs == null || bs.isEmpty()) {
            return
        }
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        var file1 = file
        if (!file1.exists()) {
            return
        }
        // FileUtil.getFileType is called with "jpg" as its second argument, and its result becomes
        // the image/ subtype of the part named pic.
        val fileType = FileUtil.getFileType(`file1`.name, "jpg")
        bodyBuilder.addFormDataPart("pic", `file1`.name,
                RequestBody.create(MediaType.parse("image/${fileType}"), `file1`)
        )
        val body = bodyBuilder.build()
         socialApi.singleFileUploadSocial2(body)
                .compose(RxUtils.applySchedulers())
                .ioMain()
                .bindView(mView)
                .subscribe({
                    // A non-empty url is handed on to uploadBrokerImage, so uploadImageSuccess is
                    // only reported after that second call. A null response fails with an empty
                    // message.
                    if (it != null && it.data != null && !TextUtils.isEmpty(it.data.url)) {
                        uploadBrokerImage(imageType,it.data.url)
                    } else {
                        it?.let { it1 ->
                            mView?.uploadImageFailed(it1.message)
                        } ?: mView?.uploadImageFailed("")
                    }
                }, {
                    it.printStackTrace()
                    mView?.uploadImageFailed(it.localizedMessage)
                }).addTo(mCompositeDisposable)
    }

    /**
     * Sends the uploaded url together with imageType. Success needs a non-null response,
     * isSuccess, non-null data and statusCode 0, and the view then receives the url from the first
     * step.
     */
    private fun uploadBrokerImage(imageType:Int,url:String) {
        val request = UploadBrokerImgRequest().apply {
            this.url = url
            this.imageType = imageType
        }
        socialApi.uploadAvatar(request)
                .compose(RxUtils.applySchedulers())
                .ioMain()
                .bindView(mView)
                .subscribe({
                    if (it != null && it.data != null && it.isSuccess && it.data.statusCode == 0) {
                        mView?.uploadImageSuccess(url)
                    } else {
                        it?.let { it1 ->
                            mView?.uploadImageFailed(it1.message)
                        } ?: mView?.uploadImageFailed("")
                    }
                }, {
                    it.printStackTrace()
                    mView?.uploadImageFailed(it.localizedMessage)
                }).addTo(mCompositeDisposable)
    }

    /**
     * action and toUserId are sent as given, and data.flag alone picks between attentionSuccess
     * and attentionFail. A request error is only printed and gives the view no callback.
     */
    fun attentionBrand(action: Int, toUserId: String) {
        val request = AttentionRequest().apply {
            this.toUserId = toUserId
            this.action = action
        }
        socialApi.attentionBrand(request)
                .ioMain()
                .bindView(mView)
                .subscribe({
                    if (it.data.flag) {
                        mView?.attentionSuccess()
                    } else {
                        mView?.attentionFail()
                    }
                }, {
                    it.printStackTrace()
                }).addTo(mCompositeDisposable)
    }

    /**
     * Both callbacks receive the same tradeQuoteSettingBean that was passed in, so the view gets
     * the setting that triggered this lookup.
     */
    private fun loadBrokerType(request: BrokerTypeRequest,tradeQuoteSettingBean:BrokerBrandTopModel.TradeQuoteSettingBean) {
        HttpManager.getInstance().tradeApi.getBrokerType(request)
                .ioMain()
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        mView?.brokerTypeSuccess(it.data,tradeQuoteSettingBean)
                    } else {
                        mView?.brokerTypeFail(tradeQuoteSettingBean)
                    }

                }, {
                    it.printStackTrace()
                    mView?.brokerTypeFail(tradeQuoteSettingBean)
                }).addTo(mCompositeDisposable)
    }


}
