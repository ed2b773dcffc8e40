/*
 * Turns numeric page codes into H5 page URLs, using UrlEntity rows kept in an ObjectBox store and
 * keyed by code. Each public getter puts its query values in a map and passes it to Url.buildUrl
 * or Url.getUrlWithParams. Those fill {{key}} placeholders or append key=value pairs, add the
 * hybrid base when the stored text is relative, and add lang. Url.synWebUrl fetches the page table
 * and the webview host list from the server and saves them, so it must have finished before
 * getters return anything but an empty string. A missing row starts that sync. Every build also
 * loads the code's prefetch request URLs into pendingRequestUrls and passes a copy to the one
 * registered PreRequestUrlLoadListener.
 */
package com.solvator.basiclib.manager

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.objectbox.HostEntity
import com.solvator.basiclib.data.objectbox.RequestUrlEntity
import com.solvator.basiclib.data.objectbox.UrlEntity
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.url.PreRequestUrlLoadListener
import com.solvator.basiclib.net.model.newmodel.request.TrackerOptions
import com.solvator.basiclib.net.model.newmodel.response.UrlModel
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.VersionUtil
import com.google.gson.Gson

object UrlManager {

    /**
     * Holds one listener at a time: registerListener replaces any earlier one, and
     * notifyRequestUrlListener delivers only to this one.
     */
    private var preRequestListener: PreRequestUrlLoadListener? = null

    /**
     * Refilled from scratch by each build call with the request URLs of the code just built. It is
     * emptied after delivery to the listener and when the listener unregisters. With no listener
     * the contents stay until the next build clears them.
     */
    val pendingRequestUrls = mutableListOf<RequestUrlEntity>()

    const val nativeMarker = "__fm_native__"

    /**
     * Every getter and builder in this object passes vcode = false, so Url.buildUrl uses its own
     * branch: {{key}} placeholders are filled, other keys are appended as &key=value, and lang is
     * appended only if the exact pair is absent. A missing row gives an empty string.
     */
    @JvmStatic
    val accountInfoUrl: String
        get() {
            return Url.getUrl(Url.ACCOUNT_INFO, false)
        }

    @JvmStatic
    val feedbackUrl: String
        get() = Url.getUrl(Url.FEEDBACK, false)

    @JvmStatic
    val settingsUrl: String
        get() = Url.buildUrl(Url.SETTINGS, hashMapOf(), false)

    @JvmStatic
    val rankingUrl: String
        get() = Url.getUrl(Url.RANKING, false)

    @JvmStatic
    val helpCenterUrl: String
        get() = Url.getUrl(Url.HELP, false)

    @JvmStatic
    val dateAnalysisUrl: String
        get() {
            val params = hashMapOf<String, Any>()
            params[""] = "date-analysis-page"
            return Url.buildUrl(Url.DATE_ANALYSIS, params, false)
        }

    @JvmStatic
    val agreementUrl: String
        get() = Url.getUrl(Url.AGREEMENT, false)

    @JvmStatic
    val termsServiceUrl: String
        get() {
            val params = hashMapOf<String, Any>()
            params[""] = "terms-service"
            return Url.buildUrl(Url.TERMS, params, false)
        }

    @JvmStatic
    val marketUrl: String
        get() = Url.getUrl(Url.MARKET, false)

    @JvmStatic
    val tradeRecordUrl: String
        get() = Url.getUrl(Url.TRADE_RECORD, false)

    @JvmStatic
    val marketListUrl: String
        get() = Url.getUrl(Url.MARKET_LIST, false)

    @JvmStatic
    val newsUrl: String
        get() = Url.getUrl(Url.NEWS, false)

    @JvmStatic
    val positionUrl: String
        get() = Url.getUrl(Url.POSITION, false)

    @JvmStatic
    val secureWebUrl: String
        get() = if (Build.VERSION.SDK_INT > 20) {
            Url.getUrl(Url.SECURE_WEB, false)
        } else {
            Url.getUrl(Url.SECURE_WEB, false).replace("https:", "http:", false)
        }

    @JvmStatic
    val quoteUrl: String
        get() = Url.getUrl(Url.QUOTE, false)

    /**
     * Built from the PASSWORD page, not the secure web page. appendUserParams adds vcode, pid and
     * nickname to it.
     */
    @JvmStatic
    val userParamUrl: String
        get() = appendUserParams(passwordUrl)

    @JvmStatic
    val indexUrl: String
        get() = Url.getUrl(Url.INDEX, false)

    @JvmStatic
    val secureUserUrl: String
        get() = appendUserParams(secureWebUrl)

    @JvmStatic
    val marketNewsUrl: String
        get() = Url.getUrl(Url.MARKET_NEWS, false)

    @JvmStatic
    val loginUrl: String
        get() = Url.getUrl(Url.LOGIN, false)

    @JvmStatic
    val registerUrl: String
        get() = Url.getUrl(Url.REGISTER, false)

    @JvmStatic
    val privacyUrl: String
        get() = Url.getUrl(Url.PRIVACY, false)

    @JvmStatic
    val messageListUrl: String
        get() {
            val params = hashMapOf<String, Any>()
            return Url.buildUrl(Url.MESSAGE_LIST, params, false)
        }

    @JvmStatic
    val passwordUrl: String
        get() {
            return Url.getUrl(Url.PASSWORD, false)
        }

    /**
     * Gift page, opened with code 410001 (the page of passwordUrl).
     */
    @JvmStatic
    fun getGiftUrl(): String = passwordUrl

    /**
     * Second link of the privacy agreement popup, beside the terms of service: the privacy page.
     */
    @JvmStatic
    fun getBlogCommentUrlForTerms(): String = privacyUrl

    @JvmStatic
    val notificationUrl: String
        get() {
            val params = hashMapOf<String, Any>()
            return Url.buildUrl(Url.NOTIFICATION, params, false)
        }

    @JvmStatic
    val courseUrl: String
        get() {
            return Url.getUrl(Url.COURSE, false)
        }

    @JvmStatic
    val signUrl: String
        get() {
            return Url.getUrl(Url.SIGN, false)
        }

    @JvmStatic
    val followUrl: String
        get() = Url.getUrl(Url.FOLLOW, false)

    @JvmStatic
    val rankUrl: String
        get() = Url.getUrl(Url.RANK, false)

    @JvmStatic
    val brokerInfoUrl: String
        get() = Url.getUrl(Url.BROKER_INFO, false)

    @JvmStatic
    val homeUrl: String
        get() = Url.getUrl(Url.HOME, false)

    @JvmStatic
    val aboutUrl: String
        get() = Url.buildUrl(Url.ABOUT, hashMapOf(), false)

    @JvmStatic
    val couponUrl: String
        get() = Url.getUrl(Url.COUPON, false)

