/*
 * Loads the data behind an order-picking screen: an account's linked accounts, its history orders
 * with the broker time zone, a symbol's topic id, a user's nickname, and an image upload. Each
 * request is an Rx chain that does its work off the main thread, gives its result to the attached
 * View or to a caller-supplied callback, and adds its disposable to mCompositeDisposable. Every
 * View call goes through the nullable mView, so results that arrive after the view is gone are
 * dropped.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applyObservableSchedulers
import com.solvator.basiclib.expand.kotlin.applySingleSchedulers
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import io.reactivex.Observable
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.jvm.JvmField
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SelectPcOrderPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SelectPcOrderPresenter.View>() {

    interface View : IView {
        fun getAccountList(data: MutableList<InsertTradeRecordPresenter.SelectAcountBean>)

        fun getAccountFail()

        fun getOrderDataFailed()

        fun getUserId(): Int

        fun getAccountIndex(): Int

        fun getType(): Int

        fun getTimeZoneSuccess(brokerTimeZone: Int)

        fun notifyOrdersList(mutableList: MutableList<SocialOrderModel>)
        fun getUserNicKName(nicKName: String)
        fun isTrader(): Boolean
    }

    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null

    /**
     * Uses HttpManager's socialApi rather than the injected one. Each response's items are split
     * into single emissions, mapped to SelectAcountBean and gathered again by toList, so the view
     * gets one list in one call.
     */
    fun loadAccountList(userId: Int) {
        HttpManager.getInstance().socialApi.getOtherAccount(userId)
            ?.flatMap { Observable.fromIterable(it.data.items) }
            ?.map {
                val bean = InsertTradeRecordPresenter.SelectAcountBean().apply {
                    this.userId = it.userID
                    brokerDisplayName = it.brokerName
                    accountIndex = it.accountIndex
                    // Only the item whose accountIndex equals the index UserManager holds is
                    // current. For example, if UserManager holds 2, only items with accountIndex 2
                    // get true.
                    current = it.accountIndex == UserManager.getAccountIndex()
                    selected = UserManager.isInvestorType(it.userType)
                    // Set to 1 when UserManager reports the broker id as not valid, and to 0
                    // otherwise.
                    realAccount = if (!UserManager.isValidBrokerId(it.brokerID)) 1 else 0
                    accountTypeName = AccountManager.getRoleLabel(it.accountType, it.userType)
                    account = it.account
                    brokerId = it.brokerID
                }

                bean
            }?.toList()?.applySingleSchedulers()
            ?.subscribe({
                mView?.getAccountList(it)
            }, {
                it.printStackTrace()
                // Because toList emits once, an error on any single item fails the whole list.
                mView?.getAccountFail()
            })?.addTo(mCompositeDisposable)
    }

    /**
     * 请求用户订单
     */
    fun loadHistoryOrders(request: UserOrderRequest) {
        // The user id and account index fall back to -1 when no view is attached.
        HttpManager.getInstance().tradeApi.getHistoryOrder(
            mView?.getUserId() ?: -1,
            mView?.getAccountIndex() ?: -1,
            request
        )
            ?.map {
                // A non-zero code is thrown so that it takes the error branch, which reports the
                // failure and sends the time zone -100.
                if (it.code != 0) {
                    throw RuntimeException("failed")
                }

                // A null data also throws here, and that exception reaches the same error branch.
                val response = it.data!!

                val orderList = ChartHelper.buildOrderList(
                    response,
                    mView?.isTrader() ?: UserManager.isInvestorUser(),
                    0
                )

                // Pairs the order list with the broker time zone, using -100 when the response has
                // none. The error branch sends the same value.
                return@map orderList to (it.data?.brokerTimeZone ?: -100)
            }?.applyObservableSchedulers()
            ?.subscribe({
                mView?.notifyOrdersList(it.first.toMutableList())
                // The view gets the orders first and the time zone second.
                mView?.getTimeZoneSuccess(it.second)
            }, {
                it.printStackTrace()
                mView?.getOrderDataFailed()
                mView?.getTimeZoneSuccess(-100)
            })?.addTo(mCompositeDisposable)
    }

    /**
     * On success the callback gets the topic id as a string. On an unsuccessful response, missing
     * data or an error it gets null, and the second argument is always null.
     */
    fun getTopicId(symbol: String, callback: (String?, msg: String?) -> Unit) {
        socialApi.getTopicId(symbol).compose(RxUtils.applySchedulers())
            .subscribe({
                if (it != null && it.isSuccess && it.data != null) {
                    callback.invoke("${it.data.topicId}", null)
                } else
                    callback.invoke(null, null)
            }, {
                it.printStackTrace()
                callback.invoke(null, null)
            }).addTo(mCompositeDisposable)
    }

    /**
     *  获取个人主页的昵称
     */
    fun loadUserNickName(userId: String, accountIndex: String) {
        socialApi.getUserInfo(userId, accountIndex).compose(RxUtils.applySchedulers()).subscribe(
            {
                // When the response has a user, the view gets its nickname and the return skips
                // the fallback. Otherwise, or on error, it gets an empty string, so each call
                // produces exactly one view call.
                it?.data?.user?.let {
                    mView?.getUserNicKName(it.nickName)
                    return@subscribe
                }
                mView?.getUserNicKName("")

            },
            {
                it.printStackTrace()
                mView?.getUserNicKName("")
            }).addTo(mCompositeDisposable)
    }

    fun upLoadImg(filePath: String?, callback: (String?, msg: String?) -> Unit) {
        run {
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // If the file does not exist, no request is sent and the callback is never invoked.
            val file = File(filePath)
            if (file.exists()) {
                // The file type comes from the name, with "jpg" as the default. It supplies both
                // the part's "image/<type>" media type and the bean's contentType.
                val fileType = FileUtil.getFileType(file.name, "jpg")
                builder.addFormDataPart(
                    "pic",
                    URLEncoder.encode(file.name, "UTF-8"),
                    RequestBody.create(MediaType.parse("image/$fileType"), file)
                )
                val requestBody: MultipartBody = builder.build()
                HttpManager.getInstance().socialApi.singleFileUploadSocial2(requestBody)
                    .compose(RxUtils.applySchedulers())
                    .subscribe({
                        if (it != null && it.data != null && !TextUtils.isEmpty(it.data.url)) {
                            val bean = AddBlogRequest.FilesBean().apply {
                                url = it.data.url
                                this.contentType = fileType
                            }
                            // Only the url of the built bean reaches the caller.
                            callback.invoke(bean.url, null)
                        } else {
                            // When the response has no url, the callback gets its message. If the
                            // message is also null, the callback is not invoked.
                            if (it != null && it.message != null) {
                                callback.invoke(null, it.message)
                            }
                        }
                    }, {
                        it.printStackTrace()
                        // On a request error both callback arguments are null.
                        callback.invoke(null, null)
                    }).addTo(mCompositeDisposable)
            }
        }
    }
}
