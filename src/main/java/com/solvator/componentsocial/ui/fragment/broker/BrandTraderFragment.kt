/*
 * Shows a broker's traders as two ranked lists, an income ranking and a follower-income ranking,
 * each with a one-month and a three-month variant. initViews reads the arguments, builds the two
 * period popups, attaches the adapters and asks the presenter to load data for brokerId. The
 * presenter's result callbacks fill four backing lists, and showTraderList then decides which
 * sections, labels and period selectors to show. Each adapter is bound once to its own display
 * list, so every switch clears and refills that list in place and then notifies the adapter.
 * refreshPage resets both selectors to one month and reloads, unless the empty state is showing.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.widget.popupwindow.CustomBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandTraderAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandTraderBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.BrandFragmentModel
import com.solvator.componentsocial.model.ViewModel.BrandTraderModel
import com.solvator.componentsocial.mvp.presenter.BrandTraderPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity

/**
 * showTraderList reads whatever the four on...Result callbacks last stored, so it only reflects
 * results delivered before it runs.
 */
class BrandTraderFragment : BrandBaseFragment<BrandTraderPresenter, SocialFragmentBrandTraderBinding>(), BrandTraderPresenter.View {
    private var brandInfo: BrandFragmentModel? = null
    var traderOneMonthList: ArrayList<BrandTraderModel> = ArrayList()
    var traderThreeMonthList: ArrayList<BrandTraderModel> = ArrayList()
    var followerOneMonthList: ArrayList<BrandTraderModel> = ArrayList()
    var followerThreeMonthList: ArrayList<BrandTraderModel> = ArrayList()
    var incomeRankList: ArrayList<BrandTraderModel> = ArrayList()
    var followRankList: ArrayList<BrandTraderModel> = ArrayList()
    /**
     * Property initializers run top to bottom, so incomeRankList exists here; the adapter keeps
     * this exact instance, so the field is only ever cleared and refilled, never reassigned.
     */
    var incomeAdapter = BrandTraderAdapter(incomeRankList)
    var followAdapter = BrandTraderAdapter(followRankList)
    var incomeRankPop: CustomBottomPop? = null
    var followRankPop: CustomBottomPop? = null
    /**
     * Popup entries for each ranking; they get the two period labels only when both periods have
     * data.
     */
    private val incomeRankTimes: ArrayList<String> = ArrayList()
    private val followRankTimes: ArrayList<String> = ArrayList()
    var brokerIds: ArrayList<Int> = ArrayList()
    /**
     * Stays 0 unless initViews finds brandInfo in the arguments, in which case the load request
     * uses that broker's id.
     */
    var brokerId: Int = 0
    var brokerName: String = ""
    /**
     * With lazy loading off, the first load is started directly from initViews rather than from
     * lazyLoad.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun trackPage() {
        // Kotlin string templates render a null topicName as the text "null".
        StatisticsWrap.trackClickEvent( "交易商-${brandInfo?.topicName}","交易员")
    }

    override fun refreshPage() {
        // A gone empty layout means lists were shown before, so a reload makes sense; otherwise
        // only the host's refresh indicator is stopped.
        if (mBinding.llEmptyAll.visibility == View.GONE){
            mBinding.tvIncomeRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
            mBinding.tvFollowRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
            // Selection goes back to the first entry to match the one-month labels just set, since
            // showTraderList defaults to one-month data when both periods exist.
            incomeRankPop?.setChoosePosition(0)
            followRankPop?.setChoosePosition(0)
            mPresenter.loadBrokerTraderList(brokerId)
        }else{
            (context as BrokerBrandActivity).finishRefresh()
        }
    }

    override fun backToTop() {
        mBinding.scrollView.smoothScrollTo(0,0)
    }

    private fun initPopups(){
        // Position 0 picks the one-month list and any other position the three-month list; the
        // shared display list is cleared and refilled so the adapter keeps the same instance.
        incomeRankPop = CustomBottomPop(mActivity).setNewData(incomeRankTimes).setOnItemChildClickListener(object : CustomBottomPop.OnItemChildClickListener{
            override fun setOnItemChildClick(title: String, position: Int) {
                incomeRankList.clear()
                if (position ==0){
                    mBinding.tvIncomeRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
                    incomeRankList.addAll(traderOneMonthList)
                }else{
                    mBinding.tvIncomeRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month)
                    incomeRankList.addAll(traderThreeMonthList)
                }
                incomeAdapter.notifyDataSetChanged()
            }

        })

        followRankPop = CustomBottomPop(mActivity).setNewData(followRankTimes).setOnItemChildClickListener(object : CustomBottomPop.OnItemChildClickListener{
            override fun setOnItemChildClick(title: String, position: Int) {
                // Same switch for the follower ranking; only the label and the source lists differ
                // from the income popup.
                followRankList.clear()

                if (position ==0){
                    mBinding.tvFollowRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
                    followRankList.addAll(followerOneMonthList)
                }else{
                    followRankList.addAll(followerThreeMonthList)
                    mBinding.tvFollowRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month)
                }
                followAdapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Prefers the one-month list and falls back to three months; for example, an empty one-month
     * list and a three-month list of 5 returns the three-month list. The field itself is returned,
     * so changes by a caller reach this fragment's data; only the all-empty case gets a new list.
     */
    fun getAvailableTraderList(): ArrayList<BrandTraderModel> {
        return if (traderOneMonthList.isNotEmpty() && traderThreeMonthList.isNotEmpty()){
            traderOneMonthList
        }else if (traderOneMonthList.isNotEmpty() && traderThreeMonthList.isEmpty()) {
            traderOneMonthList
        }else if (traderOneMonthList.isEmpty() && traderThreeMonthList.isNotEmpty()) {
            traderThreeMonthList
        }else{
            ArrayList()
        }
    }

