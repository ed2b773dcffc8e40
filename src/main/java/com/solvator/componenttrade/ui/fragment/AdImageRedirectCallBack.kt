package com.solvator.componenttrade.ui.fragment

import com.solvator.basiclib.utils.okhttp.OkHttpUtils
import com.solvator.basiclib.webview.WebviewUrlHelper

object AdImageRedirectCallBack : WebviewUrlHelper.UrlReturnCallBack {
    override fun callBack(params: MutableMap<String, String>?) {
        // Params go into the query as given. A null map or a missing key puts the text "null" in
        // the query.
        OkHttpUtils.doGet(
            "v1/business/contents/redirect?contentId=${params?.get("contentId")}&returnUrl=" +
                    "${params?.get("jumpUrl")}"
        )
    }
}
