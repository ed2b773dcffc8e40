/*
 * Shows a vertical list of recommended brands in a feed item: findViews attaches one long-lived
 * RecommendBrandAdapter to the row's RecyclerView, and bindData replaces that adapter's contents
 * with the bound model's brandList, so findViews must run first for anything to appear.
 */
package com.solvator.componentsocial.provider.blog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.RecommendBrandAdapter
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 推荐品牌列表provider
 */
class RecommendBrandProvider : FeedBaseProvider() {

    var recyclerView: RecyclerView? = null
    var adapter = RecommendBrandAdapter(ArrayList())

    override val layoutId: Int
        get() = R.layout.social_view_blog_recommend_brand

    override fun findViews() {
        recyclerView = holder?.getView(R.id.rv_recommend_brand)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

    override val itemViewType: Int
        get() = 5

    override fun bindData() {
        (model as? FeedRecommendBrandViewModel)?.apply {
            // Runs only when the model is a FeedRecommendBrandViewModel; any other model leaves
            // the adapter showing the list it last held.
            adapter.setList(brandList)
        }
    }

}
