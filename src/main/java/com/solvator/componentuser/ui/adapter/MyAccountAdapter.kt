/*
 * Adapter for the account list that draws each account row: a section title, tag icons, a rounded
 * broker logo, the name and server, either an index or an expiry state, and the net value. convert
 * does the full bind. The payload overload of onBindViewHolder only refreshes the net-value text,
 * so callers can update balances with a payload-carrying notify call without rebinding the whole
 * row. Both paths show "--" whenever AccountManager reports the net value unavailable. Taps on the
 * settings and switch-account views are delivered through the child click listener.
 */
package com.solvator.componentuser.ui.adapter

import android.graphics.Typeface
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.componentuser.R

class MyAccountAdapter(data: MutableList<AccountManageItemViewModel<AccountListModel>>)
    : BaseQuickAdapter<AccountManageItemViewModel<AccountListModel>, BaseViewHolder>(R.layout.item_my_account_new, data) {

    init {
        // Registers these two views so their taps reach the adapter's item-child click listener.
        addChildClickViewIds(R.id.item_account_setting, R.id.item_change_account)
    }

    /**
     * A partial rebind happens for any non-empty payload list. It skips convert and rewrites only
     * the net-value font and text.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) { //payloads 没数据
            // With no payload, the normal full bind runs, and that ends in convert.
            onBindViewHolder(holder, position)
            return
        }
        // Adapter positions count header rows, so subtracting headerLayoutCount gives the data
        // index. For example, with one header, position 3 reads data item 2.
        val dataPosition = position - headerLayoutCount
        val item = getItem(dataPosition)
        // The font is loaded from assets on every bind. createFromAsset throws if the file is not
        // under assets/fonts.
        holder.getView<TextView>(R.id.tv_account_net_worth_value)
                .typeface = Typeface.createFromAsset(context?.assets, "fonts/dinot_medium_ttf.ttf")
        // A null item or original falls back to 0 for account type, app status and bind flag
        // before AccountManager decides between "--" and netValue.
        holder.getView<TextView>(R.id.tv_account_net_worth_value).text = if (AccountManager.isNetValueUnavailable(item?.original?.accountType ?: 0, item?.original?.appStatus ?: 0, item?.original?.bindFlag ?: 0)) "--" else item?.netValue
    }

    override fun convert(helper: BaseViewHolder, item: AccountManageItemViewModel<AccountListModel>) {
        val original = item?.original
        val view = helper.getView<View>(R.id.view_line_with_title_top)
        val layoutParams = view.layoutParams
        helper.getView<TextView>(R.id.tv_account_net_worth_value)
                .typeface = Typeface.createFromAsset(context?.assets, "fonts/dinot_medium_ttf.ttf")
        // The in-use account gets the current-account title, a y20 spacer and true passed to
        // setGone for the title and the bottom line.
        if (item != null && item.isUse) {
            helper.setGone(R.id.tv_title_tips, true)
            helper.setText(R.id.tv_title_tips, ResUtils.getString(R.string.user_current_use_account))
            layoutParams.height = ResUtils.getDimension(R.dimen.y20).toInt()
            helper.setGone(R.id.view_line_with_title_bottom, true)
        } else if (helper.adapterPosition == 1) {
            helper.setGone(R.id.tv_title_tips, true)
            helper.setText(R.id.tv_title_tips, ResUtils.getString(R.string.user_other_use_account))
            layoutParams.height = ResUtils.getDimension(R.dimen.y20).toInt()
            helper.setGone(R.id.view_line_with_title_bottom, true)
        } else {
            helper.setGone(R.id.tv_title_tips, false)
            layoutParams.height = ResUtils.getDimension(R.dimen.y12).toInt()
            helper.setGone(R.id.view_line_with_title_bottom, false)
        }

        // Assigning the params back triggers a layout request, so the new spacer height takes
        // effect.
        helper.getView<View>(R.id.view_line_with_title_top).layoutParams = layoutParams
        val iconContainer = helper.getView<LinearLayout>(R.id.account_icon_container)
        // A recycled row still holds the previous item's tags, so the container is cleared before
        // one tag view is added per tag. A null tags list leaves it empty.
        iconContainer.removeAllViews()
        original?.tags?.forEach {
            helper.getView<LinearLayout>(R.id.account_icon_container).addView(TraderTagHelper.createTagView(context, it.picture))
        }
        // Loads the server logo with a placeholder, then center-crops it and rounds its corners by
        // x8 with a transparent border colour.
        GlideApp.with(context).load(original?.getServerLogo())
                .placeholder(R.mipmap.broker_icon_default)
                .apply(RequestOptions().centerCrop().transform(RoundedCornersTransformation(ResUtils.getDimensionPixelSize(R.dimen.x8), 0, ResUtils.getColor(R.color.transparent))))
                .into(helper.getView<ImageView>(R.id.broker_icon))

        helper.setText(R.id.tv_account_name, item?.title)
        helper.setText(R.id.tv_account_info, original?.serverName)
        // itemType 80 shows both the error text and the red dot. The text is reset to the
        // account-error string on every bind, so a recycled "expired" label is not carried over.
        helper.setVisible(R.id.item_pass_error, item != null && item.itemType == 80)
        helper.setVisible(R.id.iv_account_red_point, item != null && item.itemType == 80)
        helper.setText(R.id.item_pass_error, R.string.account_manager_account_error)
        // For groupCode 1 accounts of an expirable broker, the index is cleared, false goes to
        // setGone for the separator, and the name's start margin drops to 0. Once daysToExpire is
        // 0 or below, for example -3, the error text is shown with the expired string.
        if (original != null && original.groupCode == 1 && AccountManager.isExpirableBroker(original.brokerId)) {
            helper.setText(R.id.tv_account_index, "")
            helper.setGone(R.id.view_line_account, false)
            val layoutParams = helper.getView<TextView>(R.id.tv_account_name).layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, ResUtils.getDimension(R.dimen.y22).toInt(), 0, 0)
            helper.getView<TextView>(R.id.tv_account_name).layoutParams = params
            if (original.daysToExpire <= 0) {
                helper.setVisible(R.id.item_pass_error, true)
                helper.setText(R.id.item_pass_error, R.string.user_has_expired)
            }
        } else {
            // Other accounts show "#" plus the index, such as "#2". They keep a top margin of y22
            // and add an x10 start margin.
            helper.setText(R.id.tv_account_index, "#" + original?.accountIndex)
            helper.setGone(R.id.view_line_account, true)
            val layoutParams = helper.getView<TextView>(R.id.tv_account_name).layoutParams
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(ResUtils.getDimension(R.dimen.x10).toInt(), ResUtils.getDimension(R.dimen.y22).toInt(), 0, 0)
            helper.getView<TextView>(R.id.tv_account_name).layoutParams = params
        }
        // This uses the same availability rule as the payload path, so a full bind and a partial
        // refresh show the same value.
        if (AccountManager.isNetValueUnavailable(original?.accountType ?: 0, original?.appStatus ?: 0, original?.bindFlag ?: 0)) {
            helper.getView<TextView>(R.id.tv_account_net_worth_value).text = "--"
        } else {
            helper.getView<TextView>(R.id.tv_account_net_worth_value).text = item?.netValue
        }

    }

}
