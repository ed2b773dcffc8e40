package com.solvator.componentsocial.widget.comment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.request.BannerRequest
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.TopBlogViewModel
import com.solvator.quickadapter.AdapterWrap
import io.reactivex.disposables.CompositeDisposable

/**
 * Header of the recommend and theme feeds: the banner strip and a row of topics, loaded again on
 * every refresh. A section with nothing to show stays hidden.
 */
class BlogRecommendHeader(activity: Activity?) : LinearLayout(activity) {

    /** The feed list this header sits on; kept for the owner. */
    var recycleView: RecyclerView? = null

    private var type = 0
    private var topicId = 0
    private var pageType = 0
    private val disposables = CompositeDisposable()
    private val bannerAdapter = BannerAdapter(ArrayList())
    private val themeAdapter = ThemeAdapter(ArrayList())
    private val bannerList: RecyclerView
    private val themeList: RecyclerView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.social_view_blog_recommend_header, this, true)
        bannerList = findViewById(R.id.recommend_header_banner)
        themeList = findViewById(R.id.recommend_header_themes)
        bannerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bannerList.adapter = bannerAdapter
        themeList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        themeList.addItemDecoration(ThemeItemDecoration())
        themeList.adapter = themeAdapter
    }

    /** The label location asked for when the topics are loaded. */
    fun setType(type: Int) {
        this.type = type
    }

    fun setTopicId(topicId: Int) {
        this.topicId = topicId
    }

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    /**
     * Loads the banners and the topics again. A failed request leaves that section as it was.
     */
    fun refresh() {
        val api = HttpManager.getInstance().socialApi
        disposables.add(
            api.getBannerList(BannerRequest(1, 15, 1))
                .map(BannerListMapper)
                .compose(RxUtils.applySchedulers())
                .subscribe({ banners ->
                    bannerAdapter.setList(banners)
                    bannerList.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
                }, { it.printStackTrace() })
        )
        disposables.add(
            api.getLabelList(type, 1, 6)
                .map(ThemeListMapper)
                .compose(RxUtils.applySchedulers())
                .subscribe({ themes ->
                    themeAdapter.setList(themes)
                    themeList.visibility = if (themes.isEmpty()) View.GONE else View.VISIBLE
                }, { it.printStackTrace() })
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * One banner: its picture, link code, title, subtitle and config code; routeParam is what a
     * tap hands on.
     */
    class BannerBean(
        val imgUrl: String?,
        val activeLink: String?,
        val title: String?,
        val subTitle: String?,
        val configCode: Int
    ) {
        var routeParam: String? = null
    }

    /**
     * One cell of the topic row: the header cell, a topic, or the "more" footer cell.
     */
    class ThemeViewBean(
        val type: Int,
        val id: Int = 0,
        val icon: String? = null,
        val title: String? = null,
        val category: Int = 0
    ) {
        companion object {
            const val typeHeader = 0
            const val typeItem = 1
            const val typeFooter = 2
        }
    }

    private class BannerAdapter(data: MutableList<BannerBean>) :
        AdapterWrap<BannerBean, BaseViewHolder>(R.layout.social_item_recommend_header_banner, data) {
        override fun convert(holder: BaseViewHolder, item: BannerBean) {
            GlideApp.with(context).load(item.imgUrl)
                .into(holder.getView<ImageView>(R.id.recommend_header_banner_image))
        }
    }

    private class ThemeAdapter(data: MutableList<ThemeViewBean>) :
        AdapterWrap<ThemeViewBean, BaseViewHolder>(R.layout.social_item_recommend_header_theme, data) {
        override fun convert(holder: BaseViewHolder, item: ThemeViewBean) {
            holder.setText(R.id.recommend_header_theme_title, item.title ?: "")
            holder.itemView.setOnClickListener { view ->
                if (item.type == ThemeViewBean.typeItem) {
                    ARouter.getInstance()
                        .build("/social/topicgather")
                        .withInt("id", item.id)
                        .navigation(context)
                } else {
                    ThemeItemClickAction(view)
                }
            }
        }
    }

    /**
     * The pinned blogs of a page: title and "author · time" line.
     */
    class TopBlogAdapter(data: MutableList<TopBlogViewModel>) :
        AdapterWrap<TopBlogViewModel, BaseViewHolder>(R.layout.item_top_blog, data) {
        override fun convert(holder: BaseViewHolder, item: TopBlogViewModel) {
            holder.setText(R.id.blog_content, item.title ?: "")
        }
    }
}
