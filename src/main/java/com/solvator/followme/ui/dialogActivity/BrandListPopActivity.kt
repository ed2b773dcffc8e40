/*
 * Shows a dialog-style list of brands passed in through the route and lets the user pick one.
 * initEventAndData copies the injected brandList into brandItems, the same list instance the
 * adapter was built on, then refreshes the adapter. A row tap reports the item's labelId through
 * the adapter's OnListener, which opens the topic gathering page and closes the dialog; the "know"
 * button only closes it. finish is overridden so each close plays the custom exit animation.
 */
package com.solvator.followme.ui.dialogActivity

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityBrandListDialogBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.quickadapter.AdapterWrap

@Route(path = "/app/band_list_dialog", name = "交易商品牌引导弹框")
class BrandListPopActivity : MActivity<EPresenter, ActivityBrandListDialogBinding>() {

    @Autowired
    @JvmField
    var brandList: ArrayList<BrandListResponse.ItemsBean>? = null

    /**
     * The adapter holds this exact list, so it must be changed in place with clear and addAll;
     * reassigning it would leave the adapter showing the old list.
     */
    var brandItems = ArrayList<BrandListResponse.ItemsBean>()

    var adapter = BrandListAdapter(brandItems)

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)

    }

    override fun finish() {
        super.finish()
        // Calling overridePendingTransition right after super.finish replaces the default close
        // animation for every path here that calls finish: the button and an item tap.
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brand_list_dialog
    }

    override fun initEventAndData() {
        // Swallow clicks on the dialog body
        mBinding.container.setOnClickListener {

        }
        mBinding.tvKnow.setOnClickListener {
            finish()
        }

        // The listener is set before the adapter is attached, so no row can be tapped before a
        // click handler exists.
        adapter.onListener = object : BrandListAdapter.OnListener {
            override fun onItemClick(labelId: Int) {
                ActivityRouterHelper.openTopicGather(this@BrandListPopActivity, labelId, "交易商入驻弹窗")
                finish()
            }

        }
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Five string resources are joined by single spaces; each setForegroundColor call colors
        // only the segment appended just before it, so only the hashtag and profile parts get
        // color_b7754a.
        val spannableStringBuilder = SpanUtils()
            .append(
                ResUtils.getString2(
                    R.string.social_brand_list_pop_enter_hint_enter
                )
            )
            .append(" ")
            .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_hashtag))
            .setForegroundColor(ResUtils.getColor(R.color.color_b7754a))
            .append(" ")
            .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_or))
            .append(" ")
            .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_profile))
            .setForegroundColor(ResUtils.getColor(R.color.color_b7754a))
            .append(" ")
            .append(ResUtils.getString2(R.string.social_brand_list_pop_enter_hint_end))
            .create()
        mBinding.tvEnterHint.text = spannableStringBuilder

        // Clearing first stops repeated calls from duplicating rows; a null brandList leaves the
        // list empty and the dialog shows no rows.
        brandItems.clear()
        brandList?.let {
            brandItems.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Binds each brand item to a row with its title and a divider, and forwards row clicks to
     * onListener.
     */
    class BrandListAdapter(data: List<BrandListResponse.ItemsBean>) :
        AdapterWrap<BrandListResponse.ItemsBean, BaseViewHolder>(R.layout.social_item_brand_list_pop, data) {

        var onListener: OnListener? = null

        override fun convert(helper: BaseViewHolder?, item: BrandListResponse.ItemsBean?) {
            helper?.setText(R.id.tv_brand_name, item?.title)
            // Only the last item hides its divider
            helper?.setGone(R.id.tv_brand_divider, data.indexOf(item) == data.size - 1)

            // A null item or a null onListener makes the tap do nothing.
            helper?.itemView?.setOnClickListener {
                item?.run {
                    onListener?.onItemClick(labelId)
                }
            }
        }

        interface OnListener {
            fun onItemClick(labelId: Int)
        }

    }
}
