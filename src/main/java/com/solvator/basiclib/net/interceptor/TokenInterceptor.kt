/*
 * Watches each HTTP response for signs of an expired login and picks up a token from cookies.
 * intercept sends the request on unchanged. It logs out through ActivityRouterHelper on an HTTP
 * 401. It also logs out on a JSON body whose code field is 2010013, but only while a user is
 * logged in and the app allows opening the login page. Apart from early returns on a null or blank
 * body, it then hands the response to saveTokenFromCookies. That method stores a USER_TOKEN cookie
 * value through UserManager only when no authorization header is set yet.
 */
package com.solvator.basiclib.net.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.UserManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

/**
 * <p>
 * Token 拦截器
 * </p>
 *
 */
class TokenInterceptor : Interceptor {

    private val utf8Charset = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        try {
            val oldRequest = chain.request()
            response = chain.proceed(oldRequest)
            if (response.code() == 401) {
                ActivityRouterHelper.logout(true, true)
            } else {
                // A null body returns here, which also skips saveTokenFromCookies.
                val responseBody = response.body() ?: return response
                val source = responseBody.source()
                val contentLength = responseBody.contentLength()
                // The whole body goes into the source's buffer so it can be read here and still be
                // read again downstream.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer()
                //当前数据长度为0的时候 不做token拦截处理
                if (contentLength != 0L) {
                    // An unknown length comes back as -1 and still passes the check above. Any
                    // error while parsing the body or reading code as an int is caught and
                    // ignored, and the response carries on as is.
                    try {
                        if (UserManager.isLoggedIn()) {
                            // Reads a clone of the buffer, so the bytes stay in the source for
                            // whoever consumes the body later.
                            val result = buffer.clone().readString(utf8Charset)
                            if (result.isBlank()) {
                                // A blank body returns here, before saveTokenFromCookies runs.
                                return response
                            }
                            val parser = JsonParser()
                            val element = parser.parse(result)
                            if (element.isJsonObject) {
                                if ((element as JsonObject).get("code") != null) {
                                    //只有允许打开登录页时才处理 token 失效
                                    if (FollowMeApp.isCanOpenLoginActivity()) {
                                        val versionElement = element.get("code")
                                        if (2010013 == versionElement.asInt) {
                                            ActivityRouterHelper.logout(true, true)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            }
            // Runs after both branches, including right after a 401 logout.
            saveTokenFromCookies(response)
        } catch (e: Exception) {
            throw e
        }

        return response
    }

    /**
     * 从 Set-Cookie 响应头中读取 USER_TOKEN 并保存
     */
    private fun saveTokenFromCookies(response: Response?) {
        if (response == null) {
            return
        }
        // A token already held in the authorization header is never replaced from cookies.
        if (UserManager.getAuthorizationHeader().isNotEmpty()) {
            return
        }
        if (response.headers("Set-Cookie").isEmpty()) {
            return
        }
        for (cookie in response.headers("Set-Cookie")) {
            // For example, "USER_TOKEN=abc; Path=/" splits into "USER_TOKEN=abc" and " Path=/".
            // Only segments that contain USER_TOKEN are looked at.
            val param = cookie.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (keyValue in param) {
                if (keyValue.contains("USER_TOKEN")) {
                    val realKeyValue = keyValue.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Trailing empty parts are dropped, so "USER_TOKEN=" gives one part and a
                    // value that holds "=" gives more than two. Either case ends the whole search
                    // without saving.
                    if (realKeyValue.size != 2) {
                        return
                    }
                    val token = realKeyValue[1]
                    if (!TextUtils.isEmpty(token)) {
                        UserManager.setDefaultToken(token)
                        // The first non-empty value is kept, and no later cookie is examined.
                        return
                    }
                }
            }
        }
    }

    /**
     * 关闭除主页和登录页以外的所有 Activity
     */
    private fun finishOtherActivities() {
        // Finishes each tracked Activity whose simple class name is neither of the two names
        // listed.
        for (activity in ActivityUtils.getActivityList()) {
            if (activity.javaClass.simpleName != "MainFragmentActivity"
                    && activity.javaClass.simpleName != "GlobalPswLoginActivity") {
                activity.finish()
            }
        }
    }
}
