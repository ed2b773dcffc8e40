/*
 * Shows one blog post with its comments, paged, and lets the user comment, reply, delete their own
 * comments, praise, share and follow. The fragment is the View side of a presenter pair. It
 * forwards requests to SocialDetailPresenter, which answers through notifyCommentList,
 * notifyCommentItemDelete, setBlogItem and the other View methods. The post body and an operate
 * card sit as two RecyclerView headers above the comment rows. pageIndex is shared paging state:
 * reloads reset it to 1 and each delivered page advances it. Post state changes are posted on
 * EventBus as BlogImteStatesUpdata, and BlogCommentSuccess events trigger a reload.
 */
package com.solvator.componentsocial.ui.fragment.socialDetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.event.BlogCommentSuccess
import com.solvator.basiclib.event.BlogImteStatesUpdata
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.widget.titlebar.HeaderView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SocialDetailAdapter
import com.solvator.componentsocial.manager.shareBlog
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.BlogDetailCommentInputView
import com.solvator.componentsocial.widget.BlogPicture
import com.solvator.componentsocial.widget.BlogTypeCommonTopView
import com.solvator.componentsocial.widget.LongBlogDetailView
import com.solvator.componentsocial.widget.MicroBlogOperateIcon
import com.solvator.componentsocial.widget.comment.CommentFun
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Arguments built by newInstance must be attached before onCreate, which reads them back into the
 * fields below.
 */
class SocialDetailFragment : BaseFragment<SocialDetailConstract.Presenter>(), SocialDetailConstract.View {

    private var blogTypeTopView: BlogTypeCommonTopView? = null

    private var longBlogDetailView: LongBlogDetailView? = null
    private var blogPicture: BlogPicture? = null

    /**
     * Kept here and also pushed into the top view and the input view by setSearchKeyWord.
     */
    private var searchKeyWord: String? = null

    /**
     * 1-based number of the next comment page to request. resetAndLoad and a committed comment set
     * it back to 1, and notifyCommentList advances it after every delivered page, empty or not.
     */
    private var pageIndex = 1
    private var pageSize = 15

    private var recyclerView: RecyclerView? = null
    /**
     * The fragment hands this list to the adapter and mutates it in place, then calls
     * notifyDataSetChanged. The dialog callbacks index it with currPosition.
     */
    private val commentList = ArrayList<BlogCommentViewModel>()
    private val adapter = SocialDetailAdapter(commentList)
    /**
     * -1 means the id is not known yet; getBlogId fills it from blogItem on first use.
     */
    private var blogId = -1
    private var operateShowType = BlogTypeCommonTopView.getDefaultOperate()
    private var blogItem: BlogItemViewModel? = null


    /**
     * Row view of the last tapped comment, passed by replyToComment as the anchor view to
     * showInputComment.
     */
    private var commentRootView: View? = null

    private var commentIcon: MicroBlogOperateIcon? = null
    private var praiseIcon: MicroBlogOperateIcon? = null
    private var commentFun = CommentFun()
    private var commentInputView: BlogDetailCommentInputView? = null

    /**
     * 加载失败的布局
     */
    private var loadFailView: View? = null

    /**
     * 当前点击的评论条目位置
     */
    private var currPosition: Int = 0

    /**
     * 请求评论接口数据
     */
    private fun requestComments() {
        // Requests only a page of comments, whereas requestData goes through the presenter's
        // loadData.
        presenter.getCommentList(pageIndex, pageSize, getBlogId())
    }

    private var bottomSheetDialog: BottomSheetTextDialog? = null

