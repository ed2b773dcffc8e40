/*
 * Binds trader dynamic posts into a list. Each row shows the trader's avatar, the name with the
 * account index, profit, follower count, the post text, a stack of avatars and a follow button.
 * Taps on the avatar or the name open the trader's details, and taps on the card or the text open
 * the post. The two private helpers turn a row item into the matching router call.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogItemTraderDynamic
import com.solvator.quickadapter.AdapterWrap

class BlogTraderDynamicAdapter(data: List<BlogItemTraderDynamic>) :
    AdapterWrap<BlogItemTraderDynamic, BaseViewHolder>(R.layout.social_item_blog_trader_details_item, data) {


    private fun openBlogDetail(model: BlogItemTraderDynamic) {
        // Only dynamicId comes from the item, and every other argument is a fixed default. The
        // context is cast to Activity, so the adapter has to run with an Activity context or the
        // cast throws.
        val blogDetailModel = BlogDetailModel(model.dynamicId, 0, "", false, "", false,false)
        ActivityRouterHelper.openBlogDetail(context as Activity, blogDetailModel, 0)
    }

    private fun openTraderInfo(model: BlogItemTraderDynamic) {
        // Passes the item's nickname, userId and accountIndex, with a fixed last argument of 1.
        ActivityRouterHelper.openTraderDetailWithTabAndName(context, model.nickname, model.userId, model.accountIndex, 1)
    }

    override fun convert(helper: BaseViewHolder, b: BlogItemTraderDynamic) {

        helper.getView<AvatarImage>(R.id.avatar_image).showSuffix(false)
        helper.getView<AvatarImage>(R.id.avatar_image).setAvatar(b.userId, "", 0, 0)
        // The follow button is shown only when the post's userId differs from the id UserManager
        // returns, so it stays hidden on the user's own posts.
        helper.setVisible(R.id.attention, b.userId != UserManager.getUserId())
            .setText(R.id.tv_nickname, "${b.nickname} #${b.accountIndex}")
            .setText(R.id.tv_profit, b.profit)
            .setText(
                R.id.tv_profit_num,
                String.format(
                    ResUtils.getString(R.string.chat_followme_follow_profit_count),
                    b.followerNum
                )
            )

        // Avatar, name and card taps go through the login-checked click helper.
        helper.getView<View>(R.id.avatar_image).setOptionalOnClickWithIfLogin {
            openTraderInfo(b)
        }

        helper.getView<View>(R.id.tv_nickname).setOptionalOnClickWithIfLogin {
            openTraderInfo(b)
        }

        // The badge is reset first because rows are recycled. Without the reset, a badge from an
        // earlier item would stay on this row.
        helper.getView<ImageView>(R.id.img_pta).visibility = View.GONE
        // The badge is shown when any tag's English name is exactly "PTA". An empty tag list
        // leaves it gone.
        b.tagList.forEach {
            if (TextUtils.equals(it.nameInEnglish, "PTA")) {
                helper.getView<ImageView>(R.id.img_pta).visibility = View.VISIBLE
            }

        }


        helper.getView<View>(R.id.card_container).setOptionalOnClickWithIfLogin {
            openBlogDetail(b)
        }

        // The text gets a plain click listener rather than the login-checked helper, so tapping it
        // opens the post without going through that check.
        helper.getView<SuperExpandTextView>(R.id.tv_info)?.apply {
            text = b.info
            setOnClickListener { openBlogDetail(b) }
        }

        helper.getView<DiscussionAvatarView>(R.id.social_blog_pl_people_icon2).initDatas(b.avatarList)
        // The relation is built from isFollow and a fixed false.
        helper.getView<AttentionButton>(R.id.attention).setRelation(AttentionButton.wrapRelation(b.isFollow, false))
    }

}
