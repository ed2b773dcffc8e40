/*
 * Wraps an in-app billing helper, kept in a single object, to buy items, consume owned purchases
 * and verify consumed purchases with the server. init runs first: it creates the helper, starts
 * setup and, on success, queries the inventory so that a leftover purchase gets consumed. buy
 * launches the purchase flow. Its listener runs once handleActivityResult hands the result to the
 * helper, and it then consumes and verifies the purchase or, for some failures, queries the
 * inventory and retries. consumeAsync and queryInventory report through a Boolean callback, which
 * buy maps to integer codes.
 */
package com.solvator.basiclib.utils.googlepay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.GoogleVefiryRequest
import com.solvator.basiclib.utils.RxUtils

import io.reactivex.functions.Consumer

object GooglePayTools {

    private var TAG = "googlePay"

    /**
     * Stays null until init runs, and every use is a safe call, so calls made before init do
     * nothing and their callbacks never fire.
     */
    @SuppressLint("StaticFieldLeak")
    var mHelper: IabHelper? = null

    /**
     * Consumes the purchase and verifies it with the server.
     */
    internal fun consumeAsync(
        purchase: Purchase?,
        result: IabResult,
        prodId: String,
        callback: (Boolean, String) -> Unit
    ) {

        // The callback fires only from inside this listener, after the consume and, if it
        // succeeds, the server check have finished. The message passed on is the caller's result
        // message, not the consume result.
        mHelper?.consumeAsync(purchase, IabHelper.OnConsumeFinishedListener { purchaseConsume, resultConsume ->
            LogUtils.d(
                "$TAG Consumption finished. purchaseConsume: " + purchaseConsume + ", resultConsume: " + resultConsume
            )

            if (resultConsume.isSuccess) {

                // provision the in-app purchase to the user
                LogUtils.d("$TAG Consumption successful. Provisioning.")

                //验证地址
                val request = GoogleVefiryRequest()
                // The request is built from the consumed purchase: its token goes in as
                // certificate and its orderId as paymentId.
                request.prodId = prodId
                request.certificate = purchaseConsume.token
                request.packageName = purchaseConsume.packageName
                request.paymentId = purchaseConsume.orderId

                // A server success yields true. A server failure and an error raised by the stream
                // both yield false.
                HttpManager.getInstance().socialApi
                    .verifyGooglePay(request)
                    .compose(RxUtils.applySchedulers<Response<Any>>())
                    .subscribe(Consumer { t: Response<Any> ->
                        if (t.isSuccess) {
                            callback.invoke(true, result.message)
                            LogUtils.d("$TAG google pay to followme:验证成功")
                        } else {
                            callback.invoke(false, result.message)
                        }
                    }, Consumer { e: Throwable ->
                        callback.invoke(false, result.message)
                        e.printStackTrace()
                    })
            } else {
                callback.invoke(false, result.message)
                LogUtils.d("$TAG Error while consuming: $resultConsume")
            }
        });

    }

    /**
     * Queries the items we own and consumes the first pending purchase.
     */
    internal fun queryInventory(callback: (Boolean, String) -> Unit) {

        val mGotInventoryListener: IabHelper.QueryInventoryFinishedListener =
            IabHelper.QueryInventoryFinishedListener { result, inventory ->
                LogUtils.d("$TAG Query inventory finished.")

                // The helper is flagged as finished before any consume below is started.
                mHelper?.flagEndAsync()

                // Is it a failure?
                if (result.isFailure) {
                    // The callback is not invoked on this path.
                    LogUtils.d("$TAG Failed to query inventory: $result")
                    return@QueryInventoryFinishedListener
                }

                // Only the first entry of the purchase map is consumed, and the return leaves the
                // listener straight after starting it. With an empty map the loop does not run,
                // and the callback below gets false.
                for (entry in inventory.mPurchaseMap) {

                    LogUtils.d("$TAG Query inventory was successful.${entry.value}")
                    consumeAsync(entry.value, result, "", callback)
                    return@QueryInventoryFinishedListener
                }

                callback.invoke(false, result.message)
            }

        LogUtils.d("$TAG Query inventory start")

        // If the exception is thrown, it is only printed and the callback is not invoked.
        try {
            mHelper?.queryInventoryAsync(mGotInventoryListener)
        } catch (e: IabHelper.IabAsyncInProgressException) {
            e.printStackTrace()
        }
    }

    /**
     * The callback codes are 1 for a purchase that was consumed and verified, 2 for a failure, and
     * 3 when the response is 1.
     */
    fun buy(
        mActivity: Activity,
        orderId: String,
        gas: String,
        requestCode: Int,
        callback: (Int, String) -> Unit
    ) {
        // callback: called when the purchase is finished
        val mPurchaseFinishedListener: IabHelper.OnIabPurchaseFinishedListener =
            IabHelper.OnIabPurchaseFinishedListener { result, purchase ->
                LogUtils.d("$TAG Purchase finished: $result, purchase: $purchase")

                if (result.isFailure) {

                    //当前账号是否已经购买过，已经购买过需要再次调用一次验证
                    if (7 == result.response) {
                        // If the owned purchase is consumed and verified through queryInventory,
                        // buy runs again with the same arguments. Otherwise code 2 is reported.
                        queryInventory { b, s ->
                            if (b) {
                                //重试
                                buy(mActivity, orderId, gas, requestCode, callback)
                            } else {
                                callback.invoke(2, s)
                            }
                        }
                    } else if (1 == result.response) {
                        callback.invoke(3, result.message)
                    }

                    LogUtils.d("$TAG Error purchasing: $result")
                    // Every failure except response 1 reports code 2 here straight away, even for
                    // response 7 while its inventory query is still pending.
                    if (1 != result.response) callback.invoke(2, result.message)
                    mHelper?.flagEndAsync()
                    return@OnIabPurchaseFinishedListener
                }

                LogUtils.d("$TAG Purchase successful.   extraData: " + (purchase?.toString() ?: "no purchase"))

                // gas serves both as the item id for launchPurchaseFlow and as prodId for the
                // server check.
                consumeAsync(purchase, result, gas) { b, s ->
                    callback.invoke(if (b) 1 else 2, s)
                }
            }
        // The listener runs only after handleActivityResult passes the result for this requestCode
        // to the helper.
        mHelper?.launchPurchaseFlow(mActivity, gas, requestCode, mPurchaseFinishedListener)
    }

    /**
     * Hands activity results to the helper so that it can finish a flow started by buy.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mHelper?.handleActivityResult(requestCode, resultCode, data)

    }

    fun init() {
        // base64-encoded license public key of the app
        mHelper = IabHelper(Utils.getApp(), "YOUR_BASE64_ENCODED_PUBLIC_KEY")
        mHelper?.enableDebugLogging(false)

        LogUtils.d("$TAG starting setup.")
        mHelper?.startSetup {
            LogUtils.d("$TAG Setup finish==$it")
            if (it.isSuccess && mHelper != null) {
                LogUtils.d("$TAG Setup success")
                // An empty callback is passed, so whatever comes of consuming a leftover purchase
                // at startup is ignored.
                queryInventory { _, _ -> }
                return@startSetup
            }
            LogUtils.d("$TAG Setup fail")
        }
    }
}