    /**
     * 初始化弹框
     */
    private fun initCommentDialog() {
        // Built once per view creation. Its items are rebuilt on every comment tap in the
        // container click listener.
        bottomSheetDialog = BottomSheetTextDialog(context).setStyle(2)
        bottomSheetDialog?.setOnItemClickListener(object : BottomSheetTextDialog.ItemClickWithTagListener {
            override fun onClick(dialog: Dialog?, view: View?, which: Int, tag: Any?) {
                // The tag is the id given as the last argument to addItem. The cancel item matches
                // neither branch and only dismisses, although commentList[currPosition] is still
                // read first.
                if (tag is Int) {
                    val item: BlogCommentViewModel = commentList[currPosition]
                    if (tag == R.id.delete_comment) {
                        /*删除*/
                        presenter.deleteComment(item)
                    } else if (tag == R.id.reply_comment) {
                        /*回复*/
                        item.blogInfo = getBlogItem()
                        // The reply goes ahead only when the post object is present.
                        getBlogItem()?.let {
                            replyToComment(item.userId, item.id, item.blogInfo.id, item.userDisplayName);
                        }
                    }
                }
                dialog?.dismiss()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // This runs before onCreateView, so refreshViews finds every view null and only the item
        // is stored.
        setBlog(arguments?.getParcelable("CONTENT_PARAMETER"))
        // With no post object the id must come from the arguments. With one, blogId stays -1 and
        // getBlogId later takes the id from the item.
        if (blogItem == null) {
            blogId = arguments!!.getInt("CONTENT_PARAMETER_5")
        }
        setSearchKeyWord(arguments?.getString("CONTENT_PARAMETER_2"));
        val operateType = arguments?.getInt("CONTENT_PARAMETER_3")
        // getInt returns 0 for a missing key. Only an explicit -1 keeps the default operate type
        // from BlogTypeCommonTopView.
        if (operateType != -1) {
            setOperateShowType(operateType!!)
        }

        // Reports the read only after the fragment has lived five seconds. bindUntilEvent disposes
        // the timer on DETACH, so leaving earlier sends no report.
        Observable.timer(5, TimeUnit.SECONDS)
                .compose(bindUntilEvent<Long>(FragmentEvent.DETACH))
                .subscribe({
                    AppStatisticsWrap.reportBlogRead(getBlogId(),
                            1, 1, 2, UserManager.getUserId())
                }, {
                    it.printStackTrace()
                })


        EventBus.getDefault().post(NotifyOpenGuideBindPhoneEvent(2))

    }


    private fun requestData() {
        presenter?.loadData(pageIndex, pageSize, getBlogId())
    }

    /**
     * Restarts paging at page 1. The presenter's loadData then reloads the whole screen's data for
     * getBlogId().
     */
    private fun resetAndLoad() {
        pageIndex = 1
        requestData();
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, which is what the InflateParams suppression
        // covers.
        val rootLayout = inflater.inflate(R.layout.social_detail_fragment, null);
        val headView = rootLayout.findViewById<HeaderView>(R.id.head_view)
        val shareImg = rootLayout.findViewById<ImageView>(R.id.share_blog)

        recyclerView = rootLayout.findViewById(R.id.recyclerView)

        commentInputView = rootLayout.findViewById(R.id.fragment_micro_blog_all_item_operate)
        commentInputView?.commentClickNoBlogDetail = true;
        if (commentInputView != null) {
            // Mirrors the input bar's praise toggle into the post item and rebroadcasts its state,
            // so the item and the event agree.
            commentInputView!!.onPraiseBlogChange = (object : BlogDetailCommentInputView.OnPraiseBlogChange {
                override fun onPraiseBlogChange(isPraise: Boolean) {
                    getBlogItem()?.isPraise = isPraise
                    postBlogStateEvent(getBlogItem())
                }
            })
        }
        if (commentInputView != null) {
            commentInputView!!.commentListener = (object : BlogDetailCommentInputView.OnCommentClickListener {
                override fun onComment() {
                    if (getBlogItem() != null) {
                        sendComment(getBlogItem()!!.userId, getBlogItem()!!.id)
                    }
                }
            })
        }
        if (commentInputView != null) {
            // Both ids are passed as strings.
            commentInputView!!.showAtUserEditInfo(blogItem?.id.toString(), blogItem?.userId.toString())
        }

        headView.bindActivity(activity)
        shareImg.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                StatisticsWrap.trackClick(v, "分享微博");
                getBlogItem()?.let {
                    it.shareBlog(context!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })

        recyclerView?.layoutManager = WrapLinearLayoutManager(context)
        recyclerView?.adapter = adapter

        // The body and the bottom card become headers 0 and 1, ahead of all comment rows.
        val headLayout = inflater.inflate(R.layout.social_detail_body, null)
        val bottomLayout = inflater.inflate(R.layout.social_detail_bottom_card, null)
        adapter.addHeaderView(headLayout)
        adapter.addHeaderView(bottomLayout)
        adapter.loadMoreModule.isEnableLoadMore = true
        // Paging from the list's end clears needScroll, so appended pages do not jump the list
        // back to the comment section.
        adapter.loadMoreModule.setOnLoadMoreListener {
            needScroll = false;
            requestComments()
        }
        adapter.praiseClickListener = (object : SocialDetailAdapter.OnPraiseClickListener {
            override fun onPraiseClick(item: BlogCommentViewModel) {
                presenter.onPraiseComment(item)
            }
        })

        adapter.containerClickListener = (object : SocialDetailAdapter.OnContainerClickListener {
            override fun onClick(position: Int, v: View) {
                // 回复、删除评论
                val item = commentList[position]
                bottomSheetDialog?.clearItems()
                // A logged-in user's own comment offers delete; any other comment offers reply, so
                // one dialog never shows both.
                if (UserManager.isLoggedIn() && item.userId == UserManager.getUserId()) {
                    bottomSheetDialog?.addItem(ResUtils.getString(R.string.delete_comment),
                            activity?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                            ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                            -1, R.id.delete_comment)
                } else {
                    bottomSheetDialog?.addItem(ResUtils.getString(R.string.reply_comment),
                            activity?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                            ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                            -1, R.id.reply_comment)
                }
                val text = ResUtils.getString(R.string.cancel);
                // Both values are stored before show(), because the dialog callback and
                // replyToComment read them later.
                currPosition = position
                commentRootView = v;
                bottomSheetDialog?.addDivider()?.addItem(text,
                        activity?.resources?.getColorStateList(R.color.color_common_popupwindow),
                        ResUtils.getDimen(R.dimen.x34),
                        -1, R.id.cancel)?.build()?.show();
            }
        })


        // Full-width placeholder 160 dp high with centred "no comment" text.
        var emptyView = TextView(context);
        emptyView.layoutParams = FrameLayout.LayoutParams(-1, DisplayUtils.dip2px(context, 160f));
        emptyView.gravity = Gravity.CENTER;

        emptyView.setText(R.string.no_comment);
        adapter.setEmptyView(emptyView)
        // Keeps the headers visible while the list is empty, so the post body still shows when
        // there are no comments.
        adapter.headerWithEmptyEnable = true


        bindTopViews(headLayout)

        initOperateIcons(bottomLayout)


        // Creates the dialog that the container click listener fills and shows. Until this runs,
        // the listener's safe calls on bottomSheetDialog do nothing.
        initCommentDialog()

        if (blogItem?.longBlogId == 0) {
            blogItem?.id
        } else {
            blogItem?.longBlogTitle
        }

        bindLoadFailView(rootLayout)

        return rootLayout
    }

    override fun notifyCommentItemDelete(item: BlogCommentViewModel) {
        // Removes the comment locally and lowers replyCount by one. refreshViews then rewrites the
        // comment counter, for example 8 becomes 7.
        commentList.remove(item);
        adapter.notifyDataSetChanged()
        if (blogItem != null) {
            blogItem!!.replyCount = if (blogItem != null) blogItem!!.replyCount - 1 else 0;
        }
        refreshViews()
    }

    override fun notifyCommentList(t: List<BlogCommentViewModel>) {
        // Page 1 means a fresh load, so old rows are dropped and paging is re-enabled before new
        // rows are added.
        if (pageIndex == 1) {
            commentList.clear()
            adapter.notifyDataSetChanged()
            adapter.loadMoreModule.isEnableLoadMore = true
        }

        // An empty page ends paging; load-more stays disabled until a reload from page 1.
        if (!t.isEmpty()) {
            commentList.addAll(t)
            adapter.notifyDataSetChanged()

            if (needScroll) {
                // The 500 ms delay lets the adapter lay out the new rows first. Position 1 is the
                // second header, the bottom card, so the comments start just below the top edge.
                recyclerView?.postDelayed({
                    val layoutManager = (recyclerView?.layoutManager) as LinearLayoutManager;
                    layoutManager.scrollToPositionWithOffset(1, 0)
                }, 500)
            }
        } else {
            adapter.loadMoreModule.isEnableLoadMore = false
        }
        // Ends the adapter's loading state whether or not rows arrived.
        adapter.loadMoreModule.loadMoreComplete();
        // Example: loading page 1 leaves pageIndex at 2, so the next load-more requests page 2.
        pageIndex++
    }


    /**
     * Set only after a committed comment or reply, so that the reloaded list scrolls to the
     * comment area.
     */
    private var needScroll = false;

    /**
     * Every view is reached through a safe call, so this is harmless before onCreateView and
     * simply copies blogItem into any views that exist.
     */
    private fun refreshViews() {
        if (commentInputView != null) {
            commentInputView!!.item = blogItem;
        }
        blogTypeTopView?.disableExpand();
        blogTypeTopView?.item = blogItem;

        commentIcon?.setText("" + blogItem?.replyCount);

        praiseIcon?.setText("" + blogItem?.praiseCount)

        // blogType 2 shows the picture grid and 5 the long-post view. Any other type leaves both
        // at the visibility set in their layout.
        if (blogItem != null && blogItem!!.blogType == 2) {//图文
            blogPicture?.setData(blogItem)
            blogPicture?.visibility = View.VISIBLE
        } else if (blogItem != null && blogItem!!.blogType == 5) {//长文
            longBlogDetailView?.setBlog(blogItem)
            longBlogDetailView?.visibility = View.VISIBLE
        }
    }

    override fun useEventBus(): Boolean {
        return true;
    }


    /**
     * Resolves the id lazily and caches it. Example: blogId -1 with an item whose id is 42 returns
     * 42 and stores it. A later setBlog with another item does not change the cached id. With no
     * item the result stays -1.
     */
    fun getBlogId(): Int {
        if (blogId == -1) {
            blogId = if (blogItem == null) blogId else blogItem!!.getId()
        }
        return blogId
    }

    /**
     * 获取博客带出去的searchKeyword
     */
    fun getSearchKeyWord(): String? {
        return searchKeyWord
    }

    override fun setBlogItem(it: BlogItemViewModel?) {
        setBlog(it)
    }

    override fun showLoadFailView(isShow: Boolean) {
        loadFailView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setOperateShowType(operateShowType: Int) {
        this.operateShowType = operateShowType
        blogTypeTopView?.operateShowType = this.operateShowType
    }

    /**
     * Replaces the id before resetAndLoad, so page 1 is fetched for the new post.
     */
    fun setBlogIdAndReload(blogId: Int) {
        this.blogId = blogId
        resetAndLoad()
    }

    override fun loadData() {
        resetAndLoad()
    }

    fun refreshData() {
        resetAndLoad();
    }

    override fun createPresenter(): SocialDetailConstract.Presenter {
        return SocialDetailPresenter(this)
    }

    /**
     * 绑定加载失败布局
     */
    private fun bindLoadFailView(rootView: View) {
        loadFailView = rootView.findViewById(R.id.load_fail_layout)
        loadFailView?.visibility = View.GONE
        val tv = rootView.findViewById<TextView>(R.id.load_fail_textV)

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        // Builds "load failed" text followed by a blue "retry" span; tapping retry reloads from
        // page 1.
        tv.text = SpanUtils()
                .append(ResUtils.getString(R.string.social_load_fail))
                .append(ResUtils.getString(R.string.retry))
                .setForegroundColor(ResUtils.getColor(R.color.blue))
                .setClickSpan(object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(v: View) {
                        /*重试*/
                        resetAndLoad()
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }

                    // super is not called, so the default underline is not applied; the paint
                    // takes the link colour.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isLinearText = false
                    }
                })
                .create()
    }

    /**
     * 绑定头布局
     */
    @SuppressLint("WrongViewCast")
    private fun bindTopViews(view: View) {
        blogTypeTopView = view.findViewById(R.id.blogTypeCommonTopView)
        longBlogDetailView = view.findViewById(R.id.long_blog_detail_view)
        blogPicture = view.findViewById(R.id.fragment_micro_blog_all_item_content_pic_multi)
        blogTypeTopView?.onButtonClickListener = buttonClickListener
    }

    /**
     * A property initializer, so it exists from construction, well before bindTopViews attaches it
     * in onCreateView. Each callback only forwards the item to the presenter.
     */
    private val buttonClickListener = object : BlogTypeCommonTopView.OnButtonClickListener {
        override fun onAttentionClick(blogItemViewModel: BlogItemViewModel) {
            presenter.onAttentionClick(blogItemViewModel)
        }

        override fun onDeleteBlog(blogItemViewModel: BlogItemViewModel) {
            presenter.onDeleteBlog(blogItemViewModel)
        }

        override fun onSendOperate(blogItemViewModel: BlogItemViewModel) {
            presenter.onSendOperate(blogItemViewModel)
        }
    }

    /**
     * Only the input bar is refreshed; the top view is refreshed by notifyAttentionState.
     */
    override fun notifyFavoritesState(blogItemViewModel: BlogItemViewModel) {
        if (commentInputView != null) {
            commentInputView!!.item = blogItemViewModel;
        }
        postBlogStateEvent(blogItemViewModel)
    }

    override fun notifyAttentionState(blogItemViewModel: BlogItemViewModel) {
        blogTypeTopView?.disableExpand()
        blogTypeTopView?.item = blogItemViewModel
        postBlogStateEvent(blogItemViewModel)
    }

    /**
     * 发送博客操作状态事件
     */
    private fun postBlogStateEvent(blogItemViewModel: BlogItemViewModel?) {
        // A null item ends here, so no event is posted.
        if (blogItemViewModel == null) return
        val attention = blogItemViewModel.isAttention()
        val star = blogItemViewModel.isFavorites()
        val praise = blogItemViewModel.isPraise

        // Carries the post's user id, post id and the attention, favorites and praise flags read
        // just above.
        EventBus
                .getDefault()
                .post(BlogImteStatesUpdata(blogItemViewModel.userId, blogItemViewModel.id, attention, star, praise))
    }

    private fun initOperateIcons(view: View) {
        commentIcon = view.findViewById(R.id.comment)
        praiseIcon = view.findViewById(R.id.praise)

        commentIcon?.setTitleVisible(true)

        praiseIcon?.setTitleVisible(true)
    }

    fun getOperateShowType(): Int {
        return operateShowType
    }

    fun setBlogId(blogId: Int) {
        this.blogId = blogId
    }

    fun setBlog(blogItem: BlogItemViewModel?) {
        this.blogItem = blogItem
        refreshViews()
    }

    fun getBlogItem(): BlogItemViewModel? {
        return blogItem
    }

    fun setSearchKeyWord(searchKeyWord: String?) {
        this.searchKeyWord = searchKeyWord
        blogTypeTopView?.searchKeyWord = this.searchKeyWord
        commentInputView?.searchKeyWord = this.searchKeyWord
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens the comment input for the post itself, with no anchor row.
     */
    private fun sendComment(userId: Int, blogId: Int) {
        commentFun.showInputComment(activityInstance, recyclerView, null,
                userId, blogId, object : CommentFun.InputCommentListener {
            override fun onCommitComment(isSucces: Boolean) {
                // After a commit, comments alone are reloaded from page 1 and needScroll is set.
                // The input bar's text is cleared only on success.
                pageIndex = 1
                needScroll = true;
                requestComments()
                if (isSucces && commentInputView != null) {
                    commentInputView!!.setCommentText("");
                }
            }

            // Copies the draft into the input bar, with null shown as empty text.
            override fun onTextChanged(str: String?) {
                if (commentInputView != null) {
                    commentInputView!!.setCommentText(str ?: "");
                }
            }
        });
    }


    /**
     * 回复评论
     */
    private fun replyToComment(targetUserId: Int, replyId: Int, blogId: Int, toName: String) {
        // Targets the tapped comment: the reply id goes where sendComment passes the blog id, and
        // the post's id is passed separately at the end.
        commentFun.showInputComment(activityInstance, recyclerView, commentRootView,
                targetUserId, replyId, object : CommentFun.InputCommentListener {
            override fun onCommitComment(isSucces: Boolean) {
                pageIndex = 1
                needScroll = true;
                requestComments()
            }

            override fun onTextChanged(str: String?) {

            }
        }, toName, true, blogId)
        // With a non-empty name, a mention of the replied-to user is inserted.
        if (!TextUtils.isEmpty(toName)) {
            commentFun.insertMentionSpan(toName, targetUserId, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 901 with data, the user picked in GetMyAttentionActivity is inserted as
        // a mention in the open input.
        if (requestCode == 901 && data != null) {
            /*选择@的用户*/
            val result = GetMyAttentionActivity.getAtPersonFromIntent(data)
            val btnString = result.userName
            val id = result.userId
            commentFun.insertMention(btnString, id.toInt())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: BlogCommentSuccess) {
        if (blogItem != null) {
            // Raises the reply count by one and shows it at once. refreshData then reloads
            // everything from page 1, including the comment list.
            blogItem!!.replyCount = if (blogItem != null) blogItem!!.replyCount + 1 else 1;
        }
        commentIcon?.setText(blogItem?.replyCount.toString())
        refreshData()
    }

    companion object {
        /**
         * Packs the arguments into the bundle keys that onCreate reads back. The blogId argument
         * is used only when item is null.
         */
        fun newInstance(item: BlogItemViewModel?,
                        searchKeyWord: String?,
                        operateShowType: Int,
                        needScroll: Boolean,
                        blogId: Int): SocialDetailFragment {
            val fragment = SocialDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("CONTENT_PARAMETER", item)
            bundle.putString("CONTENT_PARAMETER_2", searchKeyWord)
            bundle.putInt("CONTENT_PARAMETER_3", operateShowType)
            bundle.putBoolean("CONTENT_PARAMETER_4", needScroll)
            bundle.putInt("CONTENT_PARAMETER_5", blogId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