    @JvmStatic
    val subscribeUrl: String
        get() = Url.buildUrl(Url.SUBSCRIBE, hashMapOf(), false)

    @JvmStatic
    val productReviewUrl: String
        get() = Url.getUrl(Url.PRODUCT_REVIEW, false)

    @JvmStatic
    val productRecordUrl: String
        get() = Url.getUrl(Url.PRODUCT_RECORD, false)

    @JvmStatic
    val productCommentUrl: String
        get() = Url.getUrl(Url.PRODUCT_COMMENT, false)

    @JvmStatic
    val accountDetailUrl: String
        get() = Url.getUrl(Url.ACCOUNT_DETAIL, false)

    @JvmStatic
    val accountSettingsUrl: String
        get() = Url.getUrl(Url.ACCOUNT_SETTINGS, false)

    @JvmStatic
    val tradeLoginUrl: String
        get() = Url.getUrl(Url.TRADE_LOGIN, false)

    @JvmStatic
    val bannerUrl: String
        get() = Url.getUrl(Url.BANNER, false)

    @JvmStatic
    val paymentUrl: String
        get() = Url.buildUrl(Url.PAYMENT, hashMapOf(), false)

    @JvmStatic
    val rechargeUrl: String
        get() {
            val params = hashMapOf<String, Any>()
            // Two fixed values. With a template lacking {{source}} and {{appId}}, the result ends
            // in &source=app_my_charge&appId=0 or the reverse order, because HashMap iteration
            // order is not fixed.
            params["source"] = "app_my_charge"
            params["appId"] = 0
            return Url.buildUrl(Url.RECHARGE, params, false)
        }

    @JvmStatic
    val serviceListUrl: String
        get() = Url.getUrl(Url.SERVICE_LIST, false)

    @JvmStatic
    val articleUrl: String
        get() {
            return Url.getUrl(Url.ARTICLE, false)
        }

    @JvmStatic
    val followerUrl: String
        get() = Url.getUrl(Url.FOLLOWER, false)

    @JvmStatic
    val walletUrl: String
        get() = Url.getUrl(Url.WALLET, false)

    @JvmStatic
    val indexTabUrl: String
        get() = Url.getUrl(Url.INDEX_TAB, false)

    @JvmStatic
    val courseListUrl: String
        get() {
            return Url.getUrl(Url.COURSE_LIST, false)
        }

    @JvmStatic
    val brokerListUrl: String
        get() = Url.getUrl(Url.BROKER_LIST, false)

    @JvmStatic
    val followingUrl: String
        get() = Url.getUrl(Url.FOLLOWING, false)

    @JvmStatic
    val traderUrl: String
        get() {
            val params = HashMap<String, Any>()
            params["type"] = "trader"
            return Url.buildUrl(Url.TRADER, params, false)
        }

    @JvmStatic
    val hotUrl: String
        get() = Url.buildUrl(Url.HOT, emptyMap(), false)

    @JvmStatic
    val traderListUrl: String
        get() {
            return Url.getUrl(Url.TRADER_LIST, false)
        }

    @JvmStatic
    val loginPageUrl: String
        get() {
            return Url.getUrl(Url.LOGIN, false)
        }

    @JvmStatic
    val userCenterUrl: String
        get() = Url.getUrl(Url.USER_CENTER, false)

    @JvmStatic
    val topicDetailUrl: String
        get() = Url.getUrl(Url.TOPIC_DETAIL, false)

    @JvmStatic
    val customerServiceUrl: String
        get() = Url.getUrl(Url.CUSTOMER_SERVICE, false)

    @JvmStatic
    val orderDetailUrl: String
        get() {
            // getRawUrl returns the stored text as it is. There is no hybrid prefix and no lang, a
            // missing row starts no sync, and no prefetch URLs are refreshed. saveWebUrls also
            // stores this code without the buildWebUrl parameters.
            return Url.getRawUrl(Url.ORDER_DETAIL)
        }

    @JvmStatic
    val saveUrl: String
        get() {
            val params = HashMap<String, Any>()
            params["source"] = "save"
            return Url.buildUrl(Url.SAVE, params, false)
        }

    @JvmStatic
    val regAgreementUrl: String
        get() {
            // When the row is missing or blank, for instance before the first sync has saved
            // anything, the fixed fallback URL below is returned instead of an empty string.
            val url = Url.getUrl(Url.REG_AGREEMENT, false)
            return url.takeIf { !it.isBlank() }
                ?: "https://m.app-host.example/about/reg_agreement.html?lang=zh-CN&clientType=fmApp&clientFlag=android&channel=offical&version=4010"
        }

    /**
     * Same page family as tradeLoginUrl but a different code, TRADE_RELOGIN, carrying the account
     * and broker so the page can open for that login.
     */
    @JvmStatic
    fun getTradeLoginUrl(mt4Account: String, brokerId: Int): String {
        val params = hashMapOf<String, Any>()
        params["mt4Account"] = mt4Account
        params["brokerId"] = brokerId
        return Url.buildUrl(Url.TRADE_RELOGIN, params, false)
    }

    @JvmStatic
    fun getSubAccountUrl(accountId: Int, status: Int): String {
        val params = hashMapOf<String, Any>()
        params["subId"] = accountId
        params["accountIndex"] = status
        return Url.buildUrl(Url.SUB_ACCOUNT, params, false)
    }

    @JvmStatic
    fun getVerifyCodeUrl(vcode: String): String {
        val params = hashMapOf<String, Any>()
        params["vcode"] = vcode
        return Url.buildUrl(Url.ID_430003, params, false)
    }

    @JvmStatic
    fun getBrokerUrl(brokerId: String): String {
        val params = hashMapOf<String, Any>()
        params["only"] = brokerId
        return Url.buildUrl(Url.BROKER, params, false)
    }

    @JvmStatic
    fun getProductDetailUrl(productId: Long, vcode: String): String {
        val params = HashMap<String, Any>()
        params[""] = productId
        params["vcode"] = vcode
        return Url.buildUrl(Url.PRODUCT_DETAIL, params, false)
    }

    @JvmStatic
    fun getProductOrderUrl(productId: Long, vcode: String): String {
        val params = HashMap<String, Any>()
        params[""] = productId
        params["vcode"] = vcode
        return Url.buildUrl(Url.PRODUCT_ORDER, params, false)
    }

    @JvmStatic
    fun getProductPayUrl(productId: Long, vcode: String): String {
        val params = HashMap<String, Any>()
        params[""] = productId
        params["vcode"] = vcode
        return Url.buildUrl(Url.PRODUCT_PAY, params, false)
    }

    @JvmStatic
    fun getTradeStatsUrl(vcode: String): String {
        val params = hashMapOf<String, Any>()
        params["vcode"] = vcode
        return Url.buildUrl(Url.TRADE_STATS, params, false)
    }

