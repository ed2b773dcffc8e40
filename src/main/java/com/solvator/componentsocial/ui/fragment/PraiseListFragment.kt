/*
 * Shows a ranked list of users with a like count and their newest trade note, loaded once when the
 * fragment lazily loads. lazyLoad fetches the rank data, flattens each entry into a PraiseListBean
 * with fallback values, refills the shared items list and refreshes the adapter. The adapter wraps
 * that same list instance, so initView must build it before any response arrives. Each row takes
 * its rank from its adapter position and sends taps either to the blog detail or to the user's
 * home page.
 */
package com.solvator.componentsocial.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.setAccountRoleIcon
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentTradenotesPraiselistBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.trello.rxlifecycle2.LifecycleProvider

class PraiseListFragment : MFragment<EPresenter, FragmentTradenotesPraiselistBinding>() {

    /**
     * Shared with PraiseAdapter by reference; it is cleared and refilled on each successful
     * response, which is what the list renders.
     */
    private val items: MutableList<PraiseListBean> = mutableListOf()
    /**
     * Null until setupRecyclerView runs, so the safe calls on it do nothing before initView.
     */
    private var adapter: PraiseAdapter? = null

    override fun getLayoutId() = R.layout.fragment_tradenotes_praiselist

    override fun initView() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = PraiseAdapter(items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter?.loadMoreModule?.isEnableLoadMore = true
        adapter?.loadMoreModule?.loadMoreComplete()
        mBinding.recyclerView.adapter = adapter
    }

    @SuppressLint("CheckResult")
    override fun lazyLoad() {
        // The host context is cast to LifecycleProvider, which throws if it is not one; the
        // binding ends the request with that lifecycle. On error the stack trace is only printed
        // and the list keeps its previous rows.
        HttpManager.getInstance().getApi()
                .getRank(50, 1)
                .compose((context as LifecycleProvider<*>).bindToLifecycle())
                ?.compose(RxUtils.applySchedulers())
                ?.subscribe({
                    // Clearing first keeps repeated loads from appending duplicate rows.
                    items.clear()
                    it.data?.items?.forEach {
                        // Missing user or blog data becomes -1 or an empty string so the row still
                        // shows; an entry with no newest blog gets blogId -1 and an empty title.
                        items.add(PraiseListBean(it.newestTradeNoteBlog?.id ?: -1,
                                it.userInfo?.userId ?: -1,
                                it.userInfo?.nickName ?: "",
                                it.userInfo?.avatarUrl ?: "",
                                it.userInfo?.accountRole ?: -1,
                                it.likeCount,
                                it.newestTradeNoteBlog?.title ?: "")
                        )
                    }
                    // A full refresh is used because the whole list was replaced.
                    adapter?.notifyDataSetChanged()
                }) { it.printStackTrace() }
    }

    override fun injectComponent(component: FragmentComponent) {

    }

    private class PraiseAdapter(data: MutableList<PraiseListBean>) : BaseQuickAdapter<PraiseListBean, BaseViewHolder>(R.layout.social_item_praiselist_all, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: PraiseListBean) {
            val ivV = helper.getView<ImageView>(R.id.ivV)
            setAccountRoleIcon(item.accountRole, ivV)

            val avatar = helper.getView<ImageView>(R.id.avatar)
            loadAvatar(avatar, item.avatarUrl, this, true, true,
                    -1, -1, R.mipmap.followme_v2_my_head_h)

            val tvRank = helper.getView<TextView>(R.id.tvRank)
            // Rank is position plus one, so the first row shows 1.
            tvRank.text = (helper.position + 1).toString()
            // The top three ranks get a highlighted badge
            if (helper.position < 3) {
                tvRank.setTextColor(ResUtils.getColor(R.color.white))
                tvRank.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            } else {
                tvRank.setTextColor(ResUtils.getColor(R.color.color_B8B8B8))
                tvRank.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                // Rows are recycled, so the background is cleared here; otherwise a view that once
                // held a top-three badge would keep it further down.
                tvRank.setBackgroundColor(Color.argb(0, 0, 0, 0))
            }
            // Runs after the if/else, so for positions 0 to 2 these images become the background
            // behind the white bold text.
            when (helper.position) {
                0 -> tvRank.setBackgroundResource(R.mipmap.icon_rank_one)
                1 -> tvRank.setBackgroundResource(R.mipmap.icon_rank_two)
                2 -> tvRank.setBackgroundResource(R.mipmap.icon_rank_three)
            }
            helper.setText(R.id.tvTitle, item.nickName)
            val tvLikeCount = helper.getView<TextView>(R.id.tvLikeCount)
            // lickCount holds the entry's likeCount from the response.
            tvLikeCount?.text = item.lickCount.toString()

            helper.setText(R.id.tvDesc, item.title)
            // Only the description area opens the blog detail; that click is handled here and not
            // by the row listener below.
            helper.getView<LinearLayout>(R.id.ll_desc).setOnClickListener {
                // context must be an Activity here or the cast throws.
                ActivityRouterHelper.openBlogDetail(context as Activity,
                        BlogDetailModel(item.blogId, 0, "index/recommend", false, "", false, false, null), 0)
            }
            // Any other tap on the row opens the user's home page.
            helper.itemView.setOnClickListener {
                openUserHomePage(item.userId, item.nickName)
            }
        }

        fun openUserHomePage(userId: Int, nickName: String) {
            ActivityRouterHelper.openUserHome(context, nickName, userId, 0)
        }
    }

    /**
     * Flat row model built in lazyLoad, with -1 or empty-string fallbacks already applied.
     */
    data class PraiseListBean(
            val blogId: Int,
            val userId: Int,
            val nickName: String,
            val avatarUrl: String,
            val accountRole: Int,
            val lickCount: Int,
            val title: String
    )
}
