/*
 * Shows a broker account-opening flow in a web view, opened through the router with a url, broker
 * id and user type. initView decides the base class's web title mode by testing the passed url
 * with isLocalUrl. Outside that mode it asks the presenter for the broker's steps, then sets up
 * the web view and click listeners and loads the url. The presenter answers through the View
 * methods, which build the step popup, update the broker ids and open helper screens. The web
 * listener keeps loadedUrl current, or opens a new instance of this screen when a link needs the
 * other title mode.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.activity.PhotoActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.event.NotifyPageCloseEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadWebViewUrl
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityOpenAccountWebBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.OpenAccountPresenter
import com.solvator.componentuser.service.CheckBindStatusService
import com.solvator.widget.dialog.MessageDialogBuilder
import com.solvator.widget.popup.TopSheetPop
import com.solvator.widget.progress.ProcessView
import org.greenrobot.eventbus.Subscribe

/**
 * h5开户页面
 */
@Route(path = "/user/open_account_web", name = "h5 开户页面")
class OpenAccountWebActivity
    : MActivity<OpenAccountPresenter, UserActivityOpenAccountWebBinding>(),
    OpenAccountPresenter.View {

    // Filled by ARouter from the "brokerId" extra; 0 means no broker, and showAccountGuide does
    // nothing then. updateBrokerInfo can replace it later.
    @Autowired
    @JvmField
    var brokerId = 0

    @Autowired
    @JvmField
    var userType = 0

    // An empty value makes reloadUrl fall back to the broker list address; a non-empty one sets
    // webTitleEnabled in initView.
    @Autowired
    @JvmField
    var url = ""

    // Stays null until setProcessView builds it, so an earlier title tap shows nothing.
    private var topSheetPop: TopSheetPop? = null

    // Last address loaded into this web view; shouldOverrideUrl tests it with isLocalUrl to choose
    // between following a link and opening a new screen.
    private var loadedUrl = ""

    private fun initWebView() {
        initWebView(mBinding.openAccountWeb, null, object : WebListener() {
            override fun onPageTitle(title: String?) {
                super.onPageTitle(title)
                updateGuideButtons()
            }

            // Uses the back-forward list's current item for the title, or an empty string when
            // there is none.
            override fun onPageStarted(url: String?) {
                super.onPageStarted(url)
                val webBackForwardList = mBinding.openAccountWeb.copyBackForwardList()
                val item = webBackForwardList.currentItem
                setMainTitle(item?.title ?: "")
            }

            override fun onPageFinished() {
                super.onPageFinished()
            }

            override fun shouldOverrideUrl(url: String?): Boolean {
                //当前页面与标题模式不一致时新开页面，否则记录该地址
                val isIntercept = (isLocalUrl(loadedUrl) != webTitleEnabled)
                // Example: with webTitleEnabled true and a non-local loadedUrl, isIntercept is
                // true, so the link opens in a new instance with the same brokerId and userType,
                // and returning true stops this web view from loading it.
                if (isIntercept) {
                    openUrl(url ?: return false, brokerId, userType)
                } else {
                    // A null url returns false before the assignment, so the web view handles it
                    // and loadedUrl keeps its old value.
                    loadedUrl = url ?: return false
                }
                return isIntercept
            }
        })
    }

    private fun toAccountApplyList() {
        AccountApplyListActivity.start(true, this)
    }

    private fun showAccountGuide() {
        if (brokerId == 0) return
        // The pdf address depends only on brokerId and is shown through PhotoActivity.
        val pdfUrl = Config.BaseUrlManager.getKaihuPdfUrl(brokerId)
        PhotoActivity.start(pdfUrl, this)
    }

    private fun reloadUrl() {
        // The fallback only changes the title bar visibility; webTitleEnabled keeps the value it
        // already had.
        if (TextUtils.isEmpty(url)) {
            url = UrlManager.brokerListUrl
            val isShowTitle = UrlManager.Url.isShowTitle(50002001)
            mBinding.openAccountTitleBg.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        }
        // In title mode the page goes through the loadWebViewUrl helper, otherwise through a plain
        // loadUrl.
        if (webTitleEnabled) {
            loadWebViewUrl(mBinding.openAccountWeb, url)
        } else {
            mBinding.openAccountWeb.loadUrl(url)
        }
        // Recorded so the first link click is compared against the starting page.
        loadedUrl = url
    }

    private fun showFinishDialog() {
        MessageDialogBuilder(this)
            .setTitle(getString(R.string.user_open_account_dialog_title))
            .setMessage(getString(R.string.user_open_account_dialog_msg))
            .addAction(getString(R.string.user_open_account_go_on)) { dialog, _ -> dialog.dismiss() }
            .addAction(getString(R.string.user_open_account_look)) { dialog, _ ->
                toAccountApplyList()
                dialog.dismiss()
                finish()
            }
            .create()
            .show()
    }

    private fun showProcessPopup() {
        topSheetPop?.showAtView(mBinding.openAccountTitleBg)
    }

    private fun updateTitleCount(index: Int, total: Int, stepName: String) {
        // Example: index 2, total 5 and step "Info" give "2/5 Info  " plus an icon; only the "/5 "
        // span takes the grey color and x20 size.
        mBinding.openAccountTitle.text = SpanUtils()
            .append(index.toString())
            .append("/$total ")
            .setForegroundColor(ResUtils.getColor(R.color.grey_99))
            .setFontSize(ResUtils.getDimensionPixelOffset2(R.dimen.x20))
            .append(stepName)
            .append("  ")
            .appendImage(R.mipmap.icon_forgetpw_zk, 2)
            .create()
    }

    private fun updateGuideButtons() {
        // Runs on every page title. The finish button shows only outside title mode, and the guide
        // button also needs a broker in isGuideStep.
        mBinding.openAccountIsFinish.visibility = if (webTitleEnabled) View.GONE else View.VISIBLE
        mBinding.openAccountGuide.visibility = if (!webTitleEnabled && isGuideStep()) View.VISIBLE else View.GONE
    }

    private fun initPageData() {
        if (webTitleEnabled) return
        // The reply comes back through setProcessView.
        mPresenter.getBrokerProcess(brokerId, userType)
    }

    private fun isGuideStep(): Boolean {
        // True for a fixed set of seven broker ids.
        return brokerId == 4 || brokerId == 5 || brokerId == 7 || brokerId == 103 || brokerId == 104 || brokerId == 105 || brokerId == 106
    }

    private fun initListeners() {
        mBinding.openAccountBack.setOnClick {
            finish()
        }

        mBinding.openAccountGuide.setOnClick {
            showAccountGuide()
        }

        mBinding.openAccountIsFinish.setOnClick {
            showFinishDialog()
        }

        mBinding.openAccountTitle.setOnClickListener {
            // Has an effect only after setProcessView has created topSheetPop.
            if (!webTitleEnabled) {
                showProcessPopup()
            }
        }
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun judgeJump() {
        // A null originalUrl passes the first test but fails the "appId" check, so it goes to the
        // main tab branch.
        if (mBinding.openAccountWeb.originalUrl?.isBlank() != true && mBinding.openAccountWeb.originalUrl?.contains("appId") == true) {
            finish()
        } else {
            //默认跳回首页
            ActivityRouterHelper.openMainTab(this, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the dial code returned by the picker that toChooseAreaCode opens; an empty result
        // is ignored.
        val result = ChooseAreaCodeActivity.parseDialCode(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(result)) {
            mPresenter.setAreaCode(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the broker info that updateBrokerInfo set.
        CustomerWrap.setBrokerInfo("", "")
    }

    @Subscribe
    fun onEvent(event: NotifyPageCloseEvent) {
        // Matches a literal class name, so renaming this class stops these events from closing it.
        if (event.className == "OpenAccountWebActivity") {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records a page view on every resume, not only on the first open.
        StatisticsWrap.trackPageView("/交易商列表页")
        CustomerWrap.bindCustomerView(mBinding.customerIcon, false)
    }

    companion object {

        fun openDefault(context: Context? = null) {
            // An empty url and zero ids make reloadUrl use the broker list address.
            openUrl("", 0, 0, context)
        }

        fun openUrl(url: String = "", brokerId: Int = 0, userType: Int = 0, context: Context? = null) {
            // The extra keys must match the @Autowired field names for injection to fill them.
            ARouter.getInstance()
                .build("/user/open_account_web")
                .withString("url", url)
                .withInt("brokerId", brokerId)
                .withInt("userType", userType)
                .navigation(context)
        }
    }

    override fun getLayoutId() = R.layout.user_activity_open_account_web

    override fun isImmersionEnabled() = true

    override fun useEventBus() = true

    override fun setMainTitle(title: String) {
        super.setMainTitle(title)
        // This title and updateTitleCount write the same view, so whichever runs last is shown.
        mBinding.openAccountTitle.text = title
    }

    override fun setProcessView(list: List<BrokerProcessRulerBean.RulesBean>) {
        val processView = ProcessView(this)
        processView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        processView.setBackgroundColor(Color.WHITE)
        // The step whose stepAction is "openBrokerAccount" is marked selected and its stepIndex
        // goes into the title. Items are numbered by list position, e.g. "1、name".
        list.forEachIndexed { index, rulesBean ->
            val isSelect = "openBrokerAccount" == rulesBean.stepAction
            if (isSelect) {
                updateTitleCount(rulesBean.stepIndex, list.size, rulesBean.stepName)
            }
            processView.addItemSelected("${index + 1}、${rulesBean.stepName}", isSelect)
        }
        processView.buildChildViews()
        // Each call replaces the popup with a newly built one.
        topSheetPop = TopSheetPop(this).setContentView(processView)
    }

    override fun startBindStateService(mt4Account: String) {
        val intent = Intent(this, CheckBindStatusService::class.java)
        // The account is passed under the "mt4Account" extra for CheckBindStatusService.
        intent.putExtra("mt4Account", mt4Account)
        startService(intent)
    }

    override fun toChooseAreaCode() {
        ChooseAreaCodeActivity.start(this)
    }

    override fun toEditIntroduceActivity(title: String, accountIndex: Int) {
        StrategySettingActivity.navigate(title, accountIndex)
    }

    override fun updateBrokerInfo(brokerId: String, userType: String) {
        // The ids come in as strings and are parsed to ints, but CustomerWrap gets the raw
        // strings.
        this.brokerId = brokerId.parseToInt()
        this.userType = userType.parseToInt()
        CustomerWrap.setBrokerInfo(brokerId, userType)
    }

    override fun initView() {
        if (!TextUtils.isEmpty(url)) {
            // Must run first, because initPageData, initWebView and reloadUrl all read
            // webTitleEnabled. reloadUrl comes last so the listener is attached before the first
            // load.
            webTitleEnabled = isLocalUrl(url)
        }
        initPageData()
        initWebView()
        initListeners()
        reloadUrl()
    }

}