    override fun onFollowerOneMonthListResult(it: List<BrandTraderModel>?) {
        // Clearing first means a null result leaves the list empty instead of keeping data from an
        // earlier load.
        followerOneMonthList.clear()
        it?.let {
            followerOneMonthList.addAll(it)
        }
    }

    override fun onFollowerThreeMonthListResult(it: List<BrandTraderModel>?) {
        followerThreeMonthList.clear()
        it?.let {
            followerThreeMonthList.addAll(it)
        }
    }

    override fun onTraderOneMonthListResult(it: List<BrandTraderModel>?) {
        traderOneMonthList.clear()
        it?.let {
            traderOneMonthList.addAll(it)
        }
    }

    override fun onTraderThreeMonthListResult(it: List<BrandTraderModel>?) {
        traderThreeMonthList.clear()
        it?.let {
            traderThreeMonthList.addAll(it)
        }
    }
    override fun getLayoutId(): Int = R.layout.social_fragment_brand_trader

    /**
     * Hides the whole ranking area and ends the host's refresh indicator; refreshPage sees this
     * visible layout and stops reloading.
     */
    override fun showAllEmpty() {
        (context as BrokerBrandActivity).finishRefresh()
        mBinding.llEmptyAll.visibility = View.VISIBLE
        mBinding.llTraderRank.visibility = View.GONE
    }

