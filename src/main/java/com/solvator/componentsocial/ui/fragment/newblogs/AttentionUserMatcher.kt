/*
 * Predicate over feed items: true when the item is a FeedBlogBaseViewModel whose
 * headWrapper.userId equals the userId carried by the AttentionUser.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.basiclib.event.AttentionUser
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel

/**
 * 匹配作者为事件中用户的blog
 */
class AttentionUserMatcher(private val user: AttentionUser) : (FeedBurryModel) -> Boolean {

    override fun invoke(item: FeedBurryModel): Boolean {
        return (item as? FeedBlogBaseViewModel)?.headWrapper?.userId == user.userId
    }
}
