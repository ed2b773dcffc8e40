/*
 * Lets the user pick up to three closed orders for one trading account from a paged history list,
 * then renders a K-line chart image for each order, uploads it and returns the results to the
 * calling screen. Startup builds a shared request and asks the presenter for accounts.
 * getAccountList picks one account and applyAccountBean calls loadOrders, which drives
 * notifyOrdersList or getOrderDataFailed. The one orderRequest object is shared by all loads: its
 * page counter moves forward before each request and is rolled back on failure or on an empty
 * page. The account dialog and the sort popup both change the account or sort fields and reload
 * from page 1. confirm() starts asynchronous work for each order and counts completions, closing
 * with RESULT_OK once every selected order has reported back.
 */
package com.solvator.componentsocial.ui.activity.record

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.InsertChartModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.ReqExtContent
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SelectPcOrderAdapter
import com.solvator.componentsocial.databinding.SocialActivitySelectPcOrderBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.ViewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter
import com.solvator.componentsocial.mvp.presenter.SelectPcOrderPresenter
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.CreateKChartPic
import com.solvator.componentsocial.widget.popupwindow.PcSortBottomPop
import com.solvator.componentsocial.widget.popupwindow.SelectAccountDialog
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.joda.time.DateTime

@Route(path = "/social/select_pc_order_act", name = "选择平仓订单")
class SelectPcOrderActivity : MActivity<SelectPcOrderPresenter, SocialActivitySelectPcOrderBinding>(), SelectPcOrderPresenter.View {


    /**
     * Nothing in this class assigns it, so getType() reports 0.
     */
    private var pageType: Int = 0
    /**
     * These four start from UserManager and are overwritten by applyAccountBean or the account
     * dialog; the presenter reads them through the getters below.
     */
    private var trader: Boolean = UserManager.isInvestorUser()
    private var userId: Int = UserManager.getUserId()
    private var accountIndex: Int = UserManager.getAccountIndex()
    private var brokerId: Int = UserManager.getBrokerId()

    private val orders: ArrayList<SocialOrderModel> = ArrayList<SocialOrderModel>()
    /**
     * The adapter wraps this same list instance, so changing orders and then calling
     * notifyDataSetChanged updates the rows.
     */
    private val adapter = SelectPcOrderAdapter(orders)
    private var emptyView: View? = null

    /**
     * Holds the same object references as orders, so an isSelected flag set here also shows in the
     * list. It never holds more than three entries.
     */
    private var selectedOrders: ArrayList<SocialOrderModel> = ArrayList()
    private var accountList: ArrayList<InsertTradeRecordPresenter.SelectAcountBean> = arrayListOf()

    /**
     * LinkedHashMap keeps insertion order, so index i in sortTitles maps back to sort code i (0,
     * 1, 2).
     */
    val sortOptions = LinkedHashMap<String, Int>()
    val sortTitles = ArrayList<String>()
    private var loadingTipDialog: QMUITipDialog? = null

    private var userNickName: String = UserManager.getNickname()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun initData() {
        initList()
        initSortOptions()
        initListeners()
    }

    /**
     * A single request reused for every load; page, sort and end time are changed in place.
     */
    private var orderRequest: UserOrderRequest = UserOrderRequest()

