/*
 * Lets the user choose one of a user's trade accounts and a time range, previews that account's
 * trade history for the range as a chart, then renders the chart to an image, uploads it and hands
 * it back to the caller as an InsertChartModel result. On start it shows a loading dialog and asks
 * the presenter for the account list. The presenter answers through the View callbacks
 * getAccountList, getUserNicKName, reqDataSuc, reqDataFailer and getAcFail. recordChartBean
 * gathers account details, nickname, dates and fetched history, and it is the one model fed to
 * both the on-screen chart and the rendered image. When mEditData is set, the account and range it
 * encodes are restored and the history is reloaded without the user picking again.
 */
package com.solvator.componentsocial.ui.activity.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.InsertChartModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.ReqExtContent
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityInsertRecordBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.ViewModel.RecordChartBean
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter.SelectAcountBean
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.CreateRecordChartPic
import com.solvator.componentsocial.widget.popupwindow.SelectAccountDialog
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlin.jvm.JvmField
import kotlin.math.abs
import org.joda.time.DateTime

/**
 * @Description: 插入交易战绩
 */
@Route(path = "/social/insert_trade_record_act", name = "插入交易战绩")
class InsertTradeRecordActivity : MActivity<InsertTradeRecordPresenter, SocialActivityInsertRecordBinding>(), InsertTradeRecordPresenter.View {

    /**
     * Filled by the generated ARouter injector from the intent extra of the same name. Empty means
     * create mode. Otherwise it holds "userId_accountIndex_start_end", with start and end in epoch
     * seconds.
     */
    @JvmField
    @Autowired
    var mEditData: String = ""

    /**
     * Shown in parseEditData and dismissed only by getAccountList or getAcFail.
     */
    private var loadingTipDialog: QMUITipDialog? = null
    private var accountList = ArrayList<SelectAcountBean>()
    /**
     * "userId_accountIndex" of the chosen account. It stays empty until an account is filled, and
     * openRecordPage refuses to open the range picker while it is empty.
     */
    private var tradeAccountKey: String = ""
    /**
     * Four-part "userId_accountIndex_start_end" key of the chosen range, later split by
     * buildFilesBean.
     */
    private var chartQueryKey: String = ""
    private var recordChartBean = RecordChartBean()
    private var isEditMode = false
    /**
     * Starts as UserManager's current index and is replaced by the index parsed from mEditData in
     * edit mode. getAccountList uses it to pick the default account.
     */
    private var accountIndex = UserManager.getAccountIndex()
    /**
     * Range bounds in epoch seconds, restored from mEditData in edit mode.
     */
    private var startTime: Long? = 0L
    private var endTime: Long? = 0L
    private var dayGapText = ""

    override fun getLayoutId(): Int = R.layout.social_activity_insert_record

    override fun initData() {
        // Must run before the click listeners are set, because it shows the loading dialog and
        // starts the account-list request.
        parseEditData()
        initEvent()
    }

    /**
     * 解析是否是编辑
     */
    private fun parseEditData() {
        loadingTipDialog = createTipDialog(this, "", 1)
        loadingTipDialog?.show()
        if (!TextUtils.isEmpty(mEditData)) {
            isEditMode = true
            // Needs at least four "_" parts, with parts 2 and 3 numeric. Otherwise the indexing or
            // toLong throws.
            mEditData.split("_").apply {
                tradeAccountKey = "${this[0]}_${this[1]}"
                accountIndex = parseToInt(this[1])
                startTime = this[2].toLong()
                endTime = this[3].toLong()
                // Whole days between the bounds plus one, counting both ends. For example, a start
                // of 1000 and an end of 173800 differ by 172800 seconds, which gives 2 + 1 = "3"
                // days.
                dayGapText = "${(abs(this[2].toLong() - this[3].toLong()) / (1 * 86400)) + 1} ${ResUtils.getString2(R.string.social_day_txt)}"
                // In edit mode the list is loaded for the user id in mEditData, not the logged-in
                // user.
                mPresenter.loadAccountList(parseToInt(this[0]))
            }
        } else {
            setTimeVisible(false)
            mBinding.tvGapTime.text = "0 ${ResUtils.getString2(R.string.social_day_txt)}"
            mPresenter.loadAccountList(UserManager.getUserId())
        }
    }

