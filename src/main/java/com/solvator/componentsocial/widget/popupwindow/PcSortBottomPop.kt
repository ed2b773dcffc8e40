/*
 * Builds a bottom popup that lists titles in a vertical recycler view, highlights one selected
 * row, and closes through an inflated cancel footer. Callers configure it with chained setters and
 * setTitles, which turns each title into a Model holding text, colour, size, a selection flag and
 * a background constant chosen by the row's position. onCreate wires the adapter, the footer and
 * row-click handling. Tapping an unselected row moves the selection, refreshes the list, dismisses
 * the popup and then reports the title and index. The overridden dismiss reports every close to
 * the listener, including the one caused by a row tap.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

/**
 * 自定义底部列表选择框
 */
class PcSortBottomPop (context: Context) : BottomPopupView(context), View.OnClickListener {

    private var recyclerView: MaxHeightRecyclerView? = null

    /**
     * The same list instance is kept for the popup's whole life: setTitles clears and refills it,
     * onCreate hands it to the adapter, and the click handler indexes into it by row position.
     */
    private var modelList = ArrayList<Model>()
    private var adapter: PcCustomBottomPopAdapter? = null
    private var dismissTextView: TextView? = null

    /**
     * Every close path ends here, so setOnDismiss fires for the cancel footer, for a row selection
     * and for any other dismiss call on this popup.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.setOnDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_pc_custom_bottom_pop

    //关闭按钮的字体大小
    private var dismissTextSize: Float = 16.0f
    //关闭按钮的字体颜色
    private var dismissTextColor: Int = R.color.color_999999
    //关闭按钮的文字
    private var cancelText: String  = ResUtils.getString2(R.string.cancel)
    //选中的字体颜色
    private var selectedColor: Int = R.color.color_FF7241
    //选中的position
    private var selectedPosition: Int = 0
    //正常字体颜色
    private var normalColor: Int = R.color.color_333333
    //正常字体大小
    private var normalTextSize: Float = 16.0f
    //选中的字体大小
    private var selectedTextSize: Float = 16.0f

    private var listener: OnItemChildClickListener? = null


    /**
     * Only the cancel footer registers this class as its click listener; row taps go through the
     * adapter's child-click callback instead.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.bottom_dissmiss -> dismiss()
        }
    }

    /**
     * Holds one row's display state. selected marks the highlighted row and lets the click handler
     * ignore taps on it; background holds one of the companion constants, set by setTitles.
     */
    class Model {

        companion object{
            //第一个背景
            const val FIRST_BACKGROUND = 2183
            //中间块背景
            const val MIDDLE_BACKGROUND = 2184
            //最后一个背景
            const val LAST_BACKGROUND = 2185
            //单个的背景
            const val SINGLE_BACKGROUND = 2192
        }

        //背景
        @DrawableRes
        var background: Int = 0

        //是否选中
        var selected: Boolean = false

        //显示的文字
        var text: CharSequence = ""

        //文字大小
        var textSize: Float = 0f

        //文字颜色
        @ColorRes
        var textColor: Int = 0
    }


    /**
     * The dismiss-button size, colour and text are read only when onCreate builds the footer, so
     * these setters must be called before the popup is created.
     */
    fun setDismissTextSize(dismissTextSize: Float): PcSortBottomPop {
        this.dismissTextSize = dismissTextSize
        return this
    }

    fun setDismissTextColor(dismissTextColor: Int): PcSortBottomPop {
        this.dismissTextColor = dismissTextColor
        return this
    }

    fun setCancelText(cancelText: String): PcSortBottomPop {
        this.cancelText = cancelText
        return this
    }

    fun setSelectedColor(selectedColor: Int): PcSortBottomPop {
        this.selectedColor = selectedColor
        return this
    }

    /**
     * setTitles reads this value while building the models, so call this first. Calling it later
     * changes neither the highlighted row nor the selected flags.
     */
    fun setSelectedPosition(selectedPosition: Int): PcSortBottomPop {
        this.selectedPosition = selectedPosition
        return this
    }


    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById<View>(R.id.maxheight_recyclerview) as MaxHeightRecyclerView?

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager

        // adapter stays null until this point, which is why setTitles and the rest of the class
        // use safe calls on it.
        adapter = PcCustomBottomPopAdapter(modelList)

        recyclerView?.adapter = adapter

