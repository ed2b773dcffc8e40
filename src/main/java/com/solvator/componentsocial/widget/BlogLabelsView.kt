/*
 * Shows a row of text actions above a horizontal list of selected labels. Callers add labels with
 * addLabel, prune them with retainLabelsByTitle or clearLabels, and read the live selection back
 * through getLabelsItems. The selection list is handed to LabelsAdapter, and every change to it is
 * followed by notifyDataSetChanged so the list redraws. Tapping a label's close icon removes that
 * label by its adapter position. The four text views are exposed so callers can attach their own
 * handlers, and showInsertRecordGuide shows a one-time tip anchored to the order view.
 */
package com.solvator.componentsocial.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.showGuide
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.AreaMatchUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewBlogLabelsBinding
import com.solvator.quickadapter.AdapterWrap
import com.solvator.widget.popup.GuidePop

class BlogLabelsView @SuppressLint("SetTextI18n") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: SocialViewBlogLabelsBinding
    /**
     * Holds the current selection. The same list is passed to LabelsAdapter, so any change here
     * must be followed by a notify call before it appears on screen.
     */
    private val selectedLabels = ArrayList<LabelsSelectViewModel>()
    private var lastLabel: LabelsSelectViewModel? = null
    private var adapter: LabelsAdapter? = null

    init {
        binding = DataBindingUtil.inflate<SocialViewBlogLabelsBinding>(
            LayoutInflater.from(context),
            R.layout.social_view_blog_labels,
            this,
            true
        )
        AreaMatchUtils.isChineseUnLogin()
        binding.topicTextV.text = ResUtils.getString2(R.string.topic_theme)
        binding.symbolTextV.text = ResUtils.getString2(R.string.symbol)
        binding.recordTextV.text = ResUtils.getString2(R.string.record_txt)
        binding.orderTextV.text = ResUtils.getString2(R.string.order)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = LabelsAdapter(selectedLabels)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets a right gap of the x14 dimension, the last item included, so
                // labels are spaced with no left inset.
                outRect.right = ResUtils.getDimensionPixelOffset2(R.dimen.x14)
            }
        })
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
        // Only the close icon is registered for child clicks, so the when branch below handles the
        // only id that can arrive.
        adapter?.addChildClickViewIds(R.id.ivLableClose)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.ivLableClose -> {
                        // The position comes from the adapter and indexes selectedLabels directly,
                        // which holds because the adapter shows that list in order.
                        selectedLabels.removeAt(position)
                        this@BlogLabelsView.adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    fun addLabel(model: LabelsSelectViewModel) {
        // Caps the selection at five labels. With five present, a sixth call returns without any
        // change, even for a label not yet in the list.
        if (selectedLabels.size >= 5) return
        // Duplicates are found through the model's equals, so adding an equal label twice leaves a
        // single copy.
        if (!getLabelsItems().contains(model)) {
            selectedLabels.add(model)
            // The list is made visible on every successful add, because retainLabelsByTitle may
            // have hidden it.
            binding.recyclerView.visibility = VISIBLE
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    fun containsLabel(model: LabelsSelectViewModel): Boolean {
        return getLabelsItems().contains(model)
    }

    fun clearLabels() {
        selectedLabels.clear()
        adapter?.notifyDataSetChanged()
    }

    fun retainLabelsByTitle(labels: ArrayList<String>) {
        val barrageLabels = ArrayList<LabelsSelectViewModel>()
        // Labels to drop are gathered into a separate list first, because removing from
        // selectedLabels while iterating over it would throw ConcurrentModificationException.
        for (labelsSelectViewModel in selectedLabels) {
            // Example: with selected titles A, B and C and labels = [B], A and C are dropped and B
            // is kept. An empty labels list drops every selected label.
            if (!labels.contains(labelsSelectViewModel.convertTitle)) {
                barrageLabels.add(labelsSelectViewModel)
            }
        }
        selectedLabels.removeAll(barrageLabels)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // The list is hidden only here, when nothing remains. clearLabels and the close icon leave
        // its visibility unchanged.
        if (selectedLabels.size == 0) {
            binding.recyclerView.visibility = GONE
        }
    }

    /**
     * Switches the record action between enabled (dark text, normal icon) and disabled (pale text,
     * greyed icon), always placing the drawable on the left.
     */
    fun setRecordEnabled(enabled: Boolean) {
        if (enabled) {
            binding.recordTextV.isEnabled = true
            binding.recordTextV.setTextColor(ResUtils.getColor(R.color.color_333333))
            binding.recordTextV.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable2(R.mipmap.icon_record_labels),
                null,
                null,
                null
            )
        } else {
            binding.recordTextV.isEnabled = false
            binding.recordTextV.setTextColor(ResUtils.getColor(R.color.color_D8D8D8))
            binding.recordTextV.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable2(R.mipmap.icon_record_labels_unenable),
                null,
                null,
                null
            )
        }
    }

    fun hideTopicView() {
        binding.topicTextV.visibility = GONE
    }

    fun hideRecordAndOrderViews() {
        binding.recordTextV.visibility = GONE
        binding.orderTextV.visibility = GONE
    }

    fun getTopicTextView(): TextView = binding.topicTextV

    fun getSymbolTextView(): TextView = binding.symbolTextV

    fun getRecordTextView(): TextView = binding.recordTextV

    fun getOrderTextView(): TextView = binding.orderTextV

    /**
     * Returns the backing list itself, typed as a read-only List, so callers see later changes to
     * the selection.
     */
    fun getLabelsItems(): List<LabelsSelectViewModel> = selectedLabels

    class LabelsAdapter(list: ArrayList<LabelsSelectViewModel>) :
        AdapterWrap<LabelsSelectViewModel, BaseViewHolder>(R.layout.social_item_sendblog_labels_layout, list) {
        /**
         * Each of the three icons is shown only when its matching flag on the model is true.
         */
        override fun convert(helper: BaseViewHolder, item: LabelsSelectViewModel) {
            helper.setGone(R.id.iv_brand_settle, !item.isShowSettle)
            helper.setGone(R.id.iv_brand_arrow, !item.isShowArrow)
            helper.setGone(R.id.ivLableClose, !item.isShowClose)
            helper.setText(R.id.tvLableTitle, item.convertTitle)
        }
    }

    /**
     * 插入交易记录或者交易订单的时候增加一个引导提示，仅展示一次
     */
    fun showInsertRecordGuide() {
        // The flag is read from the "guide" preferences file under the same key that is later
        // passed to showGuide. While the flag reads false, the tip is shown on every call.
        val spUtils = SPUtils.getInstance("guide")
        val isShowGuide = spUtils.getBoolean("social_insert_record_or_order", false)
        if (!isShowGuide) {
            if (context is Activity) {
                // The soft keyboard is hidden first, but only when the view's context is itself an
                // Activity. Any other context skips this step.
                KeyboardUtils.hideSoftInput(context as Activity)
            }
            // The tip is anchored to the order view with a negative offset equal to the x80
            // dimension.
            val guideBean = GuidePop.GuideBean(
                0,
                binding.orderTextV,
                ResUtils.getString2(R.string.social_insert_record_guide_txt),
                "",
                "",
                -ResUtils.getDimensionPixelOffset2(R.dimen.x80),
                0,
                0
            )
            binding.orderTextV.showGuide("social_insert_record_or_order", guideBean, null, 0)
        }
    }
}
