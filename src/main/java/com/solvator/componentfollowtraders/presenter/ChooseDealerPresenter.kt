/*
 * Builds the broker choices for a dealer picker and loads broker data for a View.
 * loadAccountBrokers merges the full broker list the caller passes in with brokers taken from the
 * user's accounts. It uses AccountManager.accountList when that list has entries and fetches the
 * accounts otherwise. loadAllTraderBrokers and searchBrokers2 fetch through HttpManager and pass
 * the responses straight to the View. Each subscription is added to mCompositeDisposable, and a
 * failure reaches the View through getResponseCommonFailed.
 */
package com.solvator.componentfollowtraders.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.withSchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.GetAllBrokerResponse
import com.solvator.basiclib.net.model.newmodel.response.SearchGroupResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import io.reactivex.Observable
import javax.inject.Inject

/**
 * des: 选择交易商
 */
class ChooseDealerPresenter @Inject constructor(private val mNetService: UserNetService) :
    WPresenter<ChooseDealerPresenter.View>() {

    interface View : IView {

        fun getResponseCommonFailed(message: String)

        /**
         * 获取账户交易商列表成功
         */
        fun getAccountBrokerSuccess(list: List<ConditionConfigResponse.ConfigsBean.OptionsBean>)

        /**
         * 获取全部交易商列表成功
         */
        fun getAllTraderBrokerSuccess(response: GetAllBrokerResponse, needDeal: Boolean)

        /**
         * 搜索交易商成功
         */
        fun searchBrokersSuccess(bean: SearchGroupResponse)
    }

    /**
     * Maps each broker to an option whose value is its brokerId as text. Names are copied as they
     * are, so empty names are removed later in buildDealerOptions.
     */
    private fun toBrokerOptions(list: List<GetAllBrokerResponse.ListBean>): List<ConditionConfigResponse.ConfigsBean.OptionsBean> {
        val tempList = ArrayList<ConditionConfigResponse.ConfigsBean.OptionsBean>()
        for (item in list) {
            val temp = ConditionConfigResponse.ConfigsBean.OptionsBean().apply {
                this.name = item.name
                this.value = item.brokerId.toString()
            }
            tempList.add(temp)
        }
        return tempList
    }

    /**
     * Keeps only accounts whose userAccountStatus is 0 and for which AccountManager.isMamType and
     * isMamRole both return false. Each kept account becomes an option named by brokerName with
     * brokerID as its value, so several accounts at one broker give duplicate options here.
     */
    private fun toAccountOptions(list: List<AccountListModel>): List<ConditionConfigResponse.ConfigsBean.OptionsBean> {
        val tempList = ArrayList<ConditionConfigResponse.ConfigsBean.OptionsBean>()

        // 过滤
        val temp = ArrayList<AccountListModel>()
        for (item in list) {
            if (item.userAccountStatus == 0
                && !AccountManager.isMamType(item.brokerID)
                && !AccountManager.isMamRole(item.accountType)){
                temp.add(item)
            }
        }

        for (item in temp) {
            val option = ConditionConfigResponse.ConfigsBean.OptionsBean().apply {
                this.name = item.brokerName
                this.value = item.brokerID.toString()
            }
            tempList.add(option)
        }
        return tempList
    }

    /**
     * Broker options come before account options, so when a name appears in both lists the broker
     * entry wins. Example: broker "A" with id 5 and an account at "A" with broker id 7 give one
     * option "A" with value "5". Options whose name is null or empty are dropped before
     * deduplication.
     */
    private fun buildDealerOptions(
        list: List<AccountListModel>,
        response: GetAllBrokerResponse
    ): List<ConditionConfigResponse.ConfigsBean.OptionsBean> {

        val brokerList = response.list
        //获取所有交易商
        val brokerOptions = toBrokerOptions(brokerList)
        //获取自己的账号
        val accountOptions = toAccountOptions(list)

        //合并列表
        val totalOption = brokerOptions + accountOptions

        //过滤空选项
        val filteredList = ArrayList<ConditionConfigResponse.ConfigsBean.OptionsBean>()
        for (item in totalOption) {
            if (!TextUtils.isEmpty(item.name)) {
                filteredList.add(item)
            }
        }

        // 按名称去重，保留首次出现的选项
        val names = HashSet<String?>()
        val result = ArrayList<ConditionConfigResponse.ConfigsBean.OptionsBean>()
        for (option in filteredList) {
            // HashSet.add returns false for a name already seen, so later duplicates are skipped
            // and the order of first appearance is kept.
            if (names.add(option.name)) {
                result.add(option)
            }
        }
        return result
    }

    fun loadAccountBrokers(response: GetAllBrokerResponse) {
        // 先检查是否有账户列表
        if (AccountManager.accountList.isNotEmpty()) {
            // 如果有账户列表，直接处理
            mView?.getAccountBrokerSuccess(buildDealerOptions(AccountManager.accountList, response))
        } else {
            // 如果没有账户列表，请求网络数据
            val requestCall = mNetService.getAccount().flatMap { account -> Observable.fromIterable(account) }
            // getAccount emits a single list; flattening it and collecting with toList rebuilds
            // one list. If that list is empty, the result holds only the broker options.
            val subscribe = requestCall.withSchedulers().toList()
                .map { accountListModels -> buildDealerOptions(accountListModels, response) }
                .subscribe({ options ->
                    mView?.getAccountBrokerSuccess(options)
                }, { throwable ->
                    mView?.getResponseCommonFailed(ResUtils.getString(R.string.unknown_error))
                    throwable.printStackTrace()
                })
            subscribe.addTo(mCompositeDisposable)
        }
    }

    /**
     * cache is cast to GetAllBrokerResponse, so a non-null cache of any other type throws.
     * needDeal is true only for the first delivery: with a cache, the cached data goes out with
     * true and the fresh data with false; without a cache, only the fresh data arrives, with true.
     */
    fun loadAllTraderBrokers(cache: Any?) {
        // 先展示已有数据，再请求最新数据
        if (cache != null) {
            mView?.getAllTraderBrokerSuccess(cache as GetAllBrokerResponse, true)
        }
        HttpManager.getInstance().socialApi.allTraderBroker
            .compose(RxUtils.applySchedulers())
            .subscribe({ baseResponse ->
                if (baseResponse.isSuccess) {
                    mView?.getAllTraderBrokerSuccess(baseResponse.data, cache == null)
                } else {
                    mView?.getResponseCommonFailed(baseResponse.message)
                }
            }, { throwable ->
                mView?.getResponseCommonFailed(ResUtils.getString(R.string.unknown_error))
                throwable.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }

    fun searchBrokers2(name: String) {
        // Clearing the shared mCompositeDisposable first drops the subscriptions held there. That
        // includes an earlier search still running and loads started by the other methods.
        mCompositeDisposable.clear()

        HttpManager.getInstance().socialApi.searchBrokers(name, 1000, 1, 1)
            .compose(RxUtils.applySchedulers())
            .subscribe({ baseResponse ->
                if (baseResponse.isSuccess) {
                    mView?.searchBrokersSuccess(baseResponse.data)
                } else {
                    mView?.getResponseCommonFailed(baseResponse.message)
                }
            }, { throwable ->

                mView?.getResponseCommonFailed(ResUtils.getString(R.string.unknown_error))
                throwable.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }
}
