/*
 * Shows a paged list of the user's closed orders, lets the user pick up to mShareMaxNum of them,
 * and returns the picks to the calling screen as a result. initEventAndData binds clicks and
 * builds the list and its adapter, then fills request and asks the presenter for the account list.
 * Results come back through the ShareOrderPresenter.View methods this class overrides. A refresh
 * sets request.page to 1 and each load-more adds 1, and notifyOrdersData clears orderList only for
 * page 1. On send, the picks go back as ShareOrderViewModel objects or, when isGeneratedPic is
 * true, as images rendered off the main thread and described by ScreenShotResponse.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountDialog
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.basiclib.widget.recyclerview.WrapLinearLayoutManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivityShareOrderBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.model.viewmodel.ShareOrdersItemBean
import com.solvator.componenttrade.ui.adapter.ShareOrderView
import com.solvator.componenttrade.ui.adapter.ShareOrdersAdapter
import com.solvator.componenttrade.ui.presenter.ShareOrderPresenter
import com.solvator.quickadapter.OnWrapLoadMoreListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.JvmField
import org.joda.time.DateTime

@Route(path = "/trade/share_orders")
class ShareOrderActivity : MActivity<ShareOrderPresenter, TradeActivityShareOrderBinding>(),
    ShareOrderPresenter.View {

    /**
     * Filled from the "isGeneratedPic" intent extra; when true, sendOrders returns saved images
     * instead of view models.
     */
    @Autowired
    @JvmField
    var isGeneratedPic: Boolean = false

    /**
     * Filled from the "mShareMaxNum" intent extra. initRequest replaces zero with 5, so the selection
     * cap is never zero.
     */
    @Autowired
    @JvmField
    var mShareMaxNum = 0

    /**
     * Assigned in setupRecyclerView, so finishRefresh, notifyOrdersData and endLoadMore must not
     * run before initEventAndData.
     */
    private lateinit var shareOrdersAdapter: ShareOrdersAdapter
    private var orderView: ShareOrderView? = null
    /**
     * Stays -1 until setAccountIndex or the account dialog sets it; the dialog compares it with
     * each account's index to mark the selection.
     */
    private var accountIndex = -1

    /**
     * Holds the items of orderList whose isSelected is true. refreshSelectedOrders rebuilds it.
     */
    private val selectedOrders = ArrayList<ShareOrdersItemBean>()
    /**
     * Backing list shared with shareOrdersAdapter, so changes appear only after a notify call; it
     * grows by one page per load.
     */
    private val orderList = ArrayList<ShareOrdersItemBean>()
    /**
     * Reused for every load; initRequest sets its filters once, and afterwards only page changes.
     */
    private var request = UserOrderRequest()

    companion object {
        // A page with fewer rows than this ends load-more; initRequest sets pageSize with the
        // literal 15 rather than this constant.
        const val PAGE_SIZE = 15
    }

    override fun getLayoutId(): Int = R.layout.trade_activity_share_order

    /**
     * The adapter has to exist before initRequest starts loading, because the data callbacks use
     * shareOrdersAdapter.
     */
    override fun initEventAndData() {
        bindClickListeners()
        setupRecyclerView()
        initRequest()
    }

    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Stops the pull-to-refresh spinner and the load-more footer; notifyOrdersData calls this
     * first for every page.
     */
    override fun finishRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = false
        shareOrdersAdapter.loadMoreComplete()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.not,
            R.anim.translate_alpha_push_out
        )
    }

    override fun hideAccountTitleView() {
        mBinding.chooseAccountLayout.visibility = View.GONE
    }

    /**
     * Stores the index and immediately reloads the orders from page 1.
     */
    override fun setAccountIndex(index: Int) {
        accountIndex = index
        refreshOrders()
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    @SuppressLint("SetTextI18n")
    override fun upDataAccountTitle(brokerId: Int, account: String, index: Int) {
        // For example, account "123" with index 2 shows "123 #2".
        mBinding.accountTextV.text = "$account #$index"
    }

    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        // A value of -100 shows "UTC--"; any other value gets an explicit sign, e.g. 8 gives
        // "UTC+8" and -5 gives "UTC-5".
        mBinding.tvUtc.text = if (brokerTimeZone == -100) {
            "UTC--"
        } else {
            "UTC" + (if (brokerTimeZone >= 0) "+" else "-") + kotlin.math.abs(brokerTimeZone)
        }
    }

    /**
     * Renders each selected order into an image file off the main thread and hands the results back.
     */
    @SuppressLint("CheckResult")
    private fun generatePictures(function: (List<ScreenShotResponse>) -> Unit) {
        // Works on a copy, so taps on the main thread cannot change the list while it is read on
        // the IO thread.
        Observable.just(ArrayList(selectedOrders)).map { orders ->
            val models = arrayListOf<ScreenShotResponse>()
            orders.forEach {
                val size = DisplayMetrics().also {
                    windowManager.defaultDisplay.getMetrics(it)
                }
                val width = size.widthPixels
                // Keeps a 375:814 width-to-height ratio using integer division, e.g. width 1080
                // gives 1080*814/375 = 2344.
                val height = width * 814 / 375
                val orderView = ShareOrderView(this)

                orderView.apply {
                    orderItem = it.shareOrderViewModel
                    layoutAndMeasure(orderView, width, height)
                    val bitmap = drawViewToBitmap(orderView)
                    // The file name ends in a millisecond timestamp, and the same pathName is the
                    // one reported in ScreenShotResponse.
                    val pathName = "${Config.savePicPath}share_order_${System.currentTimeMillis()}"
                    FileUtil.saveImageToSDCard(bitmap, 100, pathName)
                    models.add(ScreenShotResponse(pathName, System.currentTimeMillis(), width.toLong(), height.toLong()))
                }
            }
            models
        }.subscribeOn(RxUtils.getSchedulerIO()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            function(it)
        }, { it.printStackTrace() })
    }


    /**
     * The view is detached and never attached to a window, so it must be measured and laid out
     * here by hand before it can be drawn.
     */
    private fun layoutAndMeasure(orderView: View, width: Int, height: Int) {
        orderView.layout(0, 0, width, height)
        orderView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Lays out again at the measured size so drawViewToBitmap reads a nonzero width and
        // height.
        orderView.layout(0, 0, orderView.measuredWidth, orderView.measuredHeight)
    }

    /**
     * Uses the size from the last layout. The white fill goes under the view, so transparent areas
     * come out white in the saved image.
     */
    private fun drawViewToBitmap(orderView: View): Bitmap {
        val width = orderView.width
        val height = orderView.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        orderView.layout(0, 0, width, height)
        orderView.draw(canvas)
        return bitmap
    }

    private fun initRequest() {

        // The close-time range runs from 1 up to the current time in seconds (millis / 1000).
        request.closeBeginTime = 1
        request.closeEndTime = DateTime.now().millis / 1000
        // Page 0 is never sent; refreshOrders sets the page to 1 before the first order load.
        request.page = 0
        request.pageSize = 15
        request.orderBy = 5
        request.orderType = 3
        request.orderAsc = false
        request.symbols = arrayListOf()
        mShareMaxNum = if (mShareMaxNum == 0) 5 else mShareMaxNum
        upDataAccountTitle(UserManager.getBrokerId(), UserManager.getAccountNumber(), UserManager.getAccountIndex())

        // Only the account list is requested here; orders load later through refreshOrders, for
        // example when setAccountIndex is called.
        presenter.loadAccountList(UserManager.getUserId())
    }

    override fun notifyOrdersData(dataList: List<ShareOrdersItemBean>) {
        finishRefresh()

        // Page 1 means a fresh load, so earlier rows are dropped; any later page is appended.
        if (request.page == 1) {
            orderList.clear()
            shareOrdersAdapter.notifyDataSetChanged()
        }
        // For example, 15 rows leave load-more on, while 9 rows turn it off.
        if (dataList.isEmpty() || dataList.size < PAGE_SIZE) {
            endLoadMore()
        }
        orderList.addAll(dataList)
        // The selection is rebuilt from the isSelected flags of the rows now in orderList.
        refreshSelectedOrders()

        shareOrdersAdapter.notifyDataSetChanged()
    }

    override fun endLoadMore() {
        shareOrdersAdapter.loadMoreComplete()
        shareOrdersAdapter.loadMoreEnd()
    }

    private fun bindClickListeners() {
        mBinding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // Tapping does nothing until the presenter holds at least one account.
        mBinding.chooseAccountLayout.setOnClickListener {
            presenter.apply {
                if (getAccounts().isNotEmpty()) {
                    val dialog = ChangeAccountDialog(this@ShareOrderActivity, getAccounts())
                    dialog.setItemClickListener(object : ChangeAccountDialog.OnItemClickListener {
                        override fun onItemClick(item: ChangeAccountItemViewModel<AccountListModel>) {
                            accountIndex = item.index
                            upDataAccountTitle(item.brokerId, item.original.account, accountIndex)
                            // Only the account whose index matches is marked selected, so the
                            // dialog shows it the next time it opens.
                            getAccounts().forEach {
                                it.isSelected = it.index == accountIndex
                            }
                            refreshOrders()

                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
            }
        }

        mBinding.sendTextV.setOnClickListener {
            sendOrders()
        }
    }


    private fun setupRecyclerView() {
        mBinding.apply {
            swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
            // With no accounts loaded there is nothing to reload, so the spinner is stopped at
            // once.
            swipeRefreshLayout.setOnRefreshListener {
                if (presenter.getAccounts().isNotEmpty()) {
                    refreshOrders()
                } else {
                    swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        shareOrdersAdapter = ShareOrdersAdapter(orderList)
        mBinding.recyclerView.adapter = shareOrdersAdapter
        mBinding.recyclerView.layoutManager = WrapLinearLayoutManager(this)
        (mBinding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        shareOrdersAdapter.setOnItemClickListener(OnItemClickListener { adapter, _, position ->
            if (orderList.size <= position) return@OnItemClickListener
            val item = orderList[position]
            // Only items whose itemType is 8192 can be toggled.
            if (item.itemType != 8192) return@OnItemClickListener
            // Selecting stops at the cap, but deselecting is always allowed; e.g. with a cap of 5
            // and 5 selected, tapping a sixth row shows the tip dialog.
            if (!item.isSelected && selectedOrders.size >= mShareMaxNum) {
                showTime(
                    createTipDialog(
                        this,
                        getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached).format(mShareMaxNum),
                        4
                    )
                )
                return@OnItemClickListener
            }
            // isSelected is inverted, and selectedOrders then follows it.
            item.isSelected = !item.isSelected
            if (item.isSelected) {
                selectedOrders.add(item)
            } else if (selectedOrders.contains(item)) {
                selectedOrders.remove(item)
            }
            adapter.notifyItemChanged(position)
            updateSendButton()
        })
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null)
        shareOrdersAdapter.setEmptyView(emptyView)
        shareOrdersAdapter.isUseEmpty = true
        // Each load-more adds 1 to the page and reuses the same filters; notifyOrdersData appends
        // the rows that come back.
        shareOrdersAdapter.setOnLoadMoreListener(OnWrapLoadMoreListener {
            mBinding.swipeRefreshLayout.isRefreshing = true
            request.page = request.page + 1
            presenter.loadHistoryOrders(request)
        })
    }

    private fun updateSendButton() {
        mBinding.sendTextV.text = "${ResUtils.getString2(R.string.send)}(${selectedOrders.size})"
    }
    private fun sendOrders() {
        // Sending with nothing selected does nothing.
        if (selectedOrders.isEmpty()) return
        if (isGeneratedPic) {
            // The cap is checked a second time here, before any image is rendered.
            if (selectedOrders.size > mShareMaxNum) {
                ToastUtils.show(getString(com.solvator.basiclib.R.string.photoselect_max_img_limit_reached).format(mShareMaxNum))
                return
            }
            // The result is set and the screen closed only after every image has been saved,
            // inside the main-thread callback.
            generatePictures {
                Intent().apply {
                    // Both branches return their list under the "model" key with RESULT_OK.
                    putParcelableArrayListExtra("model", ArrayList(it))
                    setResult(RESULT_OK, this)
                    finish()
                }
            }
        } else {
            val models = arrayListOf<ShareOrderViewModel>()
            selectedOrders.forEach {
                // Items whose shareOrderViewModel is null are left out of the result.
                it.shareOrderViewModel?.let { it1 -> models.add(it1) }
            }
            Intent().apply {
                putParcelableArrayListExtra("model", models)
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    private fun refreshOrders() {
        // Turns load-more back on, since endLoadMore may have turned it off on an earlier short
        // page.
        shareOrdersAdapter.setEnableLoadMore(true)
        request.page = 1
        mBinding.swipeRefreshLayout.isRefreshing = true
        presenter.loadHistoryOrders(request)
        // Runs on the old rows before the new page arrives; notifyOrdersData runs it again once
        // page 1 replaces them.
        refreshSelectedOrders()
        mBinding.recyclerView.invalidate()
    }

    private fun refreshSelectedOrders() {
        // Rebuilds the list in orderList order and then updates the count on the send button.
        selectedOrders.clear()
        orderList.forEach {
            if (it.isSelected) {
                selectedOrders.add(it)
            }
        }
        updateSendButton()
    }

}
