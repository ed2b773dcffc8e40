package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper

/**
 *
 *des:返回广告点击url回调
 * */
object AdRedirectCallback : WebviewUrlHelper.UrlReturnCallBack {

    /**
     * Missing keys, or null params, send an empty value in the query.
     */
    override fun callBack(params: Map<String, String>?) {
        OkHttpUtils.doGet("v1/business/contents/redirect?contentId=${params?.get("contentId") ?: ""}&returnUrl=${java.net.URLEncoder.encode(params?.get("jumpUrl") ?: "", "UTF-8")}")
    }
}
