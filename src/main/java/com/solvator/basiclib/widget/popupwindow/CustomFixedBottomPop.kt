/*
 * Shows a bottom popup that lists fixed titles in a vertical list, with a cancel button
 * underneath, and marks one title as chosen by its color. setNewData turns the titles into row
 * models in mList, using choosePosition, chooseColor and the default color and size as they stand
 * at that moment, and then asks the adapter to redraw. onCreate binds the list and the cancel
 * button once, and it reads the cancel text, size and color fields only at that point. Tapping a
 * row that is not chosen moves the chosen marking to it, closes the popup and reports the title
 * and position to the listener.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.util.TypedValue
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

/**
 * 固定条目popupWindow
 *
 */
class CustomFixedBottomPop(context: Context) : BottomPopupView(context), View.OnClickListener, OnItemClickListener {

    private var mRecyclerView: MaxHeightRecyclerView? = null
    private var mAdapter: CustomFixedBottomPopAdapter? = null
    private var mTvCancel: TextView? = null
    /**
     * This field and the two cancel-button fields below are read only in onCreate, so they take
     * effect only if they are set before the popup is created.
     */
    private var actionCancelTextSize: Float = 20f
    private var actionCancelTextColor: Int = R.color.color_333333
    private var actionCancelText: String = ResUtils.getString2(R.string.cancel)

    private val mList: ArrayList<CustomBottomPopViewModel> = ArrayList()
    private var mListener: OnItemChildClickListener? = null

    /**
     * setNewData reads this index when it builds the rows. Taps never update it, so a later
     * setNewData marks this index again instead of the last tapped row.
     */
    private var choosePosition: Int = 0

    /** 选中颜色 */
    private var chooseColor: Int = R.color.color_FF7241

    /** 默认颜色 */
    private var defaultColor: Int = R.color.color_333333

    /**
     * setNewData applies this to the chosen row's text. It equals defaultSize, so by default only
     * the color sets the chosen row apart.
     */
    private var chooseSize: Float = 20f

    private var defaultSize: Float = 20f

    override fun getImplLayoutId(): Int {
        return R.layout.layout_fixed_custom_bottom_pop
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the cancel button dismisses the popup, but every click is still passed to the
        // tracking helper afterwards.
        if (v?.id == R.id.bottom_dissmiss) {
            dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        mRecyclerView = findViewById(R.id.maxheight_recyclerview)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = linearLayoutManager
        mAdapter = CustomFixedBottomPopAdapter(mList)
        mRecyclerView?.adapter = mAdapter

        mTvCancel = findViewById(R.id.bottom_dissmiss)
        mTvCancel?.text = actionCancelText

        mTvCancel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, actionCancelTextSize)
        mTvCancel?.setTextColor(ResUtils.getColor(actionCancelTextColor))
        mTvCancel?.setOnClickListener(this)
        mAdapter?.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val model = mList[position]

        // Tapping the row that is already chosen does nothing: there is no redraw, no dismiss and
        // no callback.
        if (!model.isChoose) {
            // Afterwards exactly one row is chosen: the tapped index gets chooseColor and every
            // other row gets defaultColor. Text sizes stay as setNewData set them.
            mList.forEachIndexed { index, customPopViewModel ->
                customPopViewModel.isChoose = index == position
                if (index == position) {
                    customPopViewModel.color = chooseColor
                } else {
                    customPopViewModel.color = defaultColor
                }
            }
            mAdapter?.notifyDataSetChanged()
            dismiss()
            // The listener is optional and runs after dismiss. model was read before the loop, so
            // it is still the tapped row.
            if (null != mListener) mListener!!.setOnItemChildClick(model.title.toString(), position)
        }
    }

    /**
     * @param text 底部按钮文字
     */
    fun setActionCancelText(text: String): CustomFixedBottomPop {
        actionCancelText = text
        return this
    }

    /**
     * @param textColor 底部按钮文字颜色
     */
    fun setActionCancelTextColor(textColor: Int): CustomFixedBottomPop {
        actionCancelTextColor = textColor
        return this
    }

    /**
     * @param textSize 底部按钮文字大小(sp)
     */
    fun setActionCancelTextSize(textSize: Float): CustomFixedBottomPop {
        actionCancelTextSize = textSize
        return this
    }

    /**
     * @param chooseColor popWindow选中状态Color
     */
    fun setChooseColor(chooseColor: Int): CustomFixedBottomPop {
        this.chooseColor = chooseColor
        return this
    }

    /**
     * @param choosePosition 设置默认显示条目
     */
    fun setChoosePosition(choosePosition: Int): CustomFixedBottomPop {
        this.choosePosition = choosePosition
        return this
    }

    /**
     * @param titleList 条目标题列表
     */
    fun setNewData(titleList: ArrayList<String>): CustomFixedBottomPop {
        // Rebuilds the rows from scratch. Call setChoosePosition and setChooseColor before this,
        // because their values are read here. A choosePosition outside 0 until titleList.size
        // leaves no row chosen, and an empty titleList leaves mList empty.
        mList.clear()
        titleList.forEachIndexed { index, s ->
            val model = CustomBottomPopViewModel()
            model.isChoose = choosePosition == index

            if (choosePosition == index) {
                model.color = chooseColor
                model.textSize = chooseSize
            }else{
                model.color = defaultColor
                model.textSize = defaultSize
            }

            model.title = s

            // 条目类型：单个、顶部、底部、中间
            if (titleList.size == 1) {
                model.itemType = 2192
            } else {
                model.itemType = when (index) {
                    0 -> 2183
                    titleList.size - 1 -> 2185
                    else -> 2184
                }
            }
            mList.add(model)
        }
        // Before onCreate, mAdapter is null and this call is skipped; onCreate then builds the
        // adapter from the already filled mList.
        mAdapter?.notifyDataSetChanged()
        return this

    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener): CustomFixedBottomPop {
        mListener = listener
        return this
    }

    /**
     * onItemClick calls this with the tapped title and index, and only when the chosen row
     * changes.
     */
    interface OnItemChildClickListener {
        fun setOnItemChildClick(title: String, position: Int)
    }
}
