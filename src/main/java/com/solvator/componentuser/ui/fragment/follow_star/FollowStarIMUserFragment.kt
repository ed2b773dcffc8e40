/*
 * Shows a searchable, paged list of users from the follow-star "friendly me" endpoint and opens a
 * chat when a row is tapped. initEventAndData builds the adapter and loads page 1 with an empty
 * query. The search action, or clearing the search box, resets currentPage to 1 and reloads.
 * Load-more requests the next page with the current search text. getData keeps items, currentPage
 * and the adapter's load-more state in step: page 1 replaces the list and each successful reply
 * appends and advances the page.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.response.FollowStarFriendlyMeModel
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentFollowStarImuserBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.widget.FollowStarsView
import com.solvator.quickadapter.AdapterWrap
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.trello.rxlifecycle2.LifecycleProvider
import org.joda.time.DateTime
import java.util.Locale

class FollowStarIMUserFragment : MFragment<EPresenter, FragmentFollowStarImuserBinding>() {

    /**
     * Set through setPopup; while it is null the back button does nothing.
     */
    private var popup: CommonBottomPopup? = null

    fun setPopup(pop: CommonBottomPopup) {
        popup = pop
    }

    /**
     * getData mutates this list before calling notifyDataSetChanged, and the item click indexes it
     * by adapter position, so it has to stay the list handed to the adapter.
     */
    private var items: MutableList<FollowStarFriendlyMeModel.ItemsBean> = ArrayList()
    private var adapter: RecyclerViewAdapter? = null

    /**
     * Page to request next, starting at 1. It advances only after a successful reply, and must be
     * reset to 1 before a new query so that the reply clears the old rows.
     */
    private var currentPage = 1

    override fun onPause() {
        super.onPause()
        // The search box can hold focus, so the keyboard is hidden whenever the fragment pauses.
        KeyboardUtils.hideSoftInput(mBinding.etSearch)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_star_imuser
    }

    override fun initEventAndData() {
        initAdapter()
        getData("")

        mBinding.ivBack.setOnClick { popup?.dismiss() }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // A non-empty query is only sent by the search action; this handler reloads only once
            // the text becomes empty, which restores the unfiltered list.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.toString().isEmpty()) {
                    currentPage = 1
                    getData("")
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true below consumes the search action; any other IME action falls
                // through to default handling.
                KeyboardUtils.hideSoftInput(mBinding.etSearch)
                currentPage = 1
                getData(mBinding.etSearch.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun getData(q: String) {
        // The reply is bound to the fragment lifecycle, so it is dropped after teardown. Errors
        // mark load-more as failed and show their message.
        HttpManager.getInstance().followStarApi.getFriendlyMe(currentPage, 20, q).ioToMain()
            .compose((mActivity as LifecycleProvider<*>).bindToLifecycle())
            .subscribe({
                // Items are cleared before the success check, so a failed page-1 reply leaves the
                // list empty and the empty view shows.
                if (currentPage == 1) {
                    items.clear()
                }
                if (it.isSuccess) {
                    items.addAll(it.data.items)

                    // Example: with totalCount 45, pages 1 and 2 hold 40 rows and load-more stays
                    // open; page 3 brings the total to 45, so loading ends.
                    if (it.data.totalCount <= items.size) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }

                    // Because the page is not advanced on failure, the next load-more retries the
                    // same page.
                    currentPage++
                } else {
                    showMessage(it.message)
                    adapter?.loadMoreFail()
                }

                adapter?.notifyDataSetChanged()
            }) {
                // On a transport error currentPage is unchanged and the adapter's failed state
                // allows a retry.
                adapter?.loadMoreFail()
                it.message?.let { msg -> showMessage(msg) }
            }
    }

    /**
     * Nothing is deferred here; loading starts in initEventAndData.
     */
    override fun lazyLoad() {

    }

    private fun initAdapter() {
        adapter =
            RecyclerViewAdapter(items)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        adapter?.setEmptyView(R.layout.layout_common_empty)
        // Pages continue with whatever text is in the search box when load-more fires.
        adapter?.setOnLoadMoreListener(OnWrapLoadMoreListener {
            getData(mBinding.etSearch.text.toString())
        })
        // The tapped user's id is exchanged for a chat id before the chat opens; failures are only
        // printed.
        adapter?.setOnItemClickListener { _, _, position ->
            HttpManager.getInstance().socialApi?.getYinxinToken(items[position].userId)
                ?.ioToMain()
                ?.subscribe({
                    val yunxinId = it.data.yunxinId

                    ActivityRouterHelper.openChat(yunxinId, 0)
                }) {
                    it.printStackTrace()
                }
        }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    inner class RecyclerViewAdapter(data: List<FollowStarFriendlyMeModel.ItemsBean>?) :
        AdapterWrap<FollowStarFriendlyMeModel.ItemsBean, BaseViewHolder>(
            R.layout.item_recyclerview_followstar_im_user, data
        ), LoadMoreModule {

        /**
         * Binds one row, whose status label shows either "online" or the formatted last login
         * time.
         */
        override fun convert(helper: BaseViewHolder, item: FollowStarFriendlyMeModel.ItemsBean) {
            helper.getView<AvatarViewPlus>(R.id.avatar_view).setAvatarUrl(item.avatarUrl)

            val tvFlag = helper.getView<TextView>(R.id.tv_flag)
            if (item.isIsOnline) {
                tvFlag.text =
                    ResUtils.getString(R.string.user_follow_star_im_user_online)
                tvFlag.setTextColor(Color.parseColor("#4968C4"))
            } else {
                tvFlag.setTextColor(Color.parseColor("#999999"))
                val str =
                    ResUtils.getString(R.string.user_follow_star_im_user_last_login)
                // a 10-digit timestamp is in seconds, otherwise in milliseconds
                val millis = if (item.lastLoginTime.toString().length == 10) {
                    // Ten digits, such as 1234567890, become 1234567890000 ms; a value of any
                    // other length is used unchanged.
                    item.lastLoginTime * 1000L
                } else {
                    item.lastLoginTime
                }
                // The localized string is a format pattern whose placeholder takes the time. That
                // time uses Joda's default zone, with English month names whatever the device
                // locale.
                val format = String.format(
                    str, DateTime(millis).toString(
                        "HH:mm:ss, dd MMM yyyy",
                        Locale.ENGLISH
                    )
                )
                tvFlag.text = format
            }

            helper.setText(R.id.tv_name, item.nickName)
            // The user's level sets how many stars the row shows.
            helper.getView<FollowStarsView>(R.id.follow_star_view).setStarCount(item.level)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
