/*
 * A bottom popup shows TimeSelectorBean rows in a vertical list where only one row can be
 * selected. Callers chain setList, setTitle, setConfirmTitle and the listener setter before the
 * popup is created, because onCreate reads those values once to build the views. Tapping a row
 * that is not yet selected makes it the only selected row, redraws the list, passes the item to
 * the listener and closes the popup. Both header buttons only close it.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.R
import com.solvator.basiclib.adapter.TimeSelectorAdapter
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.databinding.LayoutChooseGroupPopBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView

class TimeSelectorPop(context: Context) : BottomPopupBindingView<LayoutChooseGroupPopBinding>(context),
        View.OnClickListener, TimeSelectorAdapter.OnCheckedChangeListener {

    /**
     * setList clears and refills this same list instead of replacing it.
     */
    private var mList = ArrayList<TimeSelectorBean>()

    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    private var mAdapter: TimeSelectorAdapter? = null

    private var title = ResUtils.getString(R.string.followtraders_arrangement)

    /**
     * Defaults to the cancel string because tv_confirm only dismisses and never reports a choice.
     */
    private var confirmString = ResUtils.getString(R.string.cancel)

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_group_pop
    }

    /**
     * Adapter callback that passes the item straight on; the row-tap path in onCreate calls the
     * external listener directly instead.
     */
    override fun onCheckedChanged(item: TimeSelectorBean) {
        setOnCheckedChangeListener?.onCheckedChanged(item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mBinding.ivDismiss.setOnClickListener(this)
        mBinding.tvConfirm.setOnClickListener(this)
        // Title and button text are copied here only once, so setTitle or setConfirmTitle called
        // after creation does not change what is shown.
        mBinding.tvTitle.text = title
        mBinding.tvConfirm.text = confirmString
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.maxheightRecyclerview.layoutManager = manager
        mAdapter = TimeSelectorAdapter(mList)
        mBinding.maxheightRecyclerview.adapter = mAdapter
        mAdapter?.addChildClickViewIds(R.id.cl_parent)
        mAdapter?.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.cl_parent && !mList[i].isSelected) {
                mList.forEachIndexed { index, timeSelectorBean ->
                    timeSelectorBean.isSelected = index == i
                }
                // A full refresh is used because two rows change at once: the one that was
                // selected and the one that now is.
                mAdapter?.notifyDataSetChanged()
                setOnCheckedChangeListener?.onCheckedChanged(mList[i])
                dismiss()
            }
        }
    }

    fun setList(list: List<TimeSelectorBean>): TimeSelectorPop {
        mList.clear()
        mList.addAll(list)
        return this
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener): TimeSelectorPop {
        this.setOnCheckedChangeListener = listener
        return this
    }

    fun setTitle(title: String): TimeSelectorPop {
        this.title = title
        return this
    }

    fun setConfirmTitle(confirmString: String): TimeSelectorPop {
        this.confirmString = confirmString
        return this
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: TimeSelectorBean)
    }
}
