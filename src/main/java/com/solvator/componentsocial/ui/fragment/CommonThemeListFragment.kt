/*
 * Shows a paged, pull-to-refresh list of themes for a blog, a user, a topic, an owner or a keyword
 * search, and lets the viewer follow, unfollow, pin or unpin themes. Each companion factory puts
 * one id or the keyword into the fragment arguments, and initData turns that into a listType and a
 * targetId. Every refresh, search and load-more call sends keyword, targetId and listType to the
 * presenter. The presenter answers through the View callbacks, which change themes and then notify
 * the adapter. Row buttons go through handleAttention or showBottomDialog to
 * mPresenter.toggleAttention, and its result comes back in attentionSuccess or attentionFail.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBinding
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.clickWithDebounce
import com.solvator.basiclib.expand.view.listener.ConfirmListener
import com.solvator.basiclib.expand.view.runIfLoggedIn
import com.solvator.basiclib.expand.view.showBottomTextDialog
import com.solvator.basiclib.expand.view.showConfirmDialogDefaults
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.ViewModel.ThemeListViewModel
import com.solvator.componentsocial.mvp.presenter.CommonThemeListPresenter
import com.solvator.quickadapter.AdapterWrap
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import org.greenrobot.eventbus.EventBus

/**
 * Holds all list state as plain fields, and -1 means "not set" for every id field. It uses the
 * binding's swipeRefresh and recyclerView, and the presenter stored in mPresenter.
 */
