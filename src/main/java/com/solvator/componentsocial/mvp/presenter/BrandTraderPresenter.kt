/*
 * Fetches a broker's trader ranking and converts it into four BrandTraderModel lists for the View.
 * The response holds trader and follower entries for a one-month and a three-month period. Each
 * entry goes through the private toTraderModel extension, whose two flags choose which profit
 * fields fill the second and third columns. Once all four lists are built, each goes to its own
 * View callback and showTraderList is called last. An unsuccessful response or an error only calls
 * showAllEmpty.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BrandTraderRankResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.model.ViewModel.BrandTraderModel
import javax.inject.Inject

class BrandTraderPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<BrandTraderPresenter.View>(){


    /**
     * type picks the period (0 for month, otherwise quarter) and modelType picks the row kind (0
     * for trader, otherwise follower); only secondParameter and thirdParameter depend on them. For
     * example, toTraderModel(1, 1) sets secondParameter to subscriberProfitsQuarter and
     * thirdParameter to subscriberProfitsMoney.
     */
    private fun BrandTraderRankResponse.FollowerBean.toTraderModel(type: Int, modelType: Int): BrandTraderModel {
        return BrandTraderModel().also {
            it.id = this.userId
            it.index = this.accountIndex
            it.avatar = this.avatar
            it.name = this.nickName
            it.profitability = this.roi
            if (modelType == 0) {
                if (type == 0) {
                    it.secondParameter = this.traderProfitsMonth
                } else {
                    it.secondParameter = this.traderProfitsQuarter
                }
                // For trader rows the third column is the weeks count turned into text.
                it.thirdParameter = this.weeks.toString()
            } else {
                if (type == 0) {
                    it.secondParameter = this.subscriberProfitsMonth
                } else {
                    it.secondParameter = this.subscriberProfitsQuarter
                }
                it.thirdParameter = this.subscriberProfitsMoney
            }
            // Every row built here gets accountRole 0, and type keeps modelType, so trader rows
            // hold 0 and follower rows hold 1 as this presenter calls it.
            it.accountRole = 0
            it.type = modelType
        }
    }

    /**
     * 交易员排行榜
     *
     * @param id
     */
    fun loadBrokerTraderList(id: Int) {
        socialApi.getBrokerTraderList(id)
            .compose(RxUtils.applySchedulers())
            .subscribe({ data: Response<BrandTraderRankResponse> ->
                if (data == null || data.data == null || !data.isSuccess) {
                    mView?.showAllEmpty()
                } else {
                    val traderOneMonthList = mutableListOf<BrandTraderModel>()
                    val traderThreeMonthList = mutableListOf<BrandTraderModel>()
                    val followerOneMonthList = mutableListOf<BrandTraderModel>()
                    val followerThreeMonthList = mutableListOf<BrandTraderModel>()

                    traderOneMonthList.clear()
                    traderThreeMonthList.clear()
                    followerOneMonthList.clear()
                    followerThreeMonthList.clear()

                    // Flags per source list are traderMData (0,0), traderParamThreeMData (1,0),
                    // followerMData (0,1) and followerThreeMData (1,1); each list keeps the
                    // response order.
                    data.data.traderMData.forEach {
                        traderOneMonthList.add(it.toTraderModel(0,0))
                    }
                    data.data.traderParamThreeMData.forEach {
                        traderThreeMonthList.add(it.toTraderModel(1,0))
                    }
                    data.data.followerMData.forEach {
                        followerOneMonthList.add(it.toTraderModel(0,1))
                    }
                    data.data.followerThreeMData.forEach {
                        followerThreeMonthList.add(it.toTraderModel(1,1))
                    }

                    // All four lists are delivered before showTraderList, so the view has every
                    // list when told to show them.
                    mView?.run {
                        onTraderOneMonthListResult(traderOneMonthList)
                        onTraderThreeMonthListResult(traderThreeMonthList)
                        onFollowerOneMonthListResult(followerOneMonthList)
                        onFollowerThreeMonthListResult(followerThreeMonthList)
                        showTraderList()
                    }
                }
            }, {
                // Errors get the same empty state as an unsuccessful response.
                mView?.showAllEmpty()
                it.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    interface View: IView {

        fun showTraderList()

        fun onTraderOneMonthListResult(it:List<BrandTraderModel>?)
        fun onTraderThreeMonthListResult(it:List<BrandTraderModel>?)
        fun onFollowerOneMonthListResult(it: List<BrandTraderModel>?)
        fun onFollowerThreeMonthListResult(it: List<BrandTraderModel>?)
        fun showAllEmpty()
    }

}
