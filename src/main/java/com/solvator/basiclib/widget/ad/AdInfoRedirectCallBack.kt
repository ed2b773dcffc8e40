package com.solvator.basiclib.widget.ad

import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import java.net.URLEncoder

internal class AdInfoRedirectCallBack : WebviewUrlHelper.UrlReturnCallBack {
    companion object {
        /**
         * Stateless, so a single shared instance serves every ad.
         */
        val instance = AdInfoRedirectCallBack()

    }

    override fun callBack(map: MutableMap<String, String>?) {

        // A null map or missing key sends an empty value in the query.
        OkHttpUtils.doGet("v1/business/contents/redirect?contentId=${map?.get("contentId") ?: ""}&returnUrl=${URLEncoder.encode(map?.get("jumpUrl") ?: "", "UTF-8")}")
    }


}
