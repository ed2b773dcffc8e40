/*
 * Shows a bottom popup with a list of trade info rows, a header whose profit and lots columns
 * toggle sort order, and a time-range picker. One ProfitLotsRequest held in request is the shared
 * state: the time picker and both sort toggles change fields on it, then hand that same object to
 * setOnCheckedChangeListener, and new rows come back through setData. Builder setters such as
 * setTitle, setConfirmString and setTimeType must run before onCreate, which reads those values
 * once when the view is built.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.onClick
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ProfitLotsListAdapter
import com.solvator.componentfollowtraders.databinding.FollowtradersItemProfitLotsTitleBinding
import com.solvator.componentfollowtraders.databinding.LayoutScoreListPopBinding
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean

class ProfitLotsListPop(context: Context) : BottomPopupBindingView<LayoutScoreListPopBinding>(context),
    View.OnClickListener {

    /**
     * Backing list shared by reference with the adapter built in onCreate, so setData and
     * setTradeInfoList change what the adapter shows without creating a new adapter.
     */
    private var tradeInfoList: ArrayList<TradeInfoItemBean> = ArrayList()
    private var adapter: ProfitLotsListAdapter? = null

    private var title: String = ResUtils.getString2(R.string.followtraders_chart_market_preference)
    private var defaultTitle: String = ResUtils.getString2(R.string.all)
    /**
     * Label for the confirm button; it defaults to the cancel string and, like title, is applied
     * in onCreate only.
     */
    private var confirmText: String = ResUtils.getString2(R.string.cancel)

    interface OnCheckedChangeListener {

        fun onCheckedChanged(request: ProfitLotsRequest)

    }

    /**
     * Receives request after every time or sort change; the same instance is passed each time, so
     * the listener sees later mutations too.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    val timeList = mutableListOf<TimeSelectorBean>()

    /**
     * Builds the time options, preselects the one matching request.time, and wires the time label
     * and close icon. Runs at the end of onCreate and appends to timeList on every call.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        val all7 = ResUtils.getString2(R.string.recent_7_day)
        timeList.add(TimeSelectorBean(all7, false, 7))
        val all30 = ResUtils.getString2(R.string.recent_30_day)
        timeList.add(TimeSelectorBean(all30, false, 30))
        val allMonth3 = ResUtils.getString2(R.string.recent_90_day)
        timeList.add(TimeSelectorBean(allMonth3, false, 90))
        val allMonth6 = ResUtils.getString2(R.string.recent_180_day)
        timeList.add(TimeSelectorBean(allMonth6, false, 180))
        val all = ResUtils.getString2(R.string.all)
        // The -1 type goes with the all entry, so setTimeType(-1) before showing makes the label
        // read the all string.
        timeList.add(TimeSelectorBean(all, false, -1))


        // If request.time matches none of the types, nothing is preselected and tvTime keeps its
        // layout text.
        var bean = timeList.firstOrNull { it.type == request.time }
        if (bean != null) {
            bean.isSelected = true
            mBinding.tvTime.text = bean.title
        }

        // Each tap builds a new TimeSelectorPop over the same timeList; picking an item writes its
        // type into request, updates the label and notifies the listener, e.g. choosing the 90 day
        // entry calls request.time(90).
        mBinding.tvTime.onClick { it ->
            XPopup.Builder(context).asCustom(TimeSelectorPop(context).setList(timeList)
                    .setTitle(ResUtils.getString2(R.string.time_chooser))
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            request.time(item.type)
                            mBinding.tvTime.text = item.title
                            setOnCheckedChangeListener?.onCheckedChanged(request)
                        }

                    }))
                    .show()
        }
        mBinding.ivDismiss.onClick{
            dismiss();
        }
    }

    private fun computeRemainingHeight(view: RecyclerView): Int {
        val layoutManager = view.layoutManager as LinearLayoutManager
        val firstchild = view.getChildAt(0)
        val firstpos = layoutManager.findFirstVisibleItemPosition()
        // 总共的itemcount
        val itemcount = layoutManager.itemCount
        // 可显示的高度
        val allheight = view.height
        // 单个item的高度
        val itemheight = firstchild.height

        val bottom = layoutManager.getDecoratedBottom(firstchild)
        return (itemcount - 1 - firstpos) * itemheight - allheight
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_score_list_pop
    }

    fun setTimeType(type: Int): ProfitLotsListPop {
        request.time(type)
        return this
    }

    fun setConfirmString(confirmString: String): ProfitLotsListPop {
        this.confirmText = confirmString
        return this
    }

    private var request: ProfitLotsRequest;

    init {
        request = ProfitLotsRequest(ProfitLotsRequest.SOURCE_FOR_POP);
    }

    /**
     * Only tvConfirm is registered with this listener in onCreate; the close icon gets its own
     * onClick in initListener, and both paths just dismiss.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> dismiss()
            R.id.tv_confirm -> dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()

        mBinding.tvConfirm.setOnClickListener(this)
        mBinding.tvTitle.text = title
        mBinding.tvConfirm.text = confirmText

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvList.layoutManager = layoutManager
        // The adapter is given tradeInfoList itself, not a copy, so later clear and addAll on that
        // list reach the screen after a notify.
        adapter = ProfitLotsListAdapter(tradeInfoList, 1);

        // The header must be inflated before the adapter is attached so addHeaderView below has a
        // root to add.
        initHeader();

        titleBinding?.let { it -> adapter?.addHeaderView(it.root) }
        mBinding.rvList.adapter = adapter
        // getOrNull keeps a position outside tradeInfoList from throwing; such clicks are ignored.
        adapter?.setOnItemClickListener { _, _, position ->
            tradeInfoList.getOrNull(position)?.let { onItemChildClickListener?.onItemChildClick(it) }
        }


        // A zero change duration makes item change animations finish at once, so refreshed rows do
        // not cross-fade.
        mBinding.rvList.itemAnimator?.changeDuration = 0
        adapter?.notifyDataSetChanged()

        initListener()

    }

    private var titleBinding: FollowtradersItemProfitLotsTitleBinding? = null

    private fun initHeader() {
        val from = LayoutInflater.from(context)

        // Inflated without a parent so its root can be handed to the adapter as a header view.
        titleBinding = DataBindingUtil.inflate(from, R.layout.followtraders_item_profit_lots_title, null, false)
        titleBinding?.profitText?.setBoundView(titleBinding?.lotsText)
        titleBinding?.lotsText?.setBoundView(titleBinding?.profitText)
        titleBinding?.profitText?.empty(ResUtils.getColor(R.color.color_666666))?.down(ResUtils.getColor(R.color.color_ff6200))
                ?.up(ResUtils.getColor(R.color.color_ff6200))
                ?.down(ResUtils.getDrawable2(R.mipmap.arrow_down_ff6200))
                ?.up(ResUtils.getDrawable2(R.mipmap.arrow_up_ff6200))
        titleBinding?.lotsText?.empty(ResUtils.getColor(R.color.color_666666))
                ?.down(ResUtils.getColor(R.color.color_ff6200))?.up(ResUtils.getColor(R.color.color_ff6200))
                ?.down(ResUtils.getDrawable2(R.mipmap.arrow_down_ff6200))
                ?.up(ResUtils.getDrawable2(R.mipmap.arrow_up_ff6200))

        // Profit starts in state 2, the state the listeners below map to DESC; setState runs
        // before the listeners are attached, so it cannot trigger them or send a request.
        titleBinding?.profitText?.setState(2)

        // State 2 maps to DESC and state 1 to ASC on the given column; any other state changes
        // nothing and sends no request. E.g. the profit label moving to state 1 sets orderBy ASC
        // and sort profit, then notifies the listener.
        titleBinding?.profitText?.listener { state ->
            if (state == 2) {
                request.orderBy("DESC");
                request.sort("profit");
                setOnCheckedChangeListener?.onCheckedChanged(request);
            } else if (state == 1) {
                request.orderBy("ASC");
                request.sort("profit");
                setOnCheckedChangeListener?.onCheckedChanged(request);
            }
        }
        titleBinding?.lotsText?.listener { state ->
            if (state == 2) {
                request.orderBy("DESC");
                request.sort("lots");
                setOnCheckedChangeListener?.onCheckedChanged(request);
            } else if (state == 1) {
                request.orderBy("ASC");
                request.sort("lots");
                setOnCheckedChangeListener?.onCheckedChanged(request);
            }
        }
    }

    /**
     * Replaces the rows and refreshes the adapter; before onCreate adapter is null, so only the
     * list is filled and onCreate's own notify shows it.
     */
    fun setData(list: MutableList<TradeInfoItemBean>): ProfitLotsListPop {
        tradeInfoList.clear();
        tradeInfoList.addAll(list);
        adapter?.notifyDataSetChanged();
        return this;
    }

    /**
     * Replaces the rows without notifying the adapter, so after onCreate the change shows only
     * once something else refreshes the list.
     */
    fun setTradeInfoList(list: MutableList<TradeInfoItemBean>): ProfitLotsListPop {
        tradeInfoList.clear()
        tradeInfoList.addAll(list)
        return this;
    }

    fun setCheckedListener(checkedListener: OnCheckedChangeListener): ProfitLotsListPop {
        this.setOnCheckedChangeListener = checkedListener
        return this
    }

    /**
     * item点击事件
     */
    fun setItemChildListener(childListener: OnItemChildClickListener): ProfitLotsListPop {
        this.onItemChildClickListener = childListener
        return this
    }

    fun setDefaultTitle(title: String): ProfitLotsListPop {
        this.defaultTitle = title
        return this
    }

    fun setTitle(title: String): ProfitLotsListPop {
        this.title = title
        return this
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(scoreItemIno: TradeInfoItemBean)
    }
}