    @JvmStatic
    fun getSymbolDetailUrl(symbolName: String): String {
        val params = hashMapOf<String, Any>()
        params["symbolName"] = symbolName
        // Unlike the builders that take vcode as an argument, this one always sends
        // UserManager.appVersionCode.
        params["vcode"] = UserManager.appVersionCode
        return Url.buildUrl(Url.SYMBOL_DETAIL, params, false)
    }

    @JvmStatic
    fun getTopicUrl(topicId: String, vcode: String): String {
        val params = hashMapOf<String, Any>()
        params["topicId"] = topicId
        params["vcode"] = vcode
        return Url.buildUrl(Url.TOPIC, params, false)
    }

    @JvmStatic
    fun getBrokerDetailUrl(brokerId: String): String {
        val params = hashMapOf<String, Any>()
        params["only"] = brokerId
        return Url.buildUrl(Url.BROKER_DETAIL, params, false)
    }

    /**
     * The userId, accountIndex and renew arguments become query keys of the same names. A Boolean
     * is sent through toString, so renew = true appears as renew=true.
     */
    @JvmStatic
    fun getVipUrl(userId: Int, accountIndex: Int, renew: Boolean, type: Int): String {
        val params = hashMapOf<String, Any>()
        params["userId"] = userId
        params["accountIndex"] = accountIndex
        params["renew"] = renew
        return Url.buildUrl(Url.VIP, params, false)
    }

    /**
     * The query keys are capitalised and do not match the argument names: status is sent as
     * UserType and accStatus as UserId.
     */
    @JvmStatic
    fun getMt4AccountUrl(accountIndex: Int, brokerId: Int, status: Int, accStatus: Int, mt4Account: String): String {
        val params = HashMap<String, Any>()
        params["AccountIndex"] = accountIndex
        params["BrokerId"] = brokerId
        params["UserType"] = status
        params["UserId"] = accStatus
        params["MT4Account"] = mt4Account
        return Url.buildUrl(Url.MT4_ACCOUNT, params, false)
    }

    /** the page where the MT4 password (trade password) of the bound account appId is changed */
    @JvmStatic
    fun getUpdatePasswordUrl(appId: Int): String {
        val params = HashMap<String, Any>()
        params["appId"] = appId
        return Url.buildUrl(Url.UPDATE_PASSWORD, params, false)
    }

    @JvmStatic
    fun getVerifyUrl(vcode: Int): String {
        val params = hashMapOf<String, Any>()
        params["vcode"] = vcode
        return Url.buildUrl(Url.VERIFY, params, false)
    }

    @JvmStatic
    fun getSubIdUrl(accountId: Int): String {
        val params = hashMapOf<String, Any>()
        params["subId"] = accountId
        return Url.buildUrl(Url.SUB_ID, params, false)
    }

    @JvmStatic
    fun getUserAccountUrl(userId: Int, accountIndex: Int, type: Int): String {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["accountIndex"] = accountIndex
        return Url.buildUrl(Url.USER_ACCOUNT, params, false)
    }

    /**
     * 是否显示Native的导航栏
     */
    @JvmStatic
    fun shouldShowTitle(code: Int): Boolean {
        return Url.isShowTitle(code)
    }

    @JvmStatic
    fun getProductUrl(productId: Long, traderId: Int, version: Int): String {
        val params = hashMapOf<String, Any>()
        params["productId"] = productId
        params["userId"] = traderId
        params["accountIndex"] = version
        return Url.buildUrl(Url.PRODUCT, params, false)
    }

    @JvmStatic
    fun getProductInfoUrl(productId: Long): String {
        val params = hashMapOf<String, Any>()
        params["productId"] = productId
        return Url.buildUrl(Url.PRODUCT_INFO, params, false)
    }

    @JvmStatic
    fun getProductStatsUrl(productId: Long, traderId: Int, version: Int): String {
        val params = hashMapOf<String, Any>()
        params["productId"] = productId
        params["userId"] = traderId
        params["accountIndex"] = version
        return Url.buildUrl(Url.PRODUCT_STATS, params, false)
    }

    /**
     * The user id goes under the key "user". vcode is always the app's own version code.
     */
    @JvmStatic
    fun getOrderUrl(uid: Int, accountIndex: Int): String {
        val params = hashMapOf<String, Any>()
        params["user"] = uid
        params["vcode"] = UserManager.appVersionCode
        // A non-positive index is sent as an empty value. accountIndex 0 gives "accountIndex=",
        // and accountIndex 3 gives "accountIndex=3".
        if (accountIndex <= 0) {
            params["accountIndex"] = ""
        } else {
            params["accountIndex"] = accountIndex
        }
        return Url.buildUrl(Url.ORDER_ID_440001, params, false)
    }

    /**
     * query 中已有该 key 时替换其值，否则追加 key=value
     */
    @Deprecated(message = "这个方法有坑，请用新的addOrUpdateParameter")
    @JvmStatic
    fun addParameter(url: String, key: String, value: String): String {
        // Returns the input untouched when it is blank after trimming. In the two early returns
        // below, the untrimmed url is what gets extended.
        var newUrl = url.trim()
        if (newUrl.isBlank()) {
            return url
        }
        // No query yet: "h/p" with key a, value 1 becomes "h/p?a=1".
        if (!newUrl.contains('?')) {
            return "$url?$key=$value"
        }
        // A bare trailing '?' takes the pair directly, so "h/p?" becomes "h/p?a=1" with no '&'.
        if (newUrl.endsWith('?')) {
            return "$url$key=$value"
        }
        var flag = 0
        // Every segment after a '?' is scanned as '&'-separated pairs. flag records that the key
        // was seen anywhere in them.
        for ((index, part) in newUrl.split('?').withIndex()) {
            if (index > 0) {
                for (str in part.split('&')) {
                    if (str.contains('=')) {
                        val keyValue = str.split('=')
                        if (keyValue.isNotEmpty()) {
                            if (key == keyValue[0]) {
                                flag = 1
                            }
                        }
                        // Only pairs that split into exactly two pieces are rewritten.
                        // String.replace changes every occurrence of that pair's text in the URL.
                        // A pair such as x=a=b counts as present, so nothing is appended, but it
                        // stays unchanged.
                        if (keyValue.size == 2) {
                            if (key == keyValue[0]) {
                                newUrl = newUrl.replace(str, "${keyValue[0]}=$value", false)
                            }
                        }
                    }
                }
            }
        }
        // Key not found, so a pair is appended: "h/p?x=1&y=2" with key z, value 5 becomes
        // "h/p?x=1&y=2&z=5". With key y instead, the loop above gives "h/p?x=1&y=5".
        if (flag == 0) {
            newUrl = "$newUrl&$key=$value"
        }
        return newUrl
    }

    @JvmStatic
    fun getProductListUrl(traderId: Int, version: Int): String {
        val params = hashMapOf<String, Any>()
        params["userId"] = traderId
        params["accountIndex"] = version
        return Url.buildUrl(Url.PRODUCT_LIST, params, false)
    }

