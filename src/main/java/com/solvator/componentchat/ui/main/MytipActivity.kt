/*
 * Shows the user's tips as a paged, pull-to-refresh list and opens a tapped tip's link. initViews
 * wires the back button and then builds the list. initTipList creates the one backing list, the
 * adapter and the listeners, then starts the first refresh with the spinner already showing. The
 * presenter reports back through loadDataSuccess or loadFail, which stop the spinner, update the
 * shared list and tell the adapter whether more pages remain. RecyclerAdapter maps each item's
 * messageType to a row layout and fills that row in convert.
 */
package com.solvator.componentchat.ui.main

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.MyTipsResponse
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityMytipBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.quickadapter.MultiAdapterWrap
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MytipActivity : MActivity<MytipActivityPresenter, ActivityMytipBinding>(),
    MytipActivityPresenter.View {

    /**
     * The one list the adapter shows. loadDataSuccess clears and appends to it in place, so it
     * must not be replaced after initTipList.
     */
    private var listData: MutableList<MyTipsResponse>? = null

    /**
     * Set in initTipList; loadDataSuccess and loadFail reach it through ?., so a result arriving
     * before then changes nothing.
     */
    private var adapter: RecyclerAdapter? = null

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mytip
    }

    override fun initViews() {

        // The back button finishes the screen first and then passes the clicked view to the click
        // tracker.
        mBinding.backImage.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        initTipList()
    }

    private fun initTipList() {

        // This same instance is handed to the adapter below, so later edits to listData are what
        // the list shows.
        listData = ArrayList()

        // Inside apply, this is the adapter, so the RecyclerView gets this adapter while the
        // listeners are attached to it.
        adapter = RecyclerAdapter(listData!!).apply {
            mBinding.recyclerView.layoutManager = LinearLayoutManager(this@MytipActivity)
            mBinding.recyclerView.adapter = this
            mBinding.swipeRefreshlayout.setColorSchemeColors(resources.getColor(com.solvator.basiclib.R.color.main_color_orange))

            // position indexes listData directly, because the adapter displays that list.
            setOnItemClickListener(OnItemClickListener { _, view, position ->
                val data = listData?.get(position)
                // Now is taken in seconds, for example 12_345 ms becomes 12, so expireTime is
                // compared as a count of seconds.
                if (data?.expireTime!! > System.currentTimeMillis() / 1000) {
                    ToastUtils.show(ResUtils.getString(R.string.chat_weibo_item_msg_has_expired))
                } else {
                    // Only a non-empty url is opened; an empty one shows the same expired toast as
                    // the branch above.
                    if (!TextUtils.isEmpty(data.url)) {
                        ActivityTools.checkWebOrSchemeHost(this@MytipActivity, "", data.url, false)
                    } else {
                        ToastUtils.show(ResUtils.getString(R.string.chat_weibo_item_msg_has_expired))
                    }
                }
            })

            setOnLoadMoreListener(object : OnWrapLoadMoreListener {
                override fun onLoadMore() {
                    // Each load-more trigger asks the presenter for its current page.
                    mPresenter.loadMoreData()
                }
            })

            mBinding.swipeRefreshlayout.setOnRefreshListener { mPresenter.refreshData() }

            // Setting isRefreshing from code does not fire the refresh listener, so the first load
            // is started by the direct call below.
            mBinding.swipeRefreshlayout.isRefreshing = true
            mPresenter.refreshData()
        }
    }

    override fun loadDataSuccess(
        isRefresh: Boolean,
        hasMore: Boolean,
        listData: List<MyTipsResponse>,
    ) {

        // Both a refresh and a load-more result stop the spinner.
        mBinding.swipeRefreshlayout.isRefreshing = false

        // A refresh replaces the list contents, while a load-more result is appended to what is
        // already shown.
        if (isRefresh) {
            this.listData?.clear()
        }

        this.listData?.addAll(listData)

        // The list was changed in place, so the adapter is told to redraw all rows.
        adapter?.notifyDataSetChanged()

        // loadMoreComplete lets the footer trigger another page, and loadMoreEnd marks the list as
        // finished.
        if (hasMore) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }

    /**
     * On failure the rows already shown stay, and the load-more footer is put into its failed
     * state.
     */
    override fun loadFail() {
        mBinding.swipeRefreshlayout.isRefreshing = false
        adapter?.loadMoreFail()
    }

    /**
     * The cast holds because initTipList passes an ArrayList, and the adapter works on that same
     * instance.
     */
    class RecyclerAdapter(data: List<MyTipsResponse>) :
        MultiAdapterWrap<MyTipsResponse, BaseViewHolder>(data as MutableList<MyTipsResponse>),
        LoadMoreModule {

        /**
         * These values are matched against item.messageType in convert and registered as row types
         * in init.
         */
        companion object {
            /**
             * 通知
             */
            val TYPE_NOTICE = 0

            /**
             * 微博
             */
            val TYPE_WEIBO = 1

            /**
             * 活动
             */
            val TYPE_ACTIVITY = 2

            /**
             * 通知
             */
            val TYPE_NOTICE_ALT = 3
        }

        /**
         * Types 0 and 3 share the notice layout and are filled the same way in convert.
         */
        init {
            addItemType(TYPE_NOTICE, R.layout.item_recycler_my_tips_notice)
            addItemType(TYPE_WEIBO, R.layout.item_recycler_my_tips_weibo)
            addItemType(TYPE_ACTIVITY, R.layout.item_recycler_my_tips_activity)
            addItemType(TYPE_NOTICE_ALT, R.layout.item_recycler_my_tips_notice)
        }

        /**
         * helper is nullable, so each call goes through ?.; a messageType outside these four
         * constants matches no branch, and only tv_time is set.
         */
        override fun convert(helper: BaseViewHolder?, item: MyTipsResponse) {

            helper?.setText(R.id.tv_time, TimeUtils.formatRelativeTime(item.postTime))

            when (item.messageType) {
                TYPE_NOTICE, TYPE_NOTICE_ALT -> {
                    helper?.setText(R.id.tv_title, item.newContent.title)
                    helper?.setText(R.id.tv_desc, item.newContent.body)
                }

                TYPE_WEIBO -> {
                    helper?.setText(R.id.tv_title, item.newContent.title)
                    helper?.setText(R.id.tv_desc, item.newContent.body)

                    val imageView = helper?.getView<ImageView>(R.id.iv_pic)
                    // Visibility is set on both branches because rows are reused, and this keeps
                    // an earlier item's picture from showing on an item with no photo.
                    if (TextUtils.isEmpty(item.newContent.photo)) {
                        imageView?.visibility = View.GONE
                    } else {
                        imageView?.visibility = View.VISIBLE
                        GlideApp.with(context).load(item.newContent.photo).into(imageView!!)
                    }


                    // The like count and the comment count fill the string's placeholders in that
                    // order.
                    val format = String.format(
                        ResUtils.getString(R.string.chat_weibo_info_str_small_tips),
                        item.newContent.like, item.newContent.comments
                    )
                    helper?.setText(
                        R.id.tv_info,
                        format
                    )
                }

                // Activity rows get only a title and a picture, with no description.
                TYPE_ACTIVITY -> {
                    helper?.setText(R.id.tv_title, item.newContent.title)
                    val imageView = helper?.getView<ImageView>(R.id.iv_pic)
                    if (TextUtils.isEmpty(item.newContent.photo)) {
                        imageView?.visibility = View.GONE
                    } else {
                        imageView?.visibility = View.VISIBLE
                        GlideApp.with(context).load(item.newContent.photo).into(imageView!!)
                    }
                }
            }
        }
    }
}
