/*
 * Builds a bottom popup as a vertical stack of views assembled through an inner Builder. Builder
 * methods create titles, items, separators, spacers and a cancel entry, and append them to
 * allViews in call order. When the content view is ready, onViewAddedFinish attaches that list to
 * the layout. build wires item clicks by position, and every click handler reads its listener
 * field at click time.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class CustomCommonBottomPop(context: Context) : BottomPopupView(context) {

    /**
     * Holds the inflated root after onViewAddedFinish casts it, so the layout's root must be a
     * LinearLayout or the cast throws.
     */
    private var containerLayout: LinearLayout? = null

    // 存放所有子项Views
    private var allViews: MutableList<View> = mutableListOf()

    // 存放所有按钮Views
    private var itemViews: MutableList<TextView> = mutableListOf()

    private var itemClickListener: OnItemClickListener? = null

    private var titleClickListener: OnTitleClickListener? = null

    private var cancelClickListener: OnCancelClickListener? = null


    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_common_bottom_pop
    }

    /**
     * Views appended to allViews after this runs are not attached by it, so Builder calls belong
     * before the content view is ready.
     */
    override fun onViewAddedFinish(contentView: View) {
        containerLayout = contentView as LinearLayout
        // 添加子项View
        allViews.forEach {
            containerLayout?.addView(it)
        }
    }

    /**
     * Each call returns a new Builder, but all of them write to this popup's shared lists and
     * listener fields.
     */
    fun createBuilder(): Builder {
        return Builder()
    }

    /**
     * The default colour and padding call ResUtils each time an ItemConfig is created with its
     * defaults.
     */
    data class ItemConfig(
        val textSpSize: Float = 20f,
        val textColor: Int = ResUtils.getColor(R.color.color_333333),
        val isBold: Boolean = false,
        val singleLine: Boolean = true,
        val paddingLeft: Int = 0,
        val paddingTop: Int = ResUtils.getDimension2(R.dimen.x30).toInt(),
        val paddingRight: Int = 0,
        val paddingBottom: Int = ResUtils.getDimension2(R.dimen.x30).toInt()
    )

    inner class Builder {
        /**
         * The flags pick the rounded background. Both true gives the fully rounded shape, one
         * gives the top or bottom shape, and neither gives plain white.
         */
        private fun getItemView(content: String, isTop: Boolean = false, isBottom: Boolean = false, config: ItemConfig = ItemConfig()): TextView {
            val itemView = TextView(context)
            itemView.text = content
            when {
                isTop && isBottom -> itemView.setBackgroundResource(R.drawable.shape_pop_top_bottom)
                isTop -> itemView.setBackgroundResource(R.drawable.shape_pop_top)
                isBottom -> itemView.setBackgroundResource(R.drawable.shape_pop_bottom)
                else -> itemView.setBackgroundColor(Color.WHITE)
            }
            itemView.setPadding(config.paddingLeft, config.paddingTop, config.paddingRight, config.paddingBottom)
            itemView.isSingleLine = config.singleLine
            itemView.setTextColor(config.textColor)
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSpSize)
            // With single-line text, overflowing content is cut with an ellipsis at the end.
            itemView.ellipsize = TextUtils.TruncateAt.END
            itemView.gravity = Gravity.CENTER
            //设置排版的属性
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemView.layoutParams = params


            return itemView
        }

        /**
         * 添加item
         */
        fun addItem(
            content: String,
            isTop: Boolean = false,
            isBottom: Boolean = false,
            config: ItemConfig = ItemConfig()
        ): Builder {
            val itemView = getItemView(content, isTop, isBottom, config)

            allViews.add(itemView)
            // For example, addTitle, addItem("A"), addLine, addItem("B") gives B the position 1 at
            // click time.
            itemViews.add(itemView)

            return this
        }

        /**
         * 添加基础设置的标题
         */
        fun addTitle(title: String): Builder {
            val itemView = TextView(context)
            itemView.text = title
            itemView.isSingleLine = true
            itemView.ellipsize = TextUtils.TruncateAt.END
            val padding = ResUtils.getDimension2(R.dimen.x30).toInt()
            itemView.setPadding(0, padding, 0, padding)
            // The title always uses the top-rounded shape and fixed styling, and ignores any
            // ItemConfig.
            itemView.setBackgroundResource(R.drawable.shape_pop_top)
            itemView.gravity = Gravity.CENTER
            itemView.setTextColor(ResUtils.getColor(R.color.color_333333))
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            //设置排版的属性
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemView.layoutParams = params
            allViews.add(itemView)
            // The listener is read when the title is clicked, so setOnTitleClickListener may come
            // before or after this call.
            itemView.setOnClickListener {
                titleClickListener?.titleClick(this@CustomCommonBottomPop)
            }
            return this
        }

        /**
         * 添加取消的
         * cancelContent 文案
         */
        fun addCancel(
            cancelContent: String = ResUtils.getString(R.string.cancel),
            config: ItemConfig = ItemConfig()
        ): Builder {
            // New layout params replace the ones set in getItemView so a top margin can separate
            // the cancel entry from the rows above.
            val itemView = getItemView(cancelContent, true, true, config)
            //设置排版的属性
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, ResUtils.getDimension2(R.dimen.y24).toInt(), 0, 0)
            // This overrides config.textColor, so the cancel text is always this grey.
            itemView.setTextColor(ResUtils.getColor(R.color.color_999999))
            itemView.layoutParams = params

            allViews.add(itemView)
            itemView.setOnClickListener {
                // The popup is dismissed first, and the cancel listener is told afterwards.
                dismiss()
                cancelClickListener?.cancleClick(this@CustomCommonBottomPop)
            }
            return this
        }

        /**
         * 添加间隔
         */
        fun addSpace(spaceHeight: Int = ResUtils.getDimension2(R.dimen.y24).toInt()): Builder {
            val space = View(context)
            space.setBackgroundColor(Color.TRANSPARENT)
            space.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight)

            allViews.add(space)
            return this
        }

        /**
         * 添加分割线
         */
        fun addLine(): Builder {
            val line = View(context)
            line.setBackgroundColor(ResUtils.getColor(R.color.color_e5e6eb))
            // The divider is a full-width view whose height comes from the y2 dimension.
            line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.getDimension2(R.dimen.y2).toInt())

            allViews.add(line)
            return this
        }

        fun setOnCancelClickListener(cancelClick: OnCancelClickListener): Builder {
            this@CustomCommonBottomPop.cancelClickListener = cancelClick
            return this
        }
        /**
         * 设置item的点击事件
         */
        fun setOnItemClickListener(itemClick: OnItemClickListener): Builder {
            // The field is read on each item click, so setting it after build still takes effect.
            this@CustomCommonBottomPop.itemClickListener = itemClick
            return this
        }

        fun setOnTitleClickListener(titleClick: OnTitleClickListener): Builder {
            this@CustomCommonBottomPop.titleClickListener = titleClick
            return this
        }

        /**
         * 创建
         */
        fun build(): CustomCommonBottomPop {
            // Only items already added get a handler here. An addItem after build leaves that item
            // with no click handling.
            itemViews.forEachIndexed { index, view ->
                view.setOnClickListener {
                    // index is the item's position in itemViews, and it is passed with the clicked
                    // view and this popup.
                    itemClickListener?.itemClick(it, index, this@CustomCommonBottomPop)
                }
            }

            return this@CustomCommonBottomPop
        }

    }

    /**
     * Each listener gets the popup itself, so a handler can dismiss it or act on it.
     */
    interface OnCancelClickListener {
        fun cancleClick(pop: CustomCommonBottomPop)
    }
    interface OnItemClickListener {
        fun itemClick(view: View, position: Int, pop: CustomCommonBottomPop)
    }

    interface OnTitleClickListener {
        fun titleClick(pop: CustomCommonBottomPop)
    }

}