    @JvmStatic
    fun getTabUrl(traderId: Int, followType: Int, subTab: String): String {
        val params = HashMap<String, Any>()
        params["userId"] = traderId
        params["vcode"] = UserManager.appVersionCode
        if (followType <= 0) {
            params["accountIndex"] = ""
        } else {
            params["accountIndex"] = followType
            if (subTab.isNotBlank()) {
                params["tab"] = subTab
            }
        }
        return Url.buildUrl(Url.TAB, params, false)
    }

    /**
     * exactMatch 为 true 时，url 中没有 &key=value 就追加（# 片段保持在末尾）；
     * 为 false 时把 url 中的 key 文本替换为 value
     */
    @JvmStatic
    fun addOrUpdateParameter(
        url: String,
        key: String,
        value: String,
        exactMatch: Boolean = false,
        needModifyOriginUrl: Boolean = true
    ): String {

        if (needModifyOriginUrl) {
            addParameter(url, key, value)
        }

        // The blank check uses the trimmed text but returns the caller's string unchanged.
        val trimmedUrl = url.trim()
        if (trimmedUrl.isBlank()) {
            return url
        }

        // exactMatch compares the whole "&key=value" text, not just the key. A URL already holding
        // "&lang=zh" therefore still gets "&lang=en" appended. A URL that already holds the exact
        // pair is returned trimmed.
        val newUrl = if (exactMatch) {
            val keyValuePair = "&$key=$value"
            if (!trimmedUrl.contains(keyValuePair)) {
                val fragment =  StringBuilder()

                val originUrlBuilder = StringBuilder()
                // When a query exists, any '#' fragment is cut off and put back after the new
                // pair: "h/p?a=1#top" with lang=en becomes "h/p?a=1&lang=en#top".
                if (url.contains("?")) {
                    if (url.contains("#")) {
                        fragment.append(url.substring(url.indexOf("#")))
                        originUrlBuilder.append(url.substring(0, url.indexOf("#")))
                    } else {
                        originUrlBuilder.append(url)
                    }
                    originUrlBuilder.append(keyValuePair)
                } else {
                    // No '?' yet, so the pair opens the query: "h/p" becomes "h/p?lang=en".
                    originUrlBuilder.append(url).append("?").append(key).append("=").append(value)
                }

                originUrlBuilder.append(fragment)
                originUrlBuilder.toString()
            } else {
                trimmedUrl
            }
        } else {
            // Plain text replacement of every occurrence. buildUrl uses this mode with key
            // "{{name}}" to fill placeholders in stored templates.
            url.replace(key, value, false)
        }

        return newUrl
    }

    @JvmStatic
    fun getTabListUrl(traderId: Int, subTab: String): String {
        val params = HashMap<String, Any>()
        params["userId"] = traderId
        params["vcode"] = UserManager.appVersionCode
        if (subTab.isNotBlank()) {
            params["tab"] = subTab
        }
        return Url.buildUrl(Url.TAB_LIST, params, false)
    }

    @JvmStatic
    fun getUserInfoUrl(userId: Int, origin: Int): String {
        val param = HashMap<String, Any>()
        param["userId"] = userId
        param["accountIndex"] = origin
        return Url.buildUrl(Url.USER_INFO, param, false)
    }

    /** The link a screenshot's QR code carries: the user's own page. */
    @JvmStatic
    fun getShareUrl(userId: Int): String = getUserInfoUrl(userId, 0)

    /** The link a share card's QR code carries: the signed-in user's own page. */
    @JvmStatic
    fun getQrCodeUrl(): String = getShareUrl(com.solvator.basiclib.manager.UserManager.getUserId())

    /**
     * Replaces any earlier listener. It receives the prefetch URL list after each later build.
     */
    fun registerListener(listenerTag: PreRequestUrlLoadListener) {
        preRequestListener = listenerTag
    }

    /**
     * Only the listener currently registered can unregister, and doing so also drops any request
     * URLs not yet delivered. A different instance is ignored.
     */
    fun unregisterListener(listenerTag: PreRequestUrlLoadListener) {
        if (listenerTag == preRequestListener) {
            pendingRequestUrls.clear()
            preRequestListener = null
        }
    }

    private fun StringBuilder.appendParam(info: String): java.lang.StringBuilder {
        return if (this.endsWith("?")) {
            this.append(info)
        } else {
            this.append("&$info")
        }
    }

    @JvmStatic
    fun getBlogLikeUrl(userId: String, blogId: String): String {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["blogId"] = blogId
        params["vcode"] = UserManager.appVersionCode
        return Url.buildUrl(Url.BLOG_LIKE, params, false)
    }

    @JvmStatic
    fun getTraderDetailUrl(accountIndex: Int, appId: Int): String {
        val params = hashMapOf<String, Any>()
        params["brokerId"] = accountIndex
        params["appId"] = appId
        return Url.buildUrl(Url.TRADER_DETAIL, params, false)
    }

    @JvmStatic
    fun getSpecialUrl(specialUrl: String): String {
        val params = hashMapOf<String, Any>()
        params["SpecialUrl"] = specialUrl
        return Url.buildUrl(Url.SPECIAL, params, false)
    }

    @JvmStatic
    @JvmOverloads
    fun getBlogUrlById(blogId: String, command: Boolean = false): String {
        val params = hashMapOf<String, Any>()
        params[""] = blogId

        return Url.getUrlWithParams(Url.BLOG, params)
    }

    /**
     * Takes the getUrlWithParams path, like getBlogUrlById, instead of buildUrl. Each parameter
     * replaces a "key}}" match and is then set with addParameter, and lang is set the same way.
     */
    @JvmStatic
    @JvmOverloads
    fun getTrackedBlogUrl(blogId: Int,
                          trackType: Int,
                          sourcePage: String,
                          isComment: Boolean = false): String {
        val params = hashMapOf<String, Any>()
        params[""] = blogId
        // TrackerOptions is serialised by Gson to a JSON string, which travels as the value of the
        // trackerOptions parameter.
        val trackerOptions = TrackerOptions(trackType, sourcePage)
        val gson = Gson()
        val trackerJson = gson.toJson(trackerOptions)
        params["trackerOptions"] = trackerJson

        if (isComment) {
            params["position"] = "comment"
        } else {
            params["position"] = "content"
        }

        return Url.getUrlWithParams(Url.BLOG, params)
    }

    @JvmStatic
    fun getOrderConfirmUrl(traderAccount: String,
                           followerAccount: String,
                           traderNickName: String,
                           followerNickName: String,
                           price: Double,
                           renew: Boolean): String {
        val params = hashMapOf<String, Any>()
        params["TraderAccount"] = traderAccount
        params["FollowerAccount"] = followerAccount
        params["TraderNickname"] = traderNickName
        params["FollowerNickname"] = followerNickName
        params["Price"] = price
        params["Renew"] = renew
        return Url.buildUrl(Url.ORDER_CONFIRM, params, false)
    }

