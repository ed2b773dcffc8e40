/*
 * Loads social topic categories, the labels in one category and keyword search results from
 * SocialApi, and hands each result to the attached View. Every request gets
 * RxUtils.applySchedulers, is subscribed at once, and its disposable goes into
 * mCompositeDisposable so it shares the presenter's lifetime. Category labels and search hits both
 * pass through convertLabels into AutoWrapTabBean lists. Topic categories become TopicLabelsBean
 * with their numeric fields parsed. Failures print the stack trace, and all but the category-label
 * request also notify the View.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.SocialLablesListModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabBean
import java.util.ArrayList
import javax.inject.Inject

class AddThemePresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<AddThemePresenter.View>() {

    interface View : IView {
        //请求所有专题数据成功
        fun reqAllTopicLabelsSuc(data: ArrayList<TopicLabelsBean>)

        //请求所有专题数据失败
        fun reqAllTopicLabelsFail()

        //请求观点列表数据成功
        fun reqLabelsListSuc(data: ArrayList<AutoWrapTabBean>, tabIndex: Int)

        //搜索失败
        fun reqSearchListFail()

        //搜索成功
        fun reqSearchListSuc(data: ArrayList<AutoWrapTabBean>)

    }

    /**
     * Search asks for 50 items per page, while loadLabelsList doubles this to 100.
     */
    private var pageSize = 50

    //请求所有的专题分类
    fun loadAllTopicLabels() {
        val loadAllTopicLabelsDisposable = socialApi.alltopicLabels
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    val topicLabelsBeans = ArrayList<TopicLabelsBean>()
                    // A null response, data or items still counts as success and delivers an empty
                    // list.
                    response?.data?.items?.forEach { item ->
                        val category = item.category.parseToInt()
                        val title = item.displayName
                        val sortNum = item.sortNum.parseToInt()
                        topicLabelsBeans.add(TopicLabelsBean(category, title, sortNum))
                    }
                    // With no View attached the result is simply dropped.
                    mView?.reqAllTopicLabelsSuc(topicLabelsBeans)

                }, {
                    it.printStackTrace()
                    mView?.reqAllTopicLabelsFail()
                })
        loadAllTopicLabelsDisposable.addToComposite(mCompositeDisposable)
    }

    //请求某一个分类下的数据
    fun loadLabelsList(page: Int, labelType: Int, comeFrom: Int) {
        // Arguments go in the order labelType, page, then size; with the default pageSize the size
        // is 100.
        val loadGroupListDisposable = socialApi.getLabelsList(labelType, page, pageSize * 2)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    mView?.reqLabelsListSuc(convertLabels(response, comeFrom), comeFrom)
                }, {
                    // Unlike the other two requests, this one does not notify the View on error.
                    it.printStackTrace()
                })
        loadGroupListDisposable.addToComposite(mCompositeDisposable)
    }

    //根据关键词搜索观点列表
    fun searchLabels(keyword: String, page: Int) {
        val loadSearchListDisposable = socialApi.getSearchLabelsList(keyword, page, pageSize)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    val data = convertLabels(response, -1)
                    mView?.reqSearchListSuc(data)

                }, {
                    it.printStackTrace()
                    mView?.reqSearchListFail()
                })
        loadSearchListDisposable.addToComposite(mCompositeDisposable)
    }


    /**
     * Copies each item's fields into a new AutoWrapTabBean, keeping the server order; a null
     * response, data or items gives an empty list rather than null.
     */
    private fun convertLabels(response: Response<SocialLablesListModel>?, comeFrom: Int): ArrayList<AutoWrapTabBean> {
        val data = ArrayList<AutoWrapTabBean>()
        response?.data?.items?.let {
            it.forEach { item ->
                val bean = AutoWrapTabBean()
                bean.title = item.title
                bean.tabIndex = comeFrom
                bean.category = item.category
                bean.id = item.id
                bean.ownerId = item.userId
                bean.settledPermissions = item.settledPermissions
                bean.brandInfo = item.brandInfo
                data.add(bean)
            }
        }
        return data
    }


    /**
     * Holds the parsed category and sortNum (as SortNum) with the display name; as a data class,
     * equality compares all three fields.
     */
    data class TopicLabelsBean(
            var category: Int,
            var title: String,
            var SortNum: Int)
}