    override fun showTraderList() {
        (context as BrokerBrandActivity).finishRefresh()
        // Only when all four source lists are empty is the combined empty state used; otherwise
        // each ranking is handled on its own below.
        if (traderOneMonthList.isEmpty() && traderThreeMonthList.isEmpty()
            && followerOneMonthList.isEmpty() && followerThreeMonthList.isEmpty()) {
            showAllEmpty()
        } else {
            mBinding.llEmptyAll.visibility = View.GONE
            mBinding.llTraderRank.visibility = View.VISIBLE
            mBinding.clIncomingRank.visibility = View.VISIBLE
            mBinding.clFollowIncomingRank.visibility = View.VISIBLE

            // Period labels and display lists are rebuilt from scratch on every call so repeated
            // loads never stack entries.
            incomeRankTimes.clear()
            followRankTimes.clear()

            incomeRankList.clear()
            followRankList.clear()

            // Both periods present: the selector gets a down arrow and becomes clickable, the
            // popup gets both labels, and the one-month list is shown by default.
            if (traderOneMonthList.isNotEmpty() && traderThreeMonthList.isNotEmpty()) {
                mBinding.tvIncomeRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
                mBinding.tvIncomeRankTime.setCompoundDrawablesWithIntrinsicBounds(null,null, ResUtils.getDrawable(R.mipmap.social_icon_brand_arrow_down),null)
                mBinding.tvIncomeRankTime.compoundDrawablePadding = ResUtils.getDimension(R.dimen.x10).toInt()
                //界面触发事件
                mBinding.llIncomeRankTime.isClickable = true
                // Entry order matters: the popup listener treats position 0 as one month and any
                // other position as three months.
                incomeRankTimes.add(ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month))
                incomeRankTimes.add(ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month))
                incomeRankPop?.setNewData(incomeRankTimes)

                incomeRankList.addAll(traderOneMonthList)

            }else if (traderOneMonthList.isNotEmpty() && traderThreeMonthList.isEmpty()) {
                mBinding.tvIncomeRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
                mBinding.tvIncomeRankTime.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null)
                mBinding.llIncomeRankTime.isClickable = false
                incomeRankList.addAll(traderOneMonthList)

            }else if (traderOneMonthList.isEmpty() && traderThreeMonthList.isNotEmpty()) {
                mBinding.tvIncomeRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month)
                mBinding.tvIncomeRankTime.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null)
                mBinding.llIncomeRankTime.isClickable = false
                incomeRankList.addAll(traderThreeMonthList)
            }else{
                mBinding.clIncomingRank.visibility = View.GONE
            }

            // A filled list is redrawn; an empty one switches the adapter to its empty view
            // instead.
            if (incomeRankList.isNotEmpty()) {
                incomeAdapter.notifyDataSetChanged()
            } else {
                incomeAdapter.isUseEmpty = true
            }

            // Follower ranking follows the same four cases as the income ranking above.
            if (followerOneMonthList.isNotEmpty() && followerThreeMonthList.isNotEmpty()) {
                mBinding.tvFollowRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
                mBinding.tvFollowRankTime.setCompoundDrawablesWithIntrinsicBounds(null,null, ResUtils.getDrawable(R.mipmap.social_icon_brand_arrow_down),null)
                mBinding.tvFollowRankTime.compoundDrawablePadding = ResUtils.getDimension(R.dimen.x10).toInt()
                //界面触发事件
                mBinding.llFollowRankTime.isClickable = true
                followRankTimes.add(ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month))
                followRankTimes.add(ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month))
                followRankPop?.setNewData(followRankTimes)
                followRankList.addAll(followerOneMonthList)

            }else if (followerOneMonthList.isNotEmpty() && followerThreeMonthList.isEmpty()) {
                mBinding.tvFollowRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
                mBinding.tvFollowRankTime.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null)
                mBinding.llFollowRankTime.isClickable = false
                followRankList.addAll(followerOneMonthList)

            }else if (followerOneMonthList.isEmpty() && followerThreeMonthList.isNotEmpty()) {
                mBinding.tvFollowRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month)
                mBinding.tvFollowRankTime.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null)
                mBinding.llFollowRankTime.isClickable = false
                followRankList.addAll(followerThreeMonthList)
            }else{
                mBinding.clFollowIncomingRank.visibility = View.GONE
            }

            if (followRankList.isNotEmpty()) {
                followAdapter.notifyDataSetChanged()
            } else {
                followAdapter.isUseEmpty = true
            }
        }
    }

    override fun lazyLoad() {
    }

    override fun initViews() {

        arguments?.let {
            // The info model is read with a plain get and a nullable cast; brokerIds is cast to a
            // non-null list.
            brandInfo = it.get("info") as BrandFragmentModel?
            brokerIds = it.getIntegerArrayList("brokerIds") as ArrayList<Int>

        }

        // Popups are built before any data arrives so showTraderList can pass labels to them with
        // setNewData.
        initPopups()

        mBinding.tvIncomeRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)
        mBinding.tvFollowRankTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_one_month)

        mBinding.rvIncomeRank.adapter = incomeAdapter
        mBinding.rvIncomeRank.layoutManager = LinearLayoutManager(context)

        mBinding.rvFollowRank.adapter = followAdapter
        mBinding.rvFollowRank.layoutManager = LinearLayoutManager(context)


        // Both sections start hidden and the empty views disabled, so no placeholder appears
        // before showTraderList decides what to show.
        mBinding.clIncomingRank.visibility = View.GONE
        mBinding.clFollowIncomingRank.visibility = View.GONE
        incomeAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.social_item_brand_trader_empty,null,false))
        followAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.social_item_brand_trader_empty,null,false))
        incomeAdapter.isUseEmpty = false
        followAdapter.isUseEmpty = false

        // Clicks reach this listener only while showTraderList has left the row clickable, i.e.
        // when both periods have data.
        mBinding.llIncomeRankTime.setOnClickListener {
            XPopup.Builder(mActivity).moveUpToKeyboard(false).asCustom(incomeRankPop)?.show()
        }
        mBinding.llFollowRankTime.setOnClickListener {
            XPopup.Builder(mActivity).moveUpToKeyboard(false).asCustom(followRankPop)?.show()
        }

        brandInfo?.let {
            brokerId = it.brokerId
            brokerName = it.brokerName
        }

        mBinding.tvIncomeRankTitle.text = ResUtils.getString(R.string.social_broker_brand_trade_income_rank_title)
        mBinding.tvFollowRankTitle.text = ResUtils.getString(R.string.social_broker_brand_trade_follow_rank_title)

        // First load; results come back through the on...Result callbacks and showTraderList.
        mPresenter.loadBrokerTraderList(brokerId)
    }

    companion object {

        /**
         * Packs the brand model and sub-broker id list into the arguments bundle that initViews
         * reads under the keys "info" and "brokerIds".
         */
        fun newInstance(info: BrandFragmentModel,subBrokerIdList: ArrayList<Int>): BrandTraderFragment {

            val fragment = BrandTraderFragment()
            val bundle = Bundle()
            bundle.putParcelable("info", info)
            bundle.putIntegerArrayList("brokerIds", subBrokerIdList)
            fragment.arguments = bundle
            return fragment

        }
    }
}