    @JvmStatic
    fun getBlogCommentUrl(blogId: Int): String {
        val params = hashMapOf<String, Any>()
        params[""] = blogId
        params["vcode"] = UserManager.appVersionCode
        return Url.buildUrl(Url.BLOG_COMMENT, params, false)
    }

    @JvmStatic
    fun getBlogListUrl(step: Int): String {
        val params = hashMapOf<String, Any>()
        params["vcode"] = UserManager.appVersionCode
        params["step"] = step
        return Url.buildUrl(Url.BLOG_LIST, params, false)
    }

    @JvmStatic
    fun getBlogBrandUrl(blogId: String, userId: Int): String {
        val params = hashMapOf<String, Any>()
        params["blogId"] = blogId
        params["brandInfoId"] = userId
        return Url.buildUrl(Url.BLOG_BRAND, params, false)
    }

    @JvmStatic
    fun getAssetUrl(vcode: String): String {
        val params = hashMapOf<String, Any>()
        params["vcode"] = vcode
        return Url.buildUrl(Url.ASSET, params, false)
    }

    /**
     * Works on the trimmed text once it continues past the two checks below.
     */
    @JvmStatic
    fun removeQueryParam(url: String, key: String): String {
        var trimmedUrl = url.trim()
        // Without a query, or when the key text appears nowhere in the URL, the input is returned
        // exactly as given.
        if (!trimmedUrl.contains('?')) {
            return url
        }
        if (!trimmedUrl.contains(key)) {
            return url
        }

        val fragment =  StringBuilder()

        // The result starts as everything up to and including the first '?'. Kept pairs are
        // appended to it, each followed by '&'.
        var newUrl = trimmedUrl.substring(0, trimmedUrl.indexOf("?") + 1)
        // The fragment is split off before the pairs are read and added back at the very end.
        if (trimmedUrl.contains("#")) {
            fragment.append(trimmedUrl.substring(trimmedUrl.indexOf("#")))
            trimmedUrl = trimmedUrl.substring(0, trimmedUrl.indexOf("#"))
        }

        // Only the text between the first and second '?' is read as pairs. Entries without '=' are
        // skipped.
        for (part in (trimmedUrl.split('?').toTypedArray()[1].split(
            '#').toTypedArray()[0].split('&').toTypedArray())) {
            if (!part.contains('=')) {
                continue
            }
            val keyValue = part.split('=')
            // A pair is kept only if it splits into exactly two pieces and its key differs.
            // Entries like x=a=b are therefore dropped as well.
            if (keyValue.size == 2 && (key != keyValue[0])) {
                newUrl = "$newUrl${keyValue[0]}=${keyValue[1]}&"
            }
        }

        // Dropping the last character removes the trailing '&', or the '?' itself when nothing was
        // kept. "h/p?a=1&isShowTitle=true#x" gives "h/p?a=1#x", and "h/p?isShowTitle=true" gives
        // "h/p".
        return newUrl.substring(0, newUrl.length - 1) + "$fragment"
    }

    @JvmStatic
    fun getTopicBrokerUrl(brokerId: Int): String {
        val params = hashMapOf<String, Any>()
        params["brokerId"] = brokerId
        return Url.buildUrl(Url.TOPIC_BROKER, params, false)
    }

    /**
     * like == 0 selects the follow page, and any other value, such as 1 or -1, selects the
     * unfollow page. Both carry userId and the app's version code.
     */
    @JvmStatic
    fun getBlogFollowUrl(userId: String, like: Int): String {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["vcode"] = UserManager.appVersionCode
        val urlCode = if (like == 0) {
            Url.BLOG_FOLLOW
        } else {
            Url.BLOG_UNFOLLOW
        }
        return Url.buildUrl(urlCode, params, false)
    }

    @JvmStatic
    fun getFollowerMatchUrl(accountIndex: Int, id: Int, subAccountIndex: Int): String {
        val params = hashMapOf<String, Any>()
        params["userId"] = accountIndex
        params["index"] = id
        params["myIndex"] = subAccountIndex
        return Url.buildUrl(Url.FOLLOWER_MATCH, params, false)
    }

    @JvmStatic
    fun getUserProfileUrl(userId: Int): String {
        val params = hashMapOf<String, Any>()
        params["userId"] = userId
        return Url.buildUrl(Url.USER_PROFILE, params, false)
    }

    @JvmStatic
    fun getReportUrl(messageId: String?, violatorUserId: String?, content: String?, clientMessageId: String?): String {
        val params = hashMapOf<String, Any>()
        params["messageId"] = messageId ?: ""
        params["violatorUserId"] = violatorUserId ?: ""
        params["content"] = content ?: ""
        params["clientMessageId"] = clientMessageId ?: ""
        return Url.buildUrl(Url.REPORT, params, false)
    }

    /** the query text "appId=<appId>" that ActivityTools.toWebActivity(url, context, params) appends */
    @JvmStatic
    fun buildAppIdParams(appId: Int): String = "appId=$appId"

    @JvmStatic
    fun getBrokerAppUrl(appId: Int, brokerId: Int): String {
        val params = hashMapOf<String, Any>()
        params["appId"] = appId
        params["brokerId"] = brokerId
        return Url.buildUrl(Url.BROKER_APP, params, false)
    }

    @JvmStatic
    fun getViolatorUrl(violatorUserId: String): String {
        val params = hashMapOf<String, Any>()
        params["violatorUserId"] = violatorUserId
        return Url.buildUrl(Url.VIOLATOR, params, false)
    }

    @JvmStatic
    fun getServiceOrderUrl(appId: Int, brokerId: Int): String {
        val params = hashMapOf<String, Any>()
        params["appId"] = appId
        params["brokerId"] = brokerId
        params["code"] = 50002002
        return Url.buildUrl(Url.SERVICE_ORDER, params, false)
    }

    @JvmStatic
    fun getMessageUrl(messageId: String): String {
        val params = hashMapOf<String, Any>()
        params["messageId"] = messageId
        return Url.buildUrl(Url.MESSAGE, params, false)
    }

    @JvmStatic
    fun getUrlById(id: Int): String {
        return Url.getUrl(id, false)
    }

    @JvmStatic
    fun getTopicListUrl(brokerId: Int, topicId: Int): String {
        val params = hashMapOf<String, Any>()
        params["brokerId"] = brokerId
        params["topicId"] = topicId
        return Url.buildUrl(Url.TOPIC_LIST, params, false)
    }

    /**
     * Removes the isShowTitle pair that buildWebUrl adds to stored URLs. Every other pair and the
     * fragment are kept, as removeQueryParam describes.
     */
    @JvmStatic
    fun stripShowTitle(url: String): String {
        return removeQueryParam(url, "isShowTitle")
    }

