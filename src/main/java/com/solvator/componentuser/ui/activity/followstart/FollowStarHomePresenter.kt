/*
 * Loads the data behind the follow-star home screen through FollowStarApi and passes results to
 * the attached View. Each load runs through ioMain and reports through mView. Every callback is
 * skipped while mView is null. Each subscription is added to mCompositeDisposable so it can be
 * disposed together with the others. Aggregation and balance-log loads report failures through
 * matching fail callbacks, while the share-config load reports only success.
 */
package com.solvator.componentuser.ui.activity.followstart

import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.model.newmodel.response.FollowStarShareConfigModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUpgradeTaskModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUserAggregationModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R

import javax.inject.Inject

import org.joda.time.DateTime

class FollowStarHomePresenter @Inject constructor(
    private val followStarApi: FollowStarApi
) : WPresenter<FollowStarHomePresenter.View>() {
    /**
     * Screen callbacks. The two upgrade-star methods have empty default bodies, so a view
     * overrides them only if it handles the upgrade task.
     */
    interface View : IView {
        fun getAggregationUserSuccess(data: FollowStarUserAggregationModel?)
        fun getAggregationUserFail(msg: String)
        fun getCommissionListBalancelogSuccess(list: MutableList<String>)
        fun getCommissionListBalancelogFail(msg: String)

        fun getShareConfigSuccess(data: FollowStarShareConfigModel)


        fun getUpgradestarTaskFail(message: String?) {

        }

        fun getUpgradestarTaskSuccess(data: FollowStarUpgradeTaskModel?) {

        }

    }


    /**
     * 加载数据
     */
    fun loadAggregation(showLoading: Boolean) {
        // showLoading decides whether withLoading wraps the request. A successful response
        // delivers the whole aggregation first, then sends the upgrade-star task separately when
        // it is present. A non-success response passes on the server message. A thrown error
        // passes its message text, which becomes "null" when the error has no message.
        followStarApi.getAggregationUser()
            .ioMain()
            .let { if (showLoading) it.withLoading(mView) else it }
            .subscribe({
                if (it.isSuccess) {
                    mView?.getAggregationUserSuccess(it.data)
                    // 星金融升星任务处理
                    if (it.data.upgradeStarTask != null) {
                        mView?.getUpgradestarTaskSuccess(it.data.upgradeStarTask)
                    }
                } else
                    mView?.getAggregationUserFail(it.message)
            },
                {
                    mView?.getAggregationUserFail(it.message.toString())
                }
            ).addDisposable(this@FollowStarHomePresenter.mCompositeDisposable)
    }

    fun loadBalanceLog() {
        followStarApi.getBalanceLog()
            .ioMain()
            .subscribe({
                if (it.isSuccess) {
                    // Turns each log entry into a display line: type 1 uses the earned-money
                    // string and any other type uses the withdrawal string, each filled with the
                    // nickname and the amount formatted by DoubleUtil. An empty log still reaches
                    // the success callback, as an empty list.
                    val dataList: MutableList<String> = ArrayList()
                    // 加载完数据再处理
                    val dateTime = DateTime.now()
                    val todayStartTimeStamp = DateTime(
                        dateTime.year,
                        dateTime.monthOfYear,
                        dateTime.dayOfMonth, 0, 0, 0
                    )
                    for (item in it.data) {
                        if (item.type == 1) {
                            dataList.add(
                                String.format(
                                    ResUtils.getString(R.string.user_earn_money),
                                    item.nickName,
                                    DoubleUtil.format2DecimalAndSetComma(item.amount)
                                )
                            )
                        } else {
                            dataList.add(
                                String.format(
                                    ResUtils.getString(R.string.user_withdraw_money),
                                    item.nickName,
                                    DoubleUtil.format2DecimalAndSetComma(item.amount)
                                )
                            )
                        }
                    }
                    mView?.getCommissionListBalancelogSuccess(dataList)

                } else
                    mView?.getCommissionListBalancelogFail(it.message)
            }, {
                mView?.getCommissionListBalancelogFail(it.message.toString())
            }).addDisposable(mCompositeDisposable)
    }

    fun loadShareConfig() {
        followStarApi.getShareConfig().ioMain()
            .withLoading(mView)
            .subscribe({
                // Only a successful response with non-null data reaches the view. Failures get no
                // callback, and errors only print a stack trace.
                if (it.isSuccess && it.data != null) {
                    mView?.getShareConfigSuccess(it.data)
                }
            }, { it.printStackTrace() }).addDisposable(mCompositeDisposable)

    }

    fun release() {

    }
}