        //添加"关闭"按钮
        val dismissView = LayoutInflater.from(context).inflate(R.layout.bottom_view_pc_bottom_pop, null)
        // The footer is inflated without a parent. Its colour is a resource id resolved through
        // ResUtils, not a raw colour value.
        dismissTextView = dismissView.findViewById<TextView>(R.id.bottom_dissmiss)
        dismissTextView?.text = cancelText
        dismissTextView?.textSize = dismissTextSize
        dismissTextView?.setTextColor(ResUtils.getColor(dismissTextColor))
        dismissTextView?.setOnClickListener(this)

        adapter?.addFooterView(dismissView)

        // Only the row's text view is registered, so taps elsewhere in a row never reach the
        // handler below.
        adapter?.addChildClickViewIds(com.solvator.basiclib.R.id.textview)
        adapter?.setOnItemChildClickListener(object : com.chad.library.adapter.base.listener.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val model  = modelList[position]
                //点击没有被选中的条目才进入
                if (!model.selected){
                    //重置状态,重新选择状态
                    for ((index,value) in modelList.withIndex()){
                        // Exactly one model ends up selected. Example: rows A, B and C with A
                        // selected; tapping C at position 2 gives C selectedColor and gives A and
                        // B normalColor.
                        value.selected = index == position
                        if (index == position){
                            value.textColor = selectedColor
                        }else{
                            value.textColor = normalColor
                        }
                    }
                    // The list is refreshed in full because both the old and the new selected rows
                    // change colour.
                    this@PcSortBottomPop.adapter?.notifyDataSetChanged()

                    // The popup is dismissed before the item callback runs, so the listener
                    // receives setOnDismiss first and then setOnItemChildClick.
                    dismiss()

                    listener?.setOnItemChildClick(model.text.toString(),position)
                }
            }
        })
    }

    /**
     *
     * @param titleList List<String> 标题列表
     */
    fun setTitles(titleList : ArrayList<String>): PcSortBottomPop {
        // Earlier titles are dropped, but the list object itself is kept.
        modelList.clear()

        for ((index,value) in titleList.withIndex()){
            val model = Model()
            // The selection comes from selectedPosition at this moment. If that value is outside 0
            // to size minus 1, no row is selected.
            model.selected = selectedPosition == index

            if (selectedPosition == index){
                model.textColor = selectedColor
                model.textSize = selectedTextSize
            }else{
                model.textColor = normalColor
                model.textSize  = normalTextSize
            }

            model.text = value

            // The background depends on the row's place. A lone title gets SINGLE_BACKGROUND.
            // Otherwise index 0 gets FIRST, the last index gets LAST and the rest get MIDDLE.
            // Three titles give FIRST, MIDDLE, LAST; two give FIRST, LAST.
            if (titleList.size == 1){
                //单一的title
                model.background = Model.SINGLE_BACKGROUND
            }else if (index == 0){
                //第一个
                model.background = Model.FIRST_BACKGROUND
            }else if (index == titleList.size -1){
                //最后一个
                model.background = Model.LAST_BACKGROUND
            }else{
                //中间块
                model.background = Model.MIDDLE_BACKGROUND
            }

            modelList.add(model)
        }
        // Before onCreate the adapter is null and this call does nothing; the rows appear once
        // onCreate builds the adapter from modelList.
        adapter?.notifyDataSetChanged()

        return this
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener): PcSortBottomPop {
        this.listener = listener
        return this
    }

    /**
     * setOnDismiss is called on every dismissal. setOnItemChildClick is called only when an
     * unselected row is tapped, and it receives that row's text as a String and its position.
     */
    interface OnItemChildClickListener{
        fun setOnDismiss()
        fun setOnItemChildClick(title: String,position:Int)
    }


    class PcCustomBottomPopAdapter(list : List<Model>) : AdapterWrap<Model, BaseViewHolder>(R.layout.social_item_pc_custom_bottom_top, list){

        /**
         * Applies the model's text, size and colour to the row. The colour is a resource id
         * resolved through ResUtils.
         */
        override fun convert(holder: BaseViewHolder?, model: Model?) {
            val textView = holder?.getView<TextView>(com.solvator.basiclib.R.id.textview)
            //分割线
            val dividerLine = holder?.getView<DividerLine>(com.solvator.basiclib.R.id.divider_line)

            model?.run {
                //文本内容
                textView?.text = this.text
                //字体大小
                textView?.textSize = model.textSize
                //字体颜色
                textView?.setTextColor(ResUtils.getColor(model.textColor))
            }
        }

    }
}
