/*
 * Presenter for a trade-record screen that loads the user's accounts, a symbol's topic id, a
 * user's nickname and an account's trade history, and uploads an image. Each method starts its own
 * Rx chain and adds the disposable to mCompositeDisposable, so pending requests end with the
 * presenter. Accounts, nickname and history reach the attached View; topic id and image URL go to
 * a callback from the caller. Trade history zips two requests, and each side falls back to an
 * empty response on error, so one failing call never cancels the other.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioSchedule
import com.solvator.basiclib.expand.kotlin.uiSchedule
import com.solvator.basiclib.expand.kotlin.uiScheduleSingle
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.SocialRecordSymbolModel
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * fetchTopicId, fetchUserNickName and the history calls use the injected socialApi;
 * loadAccountList and uploadImage go through HttpManager's socialApi instead.
 */
class InsertTradeRecordPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<InsertTradeRecordPresenter.View>() {

    @SuppressLint("CheckResult")
    fun loadAccountList(from: Int) {
        // Each item in the response is mapped to one SelectAcountBean, and toList gathers them
        // into one list. An empty item list still reaches getAccountList, as an empty list.
        HttpManager.getInstance()
                .socialApi
                .getOtherAccount(from)
                ?.flatMap { t -> Observable.fromIterable(t.data.items) }
                ?.map { t ->
                    SelectAcountBean().apply {
                        userId = t.userID
                        brokerName = t.brokerName
                        // brokerDisplayName starts as a copy of brokerName; only the view may make
                        // them differ.
                        brokerDisplayName = t.brokerName
                        accountIndex = t.accountIndex
                        // current marks the account whose index matches the index UserManager
                        // holds for the signed-in account.
                        current = t.accountIndex == UserManager.getAccountIndex()
                        selected = UserManager.isInvestorType(t.userType)
                        // realAccount is 1 when UserManager rejects the broker id and 0 when it
                        // accepts it.
                        realAccount = if (!UserManager.isValidBrokerId(t.brokerID)) 1 else 0
                        accountTypeName = AccountManager.getRoleLabel(t.accountType, t.userType)
                        account = t.account
                        brokerId = t.brokerID
                    }
                }
                ?.toList()
                ?.uiScheduleSingle()
                ?.subscribe({ t -> mView?.getAccountList(t) }, { t ->
                    t.printStackTrace()
                    // Any failure, in the request or in the mapping above, ends here. The view
                    // gets no list.
                    mView?.getAcFail()
                })?.addTo(mCompositeDisposable)

    }

