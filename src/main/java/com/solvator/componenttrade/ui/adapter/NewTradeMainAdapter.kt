/*
 * Feeds a RecyclerView with a list of trading symbols, which can be framed by added header and
 * footer views or replaced by a single empty row when the list is empty. Adapter positions are
 * shifted by the header count to index into symbols, and getItemViewType packs a header or footer
 * index into the view type so that onCreateViewHolder can unpack it and pick the matching view.
 * Each symbol row shows the name, the spread, the bid and the change since baseOpen, coloured by
 * refresh, tradability and gray state, and it wires clicks, a long-press drag and a left swipe
 * menu whose actions go to an AdapterListener. Drag reordering arrives through onItemMove, which
 * swaps entries in symbols and records whether anything moved until resetSwapped clears the flag.
 * setItemTouchHelper and setOnSwipeListener must be called before drags and row actions can take
 * effect.
 */
package com.solvator.componenttrade.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.calculation.formatSpread
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.CustomEasySwipeMenuLayout
import com.solvator.componenttrade.widget.helper.TradeTouchHelperCallback
import com.guanaj.easyswipemenulibrary.State
import java.util.Collections

class NewTradeMainAdapter(context: Context,list: ArrayList<BaseSymbolModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TradeTouchHelperCallback.ItemMoveListener,CustomEasySwipeMenuLayout.HandlerSwipeListener{
    /**
     * Holds the same ArrayList the caller passed in, with no copy made, so changes to it show up
     * on the next bind or notify.
     */
    var symbols: ArrayList<BaseSymbolModel>
    var context: Context = context
    /**
     * Receives every row action and forwarded swipe event; while it is null, clicks on a row do
     * nothing.
     */
    private var listener: AdapterListener? = null
    /**
     * Base view types are 1 to 4; headers, footers and the empty row each get their own type so
     * RecyclerView never recycles them into symbol rows. A header or footer row's type is
     * headerType or footerType times 1000 plus its index, so each view has its own holder.
     */
    private val normalType: Int = 1 //正常的item
    private val headerType: Int = normalType + 1 //头部自定义view
    private val footerType: Int = headerType + 1 //底部自定义view
    private val emptyType: Int = footerType + 1 //空数据view
    private var emptyView: View? = null
    /**
     * Stays null until the first onItemMove; onSwapped reads null as false.
     */
    private var swapped: Boolean? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val headerViews: MutableList<View> = ArrayList()
    private val footerViews: MutableList<View> = ArrayList()

    init {
        // Assigns the list by reference only; nothing is notified here.
        this.symbols = list
    }

    /**
     * Ignores a view that was already added, so the same view never backs two footer rows; any new
     * view triggers a full refresh.
     */
    fun addFooterView(view: View) {
        if (!footerViews.contains(view)) {
            footerViews.add(view)
            notifyDataSetChanged()
        }
    }

    fun addHeaderView(view: View) {
        if (!headerViews.contains(view)) {
            headerViews.add(view)
            notifyDataSetChanged()
        }
    }

    /**
     * Changes no rows by itself; it only affects getItemCount and onCreateViewHolder after the
     * next refresh.
     */
    fun setEmptyView(view: View) {
        emptyView = view
    }

    override fun getFooterCounts(): Int {
        return footerViews.size
    }

    override fun getHeaderCounts(): Int {
        return headerViews.size
    }

    /**
     * Converts the adapter position to an index into symbols by removing the header rows; for
     * example, with 2 headers, adapter position 3 binds symbols[1]. Header, footer and empty
     * holders fall through with nothing bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, realPosition: Int) {
        val position = realPosition-headerViews.size
        if (holder is NewTradeNormalHolder) {
            val roundBountyName = SpannableString(symbols[position].symbolName)

            // The label "Spread " is exactly 7 characters, and the tradable branch below relies on
            // that to colour the label and the value separately.
            val spread = SpannableString(TextUtils.concat("Spread ", formatSpread(symbols[position])))

            val price = StringUtils.getNewTradeOnlineTextStyle(symbols[position].bid,
                symbols[position].bidChange)

            // Holds the change from baseOpen, which stays 0.0 when the bid is empty or baseOpen is
            // not positive. For example, a bid of "1.2050" with baseOpen 1.2000 gives 0.0050, and
            // formatPercentage then receives 0.0050 / 1.2000 ≈ 0.00417.
            var lastPrice = 0.0
            if (symbols[position].bid.length > 0) {
                if (symbols[position].baseOpen > 0) {
                    lastPrice = DoubleUtil.parseDouble(symbols[position].bid) - symbols[position].baseOpen
                }
            }

            var lastPricePercent = "0.00%"
            if (symbols[position].baseOpen > 0) {
                lastPricePercent =
                    DoubleUtil.formatPercentage(lastPrice / symbols[position].baseOpen)
            }

            // Uses the first colour when bidChange is 0 or negative and the second only when it is
            // strictly positive.
            var color = R.color.color_EB4E5C
            if (symbols[position].bidChange > 0) {
                color = R.color.color_1fbb95 //红跌 绿涨
            }
            // Collects the colour settings for the change text; with SpanUtils, only the colour
            // set last before create() is applied, so the state branches below override this one.
            val priceSpanUtils = SpanUtils().append(
                StringUtils.getStringByDigits(
                    lastPrice,
                    symbols[position].digits
                )
            )
            val pricePercentSpannableString =
                SpanUtils().append(lastPricePercent).setBold()
            priceSpanUtils.setForegroundColor(ResUtils.getColor(color))
            pricePercentSpannableString.setForegroundColor(ResUtils.getColor(color))
            var priceDrawable: Drawable
            // Picks the arrow by sign: a change of exactly 0 gets the up icon.
            if (symbols[position].bidChange >= 0) {
                priceDrawable = ResUtils.getDrawable2(R.mipmap.ic_price_up)
            } else {
                priceDrawable = ResUtils.getDrawable2(R.mipmap.ic_price_down)
            }

            holder.increaseView.setCompoundDrawablesWithIntrinsicBounds(null, null, priceDrawable
                , null)

            // For a gray symbol, the spread is greyed, the price and change texts are forced to
            // the dark colour, and the arrow is removed.
            if (symbols[position].isGray) {
                spread.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_cccccc)), 0
                    , spread.length
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                price.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)), 0
                    , price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceSpanUtils.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                pricePercentSpannableString.setForegroundColor(ResUtils.getColor(R.color.color_333333))

                holder.bidPriceView.text = (price)
                holder.increaseView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, null, null
                )
            }
            // Reads the refresh flag from the first symbol only, so it switches every row into the
            // faded, all-grey style together.
            if (symbols.isNotEmpty() && symbols[0].isRefreshing) {//数据刷新时
                roundBountyName.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_cccccc))
                    , 0
                        , roundBountyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spread.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_cccccc)), 0, spread.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                price.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_cccccc)), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.bidPriceView.text = (price)
                holder.rightLayout.setAlpha(0.5f)
                priceSpanUtils.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
                pricePercentSpannableString.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
            } else {
                // For a tradable symbol, the name is dark, and the spread label (indices 0 to 7)
                // gets a lighter colour than the value that follows it.
                if (symbols[position].isOpenEnable) {//可开平仓
                    roundBountyName.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)), 0, roundBountyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spread.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spread.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)), 7, spread.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.rightLayout.setAlpha(1f)
                } else {
                    // For a non-tradable symbol, the name and spread are greyed, while the price
                    // and change stay dark at full opacity.
                    holder.rightLayout.setAlpha(1f)
                    spread.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_cccccc)), 0, spread.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    roundBountyName.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_cccccc)), 0, roundBountyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    priceSpanUtils.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    pricePercentSpannableString.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    price.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_333333)), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // A logged-out user can neither delete nor drag, because the long-press listener is
            // only attached here.
            val isLogin = UserManager.isLoggedIn()
            if (isLogin) {
                // Hides delete when only one symbol is left, so the list can never be emptied
                // through this row.
                holder.deleteView.visibility = (if (symbols.size == 1) View.GONE else View.VISIBLE)
                holder.listLayout.setOnLongClickListener(object : View.OnLongClickListener {

                    override fun onLongClick(v: View): Boolean {
                        // Refuses the drag while the data failed to load or is refreshing, when
                        // there is only one symbol, or while this row's swipe menu is open;
                        // returning false leaves the long press unconsumed.
                        if (symbols[0].isPasswordError) { //数据未获取到
                            return false
                        }
                        if (symbols[0].isRefreshing) { //数据刷新中
                            return false
                        }
                        if (symbols.size <= 1) {//只有一个交易品种时不可移动
                            return false
                        }
                        if (holder.swipeMenu.canLeftRun()) {//菜单显示时显示时不可移动
                            return false
                        }
                        // Requires context to be an Activity, otherwise this cast throws.
                        VibratorUtil.Vibrate((context as Activity), 70)
                        // Is skipped when setItemTouchHelper was never called, yet the long press
                        // is still consumed and the device still vibrates.
                        itemTouchHelper?.startDrag(holder)
                        return true
                    }
                })
            } else {
                holder.deleteView.visibility = (View.GONE)//删除按钮默认未登录时不显示
            }

            // Routes this row's swipe callbacks to the adapter, which passes them on to the
            // AdapterListener.
            holder.swipeMenu.setHandlerSwipeListener(this)

            // Only the left swipe menu, which holds full screen and delete, can be opened.
            holder.swipeMenu.setCanLeftSwipe(true)
            holder.swipeMenu.setCanRightSwipe(false)

            holder.fullScreenView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener?.fullScreen(
                            symbols[position].symbolName,
                            holder.swipeMenu
                        )
                    }
                }
            })
            holder.deleteView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    // Deletes in two steps: the first tap, if the listener allows it, swaps the
                    // full screen and delete buttons for the confirm button, and confirmDelete is
                    // only called from that button.
                    if (listener != null && listener!!.canDelete()) {
                        holder.fullScreenView.visibility = (View.GONE)
                        holder.deleteView.visibility = (View.GONE)
                        holder.confirmDeleteView.visibility = (View.VISIBLE)
                    }
                }
            })
            holder.confirmDeleteView.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener?.confirmDelete(
                            symbols[position],
                            holder.swipeMenu
                        )
                    }
                }
            })

            holder.listLayout.setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener?.onItemClickListener(symbols[position])
                    }
                }
            })

            // Applies all texts at the end, so every span and colour decided above is in place
            // before display.
            holder.nameView.text = (roundBountyName)
            holder.spreadView.text = (spread)
            holder.bidPriceView.text = (price)
            holder.increaseView.text = (priceSpanUtils.create())
            holder.rateView.text = (pricePercentSpannableString.create())

        }
    }

    override fun getItemCount(): Int {
        // Counts neither headers nor footers while symbols is empty; the list then shows a single
        // row when an empty view is set and nothing otherwise.
        if (symbols.size == 0) {
            return if (emptyView != null) 1 else 0
        }

        return headerViews.size + footerViews.size + symbols.size
    }

    /**
     * Example: with 2 headers, 5 symbols and 1 footer there are 8 rows; position 1 gives 2001,
     * position 3 gives type 1 for symbols[1], and position 7 gives 3000 for footer 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (symbols.size == 0) {
            return emptyType
        }
        val headerCounts = headerViews.size
        if (position < headerCounts) {
            return headerType * 1000 + position
        }
        val realPosition = position - headerCounts
        if (realPosition >= symbols.size) {
            return footerType * 1000 + realPosition - symbols.size
        }
        return normalType
    }

    /**
     * Takes a symbols index, not an adapter position. Example: index 3 with 2 headers is adapter
     * position 5, which is refreshed only if 5 lies in the visible range, so off-screen rows are
     * left to rebind on scroll.
     */
    fun notifyItemIfVisible(position: Int, manager: LinearLayoutManager) {
        val pos = position + headerViews.size
        if (pos >= manager.findFirstVisibleItemPosition()
            && pos <= manager.findLastVisibleItemPosition()
        ) {
            notifyItemChanged(pos)
        }
    }

    /**
     * Only refreshes when the view was actually present.
     */
    fun removeFooterView(view: View) {
        if (footerViews.contains(view)) {
            footerViews.remove(view)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Decodes the view type: dividing by 1000 gives 2 for headers and 3 for footers, while the
        // empty type 4 divides to 0 and falls to the last branch.
        if (viewType == normalType) {
            val normalView = inflater.inflate(
                R.layout.item_trade_main_symbol_normal,
                parent, false
            )
            viewHolder = NewTradeNormalHolder(normalView)
        } else if (viewType / 1000 == headerType) {
            // Each header row is backed by the header view of its index; the layout is inflated
            // when none was added.
            if (headerViews.size > 0) {
                val headerView = headerViews[viewType % 1000]
                viewHolder = NewTradeHeaderHolder(headerView)
            } else {
                val headerView = inflater.inflate(
                    R.layout.item_trade_main_symbol_header,
                    parent, false
                )
                viewHolder = NewTradeHeaderHolder(headerView)
            }
        } else if (viewType / 1000 == footerType) {
            // Each footer row is backed by the footer view of its index, like headers.
            if (footerViews.size > 0) {
                val footerView = footerViews[viewType % 1000]
                viewHolder = NewTradeFooterHolder(footerView)
            } else {
                val footerView = inflater.inflate(
                    R.layout.item_trade_main_symbol_footer,
                    parent, false
                )
                viewHolder = NewTradeFooterHolder(footerView)
            }
        } else {
            // Is reached only for the empty type; a set empty view is reused as it is, otherwise
            // the default empty layout is inflated.
            if (emptyView != null) {
                viewHolder = NewTradeEmptyHolder(emptyView!!)
            } else {
                val emptyView = inflater.inflate(
                    R.layout.item_trade_main_symbol_empty,
                    parent, false
                )
                viewHolder = NewTradeHeaderHolder(emptyView)
            }
        }

        return viewHolder
    }

    class NewTradeHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NewTradeFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NewTradeEmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Looks up every view a symbol row needs once per holder, so binding only sets content and
     * listeners.
     */
    class NewTradeNormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var swipeMenu : CustomEasySwipeMenuLayout
        var rightLayout : ConstraintLayout
        var nameView : TextView
        var spreadView : TextView
        var bidPriceView : PriceTextView
        var increaseView : PriceTextView
        var rateView : PriceTextView
        var fullScreenView : TextView
        var deleteView : TextView
        var confirmDeleteView : TextView
        var listLayout : ConstraintLayout

        init {
            nameView = itemView.findViewById(R.id.tv_trade_main_symbol_name)
            spreadView = itemView.findViewById(R.id.tv_trade_main_symbol_spread)
            bidPriceView = itemView.findViewById(R.id.tv_trade_main_symbol_bid_price)
            rateView = itemView.findViewById(R.id.tv_price_rate)
            increaseView =
                itemView.findViewById(R.id.tv_price_increase)

            listLayout =
                itemView.findViewById(R.id.cl_item_trade_main_new_list)

            rightLayout =
                itemView.findViewById(R.id.item_trade_main_new_list_right)
            fullScreenView =
                itemView.findViewById(R.id.tv_item_trade_right_full_screen)
            deleteView = itemView.findViewById(R.id.tv_item_trade_right_delete)
            confirmDeleteView =
                itemView.findViewById(R.id.tv_item_trade_right_confirm_delete)
            swipeMenu =
                itemView.findViewById(R.id.el_item_trade_main_new_list_root)
        }

    }

    fun setOnSwipeListener(adapterListener: AdapterListener) {
        this.listener = adapterListener
    }

    /**
     * Forwards the swipe menu events unchanged; nothing is forwarded while no listener is set.
     */
    override fun onSwipeListener(state: Int, layout: CustomEasySwipeMenuLayout?) {
        listener?.onAdapterSwipeListener(state, layout)
    }

    override fun onSwipeStateListener(
        result: State?,
        layout: CustomEasySwipeMenuLayout?
    ) {
        listener?.onAdapterSwipeStateListener(result, layout)
    }

    /**
     * Clamps the target into the symbol rows, so headers and footers never move. Example: with 1
     * header and 5 symbols, a drop at 0 becomes 1 and a drop at 7 becomes 5; both indices then
     * have the header count subtracted before the swap.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (!UserManager.isLoggedIn()) {
            return true
        }

        var toPosition = toPosition
        val fromIndex = fromPosition - headerViews.size
        if (toPosition < headerViews.size) {
            toPosition = headerViews.size
        } else if (toPosition >= headerViews.size + symbols.size) {
            toPosition = headerViews.size + symbols.size - 1
        }
        val toIndex = toPosition - headerViews.size
        //交换数据
        swapped = fromPosition != toPosition
        Collections.swap(symbols, fromIndex, toIndex)
        //刷新视图
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwapped(): Boolean {
        return swapped ?: false
    }

    override fun resetSwapped() {
        swapped = false
    }

    /**
     * Implemented by the screen that hosts the list; it receives swipe events, row clicks, full
     * screen requests and the two delete steps, each together with the row's swipe menu layout
     * where one is passed.
     */
    interface AdapterListener {
        fun onAdapterSwipeListener(
            state: Int,
            layout: CustomEasySwipeMenuLayout?
        )

        fun onAdapterSwipeStateListener(
            result: State?,
            layout: CustomEasySwipeMenuLayout?
        )

        /**
         * 删除交易品种 true 次交易品种可以删除
         */
        fun canDelete(): Boolean

        fun onItemClickListener(symbol: BaseSymbolModel)

        /**
         * 全屏模式
         */
        fun fullScreen(symbolName: String?, elRoot: CustomEasySwipeMenuLayout)

        /**
         * 确定删除点击
         */
        fun confirmDelete(model: BaseSymbolModel, elRoot: CustomEasySwipeMenuLayout)
    }

    /**
     * Must be called with the helper attached to this list, or the long press never starts a drag.
     */
    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper
    }
}
