/*
 * Shows a paged list of team trading rows for one user and time range, fetched from the
 * follow-star API. initData reads the arguments, builds the adapter, takes the time range from the
 * cached filter and loads the first page. Load-more and applyFilter both go through loadData,
 * which shares pageNum, items and the filter fields. Each response first refreshes the host's
 * statistics footer when the host is FollowStarHomeActivity, then replaces or extends items and
 * advances pageNum. The inner adapter draws each row, splitting formatted amounts into a bold
 * whole part and a smaller fraction.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.showLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTradingModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.componentuser.widget.FollowStarsView
import com.solvator.quickadapter.AdapterWrap
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FollowStarTradingFragment : MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>() {

    /**
     * Decides whether row clicks open the friend list; it stays true when the argument is missing.
     */
    private var firstFloor = true
    /**
     * Stays 0 until initData reads it; every request sends it.
     */
    private var userId = 0

    /**
     * Holds the single in-flight request, disposed before each new fetch so an older response
     * cannot append to the list.
     */
    private var requestDisposable: Disposable? = null
    private var adapter : RecyclerViewAdapter? = null
    /**
     * The adapter is built on this same list instance, so it is mutated in place and never
     * reassigned; notifyDataSetChanged then redraws from it.
     */
    private var items = mutableListOf<FollowStarTradingModel.ItemsBean>()
    /**
     * Next page to request, starting at 1; reset by applyFilter and raised only after a successful
     * response.
     */
    private var pageNum = 1
    /**
     * Two entries, start at index 0 and end at index 1, each sent as Int; initData overwrites this
     * default.
     */
    private var timeRange = FollowStarFilterView.getDefaultTimeRange()
    /**
     * A page shorter than this marks the end of the list.
     */
    private var pageSize = 15
    private var orderBy = FollowStarFilterCacheInfoHelper.getInstance().lotType
    private var isDesc = true

    companion object{
        /**
         * The argument keys written here must match the ones initData reads.
         */
        fun newInstance(isFirstFloor: Boolean, userId: Int): FollowStarTradingFragment{
            val mFragment: FollowStarTradingFragment =
                FollowStarTradingFragment()
            val args = Bundle()
            args.putBoolean("isFirstFloor", isFirstFloor)
            args.putInt("userId", userId)
            mFragment.setArguments(args)
            return mFragment
        }
    }

    /**
     * Must run before loadData, because the response callbacks call into adapter.
     */
    private fun initAdapter(){
        adapter = RecyclerViewAdapter(items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setEmptyView(
            LayoutInflater.from(context).inflate(
                R.layout.layout_common_empty_top_normal,
                mBinding.recyclerView,
                false
            )
        )
        // Uses the default more = true and requests pageNum, which the last successful page
        // already advanced.
        adapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                loadData()
            }
        })
        adapter?.setOnItemClickListener(object : OnItemClickListener{
            // position indexes items directly, which is valid because it is the adapter's own data
            // list.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // 是否正常跳转
                val ret = ActivityUtils.isActivityExistsInStack(
                    FollowStarFriendListActivity::class.java
                )
                // 非自己才跳转
                if (firstFloor && !items[position].isIsOwner) {
                    // The fourth argument is true only when FollowStarFriendListActivity is not
                    // already in the activity stack.
                    FollowStarFriendListActivity.startWithPosition(
                        mActivity,
                        items[position].getUserId(),
                        items[position].nickName,
                        !ret,
                        1
                    )
                }
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Order matters: arguments first, then the adapter, then the filter range, then the first
     * fetch.
     */
    override fun initData() {
        firstFloor = arguments?.getBoolean("isFirstFloor",true) ?: true
        userId = arguments?.getInt("userId",UserManager.getUserId()) ?: UserManager.getUserId()
        initAdapter()
        val helper = FollowStarFilterCacheInfoHelper.getInstance()
        val maxValue = helper.maxValue
        // The range comes from the cached filter's maxValue, not the field's default.
        timeRange = FollowStarFilterView.getTimeRange(maxValue)
        // Passing false keeps the loading indicator off for the first load.
        loadData(false)
    }

    /**
     * Does nothing when the flag is false or the binding or list is missing; otherwise it scrolls
     * to the top 100 ms later.
     */
    fun scrollToTop(scrollToTopEnabled: Boolean) {
        if (!scrollToTopEnabled){
            return
        }
        if (mBinding === null || mBinding!!.recyclerView === null) {
            return
        }

        mBinding!!.recyclerView.postDelayed(object : Runnable {
            override fun run() {
                mBinding!!.recyclerView?.smoothScrollToPosition(0)
            }
        }, 100)
    }

    /**
     * Left empty; the first fetch happens in initData instead.
     */
    override fun onLazyLoad() {
    }

    /**
     * Requests pageNum with the current filter fields; more only controls whether a loading
     * indicator wraps the request.
     */
    fun loadData(more : Boolean = true){
        requestDisposable?.dispose()

        var obs = HttpManager.getInstance()!!.followStarApi.getTradeTeamOverview(userId, timeRange[0].toInt(), timeRange[1].toInt(),pageNum,pageSize,orderBy,isDesc).applySchedulers()
        // The indicator shows only when more is true and pageNum is 1, which is the applyFilter
        // path; load-more pages and the first load in initData show none.
        if (more && pageNum == 1){
            obs =  obs.showLoading(this)
        }
        // Casting assumes the host activity implements LifecycleProvider; the subscription ends
        // with the activity's lifecycle.
        requestDisposable  = obs.compose((mActivity as LifecycleProvider<*>).bindToLifecycle())
            .subscribe(Consumer { response: Response<FollowStarTradingModel> ->
                if (mActivity is FollowStarHomeActivity) {
                    // This runs before the success check, so a response with no sum still resets
                    // the footer, showing 0.00 for both values.
                    if (response.data?.sum != null) {
                        (mActivity as FollowStarHomeActivity).updateStatistics(
                            1,
                            String.format(
                                ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                                DoubleUtil.format2DecimalAndSetComma(response.data.sum.volume),
                                DoubleUtil.format2DecimalAndSetComma(response.data.sum.rebates)
                            ),
                            response.data.sum.rebates,
                            response.data.sum.volume
                        )
                    }else{
                        (mActivity as FollowStarHomeActivity).updateStatistics(
                            1,
                            String.format(
                                ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                                DoubleUtil.format2DecimalAndSetComma(0.0),
                                DoubleUtil.format2DecimalAndSetComma(0.0)
                            ),
                            0.0,
                            0.0
                        )
                    }

                }
                // Clearing happens even when the response failed, so a failed applyFilter leaves
                // an empty list.
                if (pageNum == 1) {
                    items.clear()
                }

                if (response.isSuccess) {
                    items.addAll(response.data.items)
                    // With pageSize 15, a page of 15 rows allows another load-more, while a page
                    // of 9 ends loading.
                    if (response.data.items.size < pageSize) {
                        adapter?.loadMoreEnd()
                    } else{
                        adapter?.loadMoreComplete()
                    }
                    // Raised only on success, so a failed load-more retries the same page.
                    pageNum++
                } else {
                    showMessage(response.message)
                    adapter?.loadMoreFail()
                }
                adapter?.notifyDataSetChanged()

            }, Consumer {e: Throwable ->
                adapter?.loadMoreFail()
                // Errors leave items and pageNum unchanged and let the user retry the load-more.
                adapter?.notifyDataSetChanged()

            });
    }

    /**
     * Replaces every filter field, falling back to the defaults for any that are omitted.
     * Resetting pageNum makes the response clear the old rows, and the loading indicator is shown.
     */
    fun applyFilter(userId: Int = UserManager.getUserId(),
                    timeRange: LongArray,
                    pageSize: Int = 15,
                    orderBy: String = FollowStarFilterCacheInfoHelper.getInstance().lotType,
                    isDesc: Boolean = true){
        pageNum = 1
        this.userId = userId
        this.timeRange = timeRange
        this.pageSize = pageSize
        this.orderBy = orderBy
        this.isDesc = isDesc
        loadData()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Draws rows from the fragment's items list and takes load-more through LoadMoreModule.
     */
    inner class RecyclerViewAdapter(data: List<FollowStarTradingModel.ItemsBean>?) :
        AdapterWrap<FollowStarTradingModel.ItemsBean, BaseViewHolder>(R.layout.item_recyclerview_follow_star_trading, data),
        LoadMoreModule {
        override fun convert(
            helper: BaseViewHolder,
            item: FollowStarTradingModel.ItemsBean
        ) {

            val tvNum = helper.getView<DefaultTextView>(R.id.tv_num)
            // The owner's row shows tv_num, hides the stars and flag, and is dimmed to 0.85 alpha.
            // Other rows restore alpha 1, because holders are reused.
            if (item.isIsOwner){
                tvNum.visibility = View.VISIBLE
                helper.setGone(R.id.follow_star_view,true)
                helper.setGone(R.id.iv_user_flag,true)
                helper.itemView.alpha= (0.85f)
            }else{
                tvNum.visibility = View.GONE
                helper.setGone(R.id.follow_star_view,false)
                helper.setGone(R.id.iv_user_flag,false)
                // Only non-owner rows set a star count, taken from level.
                helper.getView<FollowStarsView>(R.id.follow_star_view).setStarCount(item.level)
                helper.itemView.alpha= (1f)
            }



            helper.getView<AvatarViewPlus>(R.id.avatar_view).setAvatarUrl(item.avatarUrl)
            helper.setText(R.id.tv_name,item.nickName)
            var list : List<String>

            // For a formatted value like "1,234.50", split gives "1,234" and "50", drawn as a bold
            // "1,234" then a smaller ".50". list[1] requires the formatted text to contain a dot.
            list = DoubleUtil.format2DecimalAndSetComma(item.deposit).split(".")
            // SpanUtils setters style the most recently appended text, so only the label line
            // turns grey; setFontSize(12, true) is in dp.
            helper.getView<DefaultTextView>(R.id.tv_content_01).text = SpanUtils()
                .append(list[0]).setBold()
                .append("."+list[1]).setBold().setFontSize(12,true)
                .append("\n"+ResUtils.getString2(R.string.rj)).setFontSize(12,true)
                .setForegroundColor( ResUtils.getColor(R.color.color_999999))
                .create()

            // Withdrawal uses the same whole-part, fraction and grey-label layout as deposit.
            list = DoubleUtil.format2DecimalAndSetComma(item.withdrawal).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_02).text = SpanUtils()
                .append(list[0]).setBold()
                .append("."+list[1]).setBold().setFontSize(12,true)
                .append("\n"+ResUtils.getString2(R.string.user_follow_star_cj_new)).setFontSize(12,true)
                .setForegroundColor( ResUtils.getColor(R.color.color_999999))
                .create()

            // Balance, laid out the same way.
            list = DoubleUtil.format2DecimalAndSetComma(item.balance).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_03).text = SpanUtils()
                .append(list[0]).setBold()
                .append("."+list[1]).setBold().setFontSize(12,true)
                .append("\n"+ResUtils.getString2(R.string.yue)).setFontSize(12,true)
                .setForegroundColor( ResUtils.getColor(R.color.color_999999))
                .create()

            // Standard lots also go through the two-decimal comma formatter.
            list = DoubleUtil.format2DecimalAndSetComma(item.standardLots).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_04).text = SpanUtils()
                .append(list[0]).setBold()
                .append("."+list[1]).setBold().setFontSize(12,true)
                .append("\n"+ResUtils.getString2(R.string.user_follow_star_shoushu_new)).setFontSize(12,true)
                .setForegroundColor( ResUtils.getColor(R.color.color_999999))
                .create()

            // Profit; the sign, if any, comes from the formatter and is kept in the whole part.
            list = DoubleUtil.format2DecimalAndSetComma(item.profit).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_05).text = SpanUtils()
                .append(list[0]).setBold()
                .append("."+list[1]).setBold().setFontSize(12,true)
                .append("\n"+ResUtils.getString2(R.string.user_follow_star_pc_new)).setFontSize(12,true)
                .setForegroundColor( ResUtils.getColor(R.color.color_999999))
                .create()

            // Commission, last of the six figures, laid out the same way.
            list = DoubleUtil.format2DecimalAndSetComma(item.commission).split(".")
            helper.getView<DefaultTextView>(R.id.tv_content_06).text = SpanUtils()
                .append(list[0]).setBold()
                .append("."+list[1]).setBold().setFontSize(12,true)
                .append("\n"+ResUtils.getString2(R.string.user_follow_star_yj_new)).setFontSize(12,true)
                .setForegroundColor( ResUtils.getColor(R.color.color_999999))
                .create()


        }
    }
}
