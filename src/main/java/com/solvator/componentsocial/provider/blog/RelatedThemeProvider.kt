/*
 * Shows related topics in a horizontal strip with a "see all" link and routes a tapped topic to
 * its page. findViews sets up the link and a horizontally scrolling list, and bindData then shows
 * or hides the link, loads the adapter from themeList and sets the click handler. The handler
 * captures the model that was bound when bindData ran.
 */
package com.solvator.componentsocial.provider.blog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.RelatedThemeAdapter
import com.solvator.componentsocial.model.ViewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 相关话题provider
 */
class RelatedThemeProvider : FeedBaseProvider() {

    var seeAllView: TextView? = null
    var recyclerView: RecyclerView? = null
    var adapter = RelatedThemeAdapter(ArrayList())

    override val layoutId: Int
        get() = R.layout.social_view_blog_related_theme

    override fun findViews() {
        seeAllView = holder?.getView(R.id.tv_see_all)
        recyclerView = holder?.getView(R.id.rv_related_theme)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView?.layoutManager = layoutManager

        recyclerView?.adapter = adapter
    }

    override val itemViewType: Int
        get() = 6

    override fun bindData() {
        (model as? FeedThemeViewModel)?.let {

            // The link appears only for two or more topics, so a list of 0 or 1 hides it.
            if (it.themeList.size > 1){
                seeAllView?.visibility = View.VISIBLE
            }else{
                seeAllView?.visibility = View.GONE
            }

            adapter.setList(it.themeList)

            adapter.setOnItemClickListener { _, _, position ->
                if (position >= 0 && position < it.themeList.size) {
                    val themeWrapper = it.themeList[position]
                    // Any type other than 2 opens the topic gather page through ARouter with
                    // themeId as "id". Type 2 is treated as a symbol and opens its detail page
                    // instead.
                    if (themeWrapper.type != 2) {
                        ARouter.getInstance()
                            .build("/social/topicgather")
                            .withInt("id", themeWrapper.themeId)
                            .navigation(context)
                    } else {
                        var title = themeWrapper.title
                        // Removes every '#' and '$' from the title, so "#EURUSD$" is passed on as
                        // "EURUSD".
                        title = title.replace("#", "").replace("\$", "")
                        ActivityRouterHelper.openSymbolDetail(title)
                    }
                }
            }
        }
    }
}
