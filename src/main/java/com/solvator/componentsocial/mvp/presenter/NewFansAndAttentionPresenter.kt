/*
 * Loads paged user lists for a social screen (fans, followed users, visitors or keyword search
 * results) and hands them to a View. The public load picks one of six private loaders from the
 * list type and whether the user id names someone other than the signed-in user. Each loader calls
 * SocialApi, maps the response into CommonUseViewModel rows wrapped in a ConvertModel, then
 * reports rows, a has-more flag and, except for search, a total count back to the view. All
 * loaders share one pageIndex, which refresh resets to 1 and each successful page advances.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.componentsocial.model.ViewModel.CommonUseViewModel
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Presenter whose SocialApi is supplied by constructor injection; results go to the attached View
 * through mView, and calls are skipped while mView is null.
 */
class NewFansAndAttentionPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<NewFansAndAttentionPresenter.View>() {

    /**
     * Next page to request, starting at 1, shared by every list type. It only advances after a
     * successful response, so a failed call leaves it unchanged and the next load asks for the
     * same page again.
     */
    private var pageIndex = 1

    /**
     * Resetting pageIndex before loading makes the first page come back with isRefresh true, so
     * the view can tell a fresh list apart from an appended page.
     */
    fun refresh(userId: Int, type: Int, keyword: String) {
        pageIndex = 1
        load(userId,type,keyword,true)
    }

    /**
     * Loads the page at the current pageIndex for the given list type; pageSize defaults to 15 and
     * also sets the threshold for the has-more flag.
     */
    fun load(userId: Int, type: Int, keyword: String, isRefresh: Boolean = false, pageSize: Int = 15) {
        // type 0: attentions, 2: visitors, 3: search, any other type: fans
        when (type) {
            0 -> {
                // A positive id that differs from the signed-in user selects that user's list; 0,
                // a negative id or the user's own id falls back to the signed-in user's list.
                if (userId > 0 && userId != UserManager.getUserId()) {
                    loadUserAttentions(type,userId, isRefresh, pageSize)
                } else {
                    loadMyAttentions(type,isRefresh, pageSize)
                }
            }
            2 -> {
                loadUserVisitors(type,userId, isRefresh, pageSize)
            }

            3 -> searchUsers(keyword, isRefresh, pageSize)
            else -> {
                // Every type other than 0, 2 and 3 lands here, so any unknown type is treated as a
                // fans list.
                if (userId > 0 && userId != UserManager.getUserId()) {
                    loadUserFans(type,userId, isRefresh, pageSize)
                } else {
                    loadMyFans(type,isRefresh, pageSize)
                }
            }
        }

    }

    /**
     * Appends one row per item to list, reading names, intro and role from userInfo.baseInfo.
     * Missing numbers become 0, missing text becomes an empty string and missing isNew becomes
     * false. If the response, its data or its items are null, nothing is added.
     */
    private fun addAttentionViewModels(model: ResponsePage2<GetMyAttentionResponse>?, list: MutableList<CommonUseViewModel>) {
        if (model?.data?.items != null) {
            for (item in model.data.items) {
                val userId = item?.userInfo?.baseInfo?.userId ?: 0
                val nickName = item?.userInfo?.baseInfo?.nickName ?: ""
                val attentionCount = item?.userInfo?.attentionCount ?: 0
                val fansCount = item?.userInfo?.fansCount ?: 0
                val userIntro = item?.userInfo?.baseInfo?.userIntro ?: ""
                val accountRole = item?.userInfo?.baseInfo?.accountRole ?: 0
                val flag = item?.userInfo?.flag ?: 0
                val isNew = item?.isNew ?: false
                // The relation passed to the row is built by AttentionButton.wrapRelation from the
                // two follow flags on the item.
                val relation = AttentionButton.wrapRelation(item.isAttentionHe,item.isAttentionMe)
                list.add(CommonUseViewModel(
                    userId,
                    nickName,
                    attentionCount, fansCount,
                    userIntro,
                    accountRole,
                    flag, isNew, relation
                ))
            }
        }
    }

    /**
     * Used for visitor lists, where the fields sit directly on userInfo rather than under
     * baseInfo. This version also carries the thumbnail avatar, never marks a row as new, and
     * takes the relation value straight from relationshipWithObserver.
     */
    private fun addRelationViewModels(model: ResponsePage2<GetMyAttentionResponse>?, list: MutableList<CommonUseViewModel>) {
        if (model?.data?.items != null) {
            for (item in model.data.items) {
                val userId = item?.userInfo?.userId ?: 0
                val nickName = item?.userInfo?.nickName ?: ""
                val attentionCount = item?.userInfo?.attentionCount ?: 0
                val fansCount = item?.userInfo?.fansCount ?: 0
                val userIntro = item?.userInfo?.intro ?: ""
                val accountRole = item?.userInfo?.accountRole ?: 0
                val flag = item?.userInfo?.flag ?: 0
                val avatar = item?.userInfo?.avatarUrlThumbnail?: ""
                val relation = item.relationshipWithObserver
                list.add(CommonUseViewModel(
                    userId, nickName,
                    attentionCount, fansCount,
                    userIntro,
                    accountRole,
                    flag, false, avatar, relation
                ))
            }
        }
    }

