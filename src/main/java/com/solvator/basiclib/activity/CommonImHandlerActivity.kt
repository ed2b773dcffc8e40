/*
 * Handles deep links opened by URI and routes them. The host picks im_handler or global_scheme,
 * and the type query parameter then picks a chat, a group join by scan token, a user's friend
 * list, or a web or router page. Payloads in the data parameter are Base64 text holding UTF-8
 * JSON, which Gson parses into a map. The screen shows only a status text and finishes on most
 * paths. Joining a group may first go through a bind-phone screen; onActivityResult then repeats
 * the join with the saved token.
 */
package com.solvator.basiclib.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.NormalWebActivity
import com.google.gson.Gson

/**
 *  im处理跳转的activity
 */
class CommonImHandlerActivity : BaseActivity<EPresenter>() {
    /**
     * Last group-join token, kept so onActivityResult can call joinGroup again after the
     * bind-phone screen returns.
     */
    private var token = ""

    companion object{
        /**
         * Request code passed to the bind-phone dialog and matched in onActivityResult.
         */
        const val REQUEST_BIND_PHONE = 106
    }

    private fun handleImHandler(data: Uri?) {

        // Logged-out users get no chat or group action; the screen just closes.
        if (!UserManager.isLoggedIn()) {
            finish()
            return
        }
        data?.let { uri ->
            val type = uri.getQueryParameter("type")
            // A missing or empty data parameter closes the screen before any decoding is tried.
            if (uri.getQueryParameter("data") == null ||
                    TextUtils.isEmpty(uri.getQueryParameter("data"))) {
                finish()
                return
            }
            // Malformed Base64 or JSON throws here, and the try in onCreate catches it and
            // finishes.
            val unZipData = (EncodeUtils.base64Decode(uri.getQueryParameter("data")))
            val dataJson = String(unZipData, charset("UTF-8"))

            val data: Map<String, Any> = Gson().fromJson(dataJson, MutableMap::class.java) as Map<String, Any>

            // openType is passed on one lower than given: "2" opens type 1, and a missing value
            // becomes -1 and so -2.
            if (type == "2") {
                if (data.containsKey("openType") && data.containsKey("aimId")) {
                    val aimId = data["aimId"] as String?
                    val openType = data.get("openType") as String?
                    ActivityRouterHelper.openChat(aimId, parseToInt(openType ?: "-1") - 1)
                }
                finish()

            } else if(type == "1") {// 扫码入群
                // The status text switches to the joining message before the network request
                // starts.
                var tv = findViewById<TextView>(R.id.tv_tips)
                tv.text = ResUtils.getString2(R.string.im_is_now_join_team)

                if (data.containsKey("token")) {
                    joinGroup((data["token"] as String?).orEmpty())
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * 跳二维码扫码入群接口
     */
    private fun joinGroup(token: String) {
        this.token = token
        // bindToLifecycle ties the request to this activity's lifecycle. A network error goes to
        // the second lambda, which finishes.
        HttpManager.getInstance().socialApi.scanJoinGroup(token)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe({
                    if (it.isSuccess) {
                        // Status "1" and "2" only show a toast. Any other status opens the group
                        // chat by groupId with type 1. All three cases then finish.
                        if (it.data.status == "1") {// 等待群主审核
                            ToastUtils.showShort(ResUtils.getString2(R.string.chat_followme_wate_for_apply))
                        } else if (it.data.status == "2") {// 群聊列表已满
                            ToastUtils.showShort(ResUtils.getString2(R.string.chat_followme_group_list_is_full))
                        } else {
                            ActivityRouterHelper.openChat(it.data.groupId, 1)
                        }
                        finish()
                    } else {
                        // Error code 87010060 opens the bind-phone dialog instead of finishing,
                        // and the screen stays open until onActivityResult.
                        if (it.code == 87010060) {
                            ActivityRouterHelper.openBindPhoneDialogWithTips(this, ResUtils.getString2(R.string.join_team_bind_phone_tips), REQUEST_BIND_PHONE)
                        } else {
                            finish()
                        }
                    }
                }, { finish() })
    }

    override fun getContentViewOrResId(): Any? {
        return R.layout.activity_common_im_handler
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun createPresenter(): EPresenter?  = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var tv = findViewById<TextView>(R.id.tv_tips)
        // Placeholder text that stays until a handler replaces it or the screen closes.
        tv.text = ResUtils.getString2(R.string.committing)
        try {
            // An intent with no data URI finishes at once.
            intent.data?.let { uri ->
                val host = uri?.host

                if (host == "im_handler") {
                    handleImHandler(uri)
                } else if (host == "global_scheme") {
                    handleGlobalScheme(uri)
                }
            } ?: finish()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun handleGlobalScheme(uri: Uri?) {
        val type = uri?.getQueryParameter("type")
        // When isFormat is absent it defaults to "0", so parseParams reads plain query parameters.
        val isFormat = uri?.getQueryParameter("isFormat") ?: "0"
        uri?.let {
            if (type != null) {
                when (type) {
                    "1" -> openFollowStarHome()
                    "2" -> openUserPage(it, isFormat)
                    "3" -> openWebPage()
                    "4" -> {
                        // Type "4" opens the service list without the login check that types "1"
                        // to "3" apply.
                        NormalWebActivity.launchWebPageWithCode(UrlManager.serviceListUrl, 54601001)
                        finish()
                    }
                    else -> finish()
                }
            } else {
                finish()
            }
        } ?: finish()
    }

    private fun openUserPage(uri: Uri, isFormat: String) {
        if (!ensureLoggedIn()) return

        val params = parseParams(uri, parseToInt(isFormat))
        if (params != null) {
            // A missing userID becomes 0 before the friend list opens.
            val userId = params["userID"]?.toString()?.let { parseToInt(it) } ?: 0
            ActivityRouterHelper.openFriendList(this, userId, 1)
        }
        finish()
    }

    /**
     * 若进行需要登录的操作，处理未登录的情况
     */
    private fun ensureLoggedIn(): Boolean {
        if (!UserManager.isLoggedIn()) {
            finish()
            return false
        }
        return true
    }

    private fun openWebPage() {
        if (!ensureLoggedIn()) return
        NormalWebActivity.launchWebPageWithCode(UrlManager.marketListUrl, 48302001)
        finish()
    }

    private fun openFollowStarHome() {
        if (!ensureLoggedIn()) return
        ARouter.getInstance().build("/user/followstar/home").navigation(this)
        finish()
    }

    /**
     * With isFormat 0, every query parameter except module, type and isFormat is copied as a
     * string: ?type=2&userID=5 gives {userID="5"}. Any other value decodes the data parameter as
     * Base64 JSON, and a missing or blank data returns null.
     */
    private fun parseParams(uri: Uri, isFormat: Int) : Map<String, Any>? {
        if(isFormat == 0) {
            var params = mutableMapOf<String, Any>()
            for (key in uri.queryParameterNames) {
                if(key != "module" && key != "type" && key != "isFormat") {
                    params[key] = uri.getQueryParameter(key).orEmpty()
                }
            }
            return params
        } else {
            val data = uri.getQueryParameter("data")
            if (data == null || data.isBlank())
                return null
            val dataByte = EncodeUtils.base64Decode(data)
            val dataJson = String(dataByte, charset("UTF-8"))

            return Gson().fromJson(dataJson, MutableMap::class.java) as Map<String, Any>
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for the bind-phone request is handled. isCancel true closes the screen;
        // otherwise the join is retried with the saved token.
        if (requestCode == REQUEST_BIND_PHONE && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("isCancel", false)) {
                finish()
            } else {
                joinGroup(token)
            }
        }
    }
}
