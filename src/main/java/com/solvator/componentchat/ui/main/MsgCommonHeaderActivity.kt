/*
 * Shows a paged list of message notifications of one kind (praise, comment or at-me) and opens the
 * related blog when a row is tapped. The page type comes from an Int extra set by start, or from
 * the "type" query parameter of the launching link when that extra is 0. The type picks the title
 * and is passed to every presenter call. Results come back through loadDataSuccess or
 * loadDataFail, which edit the items list the adapter was built on, then update the refresh
 * spinner and the load-more footer.
 */
package com.solvator.componentchat.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.toDisplayText
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.widget.empty.CommonEmptyView
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityMsgCommonHeaderBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.model.MsgCommonHeaderViewModel
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout

class MsgCommonHeaderActivity : MActivity<MsgCommonHeaderPresenter, ActivityMsgCommonHeaderBinding>(),
        MsgCommonHeaderPresenter.View {

    companion object {

        /**
         * Extra key for the page type; initViews treats 1 as praise, 2 as comment and 3 as at-me.
         */
        val typeKey = "TYPE_TIPS"

        /**
         * Passing 0 as type makes initViews fall back to the query parameter of the intent data.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent()
            intent.putExtra(typeKey, type)
            intent.setClass(context, MsgCommonHeaderActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var adapter: RecyclerAdapter? = null
    /**
     * This is the same list instance handed to the adapter, so clearing or adding to it and then
     * calling notifyDataSetChanged is what changes the visible rows.
     */
    private var items: MutableList<MsgCommonHeaderViewModel>? = null

    /**
     * Stays 0 when neither the extra nor the link gives a known type; then no title is set, but 0
     * is still sent to the presenter.
     */
    private var pageType: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_msg_common_header
    }

    override fun initViews() {
        pageType = intent.getIntExtra(typeKey, 0)
        // getIntExtra returns the default 0 when the extra is absent; a link with type=comment
        // gives pageType 2 and the comment title.
        if (pageType == 0) {
            // Opened from a link: the page type comes from the "type" query parameter
            pageType = when (intent.data.getQueryParameter("type")) {
                "praise" -> 1
                "comment" -> 2
                "at_me" -> 3
                else -> 0
            }
        }
        when (pageType) {
            1 -> mBinding.headerview.setMainTitle(ResUtils.getString(R.string.praise))
            2 -> mBinding.headerview.setMainTitle(ResUtils.getString(R.string.comment))
            3 -> mBinding.headerview.setMainTitle(ResUtils.getString(R.string.chat_atme))
        }
        mBinding.headerview.setOnBackClickListener { finish() }

        items = ArrayList()
        adapter = RecyclerAdapter(items)
        // The footer shows this end text once loadMoreEnd has been called.
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView(ResUtils.getString(R.string.load_more_view_end))

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        adapter?.setEmptyView(CommonEmptyView(this))

        mBinding.swipeRefreshlayout.setColorSchemeColors(
                resources.getColor(com.solvator.basiclib.R.color.main_color_orange))

        adapter?.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                mPresenter.loadMoreData(pageType)
            }
        })

        mBinding.swipeRefreshlayout.setOnRefreshListener {
            mPresenter.refreshData(pageType)
        }
        // The spinner is turned on by hand for the first load, because the refresh listener only
        // fires on a user pull; loadDataSuccess or loadDataFail turns it off again.
        mBinding.swipeRefreshlayout.isRefreshing = true


        mPresenter.refreshData(pageType)

    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Rows already loaded are kept; only the footer is switched to its failed state and the
     * spinner stopped.
     */
    override fun loadDataFail() {
        adapter?.loadMoreModule?.loadMoreFail()
        mBinding.swipeRefreshlayout.isRefreshing = false
    }

    /**
     * A refresh clears the list before adding, so the page is replaced; a load-more appends. With
     * 20 rows shown, a load-more that returns 10 items with hasMore false leaves 30 rows, and the
     * footer moves to its end state.
     */
    override fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<MsgCommonHeaderViewModel>) {
        mBinding.swipeRefreshlayout.isRefreshing = false
        if (isRefresh) {
            items?.clear()
        }
        items?.addAll(list)
        adapter?.notifyDataSetChanged()
        if (hasMore) {
            adapter?.loadMoreModule?.loadMoreComplete()
        } else {
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule used for the
     * footer and paging.
     */
    class RecyclerAdapter(list: MutableList<MsgCommonHeaderViewModel>?)
        :
            BaseQuickAdapter<MsgCommonHeaderViewModel, BaseViewHolder>(R.layout.item_recycler_msg_commheader, list), LoadMoreModule {

        /**
         * Row views are recycled, so the picture and text views are both hidden first and only the
         * one that fits this item is shown again.
         */
        override fun convert(helper: BaseViewHolder, item: MsgCommonHeaderViewModel) {
            helper?.getView<ImageView>(R.id.iv_pic)?.visibility = View.GONE
            helper?.getView<TextView>(R.id.tv_weibo)?.visibility = View.GONE
            // Route sent to blog detail; it stays "msg/private" unless item.type is 1, 2 or 3.
            var type = "msg/private"
            helper?.getView<AvatarImage>(R.id.iv_avatar)?.setAvatar(item.avatar)
            // Without a picture the blog text is shown instead
            if (TextUtils.isEmpty(item.picUrl)) {
                helper?.getView<TextView>(R.id.tv_weibo)?.visibility = View.VISIBLE
                helper?.setText(R.id.tv_weibo, item.blogContent.toDisplayText())
            } else {
                helper?.getView<ImageView>(R.id.iv_pic)?.visibility = View.VISIBLE
                Glide.with(context).load(item.picUrl).into(helper?.getView<ImageView>(R.id.iv_pic)!!)
            }

            when {
                // The bold span covers only the user name (empty when null). The grey colour
                // applies to the last appended part, the content. The result is passed to
                // addEmotions before it is displayed.
                item.type == 2 -> {
                    val replyTv: TextView? = helper?.getView(R.id.tv_info)
                    val sp2 = SpannableString.valueOf(
                            SpanUtils().append(item.userName ?: "").setBold().append(" " + item.action + " ").append(item.content)
                                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                                    .create()
                    )
                    SpannaleStringUtil.addEmotions(sp2)
                    replyTv?.text = sp2
                    type = "msg/comment"
                }
                item.type == 1 -> {
                    val replyTv: TextView? = helper?.getView(R.id.tv_info)
                    // For praise, the name and action form one segment before setBold(); comment and
                    // at-me split them there.
                    val sp2 = SpannableString.valueOf(
                            SpanUtils().append(item.userName + " " + item.action + " ").setBold().append(item.content)
                                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                                    .create()
                    )
                    SpannaleStringUtil.addEmotions(sp2)
                    replyTv?.text = sp2
                    type = "msg/praise"
                }
                // Built the same way as the comment row; only the route differs.
                item.type == 3 -> {
                    val replyTv: TextView? = helper?.getView(R.id.tv_info)
                    val sp2 = SpannableString.valueOf(
                            SpanUtils().append(item.userName ?: "").setBold().append(" " + item.action + " ").append(item.content)
                                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                                    .create()
                    )
                    SpannaleStringUtil.addEmotions(sp2)
                    replyTv?.text = sp2
                    type = "msg/atmy"
                }
            }

            // Both swipe directions are turned off, so the menu does not open by gesture; the
            // click handler still calls resetStatus before leaving.
            val mSwipeLayout: EasySwipeMenuLayout? = helper?.getView(R.id.item_account_normal_swipe)
            mSwipeLayout?.setCanLeftSwipe(false)
            mSwipeLayout?.setCanRightSwipe(false)
            val nomarlView: LinearLayout? = helper?.getView(R.id.item_account_normal_contain)

            nomarlView?.setOnClickListener {
                mSwipeLayout?.resetStatus()
                // Only blogId and the route type come from the row; the other arguments are fixed.
                // The cast needs the adapter's context to be an Activity, which holds while the
                // list sits in this activity.
                val model = BlogDetailModel(item.blogId, 0, type, false, "", false, false)
                ActivityRouterHelper.gotoBlogDetail(context as Activity, model, 0)
            }

        }
    }
}
