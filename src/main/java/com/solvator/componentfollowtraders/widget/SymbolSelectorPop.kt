/*
 * Shows a full-screen popup where the user picks one of three options (the trade selector, the WD
 * selector or an explicit set of symbols) and hands that choice back through
 * OnCheckedChangeListener. Callers configure it with the chained setters before it is shown,
 * because onCreate reads those fields once to build the views. sourceList holds the rows and
 * checkedSet the chosen ones. Row clicks, the "all" header and setSymbols keep both in step with
 * each item's isSelected flag, and updateSelectAllState mirrors the set's size onto the header
 * checkbox.
 */
package com.solvator.componentfollowtraders.widget

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.databinding.LayoutChooseSymbolsPopBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.widget.popupwindow.xpop.FullScreenPopupView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.SymbolSelectorAdapter
import com.gyf.immersionbar.ImmersionBar

/**
 * Full-screen popup for choosing the trade selector, the WD selector or a set of symbols.
 */
class SymbolSelectorPop(
    context: Context,
    private var pageType: Int = PAGE_TYPE_TRADE
) : FullScreenPopupView<LayoutChooseSymbolsPopBinding>(context) {

    /**
     * The adapter is built on this same list instance, which setSymbols clears and refills rather
     * than replaces.
     */
    private val sourceList = arrayListOf<TimeSelectorBean>()
    /**
     * Symbols currently chosen. Its size drives the header state and, while the symbol option is
     * active, whether confirm is enabled.
     */
    private val checkedSet = mutableSetOf<TimeSelectorBean>()
    private var adapter: SymbolSelectorAdapter? = null
    /**
     * Receives the result on confirm; it can also be set through setResultListener, which returns
     * this for chaining.
     */
    var setResultListener: OnCheckedChangeListener? = null
    private var title = ResUtils.getString(R.string.symbol_selection)
    private var confirmText = ResUtils.getString(R.string.sure)
    /**
     * Option pre-checked in initTypeSelectors; any value other than SELECTION_TRADE or
     * SELECTION_WD falls to the symbol option.
     */
    private var initialSelection = SELECTION_WD

    companion object {
        const val PAGE_TYPE_TRADE = 0
        const val PAGE_TYPE_WD = 1

        const val SELECTION_TRADE = 0
        const val SELECTION_WD = 1
        const val SELECTION_SYMBOL = 2
    }

    interface OnCheckedChangeListener {
        /**
         * type: 0 - trade selector, 1 - WD selector, 2 - symbol selector
         */
        fun onSymbols(type: Int, item: Set<TimeSelectorBean>)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_symbols_pop
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.tvTitle.text = title
        mBinding.btnSure.text = confirmText
        mBinding.maxheightRecyclerview.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        adapter = SymbolSelectorAdapter(sourceList)
        adapter?.addChildClickViewIds(R.id.cl_parent)
        // Toggling a row flips its flag and adds it to or removes it from checkedSet, so the flag
        // and the set stay paired.
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.cl_parent) {
                val item = sourceList[position]
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    checkedSet.add(item)
                } else {
                    checkedSet.remove(item)
                }
                updateSelectAllState()
                // position + 1 skips the "all" header
                adapter?.notifyItemChanged(position + 1)
            }
        }
        mBinding.maxheightRecyclerview.adapter = adapter
        // Keep the content below the status bar
        val mActivity = context as? Activity
        if (mActivity != null) {
            val popupContentView = popupContentView
            // The cast is unchecked, so the content view must carry FrameLayout params. Top
            // gravity plus the status bar height added to the existing top padding keeps the
            // content below the bar.
            val layoutParams = popupContentView.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP
            popupContentView.layoutParams = layoutParams
            popupContentView.setPadding(
                popupContentView.paddingLeft,
                popupContentView.paddingTop + ImmersionBar.getStatusBarHeight(mActivity),
                popupContentView.paddingRight,
                popupContentView.paddingBottom
            )
        }
        // initHeaderView needs the adapter created above, and the header's checked-change listener
        // is attached only after the initial option has been applied.
        initTypeSelectors()
        initHeaderView()
        initListener()
        adapter?.notifyDataSetChanged()
    }

    private fun initTypeSelectors() {
        // All three option rows share one condition: they are shown only when pageType is
        // PAGE_TYPE_WD.
        mBinding.clTradeSelector.setVisible(pageType == PAGE_TYPE_WD)
        mBinding.clWdSelector.setVisible(pageType == PAGE_TYPE_WD)
        mBinding.clSymbolSelector.setVisible(pageType == PAGE_TYPE_WD)

        // The option rows act as radio buttons. Clicking an unchecked one checks it, clears the
        // other two and sets list visibility and confirm state; clicking the checked one does
        // nothing.
        mBinding.clTradeSelector.setOnClickListener {
            if (!mBinding.cbTradeSelector.isChecked) {
                mBinding.cbTradeSelector.isChecked = true
                mBinding.cbWdSelector.isChecked = false
                mBinding.cbSymbolSelector.isChecked = false
                mBinding.maxheightRecyclerview.visibility = View.GONE
                mBinding.btnSure.isEnabled = true
            }
        }
        mBinding.clWdSelector.setOnClickListener {
            if (!mBinding.cbWdSelector.isChecked) {
                mBinding.cbWdSelector.isChecked = true
                mBinding.cbTradeSelector.isChecked = false
                mBinding.cbSymbolSelector.isChecked = false
                mBinding.maxheightRecyclerview.visibility = View.GONE
                mBinding.btnSure.isEnabled = true
            }
        }
        mBinding.clSymbolSelector.setOnClickListener {
            if (!mBinding.cbSymbolSelector.isChecked) {
                mBinding.cbSymbolSelector.isChecked = true
                mBinding.maxheightRecyclerview.visibility = View.VISIBLE
                mBinding.cbWdSelector.isChecked = false
                mBinding.cbTradeSelector.isChecked = false
                // Confirm stays disabled until at least one symbol is chosen; for example, 0 of 5
                // checked leaves it off.
                mBinding.btnSure.isEnabled = checkedSet.size > 0
            }
        }
        // callOnClick runs the same listener as a tap, so the initial option gets identical list
        // visibility and button state.
        when (initialSelection) {
            SELECTION_TRADE -> mBinding.clTradeSelector.callOnClick()
            SELECTION_WD -> mBinding.clWdSelector.callOnClick()
            else -> mBinding.clSymbolSelector.callOnClick()
        }
    }


    private var headerCheckBox: CheckBox? = null

    /**
     * Adds the "all" header that selects or clears every symbol.
     */
    private fun initHeaderView() {
        // Inflated from the row layout with no parent and added as the adapter's header, which is
        // why row positions are offset by one.
        val checkHeaderView = LayoutInflater.from(context).inflate(
            R.layout.item_selection_symbol_pop,
            null,
            false
        )
        checkHeaderView?.findViewById<TextView>(R.id.tv_title)?.text = ResUtils.getString(R.string.all)
        headerCheckBox = checkHeaderView?.findViewById<CheckBox>(R.id.cb_check)
        adapter?.addHeaderView(
            checkHeaderView
        )
        // Syncs the header to the initial checkedSet before the listeners below are attached.
        updateSelectAllState()
        checkHeaderView?.setOnClickListener {
            headerCheckBox?.let { cb ->
                val willChecked = !cb.isChecked
                // The next state is read from the checkbox itself. A half-checked header is
                // checked, so clicking it clears everything. The full icon is restored only when
                // selecting all.
                if (willChecked) {
                    checkedSet.addAll(sourceList)
                    headerCheckBox?.setButtonDrawable(R.drawable.symbol_selector_item_checkbox)
                } else {
                    checkedSet.clear()
                }
                sourceList.forEach { it.isSelected = willChecked }
                cb.isChecked = willChecked
                adapter?.notifyDataSetChanged()
            }
        }
        // Fires on real checked-state changes, including those made by updateSelectAllState, and
        // re-evaluates confirm only while the symbol option is active.
        headerCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (mBinding.cbSymbolSelector.isChecked) {
                mBinding.btnSure.isEnabled = checkedSet.size > 0
            }
        }
    }

    /**
     * Sets which option is checked when the popup opens.
     */
    fun setInitialSelection(selection: Int): SymbolSelectorPop {
        initialSelection = selection
        return this
    }

    /**
     * @param confirmString text of the confirm button
     */
    fun setConfirmText(confirmString: String): SymbolSelectorPop {
        confirmText = confirmString
        return this
    }

    private fun initListener() {
        mBinding.ivDismiss.setOnClick {
            dismiss()
        }
        mBinding.btnSure.setOnClick {
            // When neither trade nor WD is checked, the result is SELECTION_SYMBOL.
            val type = if (mBinding.cbTradeSelector.isChecked) {
                SELECTION_TRADE
            } else if (mBinding.cbWdSelector.isChecked) {
                SELECTION_WD
            } else {
                SELECTION_SYMBOL
            }
            // checkedSet is passed whatever option is chosen, and it is the same set instance this
            // popup holds.
            setResultListener?.onSymbols(type, checkedSet)
            dismiss()
        }
    }
    /**
     * pageType is read only in onCreate, so it must be set before the popup is created.
     */
    fun setPageType(pageType: Int): SymbolSelectorPop {
        this.pageType = pageType
        return this
    }

    /**
     * The title is applied once in onCreate.
     */
    fun setTitle(title: String): SymbolSelectorPop {
        this.title = title
        return this
    }

    /**
     * @param list        all symbols to show
     * @param checkedList symbols already checked; when empty, every symbol is checked
     */
    fun setSymbols(
        list: List<TimeSelectorBean>,
        checkedList: Set<TimeSelectorBean>
    ): SymbolSelectorPop {
        // Both collections are refilled in place so the adapter's list reference stays valid.
        sourceList.clear()
        sourceList.addAll(list)
        checkedSet.clear()
        checkedSet.addAll(checkedList)
        // With a non-empty checkedList, every row is cleared, the passed items are flagged, and
        // any row whose title matches one of them is selected. For example, rows A, B, C with {B}
        // leaves only B selected and a checkedSet of size 1, so the header shows half-checked.
        if (checkedList.isNotEmpty()){
            sourceList.forEach {
                it.isSelected = false
            }
            checkedSet.forEach {
                it.isSelected = true
            }
            sourceList.forEach { source ->
                checkedSet.forEach { target ->
                    if (source.title == target.title) {
                        source.isSelected = true
                    }
                }
            }
        }else{
            // An empty checkedList means everything is chosen: all rows are flagged and checkedSet
            // is filled from sourceList, so the header shows full.
            sourceList.forEach {
                it.isSelected =  true
            }
            checkedSet.addAll(sourceList)
        }
        return this
    }

    fun setResultListener(listener: OnCheckedChangeListener): SymbolSelectorPop {
        setResultListener = listener
        return this
    }

    /**
     * Updates the "all" header checkbox: half checked, unchecked or fully checked.
     */
    private fun updateSelectAllState() {
        // Branches compare sizes only and are tested in order; for example, 2 of 5 gives half, 0
        // gives unchecked and 5 of 5 gives full. If checkedSet is larger than sourceList, no
        // branch matches and the header is left as it was.
        when {
            checkedSet.size > 0 && checkedSet.size < sourceList.size -> {
                headerCheckBox?.let {
                    // The half state is a checked box with the half icon, so the full icon has to
                    // be set back explicitly when all are chosen.
                    it.setButtonDrawable(R.drawable.symbol_selector_half_checkbox)
                    it.isChecked = true
                }
            }

            checkedSet.size == 0 -> {
                headerCheckBox?.isChecked = false
            }

            checkedSet.size == sourceList.size -> {
                headerCheckBox?.let {
                    it.setButtonDrawable(R.drawable.symbol_selector_item_checkbox)
                    it.isChecked = true
                }
            }
        }
    }
}
