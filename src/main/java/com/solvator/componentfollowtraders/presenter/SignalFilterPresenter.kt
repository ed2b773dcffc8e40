/*
 * Presenter for a signal filter screen that loads filter condition config, loads ranked lists for
 * chosen filters, and follows or unfollows groups. Each call builds an Rx chain, runs it through
 * the shared scheduler transformer, reports the outcome to the attached View through mView, and
 * adds the subscription to mCompositeDisposable. loadConditionConfigAndSave also merges the
 * fetched names and descriptions into stored ObjectBox entities before reporting. The rankRequests
 * counter is shared by all loadRankPrime calls, so only the newest rank request reaches the view.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.services.SignalNetService
import io.objectbox.Box
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.HashMap
import javax.inject.Inject

/**
 * Built by injection; only loadRankPrime uses the injected signalNetService, while the other
 * requests go through HttpManager's shared socialApi.
 */
class SignalFilterPresenter @Inject constructor(
    private val signalNetService: SignalNetService
) : WPresenter<SignalFilterPresenter.View>() {

    /**
     * 条件配置
     */
    fun loadConditionConfig() {

        HttpManager.getInstance().socialApi.conditionConfig
            .compose(RxUtils.applySchedulers())
            .subscribe(object : Consumer<Response<ConditionConfigResponse?>> {
                override fun accept(configResponseBaseResponse: Response<ConditionConfigResponse?>) {
                    // On success the view gets the ConditionConfigResponse overload of
                    // conditionConfigSuccess, not the FirstEntity overload that
                    // loadConditionConfigAndSave uses.
                    if (configResponseBaseResponse.isSuccess) {
                        // A null data throws inside onNext. RxJava routes that to the error
                        // consumer, which reports the failure to the view.
                        mView?.conditionConfigSuccess(configResponseBaseResponse.data!!)
                    } else {
                        mView?.conditionConfigFailed(configResponseBaseResponse.message)
                    }

                }
            }, object : Consumer<Throwable> {
                // Errors are reported to the view, as in loadRankPrime.
                override fun accept(throwable: Throwable) {
                    mView?.conditionConfigFailed(ResUtils.getString(R.string.data_load_fail))
                    throwable.printStackTrace()
                }
            }).addTo(mCompositeDisposable)
    }

    //条件配置并保存到数据库
    fun loadConditionConfigAndSave(
        entity: FirstEntity,
        firstEntityBox: Box<FirstEntity>?,
        secondEntityBox: Box<SecondEntity>?,
    ) {
        // map is placed after the scheduler transformer, so the merge and the box writes run on
        // whatever thread the composed stream emits on.
        HttpManager.getInstance().socialApi.conditionConfig
            .compose(RxUtils.applySchedulers())
            .map(object :
                Function<Response<ConditionConfigResponse?>, FirstEntity> {
                // A failed response, or a null data or configs, throws inside map, and that ends
                // in the error consumer below.
                override fun apply(t: Response<ConditionConfigResponse?>): FirstEntity {
                    if (!t.isSuccess) throw IllegalStateException(t.message)
                    // The language is set before the children are merged, so the entity saved
                    // below carries the app language in effect when this response arrived.
                    entity.setAppLanguage(MultiLanguageUtil.getInstance().currentLanguage)
                    // When the relation is null, the loop is skipped, but the entity is still
                    // stamped, saved and returned as a success.
                    val beans: Iterable<SecondEntity>? = entity.configBeanEntityToOne
                    if (beans != null) {
                        for (bean in beans) {
                            // This is read only while iterating beans. If beans is null or empty,
                            // data is never touched; a failed response is already rejected above.
                            val configs: List<ConditionConfigResponse.ConfigsBean> = t.data!!.configs!!
                            //如果key等于数据库的，则就是修改了
                            for (cfg1 in configs) {
                                // Matching is by key only. For example, with stored keys a and b
                                // and returned keys b and c, only b gets the new name and
                                // description. a keeps its old text, and c is ignored because no
                                // new child is created. break keeps only the first match if the
                                // response repeats a key.
                                if (cfg1.key == bean.key) {
                                    //key相同则用返回的名称和描述更新
                                    bean.name = cfg1.name
                                    bean.description = cfg1.description
                                    // Only matched children are written. When either box is null,
                                    // that write is skipped, but the in-memory beans and entity
                                    // are still changed and returned.
                                    secondEntityBox?.put(bean)
                                    break
                                }
                            }

                        }
                    }
                    //写入完之后保存更新
                    firstEntityBox?.put(entity)
                    return entity
                }
            })
            .subscribe(
                object : Consumer<FirstEntity> {
                    override fun accept(configResponse: FirstEntity) {
                        // The captured entity is passed on. map returns that same object, so it
                        // equals configResponse.
                        mView?.conditionConfigSuccess(entity)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        // The exception message is not forwarded, so a server message thrown from
                        // map never reaches the view.
                        mView?.conditionConfigFailed("")
                        throwable.printStackTrace()
                    }
                })
            .addTo(mCompositeDisposable)
    }

    //关注多个分组
    fun followManyToGroups(request: FollowManyGroupsRequest, item: ArrangementBean) {
        // item is not sent with the request. It is only handed back on success so the view knows
        // which row changed.
        HttpManager.getInstance().socialApi
            .followManyToGroups(request)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                object : Consumer<BaseResponse?>{
                    override fun accept(baseResponse: BaseResponse?) {
                        // A null response throws here and ends in the error consumer, which tells
                        // the view.
                        if(baseResponse!!.isSuccess){
                            mView?.followManyToGroupsSuccess(item)
                        }else{
                            mView?.getResponseCommonFailed(baseResponse.message)
                        }
                    }
                }, object : Consumer<Throwable>{
                    override fun accept(throwable: Throwable) {
                        mView?.getResponseCommonFailed(ResUtils.getString(R.string.data_load_fail))
                        throwable.printStackTrace()
                    }
                }).addTo(mCompositeDisposable)
    }

    /** How many rank requests loadRankPrime has made. */
    private var rankRequests = 0

    //按筛选条件获取排行数据
    fun loadRankPrime(requestMap: HashMap<String, String>, orderBy: String) {
        // getRankPrime may return null. Then nothing is subscribed and the view gets no callback
        // at all. Only the last request's answer is handed on: an older first page (two reloads at
        // once) would otherwise land after the newer one as a second page and show each row twice.
        val request = ++rankRequests
        signalNetService.getRankPrime(requestMap, orderBy)
            ?.applySchedulers()
            ?.subscribe(object : Consumer<Response<RankPrimeResponse>>{
                override fun accept(baseResponse: Response<RankPrimeResponse>) {
                    // Example: a call takes number 1, and a second call takes number 2 before the
                    // first answer comes back. When answer 1 arrives, 1 != 2, so it is dropped
                    // without any callback, and only answer 2 is shown.
                    if (request != rankRequests) {
                        return
                    }
                    if (baseResponse.isSuccess()) {
                        // A null data throws inside onNext. The error consumer then reports the
                        // failure only if this request is still the latest.
                        mView?.rankPrimeSuccess(baseResponse.data!!)
                    } else {
                        mView?.rankPrimeFailed(baseResponse.message)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    // A failing request that has been superseded only prints its stack trace, so a
                    // newer load in progress is not marked failed.
                    if (request == rankRequests) {
                        mView?.rankPrimeFailed(ResUtils.getString(R.string.data_load_fail))
                    }
                    throwable.printStackTrace()
                }
            })?.addTo(mCompositeDisposable)
    }

    //取消关注多个分组
    fun unFollowFromGroups(request: UnfollowFromGroupsRequest, item: ArrangementBean) {
        HttpManager.getInstance().socialApi
            .unFollowFromGroups(request)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                object : Consumer<BaseResponse?>{
                    override fun accept(baseResponse: BaseResponse?) {
                        // As in followManyToGroups, a null response throws here and ends in the
                        // error consumer, which reports the shared load-failure string.
                        if(baseResponse!!.isSuccess){
                            mView?.unFollowFromGroupsSuccess(item)
                        }else{
                            mView?.getResponseCommonFailed(baseResponse.message)
                        }
                    }
                }, object : Consumer<Throwable>{
                    override fun accept(throwable: Throwable) {
                        mView?.getResponseCommonFailed(ResUtils.getString(R.string.data_load_fail))
                        throwable.printStackTrace()
                    }
                }).addTo(mCompositeDisposable)
    }

    /**
     * Callbacks the presenter reports to. mView is nullable, so every callback is skipped while no
     * view is attached.
     */
    interface View : IView {
        /**
         * 条件配置  失败
         */
        fun conditionConfigFailed(message: String?)

        /**
         * 条件配置并保存到本地数据库    成功
         */
        fun conditionConfigSuccess(firstEntity: FirstEntity)

        /**
         * 条件配置  成功
         */
        fun conditionConfigSuccess(response: ConditionConfigResponse)

        /**
         * 关注多个分组   成功
         */
        fun followManyToGroupsSuccess(item: ArrangementBean)

        /**
         * Failure callback shared by follow and unfollow. It receives the server's message when
         * the response is unsuccessful, or the load-failure string when the request errors.
         */
        fun getResponseCommonFailed(message: String?)

        /**
         * 高级筛选条件设置后获取返回的列表数据  失败
         */
        fun rankPrimeFailed(message: String?)

        /**
         * 高级筛选条件设置后获取返回的列表数据   成功
         */
        fun rankPrimeSuccess(bean: RankPrimeResponse)

        /**
         * 取消关注分组成功
         */
        fun unFollowFromGroupsSuccess(item: ArrangementBean)

    }
}
