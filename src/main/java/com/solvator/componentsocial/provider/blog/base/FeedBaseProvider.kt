/*
 * Base for feed row providers: it binds one row at a time and sends a view statistics record when
 * a row is attached. convert stores the holder and item in the holder and model fields, then calls
 * findViews and bindData, which subclasses implement against those fields. onViewAttachedToWindow
 * looks up the item behind the attached row and passes it to doFeedBurry, which records it only
 * for four page types.
 */
package com.solvator.componentsocial.provider.blog.base

import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class FeedBaseProvider : BaseItemProvider<FeedBurryModel>() {

    /**
     * These fields are shared by every row this provider binds, and each convert overwrites them
     * with the row being bound.
     */
    var model: FeedBurryModel? = null
    var holder: BaseViewHolder? = null

    /**
     * Holds record subscriptions that are still running, and each one removes itself in doFinally.
     */
    private val disposables =  CompositeDisposable()

    // Sends a statistics record for feeds shown on the index pages
    private fun doFeedBurry(model: FeedBurryModel) {
        // Items without a buriedPointWrapper are never recorded.
        val data = model.buriedPointWrapper ?:return

        when (data.pageType) {
            // Page types 1, 2, 18 and 19 are recorded, and any other type returns without sending.
            2, 18, 1, 19 -> {
                val feedId = data.feedId
                val feedType = data.feedType
                // Page type 2 keeps this default path, while page type 18 with sceneEnName "x"
                // gives "index/x".
                var path = "index/recommend"
                val ip = NetworkUtils.getIPAddress(true)
                val sourceId = data.sourceId
                // A user id of zero or below is sent as 0.
                val userId = if (UserManager.getUserId() > 0) {
                    UserManager.getUserId()
                } else
                    0

                when (data.pageType) {
                    1 -> {
                        path = "index/attention"
                    }
                    18 -> {
                        path = "index/${data.sceneEnName}"
                    }
                    19 -> {
                        path = "index/tradenote"
                    }
                }

                var disposable: Disposable? = null
                disposable = Observable.just("")
                        .applySchedulers()
                        .doFinally { disposable?.let { disposables.delete(it) } }
                        .subscribe(
                                {
                                    AppStatisticsWrap.recordStatistics(feedId, feedType, 2, 0, path, ip, "Android", sourceId, userId)
                                },
                                {
                                    it.printStackTrace()
                                })

                // If the stream completed during subscribe, doFinally ran before disposable was
                // assigned and could not remove it. So only a subscription that is still running
                // is added.
                if (!disposable.isDisposed) {
                    disposables.add(disposable)
                }

                return
            }
            else -> return
        }
    }

    override fun convert(helper: BaseViewHolder, item: FeedBurryModel) {
        // holder and model must be set before findViews and bindData, because both read them.
        this.holder = helper
        model = item
        findViews()
        bindData()
    }

    protected abstract fun findViews()

    protected abstract fun bindData()

    /**
     * The header count is subtracted to map the adapter position to a data index (a row laid out
     * while rows are removed still holds its old layout position). The record is
     * sent each time a row is attached, so it is sent again when a row scrolls back in.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val model = this.getAdapter()?.let {
            // getOrNull turns an out-of-range index into null, for example adapterPosition -1 with
            // no headers, so nothing is recorded.
            return@let it.data?.getOrNull(holder.adapterPosition - (getAdapter()?.headerLayoutCount ?: 0))
        }

        model?.let {
            doFeedBurry(it)
        }
    }

}