    /**
     * The request also carries the current time in milliseconds as its third argument.
     */
    private fun loadMyFans(type:Int,isRefresh: Boolean, pageSize: Int) {
        socialApi.getMyFansSocial2(pageIndex, pageSize, System.currentTimeMillis())
                .applySchedulers()
                .map {
                    // On failure the map still produces a ConvertModel, with success false and no
                    // list, so the subscriber can report the failure through loadDataFail.
                    if (it.isSuccess) {
                        val list = mutableListOf<CommonUseViewModel>()

                        addAttentionViewModels(it, list)

                        // The ConvertModel carries the server's count, a success flag and the rows
                        // built above.
                        return@map CommonUseViewModel.ConvertModel(it.data.count, true, list)
                    } else {
                        return@map CommonUseViewModel.ConvertModel(it.data.count, false, null)
                    }
                }
                .subscribe(Consumer {
                    if (it.success) {
                        // hasMore is true only when the page came back full; with pageSize 15, 15
                        // rows give true and 9 rows give false. A null list counts as 0 rows.
                        pageIndex++
                        mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list ?: mutableListOf())
                        // The total is reported only when the server sent a count. The
                        // FansAttentionUserChange event that follows is posted either way and may
                        // carry a null count.
                        it.count?.let { count -> mView?.getTotalNumSuccess(count) }
                        EventBus.getDefault().post(FansAttentionUserChange(type,it.count))
                    } else {
                       mView?.loadDataFail()
                    }
                }, Consumer {
                    // Errors thrown anywhere in the chain end up here and are shown as a failed
                    // load.
                    it.printStackTrace()
                   mView?.loadDataFail()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Same flow as loadMyFans, but uses the endpoint for the given user's fans.
     */
    private fun loadUserFans(type:Int,userId: Int, isRefresh: Boolean, pageSize: Int) {
        socialApi.getUserFans(userId, pageIndex, pageSize)
                .applySchedulers()
                .map {
                    if (it.isSuccess) {
                        val list = mutableListOf<CommonUseViewModel>()

                        addAttentionViewModels(it, list)

                        return@map CommonUseViewModel.ConvertModel(it.data.count, true, list)
                    } else {
                        return@map CommonUseViewModel.ConvertModel(it.data.count, false, null)
                    }
                }
                .subscribe(Consumer {
                    if (it.success) {
                        pageIndex++
                        mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list ?: mutableListOf())
                        it.count?.let { count -> mView?.getTotalNumSuccess(count) }
                        EventBus.getDefault().post(FansAttentionUserChange(type,it.count))
                    } else {
                       mView?.loadDataFail()
                    }
                }, Consumer {
                    it.printStackTrace()
                   mView?.loadDataFail()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Same flow as loadMyFans, but this request is built with a fixed 15 and an empty string
     * rather than the pageSize parameter.
     */
    private fun loadMyAttentions(type:Int,isRefresh: Boolean, pageSize: Int) {
        socialApi.getMyAttentions(pageIndex, 15, "")
                .applySchedulers()
                .map {
                    if (it.isSuccess) {
                        val list = mutableListOf<CommonUseViewModel>()

                        addAttentionViewModels(it, list)

                        return@map CommonUseViewModel.ConvertModel(it.data.count, true, list)
                    } else {
                        return@map CommonUseViewModel.ConvertModel(it.data.count, false, null)
                    }
                }
                .subscribe(Consumer {
                    if (it.success) {
                        pageIndex++
                        mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list ?: mutableListOf())
                        it.count?.let { count -> mView?.getTotalNumSuccess(count) }
                        EventBus.getDefault().post(FansAttentionUserChange(type,it.count))
                    } else {
                       mView?.loadDataFail()
                    }
                }, Consumer {
                    it.printStackTrace()
                   mView?.loadDataFail()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Same flow as loadMyFans, but uses the endpoint for the list of users the given user follows.
     */
    private fun loadUserAttentions(type:Int, userId: Int, isRefresh: Boolean, pageSize: Int) {
        socialApi.getUserAttentions(userId, pageIndex, pageSize)
                .applySchedulers()
                .map {
                    if (it.isSuccess) {
                        val list = mutableListOf<CommonUseViewModel>()

                        addAttentionViewModels(it, list)

                        return@map CommonUseViewModel.ConvertModel(it.data.count, true, list)
                    } else {
                        return@map CommonUseViewModel.ConvertModel(it.data.count, false, null)
                    }
                }
                .subscribe(Consumer {
                    if (it.success) {
                        pageIndex++
                        mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list ?: mutableListOf())
                        it.count?.let { count -> mView?.getTotalNumSuccess(count) }
                        EventBus.getDefault().post(FansAttentionUserChange(type,it.count))
                    } else {
                       mView?.loadDataFail()
                    }
                }, Consumer {
                    it.printStackTrace()
                   mView?.loadDataFail()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Visitors are mapped with addRelationViewModels because the rows come in the flat userInfo
     * shape. The trailing 0 is passed to the API unchanged.
     */
    private fun loadUserVisitors(type:Int,userId: Int, isRefresh: Boolean, pageSize: Int) {
        socialApi.getUserVisitors(userId,pageIndex,pageSize,0)
                .applySchedulers()
                .map {
                    if (it.isSuccess) {
                        val list = mutableListOf<CommonUseViewModel>()

                        addRelationViewModels(it,list)

                        return@map CommonUseViewModel.ConvertModel(it.data.count, true, list)
                    }else {
                        return@map CommonUseViewModel.ConvertModel(it.data.count, false, null)
                    }
                }
                .subscribe(Consumer {
                    if (it.success) {
                        pageIndex++
                        mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list ?: mutableListOf())
                        it.count?.let { count -> mView?.getTotalNumSuccess(count) }
                        EventBus.getDefault().post(FansAttentionUserChange(type,it.count))
                    } else {
                       mView?.loadDataFail()
                    }
                }, Consumer {
                    it.printStackTrace()
                   mView?.loadDataFail()
                })
                .addTo(mCompositeDisposable)
    }

    private fun searchUsers(keyword:String,isRefresh: Boolean, pageSize: Int) {
        // Search ignores userId and type, and its subscriber posts no event and reports no total
        // count.
        socialApi.searchUserByKeyWord(pageIndex,pageSize,keyword)
                .applySchedulers()
                .map {
                    val list = mutableListOf<CommonUseViewModel>()
                    // The rows stay empty unless the call succeeds and data is present, and items
                    // whose baseInfo is null are skipped.
                    if (it.isSuccess && it.data != null){
                        val myAttentions = it.data.attentionUserIds ?: mutableListOf()
                        it.data.items?.forEach {item->
                            if (item.baseInfo != null){
                                // The follow state is worked out locally by checking whether the
                                // item's id is in attentionUserIds. For example, with ids [5, 9],
                                // user 9 is marked followed and user 7 is not. Whether that user
                                // follows back is always passed as false.
                                val isAttention = myAttentions.contains(item.baseInfo.userId)
                                val userId = item.baseInfo?.userId?:0
                                val nickName = item.baseInfo.nickName
                                val attentionCount = item.attentionCount?:0
                                val fansCount = item.fansCount?:0
                                val intro = item.baseInfo.userIntro
                                val accountRole = item.baseInfo?.accountRole?:0
                                val flag = item.flag?:0
                                val relation = AttentionButton.wrapRelation(isAttention,false)
                                list.add(
                                        CommonUseViewModel(
                                                userId,
                                                nickName,
                                                attentionCount,
                                                fansCount,
                                                intro, accountRole, flag, false, relation))
                            }
                        }
                    }
                    // The count comes from totalCount, and the success flag follows isSuccess even
                    // when the rows are empty.
                    return@map CommonUseViewModel.ConvertModel(it.data.totalCount, it.isSuccess, list)
                }
                .subscribe(Consumer {
                    if (it.success) {
                        pageIndex++
                        mView?.loadDataSuccess(isRefresh, it.list?.size ?: 0 >= pageSize, it.list ?: mutableListOf())
                    } else {
                       mView?.loadDataFail()
                    }
                }, Consumer {
                    it.printStackTrace()
                   mView?.loadDataFail()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Callbacks the presenter drives. After each load, exactly one of loadDataSuccess or
     * loadDataFail is called.
     */
    interface View: IView {

        /**
         * isRefresh marks the first page after refresh, and hasMore says whether another page may
         * follow.
         */
        fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<CommonUseViewModel>)

        fun loadDataFail()

        /**
         * Called with the server's total, only for the non-search lists and only when that total
         * is present.
         */
        fun getTotalNumSuccess(total: Int)
    }

}
