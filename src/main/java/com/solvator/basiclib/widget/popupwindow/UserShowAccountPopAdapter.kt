/*
 * Binds account rows in a popup list, choosing one of two layouts by type and filling the avatar,
 * net value, status text, colours and tag images from each AccountListViewModel. Both row kinds
 * share setCommonDataView for the checked state and the formatted equity. Tapping a row whose
 * checkbox is unchecked first calls startImageViewRefreshing, which swaps the checkbox for a
 * spinning image. The tap is then reported through the OnCheckedChangeListener held in
 * setOnCheckedChangeListener, so checked rows never produce a callback.
 */
package com.solvator.basiclib.widget.popupwindow

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.quickadapter.MultiAdapterWrap
import com.google.android.flexbox.FlexboxLayout

class UserShowAccountPopAdapter(list: MutableList<AccountListViewModel>)
    : MultiAdapterWrap<AccountListViewModel,BaseViewHolder>(list) {

    /**
     * Receives row taps; when it is null, a tap still starts the spinner and hides the checkbox,
     * but no callback runs.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Registers row layouts by type key; convert switches on item.type with the same keys 0 and 1,
     * so any other type value leaves the row unfilled.
     */
    init {
        addItemType(0, R.layout.item_change_account_usershow)
        addItemType(1, R.layout.item_change_account_default)
    }

    /**
     * Fills the parts both layouts share: the checkbox mirrors item.selected, and the equity is
     * comma-grouped by DoubleUtil before StringUtils styles it with the fixed arguments shown;
     * null views are skipped through the safe calls.
     */
    private fun setCommonDataView(checkBox: CheckBox?, tvNetValue: TextView?, item: AccountListViewModel) {
        checkBox?.isChecked = item.selected

        tvNetValue?.text = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(item.equity),
                15, 12, context, true, false)
    }

    /**
     * Shows the rotating image in place of the checkbox, and INVISIBLE keeps the checkbox's layout
     * space so the row does not shift; the animation is loaded fresh on every call.
     */
    private fun startImageViewRefreshing(ivRefreshing: ImageView?, checkBox: CheckBox?) {
        ivRefreshing?.visibility = View.VISIBLE
        checkBox?.visibility = View.INVISIBLE

        // 刷新动画
        val refreshingAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate)
        // 匀速
        val lin = LinearInterpolator()
        refreshingAnimation.interpolator = lin
        ivRefreshing?.startAnimation(refreshingAnimation)
    }

    /**
     * Fills one row; the branch is chosen by the item's own type field, which has to agree with
     * the type that picked the layout, since each branch looks up view ids from its own layout.
     */
    override fun convert(helper: BaseViewHolder, item: AccountListViewModel) {
        when (item.type) {
            0 -> {
                val logo = item.logo
                val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
                // The avatar uses the default account icon as both placeholder and error image,
                // plus a BannerTransformation sized from R.dimen.x8, and disk caching keeps both
                // source and transformed results.
                GlideApp.with(ivAvatar)
                        .load(logo)
                        .apply(RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default))
                                .error(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default))
                                .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8))))
                        .into(ivAvatar)

                val ivRefreshing = helper.getView<ImageView>(R.id.iv_refreshing)
                val checkBox = helper.getView<CheckBox>(R.id.cb_check)
                val tvNormalNetValue = helper.getView<TextView>(R.id.tv_normal_netvalue)
                val tvAccountError = helper.getView<TextView>(R.id.tv_account_error)
                val tvNetValueTitle = helper.getView<TextView>(R.id.tv_netvalue_title)

                // On the showMoney path this is the only place the checked state is set; on the
                // other path setCommonDataView sets it again.
                checkBox.isChecked = item.selected

                checkBox.buttonDrawable = ResUtils.getDrawable2(R.drawable.account_selector_checkbox)
                // With showMoney set, the row shows R.string.already_disconnected, the
                // R.string.shouyi title and item.moneyText instead of the equity, and greys the
                // three identity texts. Otherwise the identity texts get their normal colours, the
                // error text is hidden and setCommonDataView writes the equity. Colours are set in
                // both branches because a recycled holder keeps the previous row's colours.
                if (item.showMoney) {
                    tvNetValueTitle.text = ResUtils.getString2(R.string.shouyi)
                    tvAccountError.text = ResUtils.getString2(R.string.already_disconnected)
                    tvAccountError.setVisible(true)
                    tvNormalNetValue.text = item.moneyText

                    helper.getView<TextView>(R.id.tv_broker_name).setTextColor(ResUtils.getColor(R.color.color_cccccc))
                    helper.getView<TextView>(R.id.tv_account).setTextColor(ResUtils.getColor(R.color.color_cccccc))
                    helper.getView<TextView>(R.id.tv_server_name).setTextColor(ResUtils.getColor(R.color.color_cccccc))
                } else {
                    helper.getView<TextView>(R.id.tv_broker_name).setTextColor(ResUtils.getColor(R.color.color_333333))
                    helper.getView<TextView>(R.id.tv_account).setTextColor(ResUtils.getColor(R.color.color_333333))
                    helper.getView<TextView>(R.id.tv_server_name).setTextColor(ResUtils.getColor(R.color.color_747F8F))
                    setCommonDataView(checkBox, tvNormalNetValue, item)
                    tvAccountError.setVisible(false)
                    tvNetValueTitle.text = ResUtils.getString2(R.string.jingzhi)
                }

                // Shows the index with a hash prefix; for example, accountIndex 3 becomes "#3".
                // tv_broker_name receives item.account.
                helper.setText(R.id.tv_account, "#${item.accountIndex}")

                helper.setText(R.id.tv_broker_name, item.account)
                helper.setText(R.id.tv_server_name, item.serverName)

                // Only an unchecked row reacts: the spinner starts, and the listener gets
                // isChecked as !checkBox.isChecked, which is always true here because the branch
                // runs only while the box is unchecked. The checkbox is not toggled here; the
                // listener is handed the spinner and checkbox views. The lambda captures this
                // row's item, and a new one replaces it on every bind.
                helper.getView<ConstraintLayout>(R.id.cl_parent).setOnClickListener {
                    if (!checkBox.isChecked) {
                        startImageViewRefreshing(ivRefreshing, checkBox)

                        setOnCheckedChangeListener?.onCheckedChanged(item, !checkBox.isChecked,
                                ivRefreshing, checkBox)
                    }
                }

                val mutableList = item.tagPictures
                val hasPictures = !mutableList.isNullOrEmpty()

                val flexboxLayout: FlexboxLayout = helper.getView(R.id.flexboxLayout)
                // INVISIBLE rather than GONE keeps the tag area's height when there are no tags.
                flexboxLayout.visibility = if (hasPictures) View.VISIBLE else View.INVISIBLE
                //清空图片
                flexboxLayout.removeAllViews()

                // Blank URLs are skipped, so a list of only empty strings leaves the box visible
                // but empty; each tag inflates its own ImageView with attachToRoot false and is
                // then added explicitly.
                item.tagPictures.forEach {
                    if (TextUtils.isEmpty(it)) {
                        return@forEach
                    }
                    val inflate = LayoutInflater.from(context).inflate(R.layout.item_account_tags, flexboxLayout, false)
                    val imageView = inflate as ImageView
                    GlideApp.with(imageView)
                            .load(it)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView)

                    flexboxLayout.addView(imageView)
                }
            }
            1 -> {
                val ivRefreshing = helper.getView<ImageView>(R.id.iv_refreshing)
                val checkBox = helper.getView<CheckBox>(R.id.cb_check)
                val tvDemoNetValue = helper.getView<TextView>(R.id.tv_demo_netvalue)
                val tvHasExpire = helper.getView<TextView>(R.id.tv_has_expire)

                // When marked, tv_has_expire shows and the net value is the fixed text "-- USD",
                // while the checkbox still reflects item.selected; otherwise setCommonDataView
                // fills both. The tap handler below behaves as in type 0.
                tvHasExpire.visibility = if (item.marked) View.VISIBLE else View.GONE
                if (!item.marked) {
                    setCommonDataView(checkBox, tvDemoNetValue, item)
                } else {
                    checkBox.isChecked = item.selected
                    tvDemoNetValue.text = "-- USD"
                }

                helper.getView<ConstraintLayout>(R.id.cl_parent).setOnClickListener {
                    if (!checkBox.isChecked) {
                        startImageViewRefreshing(ivRefreshing, checkBox)
                        setOnCheckedChangeListener?.onCheckedChanged(item, !checkBox.isChecked,
                                ivRefreshing, checkBox)
                    }
                }
            }
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: AccountListViewModel, isChecked: Boolean,
                             ivRefreshing: ImageView?, checkBox: CheckBox?)
    }
}
