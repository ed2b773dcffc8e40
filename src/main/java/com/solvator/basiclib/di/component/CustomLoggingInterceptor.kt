/*
 * OkHttp interceptor that, after setLevel(BODY), logs each request's method, URL and body before
 * sending it. After the response arrives, it logs the status code, URL, elapsed time and up to 1
 * MiB of the body, then returns the response. At NONE the request passes straight through.
 */
package com.solvator.basiclib.di.component

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs HTTP traffic: nothing at [Level.NONE], request and response with their bodies at [Level.BODY].
 */
class CustomLoggingInterceptor : Interceptor {

    enum class Level { NONE, BODY }

    /**
     * Volatile so that a level set on one thread is seen by intercept calls running on OkHttp's
     * threads.
     */
    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): CustomLoggingInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        val requestBody = request.body()?.let { body ->
            Buffer().also { body.writeTo(it) }.readUtf8()
        } ?: ""
        Log.d(TAG, "--> ${request.method()} ${request.url()} $requestBody")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code()} ${request.url()} (${tookMs}ms) ${response.peekBody(MAX_BODY).string()}")
        return response
    }

    companion object {
        private const val TAG = "OkHttp"
        private const val MAX_BODY = 1024L * 1024L
    }
}
