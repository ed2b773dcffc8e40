/*
 * A white, vertical LinearLayout header that shows two lists, a five-column grid of ranked users
 * and a horizontal strip of topics, and fetches both over HTTP as soon as it is constructed. Each
 * list is a mutable list owned by the view and handed to its adapter. Each load clears its list,
 * refills it from the response, notifies the adapter and hides its own Group when the list is
 * empty or the request fails, so the two sections appear or disappear independently. Both requests
 * are bound to the lifecycle of the hosting context, which must be a LifecycleProvider.
 */
package com.solvator.componentsocial.ui.header

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.setCertificationImage
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.net.model.newmodel.response.SocialRankModel
import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 首页-发现页-交易心得-顶部的两个运营区域(热评、热门话题)
 * 热评：点击跳转个人详情页
 * 热门话题：点击跳转热门话题详情页
 * 要求：两个区域如果有数据则显示，反之不显示
 */
class TradeNotesHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This shadows View.getContext() inside the class, so it is null until initView assigns it;
     * the layout managers and the trader-detail click read this field, not getContext().
     */
    private var context: Context? = null//上下文
    /**
     * This stays null until setActivity is called, and it is the navigation context used by topic
     * clicks.
     */
    private var activity: Activity? = null//acitivity
    private var tvMore: TextView? = null//查看更多
    private var praiseRv: RecyclerView? = null//点赞用户列表RecyclerView
    private var praiseAdapter: PraiseAdapter? = null//点赞用户列表RecyclerView的Adapter
    private var praiseGroup: Group? = null
    private var tradeTopicRv: RecyclerView? = null//热门话题列表RecyclerView
    private var tradeTopicAdapter: TradeTopicAdapter? = null//热门话题列表RecyclerView的adapter
    private var tradeTopicGroup: Group? = null
    /**
     * The list is refilled in place by loadPraiseRank and never reassigned, followed by
     * notifyDataSetChanged.
     */
    private val praiseList = mutableListOf<PraiseBean>()//点赞用户列表
    /**
     * This and itemWidth are read once at construction, so the spacing computed in getItemOffsets
     * does not follow later width changes.
     */
    private val screenWidth = ScreenUtils.getScreenWidth()//屏幕宽度
    private val itemWidth = ResUtils.getDimensionPixelOffset2(R.dimen.x100)//每个item的宽度
    private val tradeTopicList =
        mutableListOf<TradeTopicBannerBean>()//交易心得-热门话题列表
    /**
     * Order matters: initView must run first because it assigns the context field and the views
     * that the next three steps configure, and loadData runs last so its responses land in
     * adapters that already exist.
     */
    init {
        initView(context)
        initEvents()
        initPraiseList()
        initTradeTopicList()
        loadData()
    }

    /**
     * 事件处理--点击跳转明细列表
     */
    private fun initEvents() {
        // Opens the route with pageSourceAct set to PraiseList; it does nothing if the layout has
        // no tv_more view, because of the safe call.
        tvMore?.setOnClick {
            ARouter.getInstance()
                .build("/social/fansandattention_new")
                .withString("pageSourceAct", "PraiseList")
                .navigation(getContext())
        }
    }

    /**
     * 点赞用户列表
     */
    private fun initPraiseList() {
        // With nested scrolling off, the grid does not take scroll gestures from an enclosing
        // scrolling container.
        praiseRv?.isNestedScrollingEnabled = false
        praiseAdapter = PraiseAdapter(praiseList)
        //每行5个
        praiseRv?.layoutManager = GridLayoutManager(context, 5)
        //首尾空出的宽度
        val needWidth =
            ResUtils.getDimensionPixelOffset2(R.dimen.x32) + ResUtils.getDimensionPixelOffset2(R.dimen.x32)
        //item间距
        praiseRv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Worked example: with screenWidth 1080, itemWidth 100 and x32 = 32, needWidth is 64
            // and gap is (1080 - 500 - 64) / 10 = 51, since integer division drops the .6.
            // Position 0 then gets 32 on the left, position 4 gets 32 on the right, and every
            // other edge gets 51. If the items and margins are wider than the screen, gap comes
            // out negative.
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView,
            ) {
                super.getItemOffsets(outRect, itemPosition, parent)
                //计算间距大小，屏幕宽度-头尾空的间距总宽度 除以 间距个数
                val gap = (screenWidth - 5 * itemWidth - needWidth) / 10
                //当itemPosition等于0时，也就是第一个item时，left就空出对应的间距
                outRect.left = if (itemPosition == 0) ResUtils.getDimensionPixelOffset2(R.dimen.x32) else gap
                //当itemPosition等于最后一个item时，right就空出对应的间距
                outRect.right = if (itemPosition == 4) ResUtils.getDimensionPixelOffset2(R.dimen.x32) else gap
                //竖直方向不用空出间距
                outRect.top = 0
                outRect.bottom = 0
            }
        })
        praiseRv?.adapter = praiseAdapter
        //取消列表自动加载
        praiseAdapter?.setEnableLoadMore(false)
    }

    /**
     * 热门话题
     */
    private fun initTradeTopicList() {
        tradeTopicRv?.isNestedScrollingEnabled = false
        tradeTopicAdapter = TradeTopicAdapter(tradeTopicList)
        //横向列表
        tradeTopicRv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tradeTopicRv?.adapter = tradeTopicAdapter
        //取消列表自动加载
        tradeTopicAdapter?.setEnableLoadMore(false)
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this LinearLayout, so the
     * findViewById calls below search that inflated content.
     */
    private fun initView(context: Context) {
        this.context = context
        LayoutInflater.from(context)
            .inflate(R.layout.social_trade_notes_head, this, true)
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        tvMore = findViewById(R.id.tv_more)
        praiseRv = findViewById(R.id.praiseListRv)
        praiseGroup = findViewById(R.id.group)
        tradeTopicRv = findViewById(R.id.tradeTopicRv)
        tradeTopicGroup = findViewById(R.id.groupTopic)

    }

    /**
     * The cast to LifecycleProvider throws ClassCastException if the view is hosted in a context
     * that does not implement it; the binding ties the subscription to that host's lifecycle.
     */
    @SuppressLint("CheckResult")
    private fun loadPraiseRank() {
        HttpManager.getInstance().socialApi.getRank(5)
            .compose((getContext() as LifecycleProvider<*>).bindToLifecycle<Response<SocialRankModel>>())
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ praiseRankModelResponse ->
                praiseList.clear()
                // If userInfo or one of its fields is missing, the user still gets a row, with -1
                // for the ids and an empty string for the text fields.
                praiseRankModelResponse.data?.items?.forEach {
                    praiseList.add(
                        PraiseBean(
                            userId = it.userInfo?.userId ?: -1,
                            nickName = it.userInfo?.nickName ?: "",
                            avatarUrl = it.userInfo?.avatarUrl ?: "",
                            AccountRole = it.userInfo?.accountRole ?: -1,
                        )
                    )
                }
                praiseAdapter?.notifyDataSetChanged()
                // A successful but empty response hides the section just as an error does.
                praiseGroup?.visibility = if (praiseList.size == 0) GONE else VISIBLE
            }, {
                it.printStackTrace()
                praiseGroup?.visibility = GONE
            })
    }

    @SuppressLint("CheckResult")
    private fun loadTopicList() {
        // This follows the same lifecycle binding, scheduling and clear-then-refill pattern as
        // loadPraiseRank, against the topic endpoint.
        HttpManager.getInstance().socialApi.getLabelList(7, 1, 6)
            .compose((getContext() as LifecycleProvider<*>).bindToLifecycle<ResponsePage2<CommonTopicModel>>())
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ bannerModelResponse ->
                tradeTopicList.clear()
                bannerModelResponse.data?.items?.forEach {
                    val bean = TradeTopicBannerBean(
                        id = it.id,
                        title = it.title,
                        commentCount = it.commentCount,
                        des = it.intro,
                        time = it.createTime
                    )
                    // These three values are body properties of TradeTopicBannerBean, so they are
                    // set after construction instead of being passed to it.
                    bean.category = it.category
                    bean.userId = it.userId
                    bean.brandInfo = it.brandInfo
                    tradeTopicList.add(bean)
                }
                tradeTopicGroup?.visibility = if (tradeTopicList.size == 0) GONE else VISIBLE
                tradeTopicAdapter?.notifyDataSetChanged()
            }, {
                it.printStackTrace()
                tradeTopicGroup?.visibility = GONE
            })
    }

    /**
     * This is public, so it can be called again to refresh. The two requests run independently and
     * may finish in either order, and each one touches only its own list and group.
     */
    fun loadData() {
        //获取点赞用户列表
        loadPraiseRank()
        //获取热门话题列表
        loadTopicList()
    }

    /**
     * 设置宿主活动
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * It is an inner class so that the click handler can reach the header's context field through
     * this@TradeNotesHeader.
     */
    private inner class PraiseAdapter(data: MutableList<PraiseBean>) :
        AdapterWrap<PraiseBean, BaseViewHolder>(
            R.layout.social_item_praiselist_header,
            data
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: PraiseBean) {
            val ivV = helper.getView<ImageView>(R.id.ivV)
            setCertificationImage(item.AccountRole, ivV)
            val ivHead = helper.getView<ImageView>(R.id.avatar)
            ivHead.loadAvatar(
                item.avatarUrl,
                this,
                true,
                true,
                -1,
                -1,
                R.mipmap.followme_v2_my_head_h,
            )
            helper.itemView.setOnClick {
                // userId may be -1 here when the rank response lacked user info.
                ActivityRouterHelper.openTraderDetailWithAccountAndName(
                    this@TradeNotesHeader.context, item.nickName, item.userId, 0)
            }
        }
    }

    private inner class TradeTopicAdapter(data: MutableList<TradeTopicBannerBean>) :
        AdapterWrap<TradeTopicBannerBean, BaseViewHolder>(
            R.layout.social_item_tradetopic_header,
            data
        ), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TradeTopicBannerBean) {
            val brandInfo = item.brandInfo
            // A missing brandInfo counts as status 0, so only an authStatus of 20 shows the brand
            // icon to the right of the title.
            if ((brandInfo?.authStatus ?: 0) == 20) {
                val drawable = ResUtils.getDrawable2(R.mipmap.social_icon_brand_settled_blue)
                // 设置图片在右边
                holder.getView<TextView>(R.id.tvTitle)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                // 设置 compound drawable padding
                holder.getView<TextView>(R.id.tvTitle)
                    .compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x12).toInt()
            } else {
                // Clearing the drawables is needed because view holders are reused, and otherwise
                // a recycled row would keep the icon of an earlier branded topic.
                holder.getView<TextView>(R.id.tvTitle)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            holder.setText(R.id.tvTitle, item.title)
            // The comment count goes through DoubleUtil.getThousandString into the string
            // resource, with "0" used when that call returns null.
            holder.setText(R.id.tvTalkCount, String.format(
                ResUtils.getString2(R.string.social_discuss_str_trade_notes),
                DoubleUtil.getThousandString(item.commentCount) ?: "0"))
            holder.itemView.setOnClickListener {
                // The navigation context is the activity field, so it depends on setActivity
                // having been called beforehand.
                ARouter.getInstance().build("/social/topicgather")
                    .withInt("id", item.id)
                    .withString("pageSource", "index/find/handpick")
                    .navigation(activity)
                // The source string is split on its comma into a route-style path and a display
                // path, which are passed as the first two tracking arguments alongside the topic
                // id and title.
                val source = "/home/discovery/selected_topics,/首页/发现/精选话题"
                val split = source.split(",")
                StatisticsWrap.trackTopicDetailsVisit(
                    split[0],
                    split[1],
                    item.id.toString(),
                    item.title
                )
            }
        }

    }

    /**
     * 点赞用户bean
     */
    data class PraiseBean(
        val userId: Int,
        val nickName: String,
        val avatarUrl: String,
        val AccountRole: Int,
    )

    /**
     * 交易心得-热门话题
     */
    data class TradeTopicBannerBean(
        val id: Int,
        val title: String,
        val commentCount: Long,
        val des: String,
        val time: String,
    ){
        /**
         * Because they are declared in the class body, category, userId and brandInfo are left out
         * of the data class's equals, hashCode, toString and copy.
         */
        var category: Int = 0
        var userId: Int = 0
        var brandInfo: BrandInfoBean? = null
    }

}
