/*
 * Predicate over feed items that selects blog view models whose headWrapper.userId equals the
 * event's toUserId.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.basiclib.event.ShliedUserChangeEvent
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel

/**
 * 匹配作者ID与事件目标用户ID相同的blog
 */
class ChangedUserMatcher(private val event: ShliedUserChangeEvent) : (FeedBurryModel) -> Boolean {

    override fun invoke(item: FeedBurryModel): Boolean {
        // Compares against the string form of toUserId, so a toUserId of 42 matches a userId of
        // "42".
        return (item as? FeedBlogBaseViewModel)?.headWrapper?.userId == event.toUserId.toString()
    }
}
