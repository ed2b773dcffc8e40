/*
 * Builds a paged theme list for a view by combining two socialApi requests: page 1 of blog topics
 * and the current page of labels. loadThemeData zips both results into ThemeViewBean items and
 * appends them to themeList. It then passes the whole list to the View, or calls loadThemeDataFail
 * when the combined request fails. currPage and themeList persist across calls: refresh true
 * resets them, and later calls with refresh false page forward from there.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.prepareRequest
import com.solvator.basiclib.expand.kotlin.prepareResult
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean
import com.solvator.basiclib.utils.parseToInt
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SocialThemePresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<SocialThemePresenter.View>() {

    /**
     * Next label page to request. It advances only after a successful result, so a failed load
     * asks for the same page again.
     */
    private var currPage = 1
    private var pageSize = 10
    /** 列表数据 */
    private var themeList = ArrayList<ThemeViewBean>()

    /**
     * 获取主题列表
     */
    @SuppressLint("CheckResult")
    fun loadThemeData(refresh: Boolean) {
        if (refresh) {
            currPage = 1
            // themeList is emptied here, so the old items are gone even if the refresh later
            // fails.
            themeList.clear()
        }

        // Blog topics always come from page 1, whatever currPage is. On later pages they only
        // filter out repeated labels. A failure here becomes an empty page and never fails the
        // load.
        val blogs = socialApi.getTopicData(1, pageSize, 2)
            .prepareRequest()
            .onErrorReturn {
                createEmptyTopicPage()
            }
        val labels = socialApi.getLabelList(3, currPage, pageSize)
            .prepareRequest()
            .onErrorReturn {
                // On refresh a label failure becomes an empty page, so blog topics can still show.
                // On a later page the error is rethrown, zip fails and the error callback runs.
                if (refresh) createEmptyLabelPage() else throw it
            }

        // Example on refresh: blogs 5 and 7 and labels 5 and 9 give blog 5, blog 7 and topic 9. On
        // a later page the same blogs add no rows, and labels 7 and 12 give only topic 12.
        val requests = Observable.zip(blogs, labels,
            BiFunction<ResponsePage<BlogTopicsModel>, ResponsePage2<CommonTopicModel>, ArrayList<ThemeViewBean>> { t1, t2 ->
                val list = ArrayList<ThemeViewBean>()
                // Blog ids are collected on every page, not just on refresh, so labels that repeat
                // a blog are always dropped.
                val labelList = ArrayList<Int>()
                t1.data?.list?.forEach { feed ->
                    labelList.add(feed.id.parseToInt())
                    if (refresh) {
                        list.add(
                            ThemeViewBean(
                                ThemeViewBean.blogItemType,
                                feed.id?.parseToInt() ?: -1, feed.icon.orEmpty(), feed.title.orEmpty(),
                                feed.intro.orEmpty(), feed.createTime.orEmpty(), feed.statisticsInfo?.readCount ?: 0L,
                                feed.statisticsInfo?.commentCount ?: 0L
                            ).apply {
                                category = feed.category
                                userId = feed.userId
                                brandInfo = feed.brandInfo
                            }
                        )
                    }
                }
                t2.data?.items?.forEach { topic ->
                    if (!labelList.contains(topic.id)) {
                        list.add(
                            ThemeViewBean(
                                ThemeViewBean.topicItemType,
                                topic.id, topic.icon.orEmpty(), topic.title.orEmpty(),
                                topic.intro.orEmpty(), topic.createTime.orEmpty(), topic.readCount,
                                topic.commentCount
                            ).apply {
                                category = topic.category
                                userId = topic.userId
                                brandInfo = topic.brandInfo
                            }
                        )
                    }
                }
                list
            })

        requests?.prepareResult()
            ?.subscribe(
                {
                    // currPage advances on every success, even an empty one. The no-more flag
                    // tests the page after filtering, so a later page whose labels all repeat blog
                    // ids also counts as no more.
                    currPage++
                    themeList.addAll(it)
                    // 加载下一页拿到一页空数据，则没有下一页了
                    val llNoMore = it.isEmpty() && !refresh
                    // The whole accumulated list is passed, not just this page. A failed label
                    // request on a later page goes to the error branch instead.
                    mView?.loadThemeDataSuccess(themeList, llNoMore)
                },
                {
                    it.printStackTrace()
                    mView?.loadThemeDataFail()
                }
            )?.addTo(mCompositeDisposable)
    }

    /**
     * Used instead of a failed label response on refresh. data gets an empty items list, so the
     * zip function sees no labels.
     */
    private fun createEmptyLabelPage(): ResponsePage2<CommonTopicModel> {
        val page = ResponsePage2<CommonTopicModel>()
        page.data = ResponsePage2.ResponsePageData()
        page.data!!.items = emptyList()
        return page
    }

    /**
     * Used instead of a failed blog response. With an empty list, zip yields no blog rows and
     * filters no labels.
     */
    private fun createEmptyTopicPage(): ResponsePage<BlogTopicsModel> {
        val response = ResponsePage<BlogTopicsModel>()
        response.data = ResponsePage.ResponsePageData()
        response.data!!.list = emptyList()
        return response
    }

    /**
     * loadThemeDataSuccess receives the presenter's own themeList instance, which later loads keep
     * changing.
     */
    interface View : IView {
        fun loadThemeDataSuccess(t: ArrayList<ThemeViewBean>?, isNoMore: Boolean)
        fun loadThemeDataFail()
    }

    /** @param Id 话题id，topicId */
    data class ThemeViewBean(
        val type: Int,
        val Id: Int = 0,
        val Icon: String = "",
        val title: String = "",
        val Intro: String = "",
        val CreateTime: String,
        val ReadCount: Long = 0,
        val CommentCount: Long = 0,
    ) : MultiItemEntity {

        /**
         * itemType returns one of these values, which lets a multi-item adapter tell blog rows
         * from label rows.
         */
        companion object {
            var blogItemType = 1
            var topicItemType = 2
        }

        /**
         * These are declared in the body, so they are left out of the generated equals, hashCode,
         * toString and copy.
         */
        var category: Int = 0
        var userId: Int = 0
        var brandInfo: BrandInfoBean? = null

        override val itemType: Int
            get() = type

    }
}
