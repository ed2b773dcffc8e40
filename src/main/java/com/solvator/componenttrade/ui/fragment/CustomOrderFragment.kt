/*
 * Shows one account's orders, held or closed by page_type, in a paged list whose order rows expand
 * into detail rows. The account comes from a TraderDetailTransferBean in the arguments. The
 * presenter reads it back through getUserId, getBrokerId, getAccountIndex, getType and isTrader,
 * and loads each page with the filter from query. Each page returns through notifyOrdersList or
 * loadFailed, which keep pageIndex, items and the load-more state in step.
 */
package com.solvator.componenttrade.ui.fragment

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.collapse
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.expand
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentCustomOrdersBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.model.viewmodel.CustomOrderDetailItemBean
import com.solvator.componenttrade.model.viewmodel.CustomOrderHeadItemBean
import com.solvator.componenttrade.ui.adapter.OrderDetailAdapter
import com.solvator.componenttrade.ui.presenter.CustomOrderPresenter

/**
 * 查看别人账户的订单：page_type 0 为持仓历史，1 为持仓；一行一单，点开看明细
 */
@Route(path = "/trade/fragment/customorder", name = "普通/MAM订单")
class CustomOrderFragment : MFragment<CustomOrderPresenter, TradeFragmentCustomOrdersBinding>(), CustomOrderPresenter.View {

    /**
     * Tells the host the server's order total, on page 1 and on every later page that carries
     * rows.
     */
    interface onResponseCallback {
        /** @param total 订单总数 */
        fun onResponseCallback(total: Int)
    }

    private var responseCallback: onResponseCallback? = null
    private var transferBean: TraderDetailTransferBean? = null
    /**
     * Holds every order row loaded so far across pages. The adapter is given a fresh copy after
     * each page.
     */
    private val items = mutableListOf<MultiItemEntity>()
    private val adapter = OrdersAdapter(items)
    /**
     * This index is 1-based. It is raised before each load-more request and stepped back when that
     * request fails.
     */
    private var pageIndex = 1

    fun setResponseCallback(callback: onResponseCallback?) {
        responseCallback = callback
    }

    override fun injectFragmentComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.trade_fragment_custom_orders

    override fun initView() {
        transferBean = arguments?.getParcelable(TraderOrdersFragment.TRANSFER_BEAN_KEY)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // The pre-increment asks for page 2 after page 1; if the request fails, loadFailed lowers
        // the index again, so a retry asks for the same page.
        adapter.loadMoreModule.setOnLoadMoreListener { mPresenter.loadOrders(++pageIndex, 0, query()) }
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_status_error, mBinding.recyclerView, false).apply {
            // For page_type 1 the empty view names held orders; for any other value it names
            // history.
            findViewById<TextView>(R.id.layout_status_text)?.setText(if (getType() == 1) R.string.no_position_order else R.string.no_history_order)
        })
    }

    override fun loadData() {
        // Starting over at page 1 makes notifyOrdersList replace items instead of appending to
        // them.
        pageIndex = 1
        mPresenter.loadOrders(pageIndex, 0, query())
    }

    /** 持仓只要未平仓的订单，历史按平仓时间排列已平仓的订单 */
    private fun query(): Map<String, String> {
        // Example: page_type 1 gives only the OPEN status pair. Any other type gives the CLOSE
        // status pair plus the close-time field, which orders closed orders by close time.
        val status = if (getType() == 1) Constants.OrdersOfUserAccount.OrderStatus.OPEN else Constants.OrdersOfUserAccount.OrderStatus.CLOSE
        val map = hashMapOf(status.key to status.type)
        if (getType() != 1) {
            map[Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.key] = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.fieldType
        }
        return map
    }

    override fun getUserId(): String? = transferBean?.userId?.toString()

    /**
     * With no transfer bean the brokerId is 0, and isTrader below answers true.
     */
    override fun getBrokerId(): Int = transferBean?.brokerId ?: 0

    override fun getAccountIndex(): String? = transferBean?.accountIndex?.toString()

    /**
     * If page_type is missing, getInt yields 0, so the page shows history.
     */
    override fun getType(): Int = arguments?.getInt("page_type") ?: 0

    override fun isTrader(): Boolean = transferBean?.isTrader ?: true

    override fun endLoadMore() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun notifyOrdersList(mutableList: MutableList<MultiItemEntity>, total: Int) {
        // Page 1 replaces the earlier rows; later pages are appended to them.
        if (pageIndex == 1) {
            items.clear()
        }
        items.addAll(mutableList)
        // The adapter gets a copy, so its list and items are separate lists from here on.
        adapter.setList(ArrayList(items))
        // A page past the end comes with no rows and a total of 0, which is not the count
        if (pageIndex == 1 || mutableList.isNotEmpty()) {
            responseCallback?.onResponseCallback(total)
        }
        // An empty page ends load-more; a non-empty one completes it, so the next scroll asks for
        // another page.
        if (mutableList.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            endLoadMore()
        }
    }

    override fun loadFailed() {
        // A failed first page leaves the index at 1; on a later page the index goes back one and
        // load-more shows the failure.
        if (pageIndex > 1) {
            pageIndex--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /** 订单行（点击展开/收起明细）与明细行 */
    private class OrdersAdapter(data: MutableList<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), LoadMoreModule {

        /**
         * Head and detail rows are told apart by item type, each with its own layout.
         */
        init {
            addItemType(CustomOrderHeadItemBean.getHeadItemType(), R.layout.trade_item_order_head)
            addItemType(CustomOrderHeadItemBean.getDetailItemType(), R.layout.trade_item__order_detail_new)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            if (item is CustomOrderHeadItemBean) {
                holder.setText(R.id.item_order_title, item.title)
                    .setText(R.id.item_order_buy_or_sell, item.buyText)
                    .setTextColor(R.id.item_order_buy_or_sell, item.buyColor)
                    .setBackgroundResource(R.id.item_order_buy_or_sell, item.buyBgRes)
                    .setGone(R.id.item_order_buy_or_sell, !item.showBuy)
                    .setText(R.id.item_order_number, item.number)
                    .setText(R.id.item_order_cn_name, item.chinese)
                    .setText(R.id.item_order_range, item.range)
                    .setText(R.id.item_order_profit, item.profit)
                    .setTextColor(R.id.item_order_profit, item.profitColor)
                    .setText(R.id.item_order_point, item.point)
                holder.itemView.setOnClickListener {
                    // The position is looked up on click rather than on bind, because rows above
                    // may have expanded or collapsed since then. It is -1 once the row has left
                    // the list.
                    val position = data.indexOf(item)
                    if (!item.isExpandEnable || position < 0) return@setOnClickListener
                    if (item.isExpanded) collapse(position) else expand(position)
                }
            } else if (item is CustomOrderDetailItemBean) {
                // Each detail row holds a nested two-column grid of its info pairs. The grid's
                // adapter is created once per view and then only given a new list. Nested
                // scrolling is off, so the outer list does the scrolling.
                val rows = holder.getView<RecyclerView>(R.id.rv_detail)
                // The pairs are copied, and a null infoPairs becomes an empty grid.
                val pairs = ArrayList(item.infoPairs ?: emptyList())
                if (rows.adapter == null) {
                    rows.isNestedScrollingEnabled = false
                    rows.layoutManager = GridLayoutManager(context, 2)
                    rows.adapter = OrderDetailAdapter(pairs)
                } else {
                    (rows.adapter as OrderDetailAdapter).setList(pairs)
                }
            }
        }
    }
}
