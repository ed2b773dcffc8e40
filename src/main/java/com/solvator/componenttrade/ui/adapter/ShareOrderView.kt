/*
 * Shows one order as a row of text fields inflated from trade_item_orders_content_one into this
 * LinearLayout. Each constructor inflates the layout before anything can be bound. Assigning
 * orderItem, directly or through setData, pushes the model into the TextViews through bindOrder.
 * findCachedView keeps its own id-to-view map, which bindOrder does not use, and clearViewCache
 * empties it.
 */
package com.solvator.componenttrade.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel
import com.solvator.componenttrade.R

class ShareOrderView : LinearLayout {
    /**
     * Holds what inflate returns. Because the layout is attached to this view as its root, that is
     * this view itself, so lookups through it search this view's children.
     */
    private lateinit var rootView: View
    var mContext: Context? = null //上下文


    constructor(context: Context?) : super(context) {
        mContext = context
        rootView = LayoutInflater.from(context).inflate(R.layout.trade_item_orders_content_one, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.trade_item_orders_content_one, this)
        mContext = context
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(R.layout.trade_item_orders_content_one, this)
        mContext = context
    }


    /**
     * Each assignment rebinds at once. Assigning null leaves on screen whatever text the previous
     * model set.
     */
    var orderItem: ShareOrderViewModel? = null
        set(value) {
            field = value
            bindOrder(value)
        }

    /**
     * Created on first use by findCachedView, so it stays null until then and clearViewCache does
     * nothing before that.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Looks an id up once and reuses the view afterwards. A null result is stored too, but a
     * stored null reads the same as a missing key, so that id is looked up again on the next call.
     */
    fun findCachedView(idRes: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![idRes]
        if (view == null) {
            view = findViewById<View?>(idRes)
            viewCache!![idRes] = view
        }
        return view
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrder(model: ShareOrderViewModel?) {
        if (model == null) {
            return
        }
        rootView.findViewById<TextView>(R.id.order_id).text = model.tradeId.toString()
        rootView.findViewById<TextView>(R.id.pinzhong).text = model.symbol

        rootView.findViewById<TextView>(R.id.leibie).text = model.orderCategory
        // A null standardVolume is shown as "0" rather than left blank.
        rootView.findViewById<TextView>(R.id.shoushu).text = model.standardVolume?.toString() ?: "0"
        rootView.findViewById<TextView>(R.id.kaicangshijian).text = model.openTime
        rootView.findViewById<TextView>(R.id.pingcangshijian).text = model.closeTime
        rootView.findViewById<TextView>(R.id.kaicangjia).text = model.openPrice
        rootView.findViewById<TextView>(R.id.pingcangjia).text = model.closePrice
        rootView.findViewById<TextView>(R.id.zhiying).text = model.TP
        rootView.findViewById<TextView>(R.id.zhisun).text = model.SL
        rootView.findViewById<TextView>(R.id.profit).text = model.rateOfReturn
        rootView.findViewById<TextView>(R.id.dianshu).text = model.pips
        rootView.findViewById<TextView>(R.id.geyelixi).text = model.swap
        rootView.findViewById<TextView>(R.id.shouxufei).text = model.commission
        rootView.findViewById<TextView>(R.id.jiaoyiyuan).text = model.traderName
    }

    fun setData(orderItem: ShareOrderViewModel) {
        this.orderItem = orderItem
    }
}