    @JvmStatic
    fun getServiceUrl(uid: Int): String {
        val params = HashMap<String, Any>()
        params["accountIndex"] = uid
        return Url.buildUrl(Url.SERVICE, params, false)
    }

    @JvmStatic
    fun getFollowerDetailUrl(accountIndex: Int, id: Int): String {
        val params = hashMapOf<String, Any>()
        params["userId"] = accountIndex
        params["index"] = id
        return Url.buildUrl(Url.FOLLOWER_DETAIL, params, false)
    }

    /**
     * Unlike the map-based builders, this edits the URL with Android's Uri builder, which encodes
     * query values and appends them after any existing query.
     */
    private fun appendUserParams(baseUrl: String): String {
        val uriBuilder = Uri.parse(baseUrl).buildUpon()
        val appVersion = UserManager.appVersionCode
        // The version code is skipped when UserManager reports "-1".
        if (!TextUtils.equals(appVersion, "-1")) {
            uriBuilder.appendQueryParameter("vcode", appVersion)
        }
        // pid and nickname are added only for a logged-in user. A guest URL carries at most vcode.
        if (UserManager.isLoggedIn()) {
            uriBuilder.appendQueryParameter("pid", UserManager.getUserId().toString())
            uriBuilder.appendQueryParameter("nickname", Uri.encode(UserManager.getUserCopy()?.nickName))
        }
        val uri = uriBuilder.build()
        val result = uri.toString()
        // Falls back to the unchanged base URL if the built Uri gives empty text.
        return if (TextUtils.isEmpty(result)) baseUrl else result
    }

    /**
     * Shares the PRODUCT_DETAIL code with getProductDetailUrl but sends productId, token and
     * accountIndex as named keys instead.
     */
    @JvmStatic
    fun getMamProductDetailUrl(productId: Long, token: String, accountIndex: Int): String {
        val params = hashMapOf<String, Any>()
        params["productId"] = productId
        params["token"] = token
        params["accountIndex"] = accountIndex
        return Url.buildUrl(Url.PRODUCT_DETAIL, params, false)
    }

    @JvmStatic
    fun getServiceFeeCheckExplainUrl(): String = Url.getUrl(Url.AGREEMENT, false)

    /**
     * Page codes. Each one is looked up as the ObjectBox id of a UrlEntity row via code.toLong().
     * Several getters share one code, for example LOGIN serves both loginUrl and loginPageUrl.
     */
    object Url {
        const val BLOG = 430001
        const val USER_PROFILE = 330002
        const val REPORT = 420002
        const val FOLLOWER_MATCH = 54001007
        const val BLOG_FOLLOW = 55001004
        const val BLOG_UNFOLLOW = 55001005
        const val BROKER = 54002001
        const val BLOG_COMMENT = 55001002
        const val ID_430003 = 430003
        const val ID_400003 = 400003
        const val BLOG_BRAND = 55001003
        const val ASSET = 54001006
        const val SYMBOL_DETAIL = 420004
        const val USER_ACCOUNT = 400002
        const val TOPIC_LIST = 48501001
        const val PRODUCT = 320003
        const val SIGN = 403001
        const val TOPIC_BROKER = 48501002
        const val RECHARGE = 47002002
        const val FOLLOWING = 54001001
        const val FOLLOWER_DETAIL = 54001002
        const val TAB_LIST = 54301001
        const val PRODUCT_LIST = 320002
        const val TRADE_STATS = 48406001
        const val FOLLOWER = 54001003
        const val BROKER_LIST = 50002001
        const val ACCOUNT_INFO = 44102003
        const val TOPIC_DETAIL = 48501003
        const val TOPIC = 43201001
        const val VERIFY = 410002
        const val SUB_ACCOUNT = 47002012
        const val ORDER_CONFIRM = 47002001
        const val TRADE_RELOGIN = 47002015
        const val BLOG_LIST = 55001001
        const val BLOG_LIKE = 55001006
        const val BANNER = 410004
        const val TRADER_DETAIL = 310004
        const val BROKER_DETAIL = 50002009
        const val VIOLATOR = 420001
        const val SPECIAL = 48502001
        const val ORDER_ID_440001 = 440001
        const val USER_INFO = 330001
        const val BROKER_APP = 50002010
        const val MESSAGE_LIST = 44102001
        const val RANKING = 340002
        const val INDEX_TAB = 310002
        const val TRADER = 310005
        const val ARTICLE = 433001
        const val ID_400014 = 400014
        const val ID_400016 = 400016
        const val PRODUCT_INFO = 320005
        const val PRODUCT_STATS = 320006
        const val MT4_ACCOUNT = 50002006
        const val UPDATE_PASSWORD = 50002007
        const val TAB = 54301002
        const val COURSE = 53001002
        const val TRADER_LIST = 310006
        const val SECURE_WEB = 400017
        const val PASSWORD = 410001
        const val NEWS = 430002
        const val MARKET = 48303001
        const val NOTIFICATION = 44102006
        const val TRADE_RECORD = 48405001
        const val LOGIN = 400004
        const val HELP = 400005
        const val PRODUCT_DETAIL = 400022
        const val MARKET_LIST = 48302001
        const val USER_CENTER = 400006
        const val BROKER_INFO = 50002008
        const val MARKET_NEWS = 48404001
        const val DATE_ANALYSIS = 54401001
        const val TERMS = 54501001
        const val COUPON = 400007
        const val AGREEMENT = 400018
        const val HOT = 48202001
        const val PRODUCT_ORDER = 400023
        const val FOLLOW = 44302001
        const val REG_AGREEMENT = 400011
        const val ORDER_DETAIL = 47002011
        const val VIP = 400001
        const val ACCOUNT_DETAIL = 44102009
        const val PRODUCT_PAY = 400024
        const val QUOTE = 48301001
        const val CUSTOMER_SERVICE = 400019
        const val PRODUCT_REVIEW = 320009
        const val SETTINGS = 44102007
        const val REGISTER = 400012
        const val ID_400008 = 400008
        const val ACCOUNT_SETTINGS = 44102008
        const val MESSAGE = 420003
        const val WALLET = 44502001
        const val ID_400020 = 400020
        const val HOME = 320001
        const val PRIVACY = 400010
        const val SAVE = 433002
        const val PRODUCT_COMMENT = 320008
        const val SUBSCRIBE = 44102004
        const val TRADE_LOGIN = 400013
        const val SUB_ID = 401001
        const val PRODUCT_RECORD = 320007
        const val FEEDBACK = 410003
        const val ABOUT = 44102005
        const val ID_400009 = 400009
        const val SERVICE = 54601002
        const val COURSE_LIST = 53001001
        const val INDEX = 310001
        const val SERVICE_ORDER = 54602008
        const val RANK = 320004
        const val SERVICE_LIST = 54601001
        const val POSITION = 48407001
        const val PAYMENT = 47002005
        const val ID_400015 = 400015

