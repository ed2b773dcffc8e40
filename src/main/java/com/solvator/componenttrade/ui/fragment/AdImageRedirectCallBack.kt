package com.solvator.componenttrade.ui.fragment

import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper

object AdImageRedirectCallBack : WebviewUrlHelper.UrlReturnCallBack {
    override fun callBack(params: MutableMap<String, String>?) {
        // The jump URL is URL-encoded into the query. A null map or a missing key sends an empty
        // value.
        OkHttpUtils.doGet(
            "v1/business/contents/redirect?contentId=${params?.get("contentId") ?: ""}&returnUrl=" +
                    java.net.URLEncoder.encode(params?.get("jumpUrl") ?: "", "UTF-8")
        )
    }
}
