/*
 * Binds a two-type list for choosing a followed contract: title rows show a heading, and symbol
 * rows show the symbol name wrapped in "#" marks. A selected symbol is drawn wholly in the
 * highlight color. Any other symbol is drawn in gray at 16dp, with every case-insensitive match of
 * the current search key highlighted. setSearchKey only stores the key and nothing here refreshes
 * the list, so the key must be set before rows are bound. Clicking a symbol row hands its bean to
 * the listener, if one is set.
 */
package com.solvator.componenttrade.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolItemBean
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolTitleItemBean
import com.solvator.quickadapter.MultiAdapterWrap
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 更换跟随合约
 */
class ChangeSymbolAdapter(data: List<MultiItemEntity>) : MultiAdapterWrap<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * An empty key means no highlighting. buildSymbolText reads the key on every bind, so a
     * changed key shows only on rows bound after the change.
     */
    private var searchKey: String = ""

    companion object {

        /**
         * View-type ids, exposed through the getters so code outside can build items whose types
         * match the layouts registered in init.
         */
        private val titleType = 0

        private var symbolType = 1

        fun getTitleType(): Int {
            return titleType
        }

        fun getSymbolType(): Int {
            return symbolType
        }
    }

    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    /**
     * Dispatches on the holder's view type; rows of any other type are left untouched.
     */
    override fun convert(holder: BaseViewHolder?, entity: MultiItemEntity?) {
        val itemViewType: Int? = holder?.itemViewType
        if (itemViewType == titleType) {
            val bean = entity as ChangeSymbolTitleItemBean
            val view = holder?.getView<TextView>(R.id.tv_symbol_detail_change_symbol_title)
            if (view != null) {
                view.text = bean.title
            }
            return
        }

        if (itemViewType == symbolType) {
            if (entity == null) {
                return
            }
            //合约
            val bean = entity as ChangeSymbolItemBean
            //组装数据
            if (bean.isSelected) {
                // The span covers the whole text, both "#" marks included, so a selected symbol is
                // one solid color with no search highlight and no size span.
                val builder = SpannableStringBuilder()
                builder.append(TextUtils.concat("#", bean.symbol?.brokeIdSymbolName, "#"))
                builder.setSpan(
                        ForegroundColorSpan(
                                ResUtils.getColor(R.color.color_ff7241)
                        ), 0, builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val view = holder?.getView<TextView>(R.id.tv_symbol_detail_change_symbol)
                view?.text = builder
            } else {
                val view = holder?.getView<TextView>(R.id.tv_symbol_detail_change_symbol)
                if (view != null) {
                    view.text = buildSymbolText(bean.symbol?.brokeIdSymbolName ?: "")
                }
            }

            // A new listener is set on every bind so a recycled row reports the bean it shows now;
            // the click is passed to the analytics helper after the listener runs.
            holder?.itemView?.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    v.let {
                        listener?.onSymbolClick(bean)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            return
        }
    }


    /**
     * Returns "" for an empty name; otherwise size and gray spans cover the whole name and
     * highlight spans are laid over matches. Example: name "ABAB", key "ab": at i=0 the first
     * match is found at 0 and 0–2 is colored; i=1 is skipped because it is below 2; at i=2 the
     * search from 2 finds 2 and colors 2–4; i=3 is below 4, so the loop ends with both matches
     * colored.
     */
    private fun buildSymbolText(symbolName: String): CharSequence {
        if (TextUtils.isEmpty(symbolName))
            return ""
        val builder = SpannableStringBuilder()
        builder.append(symbolName)
        val textSize16 = 16
        builder.setSpan(
                AbsoluteSizeSpan(textSize16, true), 0, symbolName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
                ForegroundColorSpan(
                        ResUtils.getColor(R.color.color_666666)
                ), 0, symbolName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Because contains has already matched, the first indexOf finds a position and the i == 0
        // branch sets a span.
        if (!TextUtils.isEmpty(searchKey)) {
            if (symbolName.toUpperCase().contains(searchKey.toUpperCase())) {
                val length = symbolName.length
                var startIndex = -1
                for (i in 0 until length) {
                    if (i == 0) {
                        startIndex = symbolName.toUpperCase().indexOf(
                                searchKey.toUpperCase(),
                                0,
                                false
                        )
                        if (startIndex != -1) {
                            builder.setSpan(
                                    ForegroundColorSpan(
                                            ResUtils.getColor(R.color.color_ff7241)
                                    ),
                                    startIndex,
                                    startIndex + searchKey.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else if (i >= startIndex + searchKey.length) {
                        // Later matches are searched in the original name with ignoreCase true,
                        // starting at the end of the previous match.
                        startIndex =
                            symbolName.indexOf(searchKey, i, true)
                        if (startIndex == -1) {
                            break
                        }
                        builder.setSpan(
                                ForegroundColorSpan(
                                        ResUtils.getColor(R.color.color_ff7241)
                                ),
                                startIndex,
                                startIndex + searchKey.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        // Text inserted at the start of an exclusive-exclusive span, or appended at its end, falls
        // outside it, so every span shifts by one and both "#" marks keep the TextView's default
        // size and color. Example: a span on 0–2 of "AB" covers 1–3 of "#AB#".
        builder.insert(0, "#")
        return builder.append("#")
    }


    /**
     * 获取选择点击事件
     */
    var listener: OnItemClickListener? = null

    /**
     * 修改跟随合约
     */
    interface OnItemClickListener {
        /**
         * 修改跟随合约
         */
        fun onSymbolClick(selectBean: ChangeSymbolItemBean)
    }

    /**
     * Each view type gets its own layout; convert dispatches on these same ids.
     */
    init {
        addItemType(titleType, R.layout.item_trade_change_symbol_title)
        addItemType(symbolType, R.layout.item_trade_change_symbol)
    }
}
