/*
 * Intercepts navigation to the topic gather and trader detail routes, asks the social API whether
 * the target belongs to a brand user, and sends brand users to the broker brand page instead.
 * Other routes go straight through. Each branch of process ends in exactly one callback call:
 * onInterrupt after the redirect, or onContinue for non-brand results, unsuccessful responses and
 * errors. init must run before process, because the redirect opens the brand page with the stored
 * context.
 */
package com.solvator.basiclib.base.router

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BrandUserResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap

@Interceptor(name = "RouterInterceptor",priority = 8)
class RouterInterceptor: IInterceptor {
    private lateinit var mContext:Context

    override fun init(context: Context) {
        mContext = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if(postcard.path == "/social/topicgather"
                || postcard.path == "/followtraders/traderdetail") {
            // Only the field matching the route is read from the extras, so the other id stays 0
            // when both are sent to the API.
            var source: String? = ""
            var brokerId = 0
            var topicId = 0
            when(postcard.path) {
                "/social/topicgather" -> {
                    // A missing "id" extra yields -1, which is passed to the API unchanged.
                    topicId = postcard.extras.getInt("id", -1)
                    source = postcard.extras.getString("source")
                }
                "/followtraders/traderdetail" -> {
                    source = postcard.extras.getString("source")
                    // mUserId takes precedence, and brokerId is the fallback when it is missing or
                    // not positive, e.g. mUserId 0 and brokerId 42 gives 42.
                    brokerId = postcard.extras.getInt("mUserId", -1)
                    if (brokerId <= 0) {
                        brokerId = postcard.extras.getInt("brokerId", -1)
                    }
                }
            }

            // The request is asynchronous, so navigation waits until one of the two consumers
            // below calls the callback.
            HttpManager.getInstance().socialApi.getIsBrandUser(brokerId, topicId)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(Consumer<Response<BrandUserResponse>> {
                        if (it.isSuccess && it.data != null) {
                            val brandUserResponse = it.data
                            if (brandUserResponse.isBrandUser) {
                                /** 从搜索点击进入品牌页 */
                                if (TextUtils.equals("FromSearch", source)) {
                                    val map: MutableMap<String, String> = LinkedHashMap()
                                    map["APP_click_content"] = "brandPage_search"
                                    map["userId"] = UserManager.getUserId().toString()
                                    map["brandName"] = ""
                                    map["brandUserId"] = brandUserResponse.userId.toString()
                                    StatisticsWrap.trackEventWithMap("APP_CLICK_EVENT", map)

                                    source = ""
                                }
                                ActivityRouterHelper.openBrokerBrand(mContext, brandUserResponse.userId, source)
                                // The original route is cancelled because the brand page was
                                // opened in its place.
                                callback.onInterrupt(null)
                            } else {
                                callback.onContinue(postcard)
                            }
                        } else {
                            callback.onContinue(postcard)
                        }
                    }, Consumer<Throwable> {
                        // A failed request does not block navigation; the original route
                        // continues.
                        it.printStackTrace()
                        callback.onContinue(postcard)
                    })
        } else {
            callback.onContinue(postcard)
        }
    }
}
