/*
 * Shows a bottom sheet that lists string options in a RecyclerView, marks one option as chosen and
 * ends with a cancel button added as the adapter's footer. setNewData turns the titles into
 * CustomBottomPopViewModel rows, taking the chosen index, colors and sizes from fields. It also
 * gives each row a position type that the adapter uses to pick its background. onCreate builds the
 * list, height cap and footer from the configured fields, so cancel styling and the height must be
 * set before creation. Tapping a row that is not already chosen moves the selection, dismisses the
 * popup and reports the title and position. Show and dismiss events are forwarded to an optional
 * OnShowListener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.ArrayList

class CustomBottomPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    OnItemClickListener {
    private var mReyclerView // 控件
            : MaxHeightRecyclerView? = null
    private var mTvCancel // 控件
            : TextView? = null
    /**
     * The adapter is built on this same list object, so when setNewData changes it in place, the
     * adapter shows the change after notifyDataSetChanged.
     */
    private var mList // 列表数据
            : ArrayList<CustomBottomPopViewModel> = ArrayList()
    /**
     * No setter changes the two sizes, so every row is drawn at 20 sp.
     */
    private var chooseSize = 20f // 点击的字体大小
    private var defaultSize = 20f // 默认字体大小
    private var choosePosition = 0 // 选择的 的位置
    /**
     * The color fields hold color resource ids, which are resolved with ResUtils.getColor when a
     * row or the footer is bound.
     */
    private var chooseColor = R.color.color_FF7241 // 默认选择的颜色
    private var defaultColor = R.color.color_333333 // 默认的颜色
    private var actionCancelTextSize = 20f // cancel字体大小
    private var actionCancelTextColor = R.color.color_333333 // cancel字体颜色
    private var actionCancelText: String? = ResUtils.getString2(R.string.cancel) // 底部取消按钮的文本
    private var mAdapter: CustomBottomPopAdapter? = null
    private var mListener // 点击事件
            : OnItemChildClickListener? = null
    private var mShowListener // 回调的监听
            : OnShowListener? = null
    /**
     * A value of zero or less keeps the RecyclerView's own maximum height, because onCreate
     * applies only positive values.
     */
    private var customHeight = 0 // 最大高度

    // 实现自定义的布局
    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_bottom_pop
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the footer cancel view is wired to this handler, and all it does is dismiss.
        if (v?.id == R.id.bottom_dissmiss) {
            dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化布局
        mReyclerView = findViewById(R.id.maxheight_recyclerview)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        if (mReyclerView != null) mReyclerView!!.layoutManager = manager
        mAdapter = CustomBottomPopAdapter(mList)
        if (mReyclerView != null) mReyclerView!!.adapter = mAdapter
        if (customHeight > 0) {
            if (mReyclerView != null) mReyclerView!!.setMaxHeight(customHeight)
        }
        // The footer is inflated without a parent and handed to the adapter, so the cancel button
        // appears after the last row inside the list.
        val bottom = LayoutInflater.from(
            context
        ).inflate(R.layout.bottom_view_of_bottom_pop, null)
        mTvCancel = bottom.findViewById(R.id.bottom_dissmiss)
        if (mTvCancel != null) mTvCancel!!.text = actionCancelText
        if (mTvCancel != null) mTvCancel!!.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            actionCancelTextSize
        )
        if (mTvCancel != null) mTvCancel!!.setTextColor(ResUtils.getColor(actionCancelTextColor))
        if (mTvCancel != null) mTvCancel!!.setOnClickListener(this)
        if (mAdapter != null) mAdapter!!.addFooterView(bottom)
        if (mAdapter != null) mAdapter!!.setOnItemClickListener(this)
    }

    override fun onDismiss() {
        super.onDismiss()
        if (mShowListener != null) mShowListener!!.onDismiss()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the row that is already chosen does nothing: there is no refresh, no dismiss and
        // no callback.
        val model = mList[position]
        if (!model.isChoose) {
            for (i in mList.indices) {
                val modelTmp = mList[i]
                // Only isChoose and color change here, and textSize keeps its value from
                // setNewData; both sizes are 20, so that value is the same for every row.
                modelTmp.isChoose = i == position
                if (i == position) {
                    modelTmp.color = chooseColor
                } else {
                    modelTmp.color = defaultColor
                }
            }
            if (mAdapter != null) mAdapter!!.notifyDataSetChanged() //刷新所有
            // The popup is asked to dismiss before the listener is told about the choice.
            dismiss()
            if (mListener != null) mListener!!.setOnItemChildClick(
                model.title.toString(),
                position
            )
        }
    }

    override fun onShow() {
        super.onShow()
        if (mShowListener != null) mShowListener!!.onShow()
    }

    fun setActionCancelText(text: String): CustomBottomPop {
        actionCancelText = text
        return this
    }

    fun setActionCancelTextColor(textColor: Int): CustomBottomPop {
        actionCancelTextColor = textColor
        return this
    }

    fun setActionCancelTextSize(textSize: Float): CustomBottomPop {
        actionCancelTextSize = textSize
        return this
    }

    fun setChooseColor(chooseColor: Int): CustomBottomPop {
        this.chooseColor = chooseColor
        return this
    }

    /**
     * Only setNewData reads this value, so call this and setChooseColor before setNewData; a
     * position outside the list leaves every row unchosen.
     */
    fun setChoosePosition(choosePosition: Int): CustomBottomPop {
        this.choosePosition = choosePosition
        return this
    }

    fun setMaxRecyclerHeight(height: Int): CustomBottomPop {
        customHeight = height
        return this
    }

    /**
     * Row types follow position: 3 titles become ITEM_TOP, ITEM_MIDDLE and ITEM_BOTTOM; 2 titles
     * become TOP and BOTTOM; a single title gets ITEM_NORMAL. An empty list gives no rows.
     */
    fun setNewData(titleList: ArrayList<String>): CustomBottomPop {
        mList.clear()
        for (i in titleList.indices) {
            val title = titleList[i]
            val model = CustomBottomPopViewModel()
            model.isChoose = choosePosition == i
            if (choosePosition == i) {
                model.color = chooseColor
                model.textSize = chooseSize
            } else {
                model.color = defaultColor
                model.textSize = defaultSize
            }
            model.title = title
            // 添加 正常的 只有一条记录
            if (titleList.size == 1) {
                model.itemType = CustomBottomPopViewModel.ITEM_NORMAL
            } else {
                if (i == 0) {
                    model.itemType = CustomBottomPopViewModel.ITEM_TOP
                } else {
                    if (i == titleList.size - 1) {
                        model.itemType = CustomBottomPopViewModel.ITEM_BOTTOM
                    } else {
                        model.itemType = CustomBottomPopViewModel.ITEM_MIDDLE
                    }
                }
            }
            mList.add(model)
        }
        // Before onCreate the adapter does not exist yet, and it picks up the filled list when it
        // is created.
        if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
        return this
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener): CustomBottomPop {
        mListener = listener
        return this
    }

    fun setOnShowListener(listener: OnShowListener): CustomBottomPop {
        mShowListener = listener
        return this
    }

    /**
     * Called with the tapped row's title as a String and the row's index in the list.
     */
    interface OnItemChildClickListener {
        fun setOnItemChildClick(title: String, position: Int)
    }

    interface OnShowListener {
        fun onShow()
        fun onDismiss()
    }
}
