/*
 * Sends asynchronous GET requests through the OkHttpClient held by HttpManager, prefixing each
 * relative path with the base URL from Config.BaseUrlManager. The first doGet hands the response
 * body, or null on any failure, to a callback and, when the app allows host changes, also reports
 * a timing string. The second doGet does not read the body and only closes the response. Both
 * return the enqueued Call so the caller can cancel it, and callbacks run on OkHttp's background
 * threads, not the main thread.
 */
package com.solvator.basiclib.utils.okhttp

import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.manager.HttpManager
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object OkHttpUtils {

    /**
     * Read once when the object is first used, so every request shares this client.
     */
    private val okHttpClient: OkHttpClient = HttpManager.getInstance().okHttpClient

    fun doGet(url: String, requestTimeCallback: (desc: String) -> Unit, callback: (responseStr: String?) -> Unit): Call {
        // The start time is taken before enqueueing, so the measured time includes queueing and
        // waiting for the response.
        val startTime = System.currentTimeMillis()
        val request = Request.Builder()
                .url(Config.BaseUrlManager.getMapiApiUrl() + url)
                .get()
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.invoke(null)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.body() != null) {
                    if (FollowMeApp.getInstance().isCanChangeHost) {
                        // For example, url "user/info" answered after 230 ms gives
                        // "user/info->230ms".
                        requestTimeCallback.invoke(url + "->" + (System.currentTimeMillis() - startTime).toString() + "ms")
                    }
                    // string() reads the whole body and can throw. In that case the callback gets
                    // null and the method returns, so the callback is never called twice.
                    val body = try {
                        response.body()?.string()
                    } catch (e: IOException) {
                        callback.invoke(null)
                        return
                    }
                    callback.invoke(body)
                } else {
                    callback.invoke(null)
                }
            }
        })
        return call
    }


    fun doGet(url: String): Call {
        val request = Request.Builder()
                .url(Config.BaseUrlManager.getMapiApiUrl() + url)
                .get()
                .build()
        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // The response is closed so its connection is released, because nothing reads the
                // body.
                response.close()
            }
        })
        return call
    }
}
