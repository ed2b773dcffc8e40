/*
 * Renders a multi-type account management list of AccountManageItemViewModel rows, choosing a
 * layout from each item's numeric type. The init block registers the type-to-layout map, and
 * convert fills the views of whichever layout that type selected. The shared updateUseButton
 * styles the use button on both the normal and demo rows. The hideMiddle flag, fixed at
 * construction, hides the broker name, locks swiping and shortens the unbind panel on type 32
 * rows. Partial rebinds through payloads refresh only net value and income, so the other views
 * keep their current content.
 */
package com.solvator.componentuser.mvp.ui.adapter

import android.text.TextUtils
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.componentuser.R
import com.solvator.quickadapter.MultiAdapterWrap
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class AccountManageAdapter(
    data: MutableList<AccountManageItemViewModel<AccountListModel?>>,
    hideMiddle: Boolean = false
) :
    MultiAdapterWrap<AccountManageItemViewModel<AccountListModel?>, BaseViewHolder>(data) {

    /**
     * Set once from the constructor argument and read only while binding type 32 rows.
     */
    val hideMiddle: Boolean

    init {
        this.hideMiddle = hideMiddle
        // The numbers registered here must match the itemType the view models carry. convert
        // switches on the same numbers, so a new layout also needs a matching branch there or its
        // rows stay unbound.
        addItemType(64, R.layout.user_item_account_manage_head)
        addItemType(16, R.layout.user_item_account_manage_apply)
        addItemType(16, R.layout.user_item_account_manage_apply)
        addItemType(32, R.layout.user_item_account_manage_normal)
        addItemType(48, R.layout.user_item_account_manage_demo)
        addItemType(80, R.layout.user_item_account_manage_error)
        addItemType(96, R.layout.user_item_account_manage_invalid)
        addItemType(
            112,
            R.layout.user_item_account_manage_verify_failed
        )
    }

    /**
     * Styles the button only when its background is a QMUIRoundButtonDrawable; any other
     * background leaves the button untouched. In use: white stroke, FB8F69 text and the using
     * string at size x24. Otherwise: FB8F69 stroke, orange text and the use string at size x22.
     * All four properties are set on every call, so a recycled row never keeps the previous row's
     * look.
     */
    private fun updateUseButton(button: QMUIRoundButton, isUse: Boolean) {
        val drawable = button.background
        if (drawable is QMUIRoundButtonDrawable) {
            (drawable as QMUIRoundButtonDrawable).setStroke(
                ResUtils.getDimensionPixelOffset2(R.dimen.x2),
                if (isUse) ResUtils.getColor(R.color.white) else ResUtils.getColor(R.color.color_FB8F69)
            )
            button.setTextColor(if (isUse) ResUtils.getColor(R.color.color_FB8F69) else ResUtils.getColor(R.color.main_color_orange))
            button.text = ResUtils.format(if (isUse) ResUtils.getString2(R.string.user_using) else ResUtils.getString2(R.string.use))
            button.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (isUse) ResUtils.getDimension2(R.dimen.x24) else ResUtils.getDimension2(R.dimen.x22)
            )
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: AccountManageItemViewModel<AccountListModel?>
    ) {
        when (item.itemType) {

            16,
            112 -> {
                // Types 16 and 112 share this branch and therefore the same view ids. A null or
                // empty index shows only the plain title. A non-empty index hides the title and
                // shows the index tag, the second title and the broker name. For example, index ""
                // hides three views and sets one text, while index "12" sets four values and
                // colors the tag.
                val empty = TextUtils.isEmpty(item.index)
                helper.setGone(R.id.item_account_apply_title, !empty)
                    .setGone(R.id.item_account_apply_index, empty)
                    .setGone(R.id.item_account_apply_title_other, empty)
                    .setGone(R.id.item_account_apply_broker_name, empty)
                if (empty) {
                    helper.setText(R.id.item_account_apply_title, item.title)
                } else {
                    // The tag is orange for traders and blue otherwise. The invalid, normal and
                    // error branches repeat the same rule.
                    helper.setText(R.id.item_account_apply_index, item.index)
                        .setBackgroundResource(
                            R.id.item_account_apply_index, if (item.isTrader) R.drawable.user_account_tag_orange
                            else R.drawable.user_account_tag_blue
                        )
                        .setText(R.id.item_account_apply_title_other, item.title)
                        .setText(R.id.item_account_apply_broker_name, item.brokerName)
                }
            }

            64 -> {
                helper.setText(R.id.item_account_head_type, item.headType)
            }

            96 -> {
                helper.setText(R.id.item_account_invalid_title, item.title)
                    .setText(R.id.item_account_invalid_index, item.index)
                    .setText(R.id.item_account_invalid_broker_name, item.brokerName)
                    .setBackgroundResource(
                        R.id.item_account_invalid_index, if (item.isTrader) R.drawable.user_account_tag_orange
                        else R.drawable.user_account_tag_blue
                    )
            }

            32 -> {
                helper.setText(R.id.item_account_normal_title, item.title)
                    .setText(R.id.item_account_normal_index, item.index)
                    .setBackgroundResource(
                        R.id.item_account_normal_index, if (item.isTrader) R.drawable.user_account_tag_orange
                        else R.drawable.user_account_tag_blue
                    )
                    .setText(R.id.item_account_normal_broker_name, item.brokerName)
                    .setText(R.id.item_account_normal_netvalue, item.netValue)
                    .setText(R.id.item_account_normal_income, item.inCome)
                    .setText(R.id.item_account_normal_count, item.subCount)
                    .setGone(R.id.item_account_normal_broker_name, hideMiddle)
                // Left swipe is enabled only when the item can be unbound and hideMiddle is false,
                // so either condition alone locks the row.
                helper.getView<EasySwipeMenuLayout>(R.id.item_account_normal_swipe)
                    .setCanLeftSwipe(item.isCanUnBind && !hideMiddle)
                // The height follows hideMiddle: y128 when the broker name is hidden and y178
                // otherwise. It is set on every bind because a recycled view keeps the last height
                // it was given.
                helper.getView<ConstraintLayout>(R.id.item_account_normal_unbind)
                    .layoutParams.height =
                    if (hideMiddle) ResUtils.getDimensionPixelOffset2(R.dimen.y128)
                    else ResUtils.getDimensionPixelOffset2(R.dimen.y178)
                val button = helper.getView<QMUIRoundButton>(R.id.item_account_normal_button)
                updateUseButton(button, item.isUse)
            }

            48 -> {
                helper.setText(R.id.item_account_demo_title_desc, item.title)
                    .setText(R.id.item_account_demo_netvalue, item.netValue)
                    .setText(R.id.item_account_demo_income, item.inCome)
                val demoButton = helper.getView<QMUIRoundButton>(R.id.item_account_demo_button)
                updateUseButton(demoButton, item.isUse)
            }

            80 -> {
                helper.setText(R.id.item_account_error_title, item.title)
                    .setText(R.id.item_account_error_index, item.index)
                    .setText(R.id.item_account_error_broker_name, item.brokerName)
                    .setBackgroundResource(
                        R.id.item_account_error_index, if (item.isTrader) R.drawable.user_account_tag_orange
                        else R.drawable.user_account_tag_blue
                    )
            }

            else -> {

            }
        }
    }

    /**
     * An empty payload list falls back to a full bind through convert. Otherwise only the first
     * payload is read, and only when it is a view model. Its mItemType picks which pair of text
     * views receives the new net value and income. Any other type or payload class changes
     * nothing, so the rest of the row stays as it was.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (payloads[0] is AccountManageItemViewModel<*>) {
            val update: AccountManageItemViewModel<*> =
                payloads[0] as AccountManageItemViewModel<*>
            if (update.mItemType == 48) {
                holder.setText(R.id.item_account_demo_netvalue, update.netValue)
                    .setText(R.id.item_account_demo_income, update.inCome)
            } else if (update.mItemType == 32) {
                holder.setText(R.id.item_account_normal_netvalue, update.netValue)
                    .setText(R.id.item_account_normal_income, update.inCome)
            }
        }
    }

}