    @SuppressLint("CheckResult")
    fun fetchTopicId(symbol: String, callback: (topicId: String?, symbol: String?) -> Unit) {
        socialApi
                .getTopicId(symbol)
                .compose(RxUtils.applySchedulers())
                .subscribe({ t ->
                    if (t != null && t.isSuccess && t.data != null) {
                        // The second callback argument is always null here; the numeric topicId is
                        // passed on as a string.
                        callback(t!!.data.topicId.toString(), null)
                    } else {
                        // A failed or empty response and a thrown error both give (null, null), so
                        // the caller cannot tell them apart.
                        callback(null, null)
                    }
                }, { t: Throwable? ->
                    t?.printStackTrace()
                    callback(null, null)
                })
                .addTo(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun fetchUserNickName(userId: String, accountIndex: String) {
        socialApi
            .getUserInfo(userId, accountIndex)
            .compose(RxUtils.applySchedulers())
            .subscribe({ t ->
                if (t == null || t.data == null || t.data.user == null) {
                    // A missing response, data or user gives an empty nickname, the same as a
                    // network error.
                    mView?.getUserNicKName("")
                }
                else {
                    val nickName = t.data.user.nickName
                    mView?.getUserNicKName(nickName)
                }
            }, { t: Throwable? ->
                t?.printStackTrace()
                mView?.getUserNicKName("")
            })
            .addTo(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun loadTradeHistory(account: String, startTime: Long, endTime: Long) {
        // The account string must contain '_', because combineTradeRecords splits it and reads two
        // parts before any request starts.
        combineTradeRecords(
            account,
            startTime,
            endTime,
            socialApi.getAccHistoryTradeProfile(account, startTime, endTime)
        )
                ?.uiSchedule()
                ?.subscribe({ t ->
                    if (t.data != null) {
                        // data is also non-null when the history call failed, because the fallback
                        // below supplies empty lists. The view then gets an empty record, not a
                        // failure.
                        mView?.reqDataSuc(t.data)
                    } else {
                        mView?.reqDataFailer()
                    }
                }, { t: Throwable? ->
                    t?.printStackTrace()
                    // Both sources recover from their own errors, so only an error outside them,
                    // such as in the zip function, reaches this path.
                    mView?.reqDataFailer()
                })?.addTo(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun uploadImage(path: String?, callback: (url: String?, message: String?) -> Unit) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        if (!file.exists()) {
            // If the file is missing, the method returns without calling the callback, so the
            // caller hears nothing.
            return
        } else {
            // The suffix sets the media type as image/<suffix>; for example, png gives image/png.
            val suffix = FileUtil.getFileType(file.name, "jpg")
            // The file is sent as form part "pic". Its name is URL-encoded as UTF-8, so a space in
            // it becomes '+'.
            builder.addFormDataPart("pic", URLEncoder.encode(file.name, "UTF-8"), RequestBody.create(MediaType.parse("image/$suffix"), file))
            val multipartBody = builder.build()
            HttpManager.getInstance()
                .socialApi
                .singleFileUploadSocial2(multipartBody)
                .compose(RxUtils.applySchedulers())
                .subscribe({ t ->
                    if (t == null || t.data == null || TextUtils.isEmpty(t.data.url)) {
                        // If the URL is missing and the response has no message, the callback is
                        // never called.
                        if (t != null && t.message != null) {
                            callback(null, t.message)
                        }
                    } else {
                        val blogId = AddBlogRequest.FilesBean()
                        blogId.url = t.data.url
                        blogId.contentType = suffix
                        callback(blogId.url, null)
                    }
                }, { t ->
                    t.printStackTrace()
                    // A transport or parsing error reports (null, null).
                    callback(null, null)
                })
                .addTo(mCompositeDisposable)
        }
    }

    /**
     * Example: for account "123_2", parseToInt of "123" and of "2" become the first two arguments
     * of getRecordSymbol. Zip pairs the first emission of each source and returns the history
     * response, with brokerSymbol added when a symbol came back.
     */
    @SuppressLint("CheckResult", "RxSubscribeOnError")
    private fun combineTradeRecords(
            account: String,
            startTime: Long,
            endTime: Long,
            historyObservable: Observable<Response<SocialAccHistoryTradeModel>>
    ): Observable<Response<SocialAccHistoryTradeModel>> {
        val accountArr = account.split("_")
        return Observable.zip(
            historyObservable.ioSchedule()
                .onErrorReturn {
                    // A non-null data with empty close lists lets the zip still emit and lets the
                    // caller treat the result as a success.
                    Response<SocialAccHistoryTradeModel>().apply {
                        // 如果接口链接失败，先返回一个空的SocialAccHistoryTradeModel，不影响第二个接口的请求
                        data = SocialAccHistoryTradeModel().apply {
                            moneyCloseCFList = ArrayList()
                            moneyCloseList = ArrayList()
                        }
                    }
                },
            socialApi.getRecordSymbol(accountArr[0].parseToInt(), accountArr[1].parseToInt(), startTime, endTime)
                .ioSchedule()
                .onErrorReturn {
                    // The fallback model carries no symbol, so the check below leaves brokerSymbol
                    // unset.
                    Response<SocialRecordSymbolModel>().apply {
                        data = SocialRecordSymbolModel()
                    }
                },
            BiFunction<Response<SocialAccHistoryTradeModel>, Response<SocialRecordSymbolModel>, Response<SocialAccHistoryTradeModel>> { historyTradeResponse, symbolResponse ->
                if (historyTradeResponse.data != null && symbolResponse.data?.symbol?.isEmpty() == false) {
                    historyTradeResponse.data.brokerSymbol = symbolResponse.data?.symbol
                }
                historyTradeResponse
            }
        )
    }

    /**
     * equals and hashCode depend only on accountId, not on the var fields that loadAccountList
     * fills.
     */
    data class SelectAcountBean(
            val accountId: Int = 0
    ) {

        var userId = 0
        var brokerName: CharSequence = ""
        var brokerDisplayName: CharSequence = ""
        var accountIndex = 0
        var current = false
        var selected = false
        /**
         * ONE_VALUE is the default, so a bean that is never mapped counts as 1 here.
         */
        var realAccount = ONE_VALUE
        var accountTypeName: CharSequence = ""
        var account: CharSequence = ""
        var brokerId = 0

        override fun equals(other: Any?) = this === other || (other is SelectAcountBean && accountId == other.accountId)

        override fun hashCode() = accountId

        override fun toString() = "SelectAcountBean(id=$accountId)"

        companion object {
            const val ZERO_VALUE = 0
            const val ONE_VALUE = 1
        }
    }

    /**
     * getAccountList and getAcFail answer loadAccountList; getUserNicKName is called for both
     * outcomes of fetchUserNickName; reqDataSuc and reqDataFailer answer loadTradeHistory.
     */
    interface View : IView {
        fun getAccountList(data: MutableList<SelectAcountBean>)

        fun getAcFail()

        fun getUserNicKName(nicKName: String)

        fun reqDataSuc(data: SocialAccHistoryTradeModel)

        fun reqDataFailer()
    }
}
