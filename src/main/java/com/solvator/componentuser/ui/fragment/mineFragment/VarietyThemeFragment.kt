/*
 * Shows the user's followed symbols in a vertical list, lets the user unfollow one after
 * confirming in a bottom-sheet dialog, and reports the remaining count to an optional callback.
 * loadData attaches the adapter and asks the presenter for symbols, which come back through
 * setSymbolList to fill the list or show the empty view. Confirming in the dialog sends
 * cancelAttention to the presenter with the row's symbolName and position. The presenter then
 * answers with deleteSymbolSuccess, which removes that row, or with deleteSymbolFailed. The host
 * sets the callback through setCallback and receives counts as text.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.UserSymbolBean
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentVarietyThemeBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.mvp.presenter.NewMyAttentionPresenter
import com.solvator.componentuser.ui.adapter.VarietyThemeAdapter
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class VarietyThemeFragment : MFragment<NewMyAttentionPresenter, FragmentVarietyThemeBinding>(),
    NewMyAttentionPresenter.View {

    /**
     * Created with an empty list; setSymbolList replaces its data, and deleteSymbolSuccess removes
     * rows from that data in place.
     */
    private val mAdapter: VarietyThemeAdapter by lazy { VarietyThemeAdapter(emptyList()) }
    private var callback: OnResponseCallback? = null
    /**
     * Holds the row whose attention view was tapped last.
     */
    private var selectedPosition = 0

    override fun getLayoutId() = R.layout.fragment_variety_theme

    override fun inject(component: FragmentComponent) = component.inject(this)

    /**
     * Tracking fires every time the fragment becomes visible, not only the first time.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatisticsWrap.trackPageView("/我的/关注页")
        }
    }

    /**
     * The adapter is attached before the request goes out, so setSymbolList always has a list to
     * fill.
     */
    override fun loadData() {
        initRecyclerView()
        mPresenter.loadUserSymbols()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerview.layoutManager = layoutManager
        mBinding.recyclerview.adapter = mAdapter

        // Only views registered here reach the child-click listener below; the id check then
        // narrows it to the attention view.
        mAdapter.addChildClickViewIds(R.id.attention)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.attention) {
                selectedPosition = position
                // The fragment must be attached when the row is tapped, because activity!! throws
                // if it is not.
                BottomSheetTextDialog(activity!!)
                    .setStyle(2)
                    .addTitle(
                        ResUtils.getFormattedString(
                            R.string.user_my_attention_unfollow_symbol,
                            "#${mAdapter.data[position].symbolName}#"
                        ),
                        ResUtils.getColor(R.color.second_text_color),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
                        ResUtils.getColor(R.color.color_f4f5f8), ""
                    )
                    .addItem(
                        ResUtils.getString(R.string.confirm),
                        activity!!.resources.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
                        Color.WHITE, R.id.btn_submit
                    )
                    .addDivider()
                    .addItem(
                        ResUtils.getString(R.string.cancel),
                        activity!!.resources.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
                        Color.WHITE, R.id.cancel
                    )
                    .setOnItemClickListener(object : BottomSheetTextDialog.ItemClickWithTagListener {
                        override fun onClick(dialog: Dialog, itemView: View, which: Int, tag: Any?) {
                            // Tags are the ids passed as the last argument of addItem(). A non-Int tag
                            // returns early and leaves the dialog open.
                            if (tag !is Int) return
                            // Only the confirm id starts the unfollow request; the cancel id falls
                            // through and just closes the dialog.
                            when (tag) {
                                R.id.btn_submit -> {
                                    // The row is not removed here but in deleteSymbolSuccess, so a
                                    // failed request leaves the list as it was.
                                    mPresenter.cancelAttention(mAdapter.data[position].symbolName, position)
                                }
                            }
                            dialog.dismiss()
                            dialog.cancel()
                        }
                    })
                    .build()?.show()
            }
        }

        initListeners()
    }

    private fun initListeners() {

    }

    override fun onFirstVisible() {

    }

    /**
     * A null message shows no tip at all.
     */
    override fun deleteSymbolFailed(message: String?) {
        message?.let { showTip(it, QMUITipDialog.Builder.ICON_TYPE_FAIL) }
    }

    override fun deleteSymbolSuccess(message: String, position: Int) {
        showTip(message, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
        // position comes from the tap that opened the dialog, so it must still point at the same
        // row when the reply arrives. notifyDataSetChanged then rebinds every row.
        mAdapter.data.removeAt(position)
        mAdapter.notifyDataSetChanged()
        // Removing the last row hides the list and shows the empty group; nothing in this class
        // shows the list again except a non-empty setSymbolList.
        if (mAdapter.data.isEmpty()) {
            mBinding.emptyGroup.visibility = View.VISIBLE
            mBinding.recyclerview.visibility = View.GONE
        }
        // The callback receives the remaining count as text, or an empty string when none remain.
        // For example, 3 rows before removal gives "2", and 1 row gives "".
        callback?.onResponseCallback(if (mAdapter.data.size > 0) mAdapter.data.size.toString() else "", 1)
    }

    override fun setSymbolList(list: List<UserSymbolBean.SymbolsBean>?) {
        // A null or empty list shows the empty view and does not notify the callback.
        if (list.isNullOrEmpty()) {
            mBinding.emptyGroup.visibility = View.VISIBLE // 显示列表为空view
            mBinding.recyclerview.visibility = View.GONE
        } else {
            callback?.onResponseCallback(list.size.toString(), 1)
            mBinding.emptyGroup.visibility = View.GONE
            mBinding.recyclerview.visibility = View.VISIBLE
            // A mutable copy is handed over so that removeAt in deleteSymbolSuccess can change the
            // adapter's data.
            mAdapter.setNewData(list.toMutableList())
        }
    }

    /**
     * The context is cast to Activity, so this throws if the fragment is detached or hosted by a
     * non-Activity context.
     */
    private fun showTip(txt: CharSequence, iconType: Int) {
        (context as Activity).createTipDialog(txt, iconType).showTime()
    }

    fun getCallback(): OnResponseCallback? {
        return callback
    }

    fun setCallback(callback: OnResponseCallback?) {
        this.callback = callback
    }

    companion object {
        fun newInstance(): VarietyThemeFragment {
            return VarietyThemeFragment()
        }
    }

    /**
     * total is the count as text, empty when no rows remain; this fragment always passes 1 as
     * position.
     */
    interface OnResponseCallback {
        fun onResponseCallback(total: String, position: Int)
    }
}
