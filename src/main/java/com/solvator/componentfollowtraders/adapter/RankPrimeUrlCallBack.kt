package com.solvator.componentfollowtraders.adapter

import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper

internal object RankPrimeUrlCallBack : WebviewUrlHelper.UrlReturnCallBack {
    /**
     * A null map or a missing key sends an empty value in the query string.
     */
    override fun callBack(map: Map<String, String>?) {
        OkHttpUtils.doGet(
            "v1/business/contents/redirect?contentId="
                    + (map?.get("contentId") ?: "")
                    + "&returnUrl=" + java.net.URLEncoder.encode(map?.get("jumpUrl") ?: "", "UTF-8")
        )
    }
}
