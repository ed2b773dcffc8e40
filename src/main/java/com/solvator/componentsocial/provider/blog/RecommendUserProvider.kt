/*
 * Shows a vertical list of recommended users in a feed item and reports taps on their follow
 * buttons. findViews attaches one RecommendUserAdapter to the RecyclerView, and bindData fills it
 * from userList and installs the child-click handler. On a tap, that handler records a statistics
 * entry through sendBuriedPoint and posts an AttentionRecommendUser event on the default EventBus.
 * The handler re-reads model when the tap happens, so it acts on whichever model is bound at that
 * moment.
 */
package com.solvator.componentsocial.provider.blog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.event.AttentionRecommendUser
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.RecommendUserAdapter
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider
import org.greenrobot.eventbus.EventBus

/**
 * 推荐用户列表provider
 */
class RecommendUserProvider : FeedBaseProvider(){

    var recyclerView: RecyclerView? = null
    var adapter = RecommendUserAdapter(ArrayList())


    override val layoutId: Int
        get() = R.layout.social_view_blog_recommend_user

    override fun findViews() {
        recyclerView = holder?.getView(R.id.rv_recommend_user)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

    override val itemViewType: Int
        get() = 2

    override fun bindData() {

        (model as? FeedRecommendUserViewModel)?.apply {
            adapter.setList(userList)
        }
        // Marks the follow button so its taps reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.ab_attention)

        //关注
        adapter.setOnItemChildClickListener { _, _, position ->
            (model as? FeedRecommendUserViewModel)?.run {


                EventBus.getDefault()
                    .apply {
                        val user = AttentionRecommendUser()
                        // The event carries the tapped user's id and current follow flag, so the
                        // follow change itself is left to the event's subscribers.
                        user.userId = userList[position].userId
                        user.isAttention = userList[position].isAttentionHe
                        sendBuriedPoint(userList[position].wrapper)
                        post(user)
                    }
            }

        }

    }

    private fun sendBuriedPoint(wrapper: FeedBuriedPointWrapper?) {
        // Any non-positive id from UserManager is reported as 0, so -1 becomes 0 and 57 stays 57.
        val userId = if (UserManager.getUserId() > 0) {
            UserManager.getUserId()
        } else {
            0
        }
        // An item without a wrapper records nothing, but its event is still posted.
        wrapper?.let {
            AppStatisticsWrap.recordStatistics(
                it.feedId,
                4,
                1,
                11,
                "index/recommend",
                NetworkUtils.getIPAddress(true),
                "Android",
                it.sourceId,
                userId
            )
        }
    }
}
