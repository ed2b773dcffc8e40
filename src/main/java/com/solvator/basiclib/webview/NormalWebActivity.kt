/*
 * Shows a web page in a WebView, set up from intent extras that ARouter injects into the
 * @Autowired fields, which a data URI with host "webview" can override. initData runs the setup in
 * order: parseIntentUrl, then initPageView (title, background, header, WebView listener and the
 * share-popup mode for one code), then it loads url and initShare adds the header share button. In
 * popup mode a NotifyWebviewLoadApiSuccess event starts shareScreenshot, which saves a long
 * screenshot of the WebView and hands the file details to the CommonSharePop. The companion launch
 * helpers turn a code into a title flag and a background URL, then route through
 * ActivityRouterHelper.
 */
package com.solvator.basiclib.webview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.ActivityNormalWebBinding
import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.basiclib.event.NotifyPageCloseEvent
import com.solvator.basiclib.event.NotifyWebviewLoadApiSuccess
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.NormalWebPresenter
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview_screenshot.Screenshot
import com.solvator.basiclib.webview_screenshot.callback.ScreenshotListener
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.share.CommonSharePop
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * description :普通的web页面
 */
@Route(path = "/base/normalWebActivity")
class NormalWebActivity : M_WebActivity<NormalWebPresenter, ActivityNormalWebBinding>(),
    NormalWebPresenter.View {

    /**
     * Filled by initInject through the app component, and read directly by onActivityResult. It
     * has to be set before that read, or the lateinit access throws.
     */
    @Inject
    lateinit var mPresenter: NormalWebPresenter

    /**
     * Can become null when the extra is missing. initShare then skips the share button, and
     * initData loads "" in its place.
     */
    @Autowired
    @kotlin.jvm.JvmField
    var url: String? = ""

    /**
     * A non-empty value is set on the header, and it also makes setMainTitle ignore later page
     * titles.
     */
    @Autowired
    @kotlin.jvm.JvmField
    var title: String? = ""

    @Autowired
    @kotlin.jvm.JvmField
    var shareTitle: String? = ""

    @Autowired
    @kotlin.jvm.JvmField
    var shareContent: String? = ""

    /**
     * 是否返回到闪屏页
     */
    @Autowired
    @kotlin.jvm.JvmField
    var toSplash: Boolean = true

    /**
     * 功能对应的code
     */
    @Autowired
    @kotlin.jvm.JvmField
    var code: Int = 0

    /**
     * 是否显示标题栏
     */
    @Autowired
    @kotlin.jvm.JvmField
    var showTitleBar: Boolean = true

    /**
     * 是否显示右侧分享按钮
     */
    @Autowired
    @kotlin.jvm.JvmField
    var showShare: Boolean = false

    /**
     * 自定义页面背景色（不含#的颜色值）
     */
    @Autowired
    @kotlin.jvm.JvmField
    var background: String? = ""

    /**
     * Replaced on each shareScreenshot call. onDestroy releases the last one.
     */
    private var screenshot: Screenshot? = null

    /**
     * 分享弹窗
     */
    private var sharePop: CommonSharePop? = null

    override fun isImmersionEnabled() = true

    /**
     * 初始化分享
     */
    private fun initShare() {
        // All three conditions must hold. Otherwise the share view is left as the layout has it.
        if (url != null && showShare && showTitleBar) {
            mBinding.normalWebHeader.getShare().apply {
                visibility = View.VISIBLE
                setOnClick {
                    // Builds the share link from url, then sets or replaces its vcode query
                    // parameter with the app version code.
                    var newUrl = UrlManager.Url.buildWebUrl(url!!, false, false)
                    newUrl = UrlManager.addOrUpdateParameter(newUrl, "vcode", UserManager.appVersionCode, false)
                    ShareActivity.start(activityInstance, newUrl, shareTitle, shareContent, "", 2, true)
                }
            }
        }
    }

    /**
     * 解析infoflow协议的url
     */
    private fun parseIntentUrl() {
        // Acts only for a data URI whose host is "webview" and whose code query parameter is
        // non-empty. For example, code=12 rebuilds url from buildUrl(12, empty map, false) and
        // sets showTitleBar from shouldShowTitle(12).
        intent.data?.takeIf { it.host == "webview" && !TextUtils.isEmpty(it.getQueryParameter("code")) }?.let {
            // This local code shadows the field, so the field code is not updated and the popup
            // check in initPageView still uses the intent extra.
            val code = parseToInt(it.getQueryParameter("code")!!)
            // This replaces any url that came in as an extra.
            url = UrlManager.Url.buildUrl(code, mutableMapOf(), false)
            showTitleBar = UrlManager.shouldShowTitle(code)
        }
    }

    private fun initPageView() {
        // 设置默认title
        if (title != null && title!!.isNotEmpty()) {
            mBinding.normalWebHeader.setMainTitle(title)
        }

        // background is a hex value without '#'. For example, "FF0000" becomes "#FF0000", which is
        // red. An unparseable value throws inside parseColor, and the exception is logged, leaving
        // the WebView background unchanged.
        if (!TextUtils.isEmpty(background)) {
            try {
                mBinding.normalWebView.setBackgroundColor(Color.parseColor("#$background"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no custom background, it is the root view, not the WebView, that is painted
            // white.
            mBinding.rootView.setBackgroundColor(Color.WHITE)
        }

        // GONE removes the header from the layout, rather than only hiding it.
        mBinding.normalWebHeader.visibility = if (showTitleBar) View.VISIBLE else View.GONE
        setHeaderView(mBinding.normalWebHeader)

        initWebView(mBinding.normalWebView, null, object : WebListener() {
            /**
             * @param title 网页标题
             */
            override fun onPageTitle(title: String?) {
                super.onPageTitle(title)
            }

            /**
             * 页面请求结束
             */
            override fun onPageFinished() {
                super.onPageFinished()
            }

            override fun shouldOverrideUrl(url: String?): Boolean {
                // The base WebListener returns false. Here the result is whatever
                // WebViewHelper.openUrl decides for the URL.
                return WebViewHelper.openUrl(this@NormalWebActivity, url)
            }
        })

        // 该code下页面以分享弹窗的形式展示
        if (code == 48405001) {
            // Only the width is changed, to the x750 dimension. Nothing is done while webView is
            // null.
            val layoutParams = webView?.layoutParams
            layoutParams?.width = ResUtils.getDimension2(R.dimen.x750).toInt()
            webView?.layoutParams = layoutParams
            sharePop = CommonSharePop(this)
            sharePop?.setOnClickListener(object : CommonSharePop.OnClickListener {

                override fun onCancelListener(pop: CommonSharePop) {
                    pop.dismiss()
                }

            })
            // A transparent decor and an INVISIBLE root let only the popup show. INVISIBLE, unlike
            // GONE, keeps the views laid out.
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            mBinding.rootView.visibility = View.INVISIBLE
            // With outside touch, back and auto-dismiss all off, the popup closes only through the
            // cancel listener's pop.dismiss. onDismiss then finishes the activity.
            XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss() {
                        finish()
                    }
                })
                .asCustom(sharePop!!)
                .show()
            // Asks for storage permission up front with no listener. shareScreenshot asks again
            // and acts on the result.
            FanPermissionUtils.with(this)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .createConfig().setForceAllPermissionsGranted(true).buildConfig().startCheckPermission()
        }
    }

    /**
     * Runs on every NotifyWebviewLoadApiSuccess event. The screenshot is taken only after the
     * storage permission is granted.
     */
    private fun shareScreenshot() {
        FanPermissionUtils.with(this)
            .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setPermissionsCheckListener(object : FanPermissionListener {
                override fun permissionRequestSuccess() {
                    // 截长图
                    val fileName = DateTime.now().toString("yyyyMMddHHmmss") + ".jpg"
                    // Names come from the current time down to the second, so two shots in the
                    // same second share a path.
                    val filePath = PathUtils.getExternalAppPicturesPath() + "/share/screenshot/" + fileName
                    screenshot = Screenshot.Builder(this@NormalWebActivity)
                        .setWebView(webView)
                        .setLongScreenshot(true)// 是否截长图
                        .setFilePath(filePath)
                        .setScreenshotListener(object : ScreenshotListener {
                            override fun onPreStart() {
                            }

                            override fun onSuccess(bitmap: Bitmap, isLongScreenshot: Boolean) {
                                // Writes the bitmap as JPEG to the same path that was given to the
                                // builder.
                                ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)
                                val map = mutableMapOf<String, String>()
                                // fileRoot holds the full path, and width and height are the
                                // bitmap's pixel sizes as strings.
                                map["fileRoot"] = filePath
                                map["fileName"] = fileName
                                map["width"] = "${bitmap.width}"
                                map["height"] = "${bitmap.height}"
                                map["share_link"] = UrlManager.getTradeStatsUrl(UserManager.appVersionCode)
                                // sharePop exists only in popup mode, so outside that mode the
                                // data is not bound anywhere.
                                sharePop?.bindData(map)
                            }

                            override fun onFail(code: Int, errorInfo: String) {
                                ToastUtils.show(errorInfo)
                            }

                        })
                        .build()
                    screenshot?.takeScreenshot()
                }

                override fun permissionRequestFail(
                    grantedPermissions: Array<out String>,
                    deniedPermissions: Array<out String>,
                    forceDeniedPermissions: Array<out String>
                ) {
                    ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                }
            })
            .createConfig().setForceAllPermissionsGranted(true).buildConfig().startCheckPermission()
    }

    override fun generatePresenter(): NormalWebPresenter? {
        // This returns null until injection has set mPresenter, so reading it early does not throw.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty result means this was not an area-code selection, and the presenter is not
        // called.
        val areaCode = ChooseAreaCodeActivity.parseDialCode(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(areaCode)) {
            mPresenter.setAreaCode(areaCode)
        }
    }

    override fun toChooseAreaCode() {
        // Called through the presenter's View interface. Its result comes back in
        // onActivityResult.
        ChooseAreaCodeActivity.start(this)
    }

    override fun initInject() {
        BaseComponentHelper.appComponent.inject(this)
    }

    override fun onBackPressed() {
        // Back steps through the WebView history first. Only when there is no history does it fall
        // through to closing the page.
        webView?.apply {
            if (canGoBack()) {
                goBack()
                return
            }
        }
        super.onBackPressed()
    }

    @Subscribe
    fun onEvent(notifyPageCloseEvent: NotifyPageCloseEvent) {
        // The event is matched by class name, so every open instance of this page finishes.
        if (notifyPageCloseEvent.className == "NormalWebActivity") {
            finish()
        }
    }

    @Subscribe
    fun onEvent(notifyWebviewLoadApiSuccess: NotifyWebviewLoadApiSuccess) {
        // This runs whether or not the page is in popup mode.
        shareScreenshot()
    }

    override fun initData() {
        // This must run before initPageView, because it can replace url and showTitleBar, which
        // initPageView reads.
        parseIntentUrl()

        initPageView()

        // The status bar is made transparent only when a custom background is set.
        if (!TextUtils.isEmpty(background)) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init()
        }
        mBinding.normalWebView.loadWebUrl(url ?: "")
        // Runs after initPageView and parseIntentUrl, because it reads showTitleBar and url, which
        // those may change.
        initShare()
    }

    override fun useEventBus() = true

    companion object {
        /**
         * With MODE_DEFAULT the title bar is shown, and with MODE_CUSTOM it is hidden. Neither
         * mode gets a background URL.
         */
        const val MODE_DEFAULT = 0

        const val MODE_CUSTOM = 1

        /**
         * 根据code获取对应背景底图地址
         * @param code 协议对应的code
         */
        private fun getUrlByCode(code: Int): String {
            // Codes above MODE_CUSTOM get a background URL, for example code 5 gives
            // getBackgroundUrl(5). A code of 0, 1 or below gives "".
            return if (code > MODE_CUSTOM) {
                UrlManager.Url.getBackgroundUrl(code)
            } else ""
        }

        /**
         * 根据code获取是否显示标题栏
         * @param code 协议对应的code
         */
        private fun isEnabledForCode(code: Int): Boolean {
            // For example, 0 gives true, 1 gives false, and 7 gives the result of isShowTitle(7).
            return when (code) {
                MODE_DEFAULT -> true
                MODE_CUSTOM -> false
                else -> UrlManager.Url.isShowTitle(code)
            }
        }

        /**
         * 普通内嵌的WebActivity
         * @param url 内嵌的网址
         * @param code 功能对应的code
         * @param title 标题
         * @param shareTitle 分享标题
         * @param shareContent  分享内容
         * @param showTitleBar  是否显示标题栏
         * @param context   上下文
         */
        fun launchWebPage(
            url: String?,
            code: Int = MODE_DEFAULT,
            title: String? = "",
            shareTitle: String? = "",
            shareContent: String? = "",
            showTitleBar: Boolean = false,
            context: Context? = null
        ) {
            // This helper passes only the derived flag and URL, not the code itself.
            // launchWebPageWithCode does pass the code.
            ActivityRouterHelper.openNormalWebWithShare(
                url,
                title,
                shareTitle,
                shareContent,
                showTitleBar,
                context,
                isEnabledForCode(code),
                getUrlByCode(code)
            )
        }

        /**
         * 普通内嵌的WebActivity，可以选择底图
         * @param url 内嵌的网址
         * @param code 功能对应的code
         * @param title 标题
         * @param showTitleBar  是否显示标题栏
         * @param context   上下文
         */
        fun launchWebPageWithCode(
            url: String?,
            code: Int = MODE_DEFAULT,
            title: String? = "",
            showTitleBar: Boolean = false,
            context: Context? = null
        ) {
            ActivityRouterHelper.openNormalWebWithOptions(
                url,
                title,
                code,
                showTitleBar,
                context,
                isEnabledForCode(code),
                getUrlByCode(code)
            )
        }

        /**
         * 普通内嵌的WebActivity 有返回值的
         * @param url 内嵌的网址
         * @param code 功能对应的code
         * @param title 标题
         * @param showTitleBar  是否显示标题栏
         * @param context   上下文
         * @param requestCode 请求code
         */
        fun launchWebPageWithFlag(
            url: String?,
            code: Int = MODE_DEFAULT,
            title: String? = "",
            showTitleBar: Boolean = false,
            context: Context? = null,
            requestCode: Int = 0
        ) {
            // requestCode defaults to 0 when the caller gives none.
            ActivityRouterHelper.openNormalWebForResult(
                url,
                title,
                showTitleBar,
                context,
                isEnabledForCode(code),
                getUrlByCode(code),
                requestCode
            )
        }

    }

    override fun onPause() {
        super.onPause()
        // With a custom background, the transition animation is turned off when the page pauses.
        if (!TextUtils.isEmpty(background)) {
            overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutId() = R.layout.activity_normal_web

    override fun setMainTitle(title: String) {
        // Page titles reach the header only when no title extra was given.
        if (this.title.isNullOrEmpty()) {
            super.setMainTitle(title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        screenshot?.apply {
            screenshot?.release()
        }
    }
}