    /**
     * 展示选交易账户弹框
     */
    private fun showAccountDialog() {
        // An empty list means no account can be offered, so a toast is shown and no dialog opens.
        if (accountList.size == 0) {
            ToastUtils.show(ResUtils.getString2(R.string.social_you_have_no_match_condition_account))
            return
        }
        // Turns the arrow to 180°, and the dismiss listener turns it back to 0°.
        rotateArrow(0f, 180f)
        SelectAccountDialog(this, accountList).apply {
            setOnItemClickListener(object : SelectAccountDialog.OnItemClickListener {
                override fun onItemClick(item: SelectAcountBean, position: Int) {
                    // Leaves only the clicked entry marked as current.
                    accountList.forEach { it.current = false }
                    accountList[position].current = true
                    recordChartBean.apply {
                        userId = item.userId
                        accountIndex = item.accountIndex
                        role = item.accountTypeName.toString()
                        brokerName = item.brokerDisplayName.toString()
                        broker = item.brokerName.toString()
                        brokerId = item.brokerId  //券商ID
                        isTrader = item.selected
                    }
                    // Resets the view, which disables confirm and clears edit mode. A new range
                    // must therefore be picked for the newly chosen account.
                    showSelectedAccount(item)
                    mPresenter.fetchUserNickName(item.userId.toString(), item.accountIndex.toString())
                    dismiss()
                }
            })
            setOnDismissListener { rotateArrow(180f, 0f) }
            show()
        }
    }

    /**
     * 跳至绘制左右时间轴
     */
    private fun openRecordPage() {
        if (tradeAccountKey.isEmpty()) {
            ToastUtils.show(ResUtils.getString2(R.string.social_please_select_trade_account_hint))
            return
        }
        // Clearing edit mode makes onTimeRangeSelected build chartQueryKey from recordChartBean
        // instead of reusing mEditData.
        isEditMode = false
        // The result comes back through onActivityResult with REQUEST_CODE.
        ActivityRouterHelper.openSelectTimeRange(this, tradeAccountKey, REQUEST_CODE)
    }

    /**
     * 默认选中的交易账户
     */
    @SuppressLint("SetTextI18n")
    private fun fillTradeAccount(bean: SelectAcountBean) {
        recordChartBean.apply {
            userId = bean.userId
            accountIndex = bean.accountIndex
            role = if (bean.selected) ResUtils.getString2(R.string.trader) else ""
            brokerName = bean.brokerDisplayName.toString()
            broker = bean.brokerName.toString()
            brokerId = bean.brokerId //券商ID
            isTrader = bean.selected
        }
        mPresenter.fetchUserNickName(bean.userId.toString(), bean.accountIndex.toString()) //获取昵称
        tradeAccountKey = "${bean.userId}_${bean.accountIndex}"
        // Shows e.g. "#2 <account> <trader text>". The trader suffix is blank when bean.selected
        // is false.
        mBinding.tvTradeAccount.text = "#${bean.accountIndex} ${bean.account} ${if (bean.selected) ResUtils.getString2(R.string.trader) else ""}"
    }

