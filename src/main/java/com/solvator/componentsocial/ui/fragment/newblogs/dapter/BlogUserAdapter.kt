/*
 * Binds recommended-user entries to rows that show an avatar, a follow button, the name, badges, a
 * news snippet and several title and content text pairs. The follow button, avatar and name are
 * registered as child clicks, so those taps reach whoever listens on the adapter. Taps on the news
 * text open the user's home page, and taps elsewhere on the row go through
 * AvatarImage.toRouterPage.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean

class BlogUserAdapter(data: MutableList<BlogItemViewBean.BlogRecommendItemUser>)
    : BaseQuickAdapter<BlogItemViewBean.BlogRecommendItemUser, BaseViewHolder>(R.layout.social_item_blog_banner_user, data) {
    override fun convert(helper: BaseViewHolder, b: BlogItemViewBean.BlogRecommendItemUser) {

        // The fourth argument is true only when the entry's userId equals the ID returned by
        // UserManager.getUserId().
        loadAvatar(helper.getView<ImageView>(R.id.item_blog_user_avatar), b.imageUrl,
                this,
                b.userId == UserManager.getUserId(), true
                , -1, -1
                , R.mipmap.followme_v2_my_head_h)

        // The button's relation is built from both directions of following, attentionHe and
        // attentionMe.
        helper.getView<AttentionButton>(R.id.item_blog_user_button).setRelation(AttentionButton.wrapRelation(b.attentionHe, b.attentionMe))
        helper.addOnClickListener(R.id.item_blog_user_button)
        helper.addOnClickListener(R.id.item_blog_user_avatar)
        helper.addOnClickListener(R.id.item_blog_user_name)

        val builder = SpanUtils()
                .append(b.name)

        // Both branches set visibility because rows are recycled: without the GONE branch, a row
        // bound earlier to a pta user would keep showing the icon.
        if (b.pta){
            helper.getView<ImageView>(R.id.icon_pta).visibility = View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.icon_pta).visibility = View.GONE
        }

        val ivBrokerItemAuth = helper.getView<ImageView>(R.id.btb_iv_rz)
        // identityVisible is used directly as a View visibility constant, and identityImage is
        // used as a drawable resource ID.
        ivBrokerItemAuth?.visibility = b.identityVisible
        ivBrokerItemAuth?.setImageResource(b.identityImage)

        val itemBlogUserNews = helper.getView<SuperExpandTextView>(R.id.item_blog_user_news)
        itemBlogUserNews?.expandString = " "
        itemBlogUserNews.setContent(b.news)
        // Tapping the expand span and tapping the text body both open the same user home page.
        itemBlogUserNews.setOnExpandSpanClickListener {
            ActivityRouterHelper.toUserHome(context, b.userId)
        }

        itemBlogUserNews.setOnClickListener {
            ActivityRouterHelper.toUserHome(context, b.userId)
        }
        helper.setText(R.id.item_blog_user_name, builder.create() ?: "")
                .setText(R.id.item_blog_user_label, b.label)
                .setText(R.id.item_blog_user_info, b.likeCount)
                .setText(R.id.item_blog_user_blog_title, b.blogTitle)
                .setText(R.id.item_blog_user_weibo, b.blogContent)
                .setText(R.id.item_blog_user_commend_title, b.commendTitle)
                .setText(R.id.item_blog_user_zan, b.commendContent)
                .setText(R.id.item_blog_user_popularity_title, b.popularityTitle)
                .setText(R.id.item_blog_user_popularity, b.popularityContent)
        helper.itemView.setOnClickListener{
            AvatarImage.toRouterPage(context,b.name,b.userId,0,"1")
        }

    }
}
