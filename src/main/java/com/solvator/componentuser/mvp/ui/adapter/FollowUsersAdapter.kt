/*
 * Binds each FollowUsersItemViewModel to a user_item_follow_users row: the name, two info texts,
 * an outlined description badge, an avatar, and a follow button. The badge takes its text and
 * color from the item. The follow button's text, colors, stroke and left check icon all switch on
 * isFollow. Taps on the follow button go to the adapter's child-click listener instead of being
 * handled here.
 */
package com.solvator.componentuser.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.componentuser.R
import com.solvator.componentuser.model.FollowUsersItemViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class FollowUsersAdapter(data: MutableList<FollowUsersItemViewModel>) :
    BaseQuickAdapter<FollowUsersItemViewModel, BaseViewHolder>(
        R.layout.user_item_follow_users, data
    ) {

    override fun convert(helper: BaseViewHolder, item: FollowUsersItemViewModel) {
        // addOnClickListener marks the follow button as a child view, so its taps reach the
        // adapter's item-child click listener and not the row click.
        helper.setText(R.id.item_follow_users_name, item.userName) //名称
            .setText(R.id.item_follow_users_left, item.leftInfo)
            .setText(R.id.item_follow_users_right, item.rightInfo)
            .addOnClickListener(R.id.item_follow_users_follow)

        // The badge outline below uses the same descColor as its text. The as? cast skips the
        // stroke when the background is not a QMUIRoundButtonDrawable.
        val descBtn: QMUIRoundButton = helper.getView(R.id.item_follow_users_desc)
        descBtn.text = item.userDesc
        descBtn.setTextColor(item.descColor)
        (descBtn.background as? QMUIRoundButtonDrawable)?.setStroke(ResUtils.getDimensionPixelSize(R.dimen.x2),item.descColor)

        val imageView = helper.getView<AvatarImage>(R.id.item_follow_users_avatar)
        imageView.setAvatarUrl(item.avatarUrl)

        val followBtn: QMUIRoundButton = helper.getView(R.id.item_follow_users_follow)
        // A followed user gets has_attention in grey with a white stroke. An unfollowed one gets
        // "+ " plus attention in orange with an orange stroke.
        followBtn.text = if (item.isFollow) ResUtils.getString(R.string.has_attention) else "+ " + ResUtils.getString(R.string.attention)
        followBtn.setTextColor(ResUtils.getColor(if (item.isFollow) R.color.grey_99 else R.color.main_color_orange))
        (followBtn.background as? QMUIRoundButtonDrawable)?.setStroke(
            ResUtils.getDimensionPixelSize(R.dimen.x2), ResUtils.getColor(if (item.isFollow) R.color.white else R.color.main_color_orange))

        // Rows are recycled, so the else branch must clear the icon; otherwise an unfollowed row
        // reusing a followed row's view would keep the check mark.
        if (item.isFollow){
            val drawable = ResUtils.getDrawable(R.mipmap.icon_grey_check)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size here; left unset, the icon would have no size.
            drawable.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
            followBtn.setCompoundDrawables(drawable,null,null,null)
        }else {
            followBtn.setCompoundDrawables(null,null,null,null)
        }
    }

}