class CommonThemeListFragment : MFragment<CommonThemeListPresenter, LayoutRecyclerviewWithRefreshBinding>(),
    CommonThemeListPresenter.View {
    /**
     * This is the list handed to the adapter. The load and attention callbacks change it, then
     * call a notify method on the adapter so the rows match it.
     */
    private var themes: MutableList<ThemeListViewModel> = mutableListOf()
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Holds -1 unless the user factory was used. The value 0 is replaced by the logged-in user's
     * id in initData. Rows compare this field with the current user to decide between the follow
     * button and the more-menu.
     */
    private var userId: Int = -1
    private var blogId: Int = -1
    private var topicId: Int = -1
    private var ownerUserId: Int = -1
    private var keyword: String = ""
    private var needHeaderDivider: Boolean = false
    /**
     * Set from one of the companion type codes in initData and sent with every presenter call. It
     * starts at 1, which matches the initial userType.
     */
    private var listType: Int = 1
    /**
     * Holds the id of whichever source was chosen in initData. It stays -1 for the default
     * (keyword) list.
     */
    private var targetId: Int = -1
    /**
     * Set only before the re-search that follows a pin change. loadDataSuccess reads it once and
     * then clears it.
     */
    private var scrollToTop: Boolean = false
    private var spareInt: Int = 0
    /**
     * Cached measured widths of the top and new tags. Zero means not yet measured. They are filled
     * on the first bound row and reused for every later row.
     */
    private var topTagWidth: Int = 0
    private var newTagWidth: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    /**
     * The five type codes are mutable companion state shared by every instance. A setter changes
     * the code for all fragments created after the call, because initData copies the value when it
     * runs.
     */
    companion object {
        /**
         * Each factory stores exactly one source key. initData checks the keys in a fixed order,
         * so a fragment built by one factory never matches another factory's branch.
         */
        fun newInstanceForOwner(ownerUserId: Int): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val args = Bundle()
            args.putInt("ownerUserId", ownerUserId)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceForBlog(blogId: Int): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val args = Bundle()
            args.putInt("blogId", blogId)
            fragment.arguments = args
            return fragment
        }

        fun getBlogType(): Int {
            return blogType
        }

        fun getTopicType(): Int {
            return topicType
        }

        fun getDefaultType(): Int {
            return defaultType
        }

        fun getOwnerType(): Int {
            return ownerType
        }

        fun getUserType(): Int {
            return userType
        }

        /**
         * Only this factory sets needHeaderDivider explicitly. The keyword factory relies on the
         * true default read in initData.
         */
        fun newInstanceForUser(userId: Int, needHeaderDivider: Boolean = true): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val args = Bundle()
            args.putInt("user_id", userId)
            args.putBoolean("needHeaderDivider", needHeaderDivider)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceForTopic(topicId: Int): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val args = Bundle()
            args.putInt("topicId", topicId)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceForKeyword(keyword: String): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }

        fun setBlogType(i: Int) {
            blogType = i
        }

        fun setTopicType(i: Int) {
            topicType = i
        }

        fun setDefaultType(i: Int) {
            defaultType = i
        }

        fun setOwnerType(i: Int) {
            ownerType = i
        }

        fun setUserType(i: Int) {
            userType = i
        }

        /**
         * The default codes are 1 to 5. They are read in initData and compared in loadDataSuccess
         * (topicType).
         */
        private var userType: Int = 1
        private var defaultType: Int = 2
        private var blogType: Int = 3
        private var topicType: Int = 4
        private var ownerType: Int = 5
    }

    override fun initData() {
        // A missing argument and missing arguments both give -1, so an unset source never looks
        // like a real id.
        userId = arguments?.getInt("user_id", -1) ?: -1
        blogId = arguments?.getInt("blogId", -1) ?: -1
        topicId = arguments?.getInt("topicId", -1) ?: -1
        ownerUserId = arguments?.getInt("ownerUserId", -1) ?: -1
        // The default is true, so the keyword factory and the default list get the header divider
        // unless a branch below turns it off.
        needHeaderDivider = arguments?.getBoolean("needHeaderDivider", true) ?: true
        keyword = arguments?.getString("keyword", "") ?: ""
        // Stores the screen width for convert, which subtracts fixed padding and tag widths from
        // it when sizing each title.
        ScreenUtil.screenWidth = ScreenUtils.getScreenWidth()
        // The order of checks is blog, then user, then topic, then owner, then default. Blog,
        // topic and owner lists always drop the header divider. A user list keeps the flag passed
        // to its factory.
        if (blogId != -1) {
            listType = blogType
            needHeaderDivider = false
            targetId = blogId
        } else if (userId != -1) {
            listType = userType
            // A user id of 0 stands for the logged-in user. It is swapped for the real id here, so
            // userId is 0 afterwards only if UserManager returns 0.
            if (userId == 0) {
                userId = UserManager.getUserId()
            }
            targetId = userId
        } else if (topicId != -1) {
            listType = topicType
            needHeaderDivider = false
            targetId = topicId
        } else if (ownerUserId != -1) {
            listType = ownerType
            needHeaderDivider = false
            targetId = ownerUserId
        } else {
            listType = defaultType
        }
        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        // Pull-to-refresh runs a fresh search with the current keyword, not a load-more.
        mBinding.swipeRefresh.setOnRefreshListener {
            mPresenter.search(keyword, targetId, listType)
        }
        // Must run after listType, targetId and needHeaderDivider are final, because the adapter
        // setup reads userId and needHeaderDivider.
        initAdapter()
    }

    private fun initAdapter() {
        // Builds the adapter on the themes list and a vertical LinearLayoutManager.
        adapter = RecyclerViewAdapter(themes)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        // Picks the search-style empty view only when userId is exactly 0 at this point. Every
        // other list gets the common empty view.
        if (userId != 0) {
            val emptyView = LayoutInflater.from(context)
                .inflate(R.layout.layout_common_empty, mBinding.recyclerView, false)
            adapter?.setEmptyView(emptyView)
        } else {
            val emptyView = LayoutInflater.from(context)
                .inflate(
                    R.layout.view_empty_search_layout, mBinding
                        .recyclerView, false
                )
            adapter?.setEmptyView(emptyView)
        }
        adapter?.setEnableLoadMore(true)
        // Load-more calls loadData rather than search. The presenter therefore receives the same
        // three parameters on both paths, and only the method tells them apart.
        adapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                mPresenter.loadData(keyword, targetId, listType)
            }
        })
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // For a theme of type 2, strips every '#' and '$' from the title before opening
                // the symbol detail, so "#ABC$" becomes "ABC". Any other type opens the theme page
                // by themeId.
                if (themes[position].type == 2) {
                    ActivityRouterHelper.openSymbolDetail(
                        themes[position].title.replace(
                            "#",
                            ""
                        ).replace("\$", "")
                    )
                } else {
                    // The source extra is "FromSearch" only when a keyword is set. Otherwise it is
                    // an empty string.
                    ARouter.getInstance().build("/social/topicgather")
                        .withInt("id", themes[position].themeId)
                        .withString("source", if (TextUtils.isEmpty(keyword)) "" else "FromSearch")
                        .navigation(context)
                }
            }
        })
        // The divider is a plain coloured View added as the adapter header. Its presence shifts
        // row positions by one, which attentionSuccess corrects for.
        if (needHeaderDivider) {
            val headerView = View(mActivity)
            headerView.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
            headerView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResUtils.getDimension2(R.dimen.y20).toInt()
                )
            adapter?.setHeaderView(headerView)

        }
    }

    /**
     * Replaces the stored keyword, so later refreshes and load-more calls reuse it. It also makes
     * the list visible and shows the spinner until loadDataSuccess or loadDataFail clears it.
     */
    fun searchByKeyword(keyword: String) {
        this.keyword = keyword
        mBinding.recyclerView.visibility = View.VISIBLE
        mBinding.swipeRefresh.isRefreshing = true
        mPresenter.search(keyword, targetId, listType)
    }

    /**
     * Actions 1 and 2 are follow changes and show follow or unfollow failure text. Any other
     * action is a pin change and shows pin or unpin failure text.
     */
    override fun attentionFail(attention: Boolean, systemError: Boolean, action: Int) {
        when (action) {
            1, 2 -> {
                val res2 = if (attention) {
                    R.string.attention_fail
                } else {
                    R.string.cancel_attention_fail
                }
                val msg = ResUtils.getString(res2)
                showMessage(msg)
            }

            else -> {
                val res2 = if (attention) {
                    R.string.social_top_fail
                } else {
                    R.string.social_cancel_top_fail
                }
                val msg = ResUtils.getString(res2)
                showMessage(msg)
            }
        }
    }

    override fun attentionSuccess(position: Int, attention: Boolean, top: Boolean, action: Int) {
        // For actions 1 and 2 the row is updated in place. For any other action the list is
        // re-searched and scrolled to the top, because pinning changes the order.
        when (action) {
            1, 2 -> {
                themes[position].hasAttention = attention
                if (attention) {
                    val msg1 = ResUtils.getString(R.string.attention_success)
                    showTime(createTipDialog(mActivity, msg1, 2), 1000)
                    adapter?.notifyDataSetChanged()
                } else {
                    val msg2 = ResUtils.getString(R.string.cancel_attention_success)
                    showTime(createTipDialog(mActivity, msg2, 2), 1000)
                    // On the owner's own list, unfollowing removes the row. The notified position
                    // adds 1 when the header divider exists, so position 3 in themes becomes
                    // adapter item 4.
                    if (UserManager.isLoggedIn() && userId == UserManager.getUserId()) {
                        themes.removeAt(position)
                        adapter?.notifyItemRemoved(position + if (needHeaderDivider) 1 else 0)
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                }
                // Posted after both follow and unfollow, so other screens that listen for this
                // event can reload.
                EventBus.getDefault().post(NotifyTopThemeDataChangeEvent())
            }

            else -> {
                //刷新
                scrollToTop = true
                // The pin or unpin message is shown at once, while the re-search is still running.
                mPresenter.search(keyword, targetId, listType)
                if (top) {
                    val msg1 = ResUtils.getString(R.string.social_top_to_homepage_success)
                    showTime(createTipDialog(mActivity, msg1, 2), 1000)
                } else {
                    val msg2 = ResUtils.getString(R.string.social_cancel_top_to_homepage_success)
                    showTime(createTipDialog(mActivity, msg2, 2), 1000)
                }
                EventBus.getDefault().post(NotifyTopThemeDataChangeEvent())
            }
        }
    }

    /**
     * Same as searchByKeyword but keeps the current keyword.
     */
    fun refreshList() {
        mBinding.swipeRefresh.isRefreshing = true
        mPresenter.search(keyword, targetId, listType)
    }

    /**
     * A failed search empties the list and ends load-more, so the empty view shows. A failed
     * load-more keeps the rows and marks only the footer as failed.
     */
    override fun loadDataFail(isSearch: Boolean) {
        mBinding.swipeRefresh.isRefreshing = false
        if (isSearch) {
            themes.clear()
            adapter?.loadMoreEnd(true)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.loadMoreFail()
            adapter?.notifyDataSetChanged()
        }
        KeyboardUtils.hideSoftInput(mActivity)
    }

    /**
     * isRefresh replaces the rows and a load-more appends them. hasMore decides whether the footer
     * allows another page. The spinner and the soft keyboard are cleared in both cases.
     */
    override fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: MutableList<ThemeListViewModel>) {
        if (isRefresh) {
            themes.clear()
        }
        themes.addAll(list)
        if (hasMore) {
            adapter?.loadMoreComplete()
        } else {
            // Passes true to loadMoreEnd only for topic lists. Every other list passes false.
            adapter?.loadMoreEnd(listType == topicType)
        }
        adapter?.notifyDataSetChanged()
        // Scrolls only when the preceding search came from a pin change, and the flag is reset
        // afterwards whatever happened.
        if (scrollToTop) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        scrollToTop = false
        mBinding.swipeRefresh.isRefreshing = false
        KeyboardUtils.hideSoftInput(mActivity)
    }

    /**
     * measure(0, 0) uses an unspecified measure spec, so the tag reports its natural width even
     * while it is gone. The width is measured once and then cached in newTagWidth.
     */
    private fun measureNewTag(tv_new: TextView) {
        if (newTagWidth == 0) {
            tv_new.measure(0, 0)
            newTagWidth = tv_new.measuredWidth
        }
    }

    private fun measureTopTag(tv_top: TextView) {
        if (topTagWidth == 0) {
            tv_top.measure(0, 0)
            topTagWidth = tv_top.measuredWidth
        }
    }

    /**
     * attention is the target state. Following goes straight to the presenter. Unfollowing first
     * asks for confirmation through a bottom menu and then a confirm dialog, and only the confirm
     * button sends the request.
     */
    private fun handleAttention(
        attention: Boolean,
        noAlert: Boolean,
        hasAttention: Int,
        themeId: Int,
        indexOf: Int
    ) {
        // Nothing happens unless the user is logged in, as decided by runIfLoggedIn.
        runIfLoggedIn {
            if (attention) {
                mPresenter.toggleAttention(attention, noAlert, hasAttention, themeId, indexOf)
            } else {
                val menuData: MutableList<Int> = arrayListOf()
                menuData.add(R.string.cancel_attention)
                mActivity.showBottomTextDialog(
                    menuData,
                    RectRoundBottomSheetTextDialog.ItemClickWithTagListener { dialog, v, position, tag ->
                        dialog?.dismiss()
                        // The tag is the menu item's string resource id, so the check matches the
                        // single cancel_attention entry added above.
                        if (tag is Int && tag == R.string.cancel_attention) {
                            val msg = ResUtils.getString(R.string.social_confirm_cancel_attention_theme)
                            mActivity.showConfirmDialogDefaults(msg, object : ConfirmListener {
                                override fun onConfirmClick() {
                                    mPresenter.toggleAttention(
                                        attention,
                                        noAlert,
                                        hasAttention,
                                        themeId,
                                        indexOf
                                    )
                                }
                            })
                        }
                    })
            }

        }
    }

    /**
     * b is true when the theme is not pinned yet, so the menu offers pin, otherwise unpin. The
     * attention argument picks between the follow and unfollow entries.
     */
    private fun showBottomDialog(attention: Boolean, b: Boolean, themeId: Int, indexOf: Int) {
        val menuData: MutableList<Int> = arrayListOf()
        if (b) {
            menuData.add(R.string.social_top_to_home_page)
        } else {
            menuData.add(R.string.social_cancel_top_to_home_page)
        }
        if (attention) {
            menuData.add(R.string.attention)
        } else {
            menuData.add(R.string.cancel_attention)
        }

        mActivity.showBottomTextDialog(
            menuData,
            RectRoundBottomSheetTextDialog.ItemClickWithTagListener { dialog, v, position, tag ->
                dialog?.dismiss()
                // The login check happens after the menu closes, so the menu opens even when the
                // user is logged out.
                runIfLoggedIn {
                    if (tag is Int) {
                        if (tag == R.string.social_top_to_home_page || tag == R.string.social_cancel_top_to_home_page) {
                            // Pin changes send code 3 to pin and 4 to unpin as the third argument.
                            // These codes are separate from the follow codes 1 and 2 used below.
                            val rowType = if (b) 3 else 4
                            mPresenter.toggleAttention(
                                attention,
                                b,
                                rowType,
                                themeId,
                                indexOf
                            )
                        } else if (tag == R.string.cancel_attention || tag == R.string.attention) {
                            // 处理关注 取消关注
                            if (tag == R.string.cancel_attention) {
                                // Unfollowing from the menu needs confirmation. Following from the
                                // menu is sent at once in the else branch.
                                val msg = ResUtils.getString(R.string.social_confirm_cancel_attention_theme)
                                mActivity.showConfirmDialogDefaults(msg, object : ConfirmListener {
                                    override fun onConfirmClick() {
                                        // The third argument is 2 when attention is true and 1
                                        // otherwise.
                                        mPresenter.toggleAttention(
                                            attention,
                                            b,
                                            if (attention) 2 else 1,
                                            themeId,
                                            indexOf
                                        )
                                    }
                                })
                            } else {
                                mPresenter.toggleAttention(
                                    attention,
                                    b,
                                    if (attention) 2 else 1,
                                    themeId,
                                    indexOf
                                )
                            }

                        }
                    }

                }
            }
        )
    }

    /**
     * Inner class, so convert can read the fragment's userId, themes and cached tag widths. It
     * also calls back into the fragment's dialog helpers.
     */
    inner class RecyclerViewAdapter(data: MutableList<ThemeListViewModel>) :
        AdapterWrap<ThemeListViewModel, BaseViewHolder>(
            R.layout.item_recyclerview_search_theme,
            data
        ), LoadMoreModule {

        /**
         * Sets every view state on both branches, because row views are reused and would otherwise
         * keep another theme's drawable, visibility or text.
         */
        override fun convert(holder: BaseViewHolder, item: ThemeListViewModel) {
            val brandInfo = item.BrandInfo

            // An authStatus of 20 adds the blue badge at the end of the title. Any other status,
            // or no BrandInfo, clears it.
            if (brandInfo?.authStatus == 20) {
                val drawable =
                    ResUtils.getDrawable2(R.mipmap.social_icon_brand_settled_blue)
                holder.getView<TextView>(R.id.tv_title)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                holder.getView<TextView>(R.id.tv_title)
                    .compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x12).toInt()
            } else {
                holder.getView<TextView>(R.id.tv_title)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            holder.setText(R.id.tv_title, item.title)
            holder.getView<TextView>(R.id.tv_title).maxWidth = 2000

            // Joins the localized view and discussion labels with the two counts into one line,
            // separated by spaces.
            val msg =
                "${ResUtils.getString(R.string.social_watch_str)} ${item.scanNum} ${ResUtils.getString(R.string.social_discuss_str)} ${item.discussNum}"
            holder.setText(R.id.tv_info, msg)
            // Loads as a bitmap in RGB_565, which uses two bytes per pixel instead of four. It is
            // centre-cropped first, then the corners are rounded by the x12 dimension.
            GlideApp.with(context)
                .asBitmap()
                .load(item.imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .transform(RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0))
                )
                .into(holder.getView<ImageView>(R.id.iv_pic))
            holder.setGone(R.id.tv_new, !item.isNew)
            holder.setGone(R.id.tv_top, !item.isTop)
            // Both tags are measured on the first row, whatever their visibility. They keep the
            // same width for the rest of the list.
            measureTopTag(holder.getView(R.id.tv_top))
            measureNewTag(holder.getView(R.id.tv_new))
            // Adds only the widths of tags shown on this row. For example, a row with both tags, a
            // 1080 px screen, x176 at 176 px and tags of 60 and 50 px gives 1080 − 176 − 110 = 794
            // px.
            var topWidth = 0
            if (item.isNew) {
                topWidth += newTagWidth
            }
            if (item.isTop) {
                topWidth += topTagWidth
            }


            holder.getView<TextView>(R.id.tv_title).maxWidth =
                ScreenUtil.screenWidth - ResUtils.getDimension2(R.dimen.x176).toInt() - (topWidth)
            // On the logged-in user's own list, the follow button is replaced by a more-menu for
            // pinning and unfollowing.
            if (UserManager.isLoggedIn() && userId == UserManager.getUserId()) {
                holder.setVisible(R.id.tv_attention, false)
                holder.setVisible(R.id.iv_more, true)
                // The menu receives attention false and the pin flag inverted. An unpinned row
                // therefore offers pin (code 3) and a pinned row offers unpin (code 4), along with
                // unfollow.
                holder.getView<View>(R.id.iv_more).clickWithDebounce {
                    //处理 点击事件
                    showBottomDialog(
                        false,
                        !item.isTop,
                        item.themeId,
                        themes.indexOf(item)
                    )
                }
            } else {
                holder.setVisible(R.id.tv_attention, true)
                holder.setVisible(R.id.iv_more, false)
                val tv = holder.getView<TextView>(R.id.tv_attention)
                // A followed theme shows a grey "followed" label with a tick. An unfollowed one
                // shows an orange "+ follow" label without a drawable.
                if (item.hasAttention) {
                    tv.text = ResUtils.getString(R.string.has_attention)
                    tv.setTextColor(ResUtils.getColor(R.color.color_999999))
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(
                            R.mipmap.icon_correct
                        ), null, null, null
                    )
                } else {
                    tv.text =
                        "+ ${ResUtils.getString(R.string.activity_trader_detail_attention)}"
                    tv.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                tv.clickWithDebounce {
                    // Sends the inverted follow state as the target, with code 1 when the row is
                    // followed now and 2 when it is not. The index is looked up in themes at click
                    // time, so it reflects removals made after this row was bound.
                    handleAttention(
                        !item.hasAttention,
                        false,
                        if (item.hasAttention) {
                            1
                        } else {
                            2
                        },
                        item.themeId,
                        themes.indexOf(item)
                    )
                }
            }
        }

    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Shows a confirm dialog only for a non-null, non-empty message. Otherwise nothing is shown.
     */
    override fun showTopThemeTipsMsg(message: String?) {
        if (!message.isNullOrEmpty()) {
            mActivity.showConfirmDialogDefaults(message)
        }
    }

}
