/*
 * Shows a MAM web page in the shared normal-web layout, using the URL and header flag carried by
 * the extras that start sets. On setup it shows or hides the header, then configures the web view
 * with a retry listener that reloads the same mUrl, and then loads that URL. The presenter drives
 * the rest through View callbacks that open other screens or a date picker. Two results go back to
 * it: the signature path from the sign flow through setSignPath, and the picked date as
 * milliseconds through setPickeDate.
 */
package com.solvator.componentfollowtraders.ui.mam

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.ActivityNormalWebBinding
import com.solvator.basiclib.expand.view.clickWithTrigger
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadWebUrl
import com.solvator.basiclib.widget.calendars.CalendarViewDialog
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.MAMWebPresenter
import com.solvator.componentfollowtraders.util.MamTools
import com.solvator.componentservice.userServices.UserServicesDelegate
import java.util.Calendar
import kotlin.jvm.JvmField

/**
 * This path must match the one built in start.
 */
@Route(path = "/followtraders/mamWebActivity")
class MAMWebActivity : MActivity<MAMWebPresenter, ActivityNormalWebBinding>(), MAMWebPresenter.View {

    /**
     * Empty by default. It is loaded once in initEventAndData and again on every retry.
     */
    @Autowired
    @JvmField
    var mUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_normal_web
    }

    /**
     * 是否展示自定义的头部view
     */
    @Autowired
    @JvmField
    var isShowTitleBar: Boolean = true

    /**
     * The same code is used to launch SignActivity and to check the result, so only that flow
     * reaches setSignPath.
     */
    val signRequestCode = 10006

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 签约返回
        if (Activity.RESULT_OK == resultCode && signRequestCode == requestCode) {
            // The result is used only when it is RESULT_OK with the matching code and data is
            // non-null. A missing "sign" extra comes through as null.
            data?.let {
                mPresenter.setSignPath(it.getStringExtra("sign"))
            }
        }
    }

    override fun hideLineChart() {
        TODO("not implemented")
    }

    override fun getMamProductChartFailure(message: String) {
        TODO("not implemented")
    }

    override fun getMamProductChartSuccess(
        listX: List<String>,
        listData1: List<Double>,
        listData2: List<Double>,
        listData3: List<Double>
    ) {
        TODO("not implemented")
    }

    override fun getMamProductFailure(message: String) {
        TODO("not implemented")
    }

    override fun getMamProductSuccess(mamProductInfo: MamProductInfo) {
        TODO("not implemented")
    }

    override fun loadUrlHtmlFailure(message: String) {
        TODO("not implemented")
    }

    override fun loadUrlHtmlSuccess(html: String) {
        TODO("not implemented")
    }

    override fun setSubTitle(title: String, color: Int) {
        mBinding.normalWebHeader.setSubtitleTextAndColor(title, color)
        // After the text and color are set, the subtitle is fixed at 12sp, whatever the layout
        // says.
        mBinding.normalWebHeader.subTitle.textSize = 12f
    }

    override fun initEventAndData() {
        // The header is shown or hidden before the web view and header are wired up.
        updateHeaderVisibility()
        initWebView()
        loadWebUrl(mBinding.normalWebView, mUrl)
        if (mUrl.indexOf("/product/invest?") != -1 || mUrl.indexOf("/product/invest.html5?") != -1) {
            // 暂无额外处理
        } else {
            // 暂无额外处理
        }
        // A tap on the create-account image passes this activity to MamTools.createMamAccount.
        mBinding.ivCreateAccount.clickWithTrigger {
            MamTools.createMamAccount(this)
        }
    }


    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * 是否显示的头部View
     */
    private fun updateHeaderVisibility() {
        mBinding.normalWebHeader.visibility = if (isShowTitleBar) View.VISIBLE else View.GONE
    }

    private fun initWebView() {
        // No second argument is passed. The listener calls the base onRetry and then reloads mUrl
        // into the same view.
        initWebView(mBinding.normalWebView, null, object : WebListener() {
            override fun onRetry() {
                super.onRetry()
                loadWebUrl(mBinding.normalWebView, mUrl)
            }
        })
        // The header is registered with the base class only after the web view has been
        // initialized.
        setHeaderView(mBinding.normalWebHeader)
    }

    override fun toMamProfitChartActivity(productId: Long, proName: String, proStatus: String) {
        MamProfitChartActivity.start(this, productId, proName, proStatus)
    }

    override fun toTraderDetailActivity(nickname: String, userID: Int, accountIndex: Int) {
        ActivityRouterHelper.toTraderDetail(this, nickname, userID, accountIndex)
    }

    override fun setWebViewHeight(height: Int) {
    }

    override fun showPickDateDialog(startTime: String?, endTime: String?) {
        val dialog = CalendarViewDialog(this, 50)
        dialog.setSelectDateListener(object : CalendarViewDialog.SelectDateListener {
            override fun selectDate(year: Int, month: Int, day: Int) {
                // Calendar.getInstance uses the default time zone, so the value sent is midnight
                // local time. The milliseconds field keeps its current value, because set only
                // changes the fields listed.
                val calendar = Calendar.getInstance()
                // The month is handed to Calendar as given, and Calendar counts January as 0.
                // Hours, minutes and seconds are zeroed before the millisecond value goes to the
                // mPresenter.
                calendar.set(year, month, day, 0, 0, 0)
                mPresenter.setPickeDate(calendar.timeInMillis)
            }
        })
        // Each limit is parsed with toLong, so a non-numeric string throws NumberFormatException,
        // and a null skips that limit.
        if (null != startTime) dialog.setLimitSmallDay(startTime.toLong())
        if (null != endTime) dialog.setLimitBigDay(endTime.toLong())
        dialog.show()
    }

    override fun toSignActivity() {
        // The result returns through onActivityResult under signRequestCode.
        SignActivity.start(this,signRequestCode)
    }

    override fun toMAMHistoryOrderActivity(id: Int, status: String, followerCount: Int) {
        // The Int id is widened to Long for MamHistoryOrderActivity.
        MamHistoryOrderActivity.start(this, id.toLong(), status, followerCount)
    }

    override fun toHistoryProductDetailActivity(id: Int, status: String, showHistoryOrder: Boolean, userId: Int) {
        ActivityRouterHelper.toHistoryProductDetail(this, id, status, showHistoryOrder, userId)
    }

    override fun toRemainMoney() {
        // The current user id is read from UserManager at call time.
        UserServicesDelegate.getInstance().gotoRemainMoney(this, UserManager.getUserId())
    }

    /**
     * Immersive mode and swipe-back are both turned off for this page.
     */
    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * 启动MAM的web页面
         */
        fun start(
            url: String,
            showTitleBar: Boolean,
            context: Context? = null,
        ) {
            // The keys "mUrl" and "isShowTitleBar" must equal the @Autowired field names. With a
            // null context, ARouter falls back to its own application context.
            ARouter.getInstance().build("/followtraders/mamWebActivity").withString("mUrl", url)
                .withBoolean("isShowTitleBar", showTitleBar).navigation(context)
        }
    }
}
