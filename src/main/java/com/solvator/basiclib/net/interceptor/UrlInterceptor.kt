/*
 * In beta or dev builds, rewrites each "/app/v" in the request URL to "/api/v" before sending;
 * other builds send the request unchanged.
 */
package com.solvator.basiclib.net.interceptor

import com.solvator.basiclib.config.Config
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class UrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response? {
        var request = chain.request()
        if (Config.BaseUrlManager.isBetaOrDev()) {
            val url = request.url().toString()
            val newUrl = url.replace("/app/v","/api/v")
            request = request.newBuilder().url(HttpUrl.get(newUrl)).build()
        }
        try {
            return chain.proceed(request)
        } catch (e: Exception) {
            throw e
        }
    }
}
