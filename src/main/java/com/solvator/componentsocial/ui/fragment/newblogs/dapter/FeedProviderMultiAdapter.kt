/*
 * Drives the main feed through one adapter that holds one item provider per kind of card. The
 * kinds are short and long blogs in several image layouts, videos, articles, ads, traders, news,
 * recommendations, themes, comments and opinions. Each item's itemType selects the provider that
 * creates and binds its row. Every tappable child view of every card kind is registered here, so
 * taps on those views are reported through the adapter's single child click callback. Load-more
 * support comes from the mixed-in module.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.provider.blog.AdProvider
import com.solvator.componentsocial.provider.blog.NewTraderProvider
import com.solvator.componentsocial.provider.blog.NewsImageProvider
import com.solvator.componentsocial.provider.blog.NewsVideoProvider
import com.solvator.componentsocial.provider.blog.OpinionNormalProvider
import com.solvator.componentsocial.provider.blog.RecommendBrandProvider
import com.solvator.componentsocial.provider.blog.RecommendUserProvider
import com.solvator.componentsocial.provider.blog.RelatedThemeProvider
import com.solvator.componentsocial.provider.blog.TraderDynamicProvider
import com.solvator.componentsocial.provider.blog.UserCommentProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogArticleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageDoubleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageMultiProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageSingleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageTripleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogNormalProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogVideoProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageDoubleProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageMultiProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageSingleProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageTripleProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogNormalProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogVideoProvider
import com.solvator.quickadapter.ProviderMultiAdapterWrap

class FeedProviderMultiAdapter : ProviderMultiAdapterWrap<FeedBurryModel>(), LoadMoreModule {

    init {
        // Providers are keyed by the item type each one declares, so each provider needs a type of
        // its own.
        addItemProvider(ShortBlogNormalProvider())
        addItemProvider(ShortBlogImageSingleProvider())
        addItemProvider(ShortBlogImageDoubleProvider())
        addItemProvider(ShortBlogImageTripleProvider())
        addItemProvider(ShortBlogImageMultiProvider())
        addItemProvider(ShortBlogVideoProvider())

        // Long-blog providers mirror the short-blog set and add an article layout.
        addItemProvider(LongBlogNormalProvider())
        addItemProvider(LongBlogImageSingleProvider())
        addItemProvider(LongBlogImageDoubleProvider())
        addItemProvider(LongBlogImageTripleProvider())
        addItemProvider(LongBlogImageMultiProvider())
        addItemProvider(LongBlogVideoProvider())
        addItemProvider(LongBlogArticleProvider())

        // These providers handle the non-blog card kinds.
        addItemProvider(AdProvider())
        addItemProvider(NewTraderProvider())
        addItemProvider(TraderDynamicProvider())
        addItemProvider(NewsImageProvider())
        addItemProvider(NewsVideoProvider())
        addItemProvider(RecommendBrandProvider())
        addItemProvider(RelatedThemeProvider())
        addItemProvider(UserCommentProvider())
        addItemProvider(RecommendUserProvider())

        addItemProvider(OpinionNormalProvider())


        // A child id is only wired when the bound row's layout contains a view with that id. Ids
        // that a card's layout lacks are skipped for that card.
        addChildClickViewIds(
            R.id.iv_more,
            R.id.tv_follow,
            R.id.tv_sub_opinion,
            R.id.tv_blog_content,
            R.id.tv_blog_title,
        )

        addChildClickViewIds(
            R.id.blog_base_tv_like,
            R.id.blog_base_tv_comment,
            R.id.blog_base_tv_share,
            R.id.tv_more_comment
        )

        // Some ids repeat across these groups, for example tv_blog_content, the like, comment and
        // share ids, view_click_account and view_click_broker. The library stores the ids in a
        // set, so each repeat registers only once.
        addChildClickViewIds(
            R.id.view_more_click,
            R.id.view_follow_click,
            R.id.tv_blog_content,
            )

        addChildClickViewIds(
            R.id.blog_base_tv_like,
            R.id.blog_base_tv_comment,
            R.id.blog_base_tv_share,
        )

        addChildClickViewIds(
            R.id.view_click_symbol,
            R.id.view_click_account,
            R.id.view_click_broker,
        )

        addChildClickViewIds(
            R.id.view_click_account,
            R.id.view_click_broker
        )

        // The last groups add the brand comment count, delete and blog entries, and the see-all
        // link.
        addChildClickViewIds(R.id.tv_brand_comment_count)

        addChildClickViewIds(R.id.ll_delete, R.id.tv_blog)

        addChildClickViewIds(R.id.tv_see_all)
    }

    /**
     * The type is read straight from the item. Every FeedBurryModel therefore needs an itemType
     * that some registered provider declares, and position has to be within data. For example, an
     * item whose itemType equals the type AdProvider declares is bound by AdProvider.
     */
    override fun getItemType(data: List<FeedBurryModel>, position: Int): Int {
        return data[position].itemType
    }

}
