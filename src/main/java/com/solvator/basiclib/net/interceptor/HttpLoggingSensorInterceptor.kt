package com.solvator.basiclib.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call at the chosen [Level]: nothing, or request line, status and response body.
 */
class HttpLoggingSensorInterceptor : Interceptor {

    enum class Level { NONE, BODY }

    private var level = Level.NONE

    fun setLevel(level: Level): HttpLoggingSensorInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        Log.d(TAG, "--> ${request.method()} ${request.url()}")
        val response = chain.proceed(request)
        // peekBody leaves the body readable for the caller.
        val body = response.peekBody(MAX_BODY).string()
        Log.d(TAG, "<-- ${response.code()} ${request.url()} $body")
        return response
    }

    companion object {
        private const val TAG = "HttpLog"
        private const val MAX_BODY = 256 * 1024L
    }
}
