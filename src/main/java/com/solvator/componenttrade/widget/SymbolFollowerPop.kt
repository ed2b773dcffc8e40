/*
 * A bottom popup listing a symbol's followers in a height-capped list with a load-more footer,
 * plus title and count text and an arrow that closes it. onCreate binds the views and builds the
 * adapter from whatever followerList holds at that moment. A list passed to updateFollowers
 * earlier is kept for that, but titles and counts set before onCreate are lost because the views
 * are still null. Follow clicks from the adapter are forwarded to popListener.
 */
package com.solvator.componenttrade.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.ArrowView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import com.solvator.componenttrade.ui.adapter.SymbolFollowerAdapter

/**
 * 产品跟单人数Pop
 */
@SuppressLint("ViewConstructor")
class SymbolFollowerPop(context: Context) : BottomPopupView(context), SymbolFollowerAdapter.OnClickListener {

    var followerList: MutableList<SymbolFollowerViewModel> = mutableListOf()
    var adapter: SymbolFollowerAdapter? = null

    private var arrowView: ArrowView? = null
    private var titleView: TextView? = null
    private var countView: TextView? = null
    var recyclerView: MaxHeightRecyclerView? = null

    /**
     * Before onCreate the adapter is null, so the list is only stored and becomes the adapter's
     * data at creation. Afterwards it goes straight into the adapter. Returns the popup so calls
     * can be chained.
     */
    fun updateFollowers(list: MutableList<SymbolFollowerViewModel>): SymbolFollowerPop {
        followerList = list
        adapter?.setNewData(list)
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.trade_layout_symbol_follower
    }

    override fun onCreate() {
        super.onCreate()

        arrowView = findViewById(R.id.av_layout_trade_symbol_follower_arrow_view)
        titleView = findViewById(R.id.tv_layout_trade_symbol_follower_title)
        countView = findViewById(R.id.tv_layout_trade_symbol_follower_count)
        recyclerView = findViewById(R.id.rv_layout_trade_symbol_follower_recycler_view)

        // The popup registers itself as the adapter's listener, so item follow clicks reach
        // onFollowClick below.
        adapter = SymbolFollowerAdapter(followerList).apply {
            listener = this@SymbolFollowerPop
        }
        adapter?.setEnableLoadMore(true)
        adapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getString2(R.string.load_more_view_end)))
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Caps the list height at the y1060 dimension so long lists scroll inside the popup.
        recyclerView?.setMaxHeight(ResUtils.getDimension2(R.dimen.y1060).toInt())

        arrowView?.setOnClickListener {
            dismiss()
        }
    }

    // 点击跟单回调
    override fun onFollowClick(item: SymbolFollowerViewModel) {
        // Nothing happens when no popListener is set.
        popListener?.let {
            it.onFollowClick(item)
        }
    }

    override fun onScroll(fraction: Float) {
        // The arrow animation gets true only when the fraction is exactly 1.0.
        arrowView?.startArrowAnimation(fraction == 1.0f)
    }

    /**
     * Has no effect while countView is still null before onCreate; setTitle behaves the same way
     * with titleView.
     */
    fun setFollowerCount(count: SpannableStringBuilder) {
        countView?.text = count
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }

    var popListener: PopListener? = null

    interface PopListener {
        fun onFollowClick(follower: SymbolFollowerViewModel)
    }

}