        // Resolved once on first use. If getBoxStore() returns null at that moment, null is
        // cached, and from then on every lookup gives an empty string, false or no request URLs.
        private val urlBoxFor by lazy {
            FollowMeApp.getBoxStore()?.boxFor(UrlEntity::class.java)
        }

        private val hostBoxFor by lazy {
            FollowMeApp.getBoxStore()?.boxFor(HostEntity::class.java)
        }

        /**
         * 给 H5 URL 拼接 lang、clientType、clientFlag、channel、version 参数，
         * putTitle 为 true 时再拼接 isShowTitle
         * @param originUrl url
         * @param showTitle 是否显示标题
         * @param putTitle 是否拼接 isShowTitle
         * @return String
         */
        @JvmStatic
        fun buildWebUrl(
            originUrl: String,
            showTitle: Boolean,
            putTitle: Boolean
        ): String {
            // Each step appends its pair only when the exact pair is missing. "h/p" becomes
            // "h/p?lang=..&clientType=circle&clientFlag=android&channel=..&version=..", and
            // isShowTitle=true or false follows when putTitle is set. saveWebUrls runs this before
            // storing, so stored templates already carry these pairs.
            val langTemp = addOrUpdateParameter(originUrl, "lang",
                MultiLanguageUtil.getInstance().currentLanguage, true,
                false)
            val typeTemp = addOrUpdateParameter(langTemp, "clientType", "circle",
                true, false)
            val flagTemp = addOrUpdateParameter(typeTemp, "clientFlag", "android",
                true, false)
            val channelTemp = addOrUpdateParameter(flagTemp, "channel", FollowMeApp.instance.flavorMarket,
                true, false)
            val versionTemp = addOrUpdateParameter(channelTemp, "version",
                VersionUtil.getVersionName(FollowMeApp.getInstance()).toString(), true, false)
            // putTitle only controls whether the pair is written. showTitle supplies its value.
            return if (putTitle) {
                addOrUpdateParameter(versionTemp, "isShowTitle", showTitle.toString(), true, false)
            } else {
                versionTemp
            }
        }

        // Gives false when the row or the store is missing.
        @JvmStatic
        fun isShowTitle(code: Int): Boolean {
            return urlBoxFor?.get(code.toLong())?.showTitle ?: false
        }

        // Used by the buildUrl branch. Stored request URLs are copied without substitution,
        // skipping entries contains already finds in the list. The listener is notified even when
        // nothing was found.
        private fun refreshRequestUrls(code: Int){
            pendingRequestUrls.clear()
            urlBoxFor?.get(code.toLong())?.run {
                requestUrl?.run {
                    for (entity in this){
                        if(!pendingRequestUrls.contains(entity)){
                            pendingRequestUrls.add(entity)
                        }
                    }
                }
            }
            notifyRequestUrlListener()
        }

        // Used by getUrlWithParams. Parameters are substituted into each request URL before it is
        // queued.
        private fun refreshRequestUrlsWithParams(code: Int, params: Map<String, Any>) {
            pendingRequestUrls.clear()
            urlBoxFor?.get(code.toLong())?.run {
                requestUrl?.run {
                    for (entity in this) {
                        var url =  entity.url
                        if(params.isNotEmpty()){
                            for(key in params.keys){
                                // The pattern is the key text followed by "}}". It is used as a
                                // regex as it stands, with the key unescaped.
                                val needReplaceKey = ("$key\\}\\}")
                                url = url.replace(needReplaceKey.toRegex(),params[key].toString())
                            }
                        }
                        // Writes the substituted text onto the loaded entity object. This method
                        // does not put the entity back into the box.
                        entity.url = url
                        if (!pendingRequestUrls.contains(entity)) {
                            pendingRequestUrls.add(entity)
                        }
                    }
                }
            }
            notifyRequestUrlListener()
        }

        // Substitution here matches "key}}" by regex and then sets key=value through addParameter,
        // which replaces an existing value. buildUrl instead fills "{{key}}" or appends the exact
        // pair.
        @Deprecated("这个方法有坑，部分url拼接参数会出现问题，除了微博详情用旧版，其他，请用新的getUrl方法")
        @JvmStatic
        fun getUrlWithParams(code: Int, params: Map<String, Any> = emptyMap()): String {
            var temp = urlBoxFor?.get(code.toLong())?.url ?: ""
            if (temp.isNotBlank()) {
                // Relative stored paths are prefixed with Config.getHybridUrl(). Text already
                // starting with "http" is kept as it is.
                if (!temp.startsWith("http")) {
                    temp = "${Config.getHybridUrl()}$temp"
                }
                if(params.isNotEmpty()){
                    for(key in params.keys){
                        val needReplaceKey = ("$key\\}\\}")
                        temp = temp.replace(needReplaceKey.toRegex(), params[key].toString())
                        temp = addParameter(temp, key, params[key].toString())
                    }
                }
            } else {
                // No stored URL: the asynchronous sync starts, and the empty text flows on, so the
                // caller gets an empty string this time.
                synWebUrl()
            }

            // 更新可以预请求的url地址
            refreshRequestUrlsWithParams(code, params)

            // addParameter sets lang to the current language, replacing an existing lang value.
            return UrlManager.addParameter(temp, "lang",
                MultiLanguageUtil.getInstance().currentLanguage)
        }

        // Defaults to vcode = true, which goes through getUrlWithParams. Callers in this object
        // pass false.
        @JvmStatic
        fun getUrl(code: Int, vcode: Boolean = true): String {
            return buildUrl(code, emptyMap(), vcode)
        }

        @JvmStatic
        fun buildUrl(
            code: Int, params: Map<String, Any> = emptyMap(), vcode: Boolean = true
        ): String {
            // vcode chooses between the two builders. It adds no version parameter itself.
            if (vcode) {
                return getUrlWithParams(code, params)
            } else {
                // The same lookup, prefix and sync-on-miss steps as getUrlWithParams, but with
                // different substitution.
                var temp = urlBoxFor?.get(code.toLong())?.url ?: ""
                if (temp.isNotBlank()) {
                    if (!temp.startsWith("http")) {
                        temp = "${Config.getHybridUrl()}$temp"
                    }
                    if (params.isNotEmpty()) {
                        for (key in params.keys) {
                            // A template holding "{{userId}}" has it replaced by text:
                            // "h/u/{{userId}}" with 7 becomes "h/u/7". Otherwise "&userId=7" is
                            // appended, once, because exactMatch skips a pair already present.
                            // HashMap order decides the order of appended pairs.
                            val needReplaceMark = !temp.contains("{{$key}}")
                            temp = UrlManager.addOrUpdateParameter(temp, if (needReplaceMark) {
                                key
                            }else{
                                "{{$key}}"
                            }, params[key].toString(), needReplaceMark, false)
                        }
                    }
                } else {
                    // Starts the sync. temp stays empty, so the lang step returns the empty
                    // string.
                    synWebUrl()
                }

                // 更新可以预请求的url地址
                refreshRequestUrls(code)

                // Stored URLs already hold lang from buildWebUrl. If the current language differs,
                // a second lang pair is appended rather than replaced.
                return UrlManager.addOrUpdateParameter(temp, "lang",
                    MultiLanguageUtil.getInstance().currentLanguage, true, false)
            }
        }

