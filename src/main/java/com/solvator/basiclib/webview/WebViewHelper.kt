package com.solvator.basiclib.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.HostEntity
import java.net.URI

class WebViewHelper {
    companion object {
        fun isTrustedUrl(url: String): Boolean {
            var allow = false
            if (url.startsWith("file:///")){
                return true
            }else if (url.isNotBlank() && url.startsWith("http://") || url.startsWith("https://")) {
                try {
                    // Every stored host is checked, and allow stays true once any one matches. A
                    // null box store or an empty box leaves it false. A URL that URI.create cannot
                    // parse throws here and is caught, so the result stays false.
                    FollowMeApp.getBoxStore()?.boxFor(HostEntity::class.java)?.all?.forEach { host ->
                        val urlHost = URI.create(url).host
                        if (urlHost != null && matchesHost(urlHost, host.host)) {
                            allow = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return allow
        }

        private fun matchesHost(urlHost: String, allowedHost: String?): Boolean {
            // Whitespace and leading dots on the stored host are dropped. So ".example.com"
            // matches "example.com" and "api.example.com" but not "badexample.com", and a null or
            // blank entry matches nothing.
            val base = allowedHost?.trim()?.trimStart('.') ?: return false
            if (base.isEmpty()) return false
            return urlHost.equals(base, ignoreCase = true) ||
                    urlHost.endsWith(".$base", ignoreCase = true)
        }

        fun openUrl(context: Context, mUrl: String?): Boolean {
            if (mUrl.isNullOrBlank()) return false
            var url = mUrl
            // Only the trust and scheme checks use this lowercased copy. The intents are built
            // from the original mUrl, so case in paths and queries is kept.
            url = url.toLowerCase()
            if (!isTrustedUrl(url)) {
                if (url.startsWith("followmeapp://")) { //App间调用
                    try {
                        val intent = Intent()
                        intent.data = Uri.parse(mUrl)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val contentUri = Uri.parse(mUrl)
                        intent.data = contentUri
                        val choseBrowser = Intent.createChooser(intent, "请选择浏览器")
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (context !is Activity) choseBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(choseBrowser)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // After the hand-off, the calling activity is finished when
                // FollowMeApp.isContainsMainFragmentActivity() returns true, unless its class is
                // named MainFragmentActivity or SplashActivity.
                if (context is Activity) {
                    if (FollowMeApp.isContainsMainFragmentActivity()) {
                        if (!TextUtils.equals(context.javaClass.simpleName, "MainFragmentActivity") && !TextUtils.equals(context.javaClass.simpleName, "SplashActivity")) context.finish()
                    }
                }
                return true
            }
            return false
        }
    }
}
