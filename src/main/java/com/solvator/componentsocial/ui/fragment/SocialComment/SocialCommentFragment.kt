/*
 * Shows one kind of comment list in a swipe-refresh RecyclerView, with the kind fixed by the
 * integer given to newInstance. A pull-to-refresh or loadData asks the presenter for page 1, and
 * the adapter's load-more asks for pageIndex. The presenter answers through notifyDataSetChange
 * or, on error, finishRefreshing. Whether a result replaces or extends the comments list depends
 * on the refresh indicator being on when it arrives, so both reload paths turn it on first.
 * Deletes go from an item button through the presenter and come back as onDeleteCommentSuccess.
 */
package com.solvator.componentsocial.ui.fragment.SocialComment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SocialCommentAdapter
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel
import com.solvator.componentsocial.ui.activity.SendMicroBlogActivity
import com.solvator.componentsocial.widget.CommentItemTopView

class SocialCommentFragment : BaseFragment<SocialCommentContract.Presenter>(), SocialCommentContract.View {
    companion object {
        /**
         * The integer is stored under the key that onCreate reads into contentType, so it picks
         * the comment type and not a starting page.
         */
        fun newInstance(pageIndex: Int): Fragment {
            val fragment = SocialCommentFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var microBlogBusiness: MicroBlogBusiness? = null

    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SocialCommentAdapter? = null
    private var emptyView: TextView? = null
    private var contentType: Int = 0
    //显示空界面的文字
    private var emptyTextRes: Int = -1

    private val comments = ArrayList<BlogCommentViewModel>()

    /**
     * The next page to load more from, 1-based. It changes only when a page comes back, so a page
     * whose request failed is asked for again.
     */
    private var pageIndex = 1

    /**
     * This is the load-more path. It asks for pageIndex, which notifyDataSetChange moves on only
     * after a non-empty page.
     */
    private fun requestPage() {
        getPresenter().loadData(pageIndex, contentType)
    }

    private fun reloadData() {
        getPresenter().loadData(1, contentType)
    }

    /**
     * 更新空界面的文字
     */
    private fun updateEmptyText() {
        // 256, 257 and 259 are the same type values the presenter maps to its three requests; any
        // other value gets the generic empty text.
        when (contentType) {
            256 -> emptyTextRes = R.string.you_comment_nobody
            257 -> emptyTextRes = R.string.nobody_comment_me
            259 -> emptyTextRes = R.string.nobody_at_me
            else -> emptyTextRes = R.string.data_is_null
        }

        this.emptyView?.setText(this.emptyTextRes)
    }

    override fun finishRefreshing() {
        this.adapter?.loadMoreModule?.loadMoreComplete()
        // This turns load-more back on after a refresh turned it off. A failed request also ends
        // here, so the same page can be asked for again.
        this.adapter?.loadMoreModule?.isEnableLoadMore = true
        refreshLayout?.apply {
            isRefreshing = false
        }
    }

    override fun loadData() {
        // The indicator must be on before the request, so the returned page replaces the list
        // instead of being appended to it.
        refreshLayout?.run {
            isRefreshing = true
        }
        this.reloadData()
    }

    override fun notifyDataSetChange(data: List<BlogCommentViewModel>) {
        // isRefreshing is read before finishRefreshing clears it below. A refresh replaces the
        // list and starts the pages again; a load-more appends to it.
        if (refreshLayout != null && refreshLayout!!.isRefreshing) {
            comments.clear()
            pageIndex = 1
        }
        comments.addAll(data)
        adapter?.notifyDataSetChanged()

        // 由于空界面文字还会随着contentType变化而变化，
        // 因此需要根据contentType再更新
        if (emptyTextRes == -1) {
            // emptyTextRes starts at -1, so the text is set only once, on the first result.
            updateEmptyText()
        }

        // This turns load-more back on, so the empty check below must come after it to keep
        // load-more off.
        finishRefreshing()

        // 没有数据
        if (data.isEmpty()) {
            adapter?.loadMoreModule?.isEnableLoadMore = false
        } else {
            // For example, a refresh returning 15 items resets pageIndex to 1 and this makes it 2,
            // so the next load-more asks for page 2. An empty page keeps the index and turns
            // load-more off.
            pageIndex++
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentType = it.getInt("CONTENT_PARAMETER")
        }
        microBlogBusiness = MicroBlogBusinessImpl()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val view = inflater.inflate(R.layout.social_comment_fragment, null)

        refreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView?.run {
            layoutManager = LinearLayoutManager(this@SocialCommentFragment.context)
        }

        refreshLayout?.run {
            setColorSchemeResources(R.color.main_color_orange)
        }

        // The adapter is built over comments, which this fragment changes before each
        // notifyDataSetChanged.
        adapter = SocialCommentAdapter(comments).apply {
            this.pageSourceType = contentType
        }
        recyclerView?.run {
            adapter = this@SocialCommentFragment.adapter
        }
        refreshLayout?.run {
            setOnRefreshListener {
                refreshLayout?.isRefreshing = true
                // notifyDataSetChange reads the flag set above to replace the list. Load-more
                // stays off during the page-1 reload until finishRefreshing turns it back on.
                adapter?.loadMoreModule?.isEnableLoadMore = false
                reloadData()
            }
        }

        adapter?.run {
            loadMoreModule.setOnLoadMoreListener { requestPage() }
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.isEnableLoadMore = true
            //记录列表按钮点击监听
            buttonClickListener = object : CommentItemTopView.OnButtonClickListener {
                override fun onDeleteComment(viewModel: BlogCommentViewModel?) {
                    getPresenter().onDeleteComment(viewModel)
                }

                override fun onReplyComment(viewModel: BlogCommentViewModel?) {
                    SendMicroBlogActivity.startWithComment(context!!, viewModel)
                }

            }
        }

        emptyView = TextView(context)
        emptyView?.run {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(this@SocialCommentFragment.resources.getColor(R.color.color_999999))
        }
        adapter?.run {
            // Its text stays blank until updateEmptyText runs on the first result.
            setEmptyView(this@SocialCommentFragment.emptyView!!)
            headerWithEmptyEnable = true
        }

        return view
    }

    override fun onDeleteCommentSuccess(viewModel: BlogCommentViewModel) {
        // Removes the first element equal to the deleted one; pageIndex is left as it is.
        comments.remove(viewModel)
        adapter?.notifyDataSetChanged()
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun createPresenter(): SocialCommentContract.Presenter {
        return SocialCommentPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