        // Stored text only, with no prefix, lang or sync. An empty string means the row is
        // missing.
        @JvmStatic
        fun getRawUrl(code: Int): String {
            return urlBoxFor?.get(code.toLong())?.url ?: ""
        }

        // Reads the background field saved from UrlModel, or an empty string when the row is
        // missing.
        @JvmStatic
        fun getBackgroundUrl(code: Int): String {
            return urlBoxFor?.get(code.toLong())?.background ?: ""
        }

        // Fire-and-forget: the call returns before the response arrives. On failure the error is
        // only printed and the stored hosts stay as they were.
        @JvmStatic
        @SuppressLint("CheckResult")
        fun getWhiteHost() {
            HttpManager.getInstance()
                .socialApi
                .getGlobalConfig("3", "${VersionUtil.getVersionName(FollowMeApp.getInstance())}",
                    SPUtils.getInstance().getInt("main_menu_flag", 0))
                .retryWhen(RetryObservable(3, 0))
                .applySchedulers()
                .subscribe({ response ->
                    if (response.isSuccess() && response.data != null) {
                        // Only a successful response with data replaces the host list. A failed or
                        // empty response leaves it intact.
                        response.data!!.run {
                            updateHosts(webviewWhiteHost)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
        }

        // Asynchronous like getWhiteHost. Both requests start here, and the URL table is written
        // only when the second response arrives. The query values match those buildWebUrl appends.
        @JvmStatic
        fun synWebUrl() {
            // The host allow list is refreshed on every URL sync, including each sync started by a
            // missing page code.
            getWhiteHost()
            HttpManager.getInstance()
                .jsApi
                .getJsUrl(
                    MultiLanguageUtil.getInstance().currentLanguage,
                    "circle",
                    "android",
                    FollowMeApp.instance.flavorMarket,
                    "${VersionUtil.getVersionName(FollowMeApp.getInstance())}"
                )
                .map { response ->
                    response.data
                }
                .retryWhen(RetryObservable(3, 0))
                .applySchedulers()
                .subscribe({ response ->
                    saveWebUrls(response)
                }, {
                    it.printStackTrace()
                })
        }

        // Replaces the whole host table. The fixed base host is always present afterwards. An
        // empty list leaves only that host, and duplicates in the response become separate rows.
        private fun updateHosts(response: List<String>) {
            hostBoxFor?.removeAll()
            var hasBase = false
            for(host in response){
                if (TextUtils.equals(host, ".app-host.example")){
                    hasBase = true
                }
                val hostEntity = HostEntity().apply {
                    this.host = host
                }
                hostBoxFor?.put(hostEntity)
            }
            if (!hasBase){
                val hostEntity = HostEntity().apply {
                    this.host = ".app-host.example"
                }
                hostBoxFor?.put(hostEntity)
            }
        }

        // Does nothing without a listener, and the pending list then keeps its entries.
        fun notifyRequestUrlListener() {
            preRequestListener?.run {
                // The listener gets its own copy, so the clear below does not empty the list it
                // was handed.
                val urlList = arrayListOf<RequestUrlEntity>()
                urlList.addAll(pendingRequestUrls)
                urlLoad(urlList)
                pendingRequestUrls.clear()
            }
        }

        // Each model becomes a row whose id is its code, so saving a code that already exists
        // overwrites that row.
        fun saveWebUrls(urlModels: List<UrlModel>) {
            Log.d("UrlManager", "syn web url success! ")
            for (urlModel in urlModels) {
                val url = UrlEntity().apply {
                    code = urlModel.code.toLong()
                    // ORDER_DETAIL keeps the server text unchanged. Every other code passes
                    // through buildWebUrl with putTitle = true, so it gains lang, client, channel,
                    // version and isShowTitle.
                    this.url = if (urlModel.code == ORDER_DETAIL) {
                        urlModel.url
                    } else
                        buildWebUrl(urlModel.url, urlModel.isShowTitle, true)
                    updateTime = System.currentTimeMillis()
                    showTitle = urlModel.isShowTitle
                    prefetch = urlModel.isPrefetch
                    msg = urlModel.msg
                    background = urlModel.background
                }
                // Attaching the new entity to the box is needed before its requestUrl relation is
                // used, because the id was set by hand.
                urlBoxFor?.attach(url)
                // The relation is cleared and rebuilt from the model. A null requestUrl leaves the
                // row with no prefetch URLs.
                url.requestUrl.clear()
                if (urlModel.requestUrl != null) {
                    for (bean in urlModel.requestUrl) {
                        val requestUrlEntity = RequestUrlEntity()
                        requestUrlEntity.url = bean.urlX
                        requestUrlEntity.name = bean.name
                        url.requestUrl.add(requestUrlEntity)
                    }
                }
                // Writes the row together with its request URL entities.
                urlBoxFor?.put(url)
            }
        }
    }

    /** the page that reports (tips off) a blog */
    @JvmStatic
    fun getBlogTipOfUrl(blogId: String): String {
        // Uses the MESSAGE code, the same page as getMessageUrl, but sends blogId instead of
        // messageId.
        val params = hashMapOf<String, Any>()
        params["blogId"] = blogId
        return Url.buildUrl(Url.MESSAGE, params, false)
    }

    /** the subscribe page for account [accountIndex] of trader [userId] */
    @JvmStatic
    fun getSubscribeUrl(userId: Int, accountIndex: Int): String {
        // Same SUBSCRIBE code as subscribeUrl. Here userId and accountIndex are filled or
        // appended.
        val params = hashMapOf<String, Any>()
        params["userId"] = userId
        params["accountIndex"] = accountIndex
        return Url.buildUrl(Url.SUBSCRIBE, params, false)
    }

    /** the page where the trade password of [account] at broker [brokerId] is changed */
    @JvmStatic
    fun getTraderPasswordUrl(account: String, brokerId: Int): String {
        // Same UPDATE_PASSWORD code as getUpdatePasswordUrl, but it sends account and brokerId
        // instead of appId.
        val params = hashMapOf<String, Any>()
        params["account"] = account
        params["brokerId"] = brokerId
        return Url.buildUrl(Url.UPDATE_PASSWORD, params, false)
    }
}