    /**
     * 是否显示左右时间
     */
    private fun setTimeVisible(isShow: Boolean) {
        mBinding.tvStartTime.visibility = if (isShow) View.VISIBLE else View.GONE
        mBinding.tvEndTime.visibility = if (isShow) View.VISIBLE else View.GONE
        // Titles use x24 when the dates are shown beneath them and the larger x48 when they stand
        // alone.
        val textSize = if (isShow) ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x24) else ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x48)
        mBinding.tvStartTimeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        mBinding.tvEndTimeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * 箭头旋转
     */
    private fun rotateArrow(from: Float, to: Float) {
        // Pivots on the arrow's centre. fillAfter keeps the final angle after the 500 ms linear
        // run.
        val animation = RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        animation.fillAfter = true
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        mBinding.ivArrow.startAnimation(animation)
    }

    /**
     * 重置图表样式
     */
    private fun resetView() {
        setTimeVisible(false)
        mBinding.tvGapTime.text = "0 ${ResUtils.getString2(R.string.social_day_txt)}"
        mBinding.tvShowRChartHint.setTextColor(ResUtils.getColor(R.color.color_999999))
        mBinding.tvShowRChartHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x24))
        mBinding.tvShowRChartHint.text = ResUtils.getString2(R.string.social_show_record_chart_hint)
        mBinding.tvShowRChartHint.visibility = View.VISIBLE
        mBinding.orderChart.visibility = View.GONE
        // Confirm stays disabled until onTimeRangeSelected enables it.
        mBinding.confirm.isEnabled = false
        isEditMode = false
    }

    /**
     * 确定插入记录
     */
    private fun confirmInsertRecord() {
        val loading = createTipDialog(this, ResUtils.getString2(R.string.social_generating_record_pic_txt), 1)
        loading.show()

        // Draws recordChartBean into a separate chart view that is used only for the image. The
        // on-screen chart is not used.
        val chartPic = CreateRecordChartPic(this)
        chartPic.renderRecord(recordChartBean)
        // The save runs 600 ms later on the current thread's looper, through the no-argument
        // Handler.
        Handler().postDelayed({
            val filePath = ChartHelper.saveRecordChartImage(this, chartPic, chartPic.twoChartJump)
            mPresenter.uploadImage(filePath) { imageUrl, _ ->
                loading.dismiss()
                val intent = Intent()
                // On an empty or null URL the loading dialog closes, but no result is set and the
                // activity stays open.
                if (!imageUrl.isNullOrEmpty()) {
                    mPresenter.fetchTopicId(recordChartBean.symbol) { topicId, _ ->
                        val symbolLabel = if (!topicId.isNullOrEmpty()) {
                            LabelsSelectViewModel(topicId, "2", recordChartBean.symbol, "", true, false)
                        } else {
                            LabelsSelectViewModel(recordChartBean.symbol, "2", recordChartBean.symbol, "", true, false)
                        }
                        // The result carries the uploaded URL, chartQueryKey, the file request
                        // bean and the symbol label under the "data" extra.
                        intent.putExtra("data", InsertChartModel(imageUrl, "", chartQueryKey, buildFilesBean(imageUrl), symbolLabel))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }, 600)
    }

    /**
     * 左右时间选择结束后
     */
    private fun onTimeRangeSelected(startTime: Long?, endTime: Long?, gapText: String) {
        // Both bounds are treated as epoch seconds. The chart bean always gets the full yyyy/MM/dd
        // form.
        val startDate = DateUtils.numberDateFormat(startTime.toString(), "yyyy/MM/dd")
        val endDate = DateUtils.numberDateFormat(endTime.toString(), "yyyy/MM/dd")

        val nowYear = DateTime(System.currentTimeMillis()).year().get()
        // A null start becomes 1 second, which is 1970. The short MM/dd form is used only when the
        // start falls in the current year.
        val startTimeYear = DateTime((startTime ?: 1) * 1000).year().get()
        if (nowYear == startTimeYear) {
            mBinding.tvStartTime.text = DateUtils.numberDateFormat(startTime.toString(), "MM/dd")
            mBinding.tvEndTime.text = DateUtils.numberDateFormat(endTime.toString(), "MM/dd")
        } else {
            mBinding.tvStartTime.text = startDate
            mBinding.tvEndTime.text = endDate
        }
        setTimeVisible(true)

        mBinding.confirm.isEnabled = true
        mBinding.tvGapTime.text = gapText
        recordChartBean.startTime = startDate
        recordChartBean.endTime = endDate
        // In edit mode the original key is kept unchanged. Otherwise the same four-part format is
        // rebuilt from the bean and the new bounds.
        chartQueryKey = if (isEditMode) mEditData else "${recordChartBean.userId}_${recordChartBean.accountIndex}_${startTime}_${endTime}"
        mBinding.tvShowRChartHint.visibility = View.VISIBLE
        mBinding.tvShowRChartHint.setTextColor(ResUtils.getColor(R.color.color_666666))
        mBinding.tvShowRChartHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x28))
        mBinding.tvShowRChartHint.text = ResUtils.getString2(R.string.social_generating_record_chart_pro_text)
        // The presenter replies through reqDataSuc or reqDataFailer.
        mPresenter.loadTradeHistory(tradeAccountKey, startTime!!, endTime!!)
    }

    /**
     * 拼接文件请求实体
     */
    private fun buildFilesBean(imageUrl: String): AddBlogRequest.FilesBean {
        // The content type comes from FileUtil.getFileType on the URL, with "png" as the fallback
        // argument.
        val bean = AddBlogRequest.FilesBean().apply {
            setUrl(imageUrl)
            setContentType(FileUtil.getFileType(imageUrl, "png"))
            extType = 1
            extContent = ReqExtContent().apply {
                standardSymbol = recordChartBean.symbol
                brokerSymbol = recordChartBean.brokerSymbol
                userId = recordChartBean.userId
                accountIndex = recordChartBean.accountIndex
                brokerId = recordChartBean.brokerId
                noteType = 1
                // Parts 2 and 3 of the key become the note's begin and end dates. An empty key
                // leaves them unset.
                if (chartQueryKey.isNotEmpty()) {
                    val list = chartQueryKey.split("_")
                    beginDate = list[2].toLong()
                    endDate = list[3].toLong()
                }
            }.run {
                // The extension content is stored as a Gson JSON string, not as an object.
                Gson().toJson(this).toString()
            }
        }
        return bean
    }

    private fun initEvent() {
        mBinding.closeAct.setOnClickListener { onBackPressed() }

        mBinding.confirm.setOnClickListener { confirmInsertRecord() }

        mBinding.tvTradeAccount.setOnClickListener { showAccountDialog() }

        mBinding.leftTimeLayout.setOnClick {
            openRecordPage()
        }
        mBinding.rightTimeLayout.setOnClick {
            openRecordPage()
        }
    }

    /**
     * Called when the user picks an account from the dialog. With a null bean the key becomes
     * "null_null".
     */
    fun showSelectedAccount(bean: SelectAcountBean?) {
        resetView()
        tradeAccountKey = "${bean?.userId}_${bean?.accountIndex}"
        mBinding.tvTradeAccount.text = "#${bean?.accountIndex} ${bean?.account} ${bean?.accountTypeName}"
        mBinding.ivArrow.setColorFilter(ResUtils.getColor(com.solvator.basiclib.R.color.color_333333))
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getAcFail() {
        loadingTipDialog?.dismiss()
    }

    /**
     * Runs once the presenter's account request completes. It replaces the whole list and always
     * closes the loading dialog.
     */
    override fun getAccountList(data: MutableList<SelectAcountBean>) {
        accountList.clear()
        accountList.addAll(data)
        // The account whose index matches accountIndex (the parsed edit index, or else the current
        // UserManager index) is preferred. The edit-mode range is replayed only when such an
        // account is found.
        accountList.find { it.accountIndex == accountIndex }?.let { me ->
            fillTradeAccount(me)
            if (isEditMode) {
                onTimeRangeSelected(startTime, endTime, dayGapText)
            }
        } ?: run {
            // With no matching index the first account is used. With an empty list nothing is
            // filled, so tradeAccountKey stays empty.
            if (data.isNotEmpty()) {
                fillTradeAccount(data[0])
            }
        }
        loadingTipDialog?.dismiss()
    }

    override fun getUserNicKName(nicKName: String) {
        recordChartBean.nickName = nicKName
        if (isEditMode) {
            // In edit mode the chart is refreshed once the nickname arrives, because the name is
            // part of recordChartBean.
            mBinding.orderChart.setDelayData(recordChartBean)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the bounds from the "startTime" and "entTime" extras and the day count from
        // "totalDay". Each defaults to 0 when absent.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onTimeRangeSelected(
                    data?.getLongExtra("startTime", 0),
                    data?.getLongExtra("entTime", 0),
                    "${data?.getIntExtra("totalDay", 0)} ${ResUtils.getString2(R.string.social_day_txt)}"
            )
        }
    }

    override fun reqDataFailer() {
        // Replaces the chart with a grey no-orders hint. The confirm button is left enabled.
        mBinding.tvShowRChartHint.visibility = View.VISIBLE
        mBinding.tvShowRChartHint.setTextColor(ResUtils.getColor(R.color.color_999999))
        mBinding.tvShowRChartHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x24))
        mBinding.tvShowRChartHint.text = ResUtils.getString2(R.string.social_calanler_noorder_text)
        mBinding.orderChart.visibility = View.GONE
    }

    override fun reqDataSuc(data: SocialAccHistoryTradeModel) {
        mBinding.tvShowRChartHint.visibility = View.GONE
        mBinding.orderChart.visibility = View.VISIBLE
        // Merges the fetched history into recordChartBean before the on-screen chart is drawn from
        // it. The confirm render later uses the same filled bean.
        ChartHelper.fillRecordChartBean(recordChartBean, data)
        mBinding.orderChart.setData(recordChartBean)   //填充图表数据
    }

    companion object {
        /**
         * Request code passed to openSelectTimeRange and checked in onActivityResult.
         */
        const val REQUEST_CODE = 100
    }
}
