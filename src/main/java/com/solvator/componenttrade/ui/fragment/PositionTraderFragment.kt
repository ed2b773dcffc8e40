/*
 * Shows the traders holding the current symbol as a paged list, with pull-to-refresh, load-more
 * and follow or unfollow per row. A refresh, by pull or by refreshData(), resets page to 1 and
 * asks the presenter for the list by the symbol's broker name. The presenter answers through
 * setTraderList or setTraderListError, and loadComplete stops both spinners. A follow click stores
 * the row in selectedItem, and onFollowResult later reads it to pick the tip and flip the row's
 * flag. The views are lateinit, so onCreateView must run before loadData, refreshData or
 * loadComplete.
 */
package com.solvator.componenttrade.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.PositionTraderItemBean
import com.solvator.componenttrade.model.viewmodel.PositionTraderPageBean
import com.solvator.componenttrade.ui.adapter.PositionTraderAdapter
import com.solvator.componenttrade.ui.contract.PositionTraderContract
import com.solvator.componenttrade.ui.presenter.PositionTraderPresenter
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import org.greenrobot.eventbus.EventBus

/**
 * 交易首页 --- 品种主页 --- 持仓交易员
 */
class PositionTraderFragment : BaseFragment<PositionTraderContract.Presenter>(),
    PositionTraderContract.View, PositionTraderAdapter.OnClickListener {
    /**
     * Assigned in initViews. Touching it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    /**
     * Passed to the adapter's constructor. Every later change is made in place and followed by
     * notifyDataSetChanged.
     */
    private var traderList: ArrayList<PositionTraderItemBean> = ArrayList()
    private var adapter: PositionTraderAdapter = PositionTraderAdapter(traderList)

    /**
     * Set from outside the fragment. While it is null, each request sends an empty symbol name.
     */
    var symbol: BaseSymbolModel? = null


    /**
     * Built once in initDialogs. It is shown only to confirm an unfollow.
     */
    private var attentionDialog: QMUIBottomSheet? = null
    /**
     * The row last clicked for follow. It stays set after the result arrives.
     */
    private var selectedItem: PositionTraderItemBean? = null
    /**
     * The 1-based page for the next request, also returned by getCurrentPage. A refresh resets it,
     * and it grows only after a full page arrives.
     */
    private var page = 1


    @Override
    override fun getCurrentPage(): Int {
        return page
    }

    override fun createPresenter(): PositionTraderContract.Presenter {
        return PositionTraderPresenter(this)
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun loadData() {
        refreshData()
    }

    /**
     * Ends both the load-more footer and the pull-to-refresh spinner, whichever one started the
     * request.
     */
    override fun loadComplete() {
        adapter.loadMoreComplete()

        swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.trade_fragment_symbol_detail_position_trader, container, false)
        initViews(view)
        initDialogs()
        return view
    }

    private fun initViews(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.sl_trade_symbol_detail_position_trader)
        recyclerView = view.findViewById(R.id.rv_trade_symbol_detail_position_trader)
        val emptyViewEmpty =
            LayoutInflater.from(context).inflate(R.layout.view_trade_position_trader, null, false)

        adapter.apply {
            setEmptyView(emptyViewEmpty)
            isUseEmpty = false
            setEnableLoadMore(true)
        }

        // Load-more keeps the current page, so the reply is appended rather than replacing the
        // list.
        adapter.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                getPresenter().getTraderList(symbol?.getBrokeIdSymbolName() ?: "")
            }
        })
        adapter.listener = this
        recyclerView.apply {
            adapter = this@PositionTraderFragment.adapter
            layoutManager = LinearLayoutManager(
                this@PositionTraderFragment.context
            )
        }

        swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.main_color_orange)

            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Requests only while the layout reports refreshing, which is the state a user
                    // pull leaves it in.
                    if (swipeRefreshLayout.isRefreshing) {
                        page = 1
                        getPresenter().getTraderList(symbol?.getBrokeIdSymbolName() ?: "")
                    }
                }
            })
        }

    }

    private fun initDialogs() {
        // activity!! throws if the fragment is not attached, so this runs only from onCreateView.
        attentionDialog = BottomSheetTextDialog(activity!!).setStyle(2)
            .addTitle(
                ResUtils.getString(R.string.no_attention_this_user), ResUtils.getColor(
                    R.color
                        .second_text_color
                ),
                ResUtils.getDimension2(
                    R.dimen
                        .x34
                ), ResUtils.getColor(R.color.color_f4f5f8), ""
            )
            .addItem(
                ResUtils.getString(R.string.confirm),
                activity!!.resources.getColorStateList(R.color.color_common_popupwindow),
                ResUtils.getDimension2(R.dimen.x34), -1, R.id.btn_submit
            )
            .addDivider()
            .addItem(
                ResUtils.getString(R.string.cancel),
                activity!!.resources.getColorStateList(R.color.color_common_popupwindow),
                ResUtils.getDimension2(R.dimen.x34), -1, R.id.cancel
            )
            .setOnItemClickListener(object : BottomSheetTextDialog.ItemClickWithTagListener {
                override fun onClick(dialog: Dialog, itemView: View, position: Int, tag: Any?) {
                    // The tag is the id passed to addItem(...). Only the confirm id sends the request;
                    // confirm and cancel both close the sheet.
                    if (tag is Int) {
                        if (tag == R.id.btn_submit) {
                            getPresenter().attentionUser(selectedItem?.userId)
                        }
                        dialog.dismiss()
                    }
                }


            })
            .build()
    }

    /**
     * Unfollowing needs confirmation through the sheet, while following is sent at once. Both
     * paths make the same attentionUser call with the row's userId.
     */
    override fun onFollowClick(item: PositionTraderItemBean) {
        selectedItem = item
        if (selectedItem?.isFollowed == true) {
            attentionDialog?.show()
        } else {
            getPresenter().attentionUser(selectedItem?.userId)
        }
    }

    /**
     * Success looks up the clicked row by userId. Its flag before the toggle picks the tip: true
     * shows "cancel attention success" and then becomes false. If no row matches, the same fail
     * tips as an unsuccessful result are shown.
     */
    override fun onFollowResult(result: Boolean) {
        if (result) {
            //关注、取关成功发送通知
            EventBus.getDefault().post(
                NotifyOpenNotificationEvent(
                    ResUtils.getString
                        (R.string.notify_attention_success), "last_noti_time_attention"
                )
            )
            // Yields null when selectedItem is null or the list no longer holds that user.
            var position =
                traderList.firstOrNull { selectedItem != null && selectedItem!!.userId == it.userId }

            if (position != null) {
                if (position.isFollowed) {
                    activity?.let {
                        it.createTipDialog(ResUtils.getString(R.string.cancel_attention_success), 2)
                            ?.showTime(1000)

                    }
                } else {
                    activity?.let {
                        it.createTipDialog(ResUtils.getString(R.string.attention_success), 2)
                            ?.showTime(1000)
                    }

                }
                // The flip comes after the tip is chosen, so the message describes the change and
                // not the new state.
                position.isFollowed = !position.isFollowed
                adapter.notifyDataSetChanged()
            } else {
                selectedItem?.let {
                    if (it.isFollowed) {
                        activity?.let {
                            it.createTipDialog(ResUtils.getString(R.string.cancel_attention_fail), 3)
                                ?.showTime(1000)
                        }
                    } else {
                        activity?.let {
                            it.createTipDialog(ResUtils.getString(R.string.attention_fail), 3)
                                ?.showTime(1000)
                        }
                    }
                }
            }
        } else {
            // Failure leaves the row untouched. The tip depends only on whether the user was
            // followed when clicked.
            selectedItem?.let {
                if (it.isFollowed) {
                    activity?.let {
                        it.createTipDialog(ResUtils.getString(R.string.cancel_attention_fail), 3)
                            ?.showTime(1000)
                    }
                } else {
                    activity?.let {
                        it.createTipDialog(ResUtils.getString(R.string.attention_fail), 3)
                            ?.showTime(1000)
                    }
                }
            }
        }
    }

    /**
     * page is still 1 when a refresh reply arrives, so the old rows are cleared; later pages
     * append. A page of 15 rows counts as full. For example, page 1 returning 15 rows moves page
     * to 2 and keeps load-more on. Page 2 then returning 7 rows turns load-more off and leaves
     * page at 2.
     */
    override fun setTraderList(bean: PositionTraderPageBean) {
        if (page == 1) {
            traderList.clear()
        }
        traderList.addAll(bean.list)
        // The check covers the whole list and not this reply. An empty page 2 after 15 rows falls
        // through to the else branch, where 0 < 15 ends paging.
        if (traderList.isEmpty()) {
            adapter.isUseEmpty = true
            adapter.setEnableLoadMore(false)
            adapter.notifyDataSetChanged()
        } else {
            //如果是最后一页
            if (bean.list.size < 15) {
                adapter.setEnableLoadMore(false)
            } else {
                page++
                adapter.setEnableLoadMore(true)
            }

            adapter.isUseEmpty = false
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Rows loaded earlier stay in traderList. The empty view is enabled and paging stops until the
     * next refresh.
     */
    override fun setTraderListError(message: String) {
        activity?.let {
            it.showTipDialog(message)
        }
        adapter.isUseEmpty = true
        adapter.setEnableLoadMore(false)
        loadComplete()
    }

    /**
     * A page view is recorded each time the fragment becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatisticsWrap.trackPageView("/交易首页/品种主题页/持仓交易员页")
        }
    }

    /**
     * Setting isRefreshing from code does not call the OnRefreshListener, so this method sends the
     * request itself.
     */
    fun refreshData() {
        swipeRefreshLayout.isRefreshing = true
        page = 1
        getPresenter().getTraderList(symbol?.getBrokeIdSymbolName() ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
