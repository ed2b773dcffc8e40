/*
 * Shared return callback with an empty body, passed along when a carousel ad link is opened.
 */
package com.solvator.basiclib.widget.ad

import com.solvator.basiclib.webview.WebviewUrlHelper

internal class MultyAdInfoCallBack : WebviewUrlHelper.UrlReturnCallBack {
    companion object {
        val instance = MultyAdInfoCallBack()

    }

    override fun callBack(map: MutableMap<String, String>?) {
    }


}