    private fun initListeners() {
        mBinding.secondImageView.setOnClickListener {
            onBackPressed()
        }
        mBinding.titleTextView.setOnClickListener {
            confirm()
        }
        // One handler shared by the account subtitle and its arrow icon.
        val listener: View.OnClickListener = View.OnClickListener {
            if (accountList.size == 0) {
                ToastUtils.show(ResUtils.getString(R.string.social_you_have_no_match_condition_account))
            } else {
                setAccountArrowState(true)
                val dialog = SelectAccountDialog(this@SelectPcOrderActivity, accountList)
                dialog.setOnItemClickListener(object : SelectAccountDialog.OnItemClickListener {
                    override fun onItemClick(item: InsertTradeRecordPresenter.SelectAcountBean, position: Int) {
                        // Clears the current flag on every account so only the tapped one stays
                        // marked.
                        for (account in accountList) {
                            account.current = false
                        }
                        accountList[position].current = true
                        accountIndex = item.accountIndex
                        // The picked account's selected flag becomes the trader flag that isTrader()
                        // reports and that confirm() passes to the chart loader.
                        trader = item.selected
                        brokerId = item.brokerId
                        userId = item.userId
                        setAccountBean(item)
                        dialog.dismiss()
                        // The nickname arrives asynchronously and is stored by getUserNicKName.
                        mPresenter!!.loadUserNickName(item.userId.toString(), item.accountIndex.toString())
                    }
                })
                dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                    setAccountArrowState(false)
                })
                dialog.show()
            }
        }
        mBinding.subtitleTextView.setOnClickListener(listener)
        mBinding.firstImageView.setOnClickListener(listener)

        val pop = PcSortBottomPop(this).setTitles(sortTitles).setOnItemChildClickListener(object : PcSortBottomPop.OnItemChildClickListener {
            override fun setOnDismiss() {
                setPcArrowState(false)
            }

            override fun setOnItemChildClick(title: String, position: Int) {
                val tvPcTitle = mBinding.firstTextView
                tvPcTitle.text = sortTitles[position]
                // Maps the tapped title back to its sort code; the !! holds because every title
                // was copied from the sortOptions keys.
                val integer = sortOptions[sortTitles[position]]
                onSortSelected(integer!!)
            }

        })
        mBinding.firstTextView.setOnClickListener {
            setPcArrowState(true)
            XPopup.Builder(this).moveUpToKeyboard(false).asCustom(pop).show()
        }
    }

    private fun initSortOptions() {
        sortOptions[ResUtils.getString(R.string.by_pingcag)] = 0
        sortOptions[ResUtils.getString(R.string.by_profit)] = 1
        sortOptions[ResUtils.getString(R.string.by_profit_asc)] = 2
        // Copies the keys in insertion order so the popup rows follow codes 0, 1, 2.
        val iterator: MutableIterator<String> = sortOptions.keys.iterator()
        while (iterator.hasNext()) {
            val element: String = iterator.next()
            sortTitles.add(element)
        }
    }

    private fun initList() {
        setConfirmCount(0)
        setAccountTitle(ResUtils.getString(R.string.social_please_select_trade_account_hint), true)
        // The close-time window runs from 1 second after the epoch to now, both in seconds.
        orderRequest.setCloseBeginTime(1)
        orderRequest.setCloseEndTime(DateTime.now().millis / 1000)//平仓日期结束时间, 单位 秒
        // Page 0 is never requested, because loadOrders(false) sets page 1 before the first
        // request.
        orderRequest.setPage(0)
        orderRequest.setPageSize(15)//每页大小
        orderRequest.setOrderBy(5)//排序字段
        orderRequest.setOrderType(3)
        orderRequest.setOrderAsc(false)//是否是正序排序
        orderRequest.setSymbols(ArrayList())
        // This dialog stays up until the account load fails, no account can be applied, or the
        // first order page succeeds or fails.
        loadingTipDialog = createTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        loadingTipDialog?.show()
        mPresenter!!.loadAccountList(UserManager.getUserId())
        // Inflated once and reused for every result; isUseEmpty starts false so no empty layout
        // shows before data arrives.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_status_error, null, false)
        adapter.isUseEmpty = false

        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(this));
        // Turning off change animations stops rows from flickering when notifyItemChanged toggles
        // a selection.
        val animator: SimpleItemAnimator? = mBinding.recyclerView.itemAnimator as? SimpleItemAnimator
        animator?.supportsChangeAnimations = false
        adapter.setEnableLoadMore(true)
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                loadOrders(true)
            }
        })
        adapter.addChildClickViewIds(R.id.content)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.content) {
                    // The position indexes orders directly, since the adapter shows that same
                    // list.
                    val bean = orders[position]
                    if (bean.isSelected!!) {
                        bean.isSelected = false
                        if (selectedOrders.contains(bean)) {
                            selectedOrders.remove(bean)
                        }
                    } else if (selectedOrders.size >= 3) {
                        ToastUtils.show(ResUtils.getString(R.string.social_insert_max_order_num_txt))
                    } else {
                        bean.isSelected = true
                        selectedOrders.add(bean)
                    }
                    // Confirm is enabled only while at least one order is selected.
                    mBinding.titleTextView.isEnabled = selectedOrders.size > 0
                    setConfirmCount(selectedOrders.size)
                    adapter.notifyItemChanged(position)
                }
            }

        })
    }

    /**
     * For example, two selections make the button read the confirm string followed by "(2)".
     */
    private fun setConfirmCount(num: Int) {
        mBinding.titleTextView.text = ResUtils.getString(R.string.confirm) + "(" + num + ")"
    }

    /**
     * 加载订单
     */
    private fun loadOrders(isLoadMore: Boolean) {

        // Load-more bumps the page before the request, for example 2 to 3; getOrderDataFailed and
        // notifyOrdersList undo this when nothing new arrives.
        if (isLoadMore) {
            orderRequest.setPage(orderRequest.getPage() + 1)
        } else {
            // A fresh load restarts at page 1 and drops the selection, since the chosen orders may
            // not appear in the new list.
            orderRequest.setPage(1)
            selectedOrders.forEach { it.isSelected = false }
            selectedOrders.clear()
            mBinding.titleTextView.isEnabled = false
            setConfirmCount(0)
        }

        mPresenter!!.loadHistoryOrders(orderRequest)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_select_pc_order
    }

    private fun setAccountTitle(content: String, showFlag: Boolean) {
        mBinding.subtitleTextView.text = content
        // showFlag true gives the pale hint color for the placeholder text; false gives the dark
        // color for a real account.
        mBinding.subtitleTextView.setTextColor(ResUtils.getColor(if (showFlag) R.color.color_cccccc else R.color.color_333333))
    }

    /**
     * 设置选中账户
     */
    private fun setAccountBean(bean: InsertTradeRecordPresenter.SelectAcountBean) {
        // Title reads "#<accountIndex> <account> <accountTypeName>", then orders reload for that
        // account.
        setAccountTitle(
            "#" + bean.accountIndex + " " + bean.account + " " + bean.accountTypeName, false
        )
        loadOrders(false)
    }

    /**
     * 排序
     */
    private fun onSortSelected(status: Int) {
        // Code 1 sorts field 2 descending, code 2 sorts field 2 ascending, and any other code
        // sorts field 5 descending. Each branch also moves the end time to now.
        when (status) {
            1 -> {
                orderRequest.setCloseEndTime(DateTime.now().millis / 1000)//平仓日期结束时间, 单位 秒
                orderRequest.setPage(1)
                orderRequest.setOrderBy(2)//排序字段
                orderRequest.setOrderAsc(false)//是否是正序排序
            }

            2 -> {
                orderRequest.setCloseEndTime(DateTime.now().millis / 1000)//平仓日期结束时间, 单位 秒
                orderRequest.setPage(1)
                orderRequest.setOrderBy(2)//排序字段
                orderRequest.setOrderAsc(true)//是否是正序排序
            }

            else -> {
                orderRequest.setCloseEndTime(DateTime.now().millis / 1000)//平仓日期结束时间, 单位 秒
                orderRequest.setPage(1)
                orderRequest.setOrderBy(5)//排序字段
                orderRequest.setOrderAsc(false)//是否是正序排序
            }
        }
        loadOrders(false)
    }

    override fun getOrderDataFailed() {
        loadingTipDialog?.dismiss()
        // Rolls back only when paging past page 1. For example, a failed page 3 resets the counter
        // to 2, so the next load-more asks for page 3 again. A failed first page leaves the list
        // as it was.
        if (orderRequest.getPage() > 1) {
            orderRequest.setPage(orderRequest.getPage() - 1)
            adapter.loadMoreFail()
        }
    }

    override fun notifyOrdersList(mutableList: MutableList<SocialOrderModel>) {
        this.loadingTipDialog?.dismiss()
        adapter.loadMoreComplete();
        // Page 1 replaces the list; later pages append to it.
        if (orderRequest.getPage() == 1) {
            orders.clear()
        }
        // An empty page steps the counter back and stops load-more, for example page 4 empty
        // leaves page 3. An empty first page drops the counter to 0.
        if (mutableList.size == 0) {
            orderRequest.setPage(orderRequest.getPage() - 1)
            adapter.setEnableLoadMore(false)
        } else {
            orders.addAll(mutableList)
            adapter.setEnableLoadMore(true)
        }
        adapter.notifyDataSetChanged()
        // Attaches the shared empty layout after every result, with the no-history text and image
        // filled in.
        val emptyView = showEmptyView()
        adapter.setEmptyView(emptyView!!)
    }

    override fun getType(): Int {
        return pageType
    }

    override fun isTrader(): Boolean {
        return trader
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    override fun getUserId(): Int {
        return userId
    }

    override fun getAccountFail() {
        this.loadingTipDialog?.dismiss()
    }

    override fun getAccountList(data: MutableList<InsertTradeRecordPresenter.SelectAcountBean>) {
        // Refills the same list instance that the account dialog is given.
        accountList.clear()
        accountList.addAll(data)
        // Prefers the account that matches UserManager's current index and falls back to the first
        // one. With an empty list nothing loads and the loading dialog closes here.
        val currentAccount = accountList.find { it.accountIndex == UserManager.getAccountIndex() }
        if (currentAccount != null) {
            applyAccountBean(currentAccount)
        } else {
            if (data.isNotEmpty()) {
                applyAccountBean(data[0])
            }
            loadingTipDialog?.dismiss()
        }

    }

    /**
     * Unlike setAccountBean, the title ends with the trader label when bean.selected, and this
     * path leaves the trader flag unchanged.
     */
    private fun applyAccountBean(bean: InsertTradeRecordPresenter.SelectAcountBean) {
        setAccountTitle(
            "#" + bean.accountIndex + " " + bean.account + " " + if (bean.selected) ResUtils.getString(R.string.trader) else "",
            false
        )
        userId = bean.userId
        accountIndex = bean.accountIndex
        brokerId = bean.brokerId
        loadOrders(false)
    }

    private fun showEmptyView(): View? {
        emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString(R.string.no_history_order)
        emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
        return emptyView
    }

    private fun setAccountArrowState(isSelected: Boolean) {
        // Orange while the picker is open and dark when closed; the arrow turns 0 to 180 degrees
        // on open and back on close.
        val color = ResUtils.getColor(if (isSelected) com.solvator.basiclib.R.color.color_FF7241 else com.solvator.basiclib.R.color.color_333333)
        mBinding.subtitleTextView.setTextColor(color)
        mBinding.firstImageView.setColorFilter(color)
        if (isSelected) {
            rotateArrow(mBinding.firstImageView, 0f, 180f)
        } else {
            rotateArrow(mBinding.firstImageView, 180f, 0f)
        }
    }

    private fun setPcArrowState(isSelected: Boolean) {
        val color = ResUtils.getColor(if (isSelected) com.solvator.basiclib.R.color.color_FF7241 else com.solvator.basiclib.R.color.color_333333)
        mBinding.firstTextView.setTextColor(color)
        mBinding.thirdImageView.setColorFilter(color)
        if (isSelected) {
            rotateArrow(mBinding.thirdImageView, 0f, 180f)
        } else {
            rotateArrow(mBinding.thirdImageView, 180f, 0f)
        }
    }

    private fun rotateArrow(view: ImageView, fromDegrees: Float, toDegrees: Float) {
        val rotate = RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // fillAfter keeps the arrow at its final angle after the 500 ms rotation ends.
        rotate.fillAfter = true
        rotate.duration = 500
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)
    }

    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        val tvTime = mBinding.thirdTextView
        // -100 shows "UTC--"; any other value shows a sign and the absolute value, for example -5
        // gives "UTC-5" and 0 gives "UTC+0".
        val zoneText = if (brokerTimeZone == -100) "UTC--" else "UTC" + (if (brokerTimeZone >= 0) "+" else "-") + Math.abs(brokerTimeZone)
        tvTime.text = zoneText

    }

    override fun getUserNicKName(nicKName: String) {
        this.userNickName = nicKName
    }

    /**
     * 为所选订单生成图表图片并上传，全部完成后返回结果
     */
    private fun confirm() {
        // Captured so the callbacks below can reach the activity.
        val activity = this
        val loadDailog = createTipDialog(this, ResUtils.getString(R.string.social_generating_order_pic_txt),
                QMUITipDialog.Builder.ICON_TYPE_LOADING)
        loadDailog.show()

        val insertChartModels: ArrayList<InsertChartModel> = ArrayList<InsertChartModel>()
        // currentNum counts orders that are finished, whether skipped, failed or uploaded. For
        // example, with three selected, one skipped, one chart failure and one upload bring it to
        // 3, and the screen then closes. Only orders whose upload returned a URL end up in the
        // result.
        var currentNum = 0
        fun finishIfDone() {
            if (currentNum == selectedOrders.size) {
                loadDailog.dismiss()

                val intent = Intent()
                // Results go under the key "data" in the order their upload callbacks fired.
                intent.putParcelableArrayListExtra("data", insertChartModels)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }

        selectedOrders.forEach {
            if (!it.child.isNullOrEmpty()) {
                // The symbol of the first child detail drives both the topic lookup and the chart.
                val standardSymbol = (it.child!![0] as SocialOrderDetailModel).symbol.toString()

                mPresenter!!.getTopicId(standardSymbol) { topicId, topicName ->
                    val labelSelectVideModel = if (topicId.isNullOrEmpty()) {
                        LabelsSelectViewModel(standardSymbol, "2", standardSymbol, "", true, false)
                    } else {
                        LabelsSelectViewModel(topicId, "2", standardSymbol, "", true, false)
                    }

                    val createKChartPic = CreateKChartPic(activity)
                    createKChartPic.setOnDataLoadListener(object : CreateKChartPic.OnDataLoadListener {
                        override fun onLoadFail() {
                            ToastUtils.show(ResUtils.getString(R.string.opera_fail))
                            currentNum++
                            finishIfDone()
                        }

                        override fun onLoadSuc() {
                            // The chart is saved to a file only after its data has loaded.
                            val file = ChartHelper.saveKChartImage(activity, createKChartPic)
                            mPresenter!!.upLoadImg(file) { url, key ->
                                currentNum++
                                if (!url.isNullOrEmpty()) {
                                    val t: AddBlogRequest.FilesBean = buildFilesBean(url, it)
                                   val  insertChartModel: InsertChartModel = InsertChartModel(url, it.orderId.toString(), "", t, labelSelectVideModel)
                                    insertChartModels.add(insertChartModel)
                                }
                                finishIfDone()
                            }
                        }
                    })
                    // A null orderId is passed as 0.
                    createKChartPic.loadOrderDetail(it.orderId ?: 0, trader, it.digits)
                }
            } else {
                // Orders without child details skip the chart work and count as done at once.
                currentNum++
                finishIfDone()
            }
        }
    }

    /**
     * Builds the upload record: the URL, a content type derived from the URL with "png" as the
     * default, ext type 2, and JSON extra content holding the symbols, the trade id (0 when
     * orderId is null) and note type 2.
     */
    private fun buildFilesBean(url: String, bean: SocialOrderModel): AddBlogRequest.FilesBean {
        val filesBean = AddBlogRequest.FilesBean()
        filesBean.setUrl(url)
        filesBean.setContentType(FileUtil.getFileType(url, "png"))
        filesBean.setExtType(2)
        val extContent = ReqExtContent()
        // Both symbols are set only when child details exist; otherwise the extra content carries
        // only the trade id and note type.
        if (!bean.child.isNullOrEmpty()) {
            extContent.setStandardSymbol((bean.child!![0] as SocialOrderDetailModel).symbol.toString())
            extContent.setBrokerSymbol((bean.child!![0] as SocialOrderDetailModel).brokerSymbol.toString())
        }
        extContent.setTradeId(bean.orderId ?: 0)
        extContent.setNoteType(2)
        filesBean.setExtContent(Gson().toJson(extContent).toString())
        return filesBean
    }
}
