/*
 * Hosts a blog detail page rendered in a WebView and bridges the page's requests to native
 * features such as commenting, sharing, image viewing and blog management. At launch, routed
 * fields are injected, initEventAndData checks login, prepares the WebView, builds and loads the
 * tracked page URL and fetches blogModel in the background. The page calls the BlogPresenter.View
 * overrides, and each answer goes back by filling the given CallBackModel and passing it to
 * mPresenter.callbackToWeb. blogModel and pendingCallback are shared state: the operate dialog,
 * comment permission check and edit result all read them, so actions taken before blogModel
 * arrives fall back to defaults or do nothing.
 */
package com.solvator.componentsocial.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.jsmodel.CommentRefreshModel
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.databinding.ActivityNormalWebBinding
import com.solvator.basiclib.event.NotifyFinishEvent
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createNormalDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.extractHighlightText
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter.CallBackModel
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyOptions
import com.solvator.basiclib.net.model.newmodel.request.BlogCommentOrReplyResponse
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.net.model.newmodel.response.BlogOperateBean
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.sdkwrap.ImageWatcherWrap
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.M_WebActivity
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.WebViewHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.helper.ComponentHelper
import com.solvator.componentsocial.mvp.presenter.BlogPresenter
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.widget.BlogOperateDialog
import com.solvator.componentsocial.widget.comment.CommentFunWrapper
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.ArrayList
import javax.inject.Inject
import com.solvator.basiclib.R as CR

@Route(path = "/social/detailWebActivity")
class BlogDetailActivity : M_WebActivity<BlogPresenter, ActivityNormalWebBinding>(),BlogPresenter.View{
    /**
     * Passed as the last argument when loadWebUrl builds the tracked page URL.
     */
    @JvmField
    @Autowired
    var mComment = false

    /**
     * Serialized with Gson and handed to the page in getBlogInfo; when it is null the page
     * receives the JSON text null.
     */
    @JvmField
    @Autowired
    var blogInfo: BlogToWebRequest? = null
    /**
     * Only showCommentDialog uses this injected instance; the other JSON builders in this class
     * create a new Gson each time.
     */
    @Inject
    lateinit var mGson: Gson
    /**
     * Returned by generatePresenter and createPresenter, and used for every reply to the page, the
     * rights check, image upload and brand-circle pinning.
     */
    @Inject
    lateinit var mPresenter: BlogPresenter
    private var blogView: BlogPresenter.View? = null
    /**
     * Filled asynchronously by loadBlogDetail and stays null until the first successful response,
     * so edit does nothing and ban sends defaults before then.
     */
    private var blogModel: MicroBlogModelSocial? = null
    /**
     * Rebuilt on each showBlogOperate; the listener later updates its collect and pin icons after
     * server responses.
     */
    private var operateDialog: BlogOperateDialog? = null
    /**
     * Created in setupWebView and cleared in onDestroy; sendComment dereferences it with !!, so a
     * comment can only be sent while the activity is alive.
     */
    private var commentWrapper: CommentFunWrapper? = null
    /**
     * Inflated in initEventAndData and reused as the custom toast view for rights failures.
     */
    private var toastView: TextView? = null
    /**
     * Holds the page callback from the most recent showBlogOperate so an edit finished in another
     * activity can still be reported in onActivityResult.
     */
    private var pendingCallback: CallBackModel? = null


    //传阅详情页id
    @JvmField
    @Autowired
    var mBlogId: Int = 0

    /**
     * Source id forwarded unchanged into the tracked page URL.
     */
    @JvmField
    @Autowired
    var mSourceId: Int = 0

    /**
     * Forwarded into the tracked URL; overwritten with msg/sysmsg when the blog id has to be
     * recovered from the intent.
     */
    @JvmField
    @Autowired
    var mSourcePage: String = ""

    /**
     * When non-empty at startup, the sub-comment page opens automatically after a short delay; it
     * is also passed on whenever the page asks for a comment detail.
     */
    @JvmField
    @Autowired
    var blog: String? = ""



    /**
     * Performs the delete, collect and personal-pin requests started from the operate dialog.
     */
    private var business: SocialMicroBlogBusiness? =  SocialMicroBlogBusinessImpl()

    //编辑微博页面的请求码
    private val blogRequestCode = 101

    /**
     * The last URL built by loadWebUrl and loaded into the WebView.
     */
    private var webUrl = ""


    /**
     * Receives item clicks from BlogOperateDialog, wired up in showBlogOperate; actions that
     * change account data send a logged-out user to login and stop there.
     */
    private val operateListener = object : BlogOperateDialog.OnBlogOperateDialogItemClickListener{
        /**
         * 删除
         */
        @SuppressLint("CheckResult")
        override fun onDeleteBlog(blogId: Int, callback: CallBackModel?) {
            // A logged-out user is sent to login and no confirmation dialog appears.
            if (!UserManager.isLoggedIn()){
                ActivityRouterHelper.openLastLoginNoContext()
                return
            }
            // Deletion is confirmed first; the tip text is the success string only when isSuccess,
            // data and data.isResult all hold, otherwise the server message if present, otherwise
            // the generic failure string.
            createNormalDialog(this@BlogDetailActivity,
                ResUtils.getString(R.string.confirm_delete),
                DialogAction(ResUtils.getString(R.string.cancel), listener = { dialog -> dialog.dismiss() }),
                "",
                DialogAction(ResUtils.getString(R.string.delete), listener = { dialog ->
                    business?.delBlogById(blogView?.getActivityInstance(), blogId)
                        ?.subscribe(Consumer { t ->
                            showTimeWithDismissListener(createTipDialog(

                                this@BlogDetailActivity,
                                if (t.isSuccess && t.data != null && t.data!!.isResult) ResUtils.getString(
                                    R.string.delete_success)
                                else if (!TextUtils.isEmpty(t.message)) t.message else ResUtils.getString(
                                    R.string.delete_fail),

                                0)){
                                // After a successful delete the page closes through this class's
                                // finish when the tip is dismissed.
                                if (t.isSuccess && t.data != null && t.data!!.isResult) {
                                    // Goes through the overridden finish, so the main screen is
                                    // opened first when it is not already running.
                                    this@BlogDetailActivity.finish()
                                }
                            }
                        }, Consumer {
                            // A network or parsing error shows the generic delete failure without
                            // the server message.
                            showTime(createTipDialog(
                                this@BlogDetailActivity,
                                ResUtils.getString(R.string.delete_fail),
                                3
                            ))
                        })
                    dialog.dismiss()
                }))
                .show()
        }

        /**
         * 收藏/取消收藏
         */
        @SuppressLint("CheckResult")
        override fun onSendOperate(blogId: Int, favourite: Boolean, callback: CallBackModel?) {
            // Collecting needs a logged-in user; otherwise the login page opens and no request is
            // made.
            if (!UserManager.isLoggedIn()){
                ActivityRouterHelper.openLastLoginNoContext()
                return
            }
            // favourite is the state before the request, so the new state is its negation:
            // favourite false gives isCollect true, a collection-success tip and a filled icon.
            business?.addOrCancelCollect(blogView?.getActivityInstance(), blogId)
                ?.subscribe(Consumer {
                    if (it.isSuccess && it.data != null && it.data!!.isResult) {
                        val isCollect = !favourite
                        showTime(createTipDialog(
                            this@BlogDetailActivity, ResUtils.getString(
                                if (isCollect)
                                    R.string.collection_success else R.string.cancel_collection), 0))
                        operateDialog?.updateCollectIcon(isCollect)
                        // Tells the page that the collect state changed, through the callback
                        // given to the dialog.
                        callbackBlogFavorite(blogId,callback)
                    } else {
                        // Failure shows the server message when present, else the generic
                        // collection failure text.
                        showTime(createTipDialog(
                            this@BlogDetailActivity, if (!TextUtils.isEmpty(it.message)) {
                                it.message
                            } else {
                                ResUtils.getString(R.string.collection_fail)
                            }, 3))
                    }
                }, Consumer {
                    showTime(createTipDialog(
                        this@BlogDetailActivity, ResUtils.getString(R.string.collection_fail), 3))
                })
        }

        /**
         * 编辑
         */
        override fun onEditBlog(blogId: Int) {
            blogModel?.let {
                if (it.isLongBlog){
                    ActivityRouterHelper.openSendLongBlogWithId(this@BlogDetailActivity,blogId,blogRequestCode)
                }else{
                    ActivityRouterHelper.openSendBlogWithId(this@BlogDetailActivity,"",blogId,blogRequestCode)
                }
            }
        }

        /**
         * 置顶/取消置顶
         */
        override fun onTopBlog(blogId: Int) {
            if (!UserManager.isLoggedIn()){
                ActivityRouterHelper.openLastLoginNoContext()
                return
            }
            // The tip wording is chosen from isPersonalTop before it is flipped, so an already
            // pinned blog shows the cancel-pin text.
            business?.topMineBlogs(blogView?.getActivityInstance(), blogId)
                ?.subscribe(Consumer {
                    when {
                        it.isSuccess && it.data != null && it.data!!.isResult -> {
                            if (blogModel?.isPersonalTop == true) {
                                showTime(createTipDialog(
                                    this@BlogDetailActivity,
                                    ResUtils.getString(R.string.social_cancel_top_to_homepage_success),
                                    2))
                            } else {
                                showTime(createTipDialog(
                                    this@BlogDetailActivity,
                                    ResUtils.getString(R.string.social_top_to_homepage_success),
                                    2))
                            }
                        }
                        // Any non-empty server message on failure is shown as the top_num_most
                        // string rather than the message itself.
                        it.message.isNotEmpty() -> showTime(createTipDialog(
                            this@BlogDetailActivity, ResUtils.getString(R.string.top_num_most), 3))
                        blogModel?.isPersonalTop == true -> showTime(createTipDialog(
                            this@BlogDetailActivity, ResUtils.getString(R.string.social_cancel_top_fail), 3))
                        else -> showTime(createTipDialog(
                            this@BlogDetailActivity, ResUtils.getString(R.string.social_top_fail), 3))
                    }
                    // Runs only after a successful response; failures leave the flag untouched.
                    if (!(it.isSuccess && it.data != null && it.data!!.isResult)) return@Consumer
                    // Flips the locally cached pin flag so later dialogs show the new state
                    // without a reload.
                    blogModel?.let {
                        it.isPersonalTop = !(blogModel?.isPersonalTop?:false)
                    }
                    // After the flip, the second argument is true when the blog is now unpinned or
                    // blogModel is null; e.g. pinned before gives false.
                    operateDialog?.updateTopView(true, blogModel == null || !blogModel!!.isPersonalTop)
                    // Posts the new state to other screens, with -1 as the id when blogModel is
                    // missing.
                    EventBus.getDefault().post(BlogTopEvent(blogModel?.blogId ?: -1, blogModel == null || !blogModel!!.isPersonalTop))
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    // A request error picks its tip from the unflipped pin state, which stays
                    // unchanged.
                    if (blogModel?.isPersonalTop == true) {
                        showTime(createTipDialog(
                            this@BlogDetailActivity,
                            ResUtils.getString(R.string.social_cancel_top_fail),
                            3))
                    } else {
                        showTime(createTipDialog(
                            this@BlogDetailActivity,
                            ResUtils.getString(R.string.social_top_fail),
                            3))
                    }
                })
        }

        /**
         * 隔离
         */
        @SuppressLint("CheckResult")
        override fun onIsolation(blogId: Int) {
            // Isolation needs confirmation; the request is disposed on DESTROY through
            // bindUntilEvent, so no tip appears after the page closes.
            createNormalDialog(this@BlogDetailActivity,
                ResUtils.getString(R.string.social_confirm_isolation_blog_new),
                DialogAction(ResUtils.getString(R.string.cancel), listener = { dialog -> dialog.dismiss() }),
                "",
                DialogAction(ResUtils.getString(R.string.isolation_new), listener = { dialog ->
                    HttpManager.getInstance().socialApi.notRecommended(blogId.toString())
                        .compose(RxUtils.applySchedulers())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(Consumer { t ->
                            if (t.isSuccess) {
                                showTime(createTipDialog(
                                    this@BlogDetailActivity,
                                    ResUtils.getString(R.string.social_had_isolation_new),
                                    2))
                                // Reloads blogModel so later dialog actions see the state the
                                // server now reports.
                                loadBlogDetail()
                            } else {
                                // The server message is shown as-is on failure.
                                showTime(createTipDialog(this@BlogDetailActivity, t.message, 3))
                            }
                        }, Consumer {
                            it.printStackTrace()
                            showTime(createTipDialog(
                                this@BlogDetailActivity,
                                ResUtils.getString(R.string.unknown_error),
                                3))
                        })
                    dialog.dismiss()
                }))
                .show()
        }

        /**
         * 举报
         */
        override fun tipof(blogId: Int, mContext: Context) {
            // Opens the report page for this blog id in a plain web page; 420003 is only passed
            // through to isShowTitle.
            ActivityRouterHelper.openNormalWeb(UrlManager.getMessageUrl(blogId.toString()), "", false, mContext, UrlManager.Url.isShowTitle(420003))
        }

        /**
         * 更改品牌圈置顶状态
         */
        override fun onBrandTopBlog(blogId: Int, topicId: String, action: Int) {
            // Brand-circle pinning is delegated to the presenter; the local label flag is changed
            // by the TopBrandBlogEvent handler.
            mPresenter.topBrandBlog(blogId, topicId, action)
        }

        /**
         * 禁言/解除禁言
         */
        @SuppressLint("CheckResult")
        override fun onBanned(blogId: Int, days: Int) {
            // Only the cancelDays value yields cancel = true; in every other case cancel is
            // sent as null, not false.
            val cancel: Boolean? = if (days == BlogOperateDialog.OnBlogOperateDialogItemClickListener.cancelDays) true else null
            // Only positive day counts are sent; e.g. days 7 gives value "7" and cancel null,
            // while zero or negative gives null.
            val value: String? = if (days > 0) days.toString() else null
            // Wrapping the request in a lambda lets the immediate cancel path and the confirmed
            // ban path share one request.
            val block = {
                HttpManager.getInstance().socialApi.userBanOrCancel(
                    blogModel?.userInfo?.userId.toString(),
                    value,
                    cancel,
                    blogModel?.bannedId ?: 0
                )
                    .compose(RxUtils.applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(Consumer { t ->
                        if (t.isSuccess && t.data != null && t.data!!.isResult) {
                            // cancel is only true or null, so every path other than lifting the
                            // ban shows the banned-success tip.
                            if (cancel == true) {
                                showTime(createTipDialog(
                                    this@BlogDetailActivity,
                                    ResUtils.getString(R.string.social_cancel_banned_sucess),
                                    2))
                            } else {
                                showTime(createTipDialog(
                                    this@BlogDetailActivity,
                                    ResUtils.getString(R.string.social_banned_sucess),
                                    2))
                            }
                            // Reloads the blog so bannedId and user state are current for the next
                            // action.
                            loadBlogDetail()
                        } else {
                            showTime(createTipDialog(this@BlogDetailActivity, t.message, 3))
                        }
                    }, Consumer {
                        it.printStackTrace()
                        showTime(createTipDialog(
                            this@BlogDetailActivity,
                            ResUtils.getString(R.string.unknown_error),
                            3))
                    })
            }

            // Lifting a ban runs at once, while imposing one asks for confirmation first.
            if (cancel == true) {
                block()
            } else {
                createNormalDialog(this@BlogDetailActivity,
                    ResUtils.getString(R.string.social_confirm_banned_user),
                    DialogAction(ResUtils.getString(R.string.cancel), listener = { dialog -> dialog.dismiss() }),
                    "",
                    DialogAction(ResUtils.getString(R.string.social_banned), listener = { dialog ->
                        block()
                        dialog.dismiss()
                    }))
                    .show()
            }
        }
    }

    //评论微博需要返回的刷新code
    var refreshCode = 2

    /**
     * Tells the page the blog was edited with an isEdited payload; with a null callback nothing is
     * sent.
     */
    private fun callbackBlogEdited(blogId: Int, callback: CallBackModel?){
        var bean = BlogOperateBean()
        var dataBean = BlogOperateBean.DataBean()
        dataBean.blogId = blogId
        dataBean.type="isEdited"
        bean.data = dataBean

        if (null!=callback){
            callback.isSuccess = true
            callback.data = (Gson().toJson(bean))
            mPresenter.callbackToWeb(callback)
        }

    }

    /**
     * Same payload shape as callbackBlogEdited but with type isFavorites; a null callback sends
     * nothing.
     */
    fun callbackBlogFavorite(blogId: Int, callback: CallBackModel?){
        var bean = BlogOperateBean()
        var dataBean = BlogOperateBean.DataBean()
        dataBean.blogId = blogId
        dataBean.type="isFavorites"
        bean.data = dataBean

        if (null!=callback){
            callback.isSuccess = true
            callback.data = (Gson().toJson(bean))
            mPresenter.callbackToWeb(callback)
        }

    }

    /**
     * On NotifyFinishEvent, sends the page a comment refresh message whose refreshCode grows with
     * each event, so every notification carries a new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(notify: NotifyFinishEvent){
        var commentRefreshModel = CommentRefreshModel()
        var detailBean = CommentRefreshModel.DetailBean()
        var dataBean = CommentRefreshModel.DetailBean.DataBean()
        // Post-increment: the first event sends 2, the next 3, and so on.
        dataBean.refreshCode = refreshCode++
        detailBean.code = "msg-43701001"
        detailBean.data = dataBean
        commentRefreshModel.detail=detailBean
        // The JSON is passed to the page through callWebMethod rather than through a request
        // callback.
        presenter.callWebMethod(Gson().toJson(commentRefreshModel))

    }

    /**
     * Toggles isLabelTop on the cached label whose id matches the event's topic id; events for
     * other blogs, a null blogModel or no matching label change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(blogTopEvent: TopBrandBlogEvent) {
        if (blogTopEvent.blogId == mBlogId) {
            val label = blogModel?.labels?.firstOrNull { TextUtils.equals(it.id, blogTopEvent.topicId) } ?: return
            label.isLabelTop = !label.isLabelTop
        }
    }
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_normal_web
    }

    /**
     * Answers the page's request with the routed blogInfo as JSON.
     */
    override fun getBlogInfo(callback: CallBackModel) {
        callback.isSuccess = true
        callback.data = (Gson().toJson(blogInfo))
        mPresenter.callbackToWeb(callback)
    }

    /**
     * Before any input appears, the presenter checks comment rights for this blog and its author,
     * using 0 when the author is unknown; logged-out users get no dialog and no reply to the
     * callback.
     */
    override fun showInputDialog(s: String, callback: CallBackModel) {
        /**
         * 评论的时候先去校验权限
         */
        if (UserManager.isLoggedIn()) {
            mPresenter.getBlogRights(mBlogId.toString(), blogModel?.userInfo?.userId?:0, s, callback)
        }
    }

    /**
     * A null message shows nothing; otherwise the text goes into the centered custom toast view.
     */
    override fun getBlogRightsFailed(s: String?) {
        if (s != null) {
            toastView?.text = s
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    /**
     * Commenting is allowed when rights are missing or not enforced; when enforced, rightsList
     * must contain "1,2", otherwise the cannot-comment tip is shown.
     */
    override fun getBlogRightsSuccess(rightsModel: RightsListOnBlogResponse?, str: String, callback: CallBackModel) {
        if (rightsModel != null && rightsModel.isEnableBlogRightsConfig) {
            val rightsList = rightsModel.rightsList
            when {
                rightsList.contains("1,2") -> showCommentDialog(str, callback)
                else -> getBlogRightsFailed(ResUtils.getString(R.string.cannot_comment_tip))
            }
        } else {
            showCommentDialog(str, callback)
        }

    }


    /**
     * The page sends s as JSON; a replyContent key means this is a reply, and its nickname and
     * content become the input hint.
     */
    private fun showCommentDialog(s: String, callback: CallBackModel) {
        // JSONObject throws JSONException when s is not a valid JSON object.
        val hasFather = JSONObject(s).has("replyContent")

        val enterpriseLabel =  mGson.fromJson<BlogCommentOrReplyOptions>(s, BlogCommentOrReplyOptions::class.java)
        // Converts the tagged character text into displayable text, with an empty result when the
        // page sends none.
        val character:SpannableStringBuilder = StringFormatHelper.fmlTagCoverToText(enterpriseLabel.data?.character ?: "")

        commentWrapper?.showCommentInput(activityInstance, null, null, UserManager.getUserId(), mBlogId, object : CommentFunWrapper.InputCommentListener {
            // Cancelling still answers the page with type cancel, the current trimmed text and
            // empty file and mention lists.
            override fun onCommentCancel() {
                var response = BlogCommentOrReplyResponse()
                response.type="cancel"

                var dataBean = BlogCommentOrReplyOptions.CommentData()
                var fileInfoDTOS = arrayListOf<BlogCommentOrReplyOptions.FileInfoDto>()
                dataBean.files= fileInfoDTOS
                dataBean.atUserIds= arrayListOf()
                dataBean.character= commentWrapper?.getTrimmedText()
                response.data=dataBean
                callback.isSuccess = true
                callback.data = (Gson().toJson(response))
                mPresenter.callbackToWeb(callback)
            }

            override fun onCommentPublishClick(dialog: QMUITipDialog, blogBody: String, photoModels: ArrayList<PhotoModel>?) {
                // Without photos the comment goes out at once, the dialog closes and the saved
                // draft for this user and blog is deleted.
                if (photoModels == null || photoModels.isEmpty()) {
                    sendComment(callback, arrayListOf())
                    dialog.dismiss()
                    SQLWrap.deleteBlogEdit(UserManager.getUserId().toString(), mBlogId.toString())
                    return
                }
                /*
                 * 当前可能有图片上传，此时做上传图片处理
                 */
                mPresenter.uploadCommentImage(
                    activityInstance, mBlogId, photoModels, dialog, object : ResponseCallback<MutableList<BlogCommentOrReplyOptions.FileInfoDto>>() {
                    // Every photo needs an upload result; e.g. 3 photos and 2 results shows the
                    // failure tip, sends nothing and keeps the draft.
                    override fun onSuccess(results: MutableList<BlogCommentOrReplyOptions.FileInfoDto>?) {
                        dialog.dismiss()
                        if (results == null || results.size < photoModels.size) {
                            showTime(createTipDialog(
                                this@BlogDetailActivity,
                                ResUtils.getString(CR.string.upload_picture_fail) ?: "", 3))
                            return
                        }

                        sendComment(callback, results)
                        SQLWrap.deleteBlogEdit(UserManager.getUserId().toString(), mBlogId.toString())
                    }

                    // Upload errors close the dialog and show the same failure tip; the comment is
                    // not sent.
                    override fun onFail(throwable: Throwable?) {
                        throwable?.printStackTrace()
                        dialog.dismiss()
                        showTime(createTipDialog(
                            this@BlogDetailActivity,
                            ResUtils.getString(CR.string.upload_picture_fail) ?: "", 3))
                    }
                })
            }

            override fun onTextChanged(s: String?) {
            }
        }, if (hasFather) ResUtils.getString(R.string.blog_detail_comment_reply, enterpriseLabel.nickname, extractHighlightText(enterpriseLabel.replyContent).replace("\n"," ").let {
            // The reply preview has newlines replaced and is cut to 20 characters plus "..."; e.g.
            // 25 characters become the first 20 and the ellipsis.
            if (it.length > 20){
                "${it.substring(0,20)}..."
            }else{
                it
            }
        }) else "", true, 0,character)
    }

    /**
     * Answers the page with type sure, the uploaded files and the trimmed input text; mentions are
     * always sent as an empty list.
     */
    fun sendComment(callback: CallBackModel, results: List<BlogCommentOrReplyOptions.FileInfoDto?>?) {
        var response = BlogCommentOrReplyResponse()
        response.type="sure"

        var dataBean = BlogCommentOrReplyOptions.CommentData()
        dataBean.files= results
        dataBean.atUserIds= arrayListOf()
        dataBean.character= commentWrapper!!.getTrimmedText()
        response.data=dataBean

        callback.isSuccess = true
        callback.data = (Gson().toJson(response))
        mPresenter.callbackToWeb(callback)

    }

    /**
     * Routes results from the mention picker, the comment input's own pickers and the blog editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择@的用户后返回
        if (requestCode == 901 && data != null) {
            // A chosen user is inserted as a mention only when result data is present.
            val result = GetMyAttentionActivity.getAtPersonFromIntent(data)
            commentWrapper?.mentionUser(result.userName, result.userId.parseToInt())
        }
        //交给评论输入框处理
        when (requestCode) {
            // These request codes belong to the comment input and are forwarded to it unchanged.
            10010, 10088, 10011, 10012 -> commentWrapper?.handleActivityResult(requestCode, data)
        }

        // A successful edit is passed on to this activity's caller and reported to the page with
        // the callback saved by showBlogOperate.
        if (requestCode == blogRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            //通知客户端，编辑成功了，修改被执行公用接口成功
            blogModel?.let {
                callbackBlogEdited(it.blogId, pendingCallback)
            }
        }
    }

    /**
     * When the main screen is not running, it is opened before closing so the user does not leave
     * the app.
     */
    override fun finish() {
        if(!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this)
        }
        super.finish()
    }
    /**
     * Back navigation uses the same check as finish so both exits land on the main screen.
     */
    override fun onBackPressed() {
        if(!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this)
        }
        super.onBackPressed()
    }

    /**
     * Landscape goes fullscreen with a transparent status bar; portrait restores the white status
     * bar, dark icons and keyboard-aware layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .fitsSystemWindows(false)
                    .init()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(CR.color.white)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .init()
            }
        }
    }

    /**
     * Deletes this blog's comment draft for the current user and drops the comment input.
     */
    override fun onDestroy() {
        super.onDestroy()
        SQLWrap.deleteBlogEdit(UserManager.getUserId().toString(), mBlogId.toString())
        commentWrapper = null
    }

    /**
     * setIntent must come before inject so the routed fields are read from the new intent; then
     * the page and blog data reload for the new id.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().inject(this)
        loadWebUrl()
        loadBlogDetail()
    }

    /**
     * Dagger injection fills mGson and mPresenter; generatePresenter and createPresenter depend on
     * it.
     */
    override fun initInject() {
        ComponentHelper.activityComponent.inject(this)
    }

    override fun generatePresenter(): BlogPresenter? = mPresenter

    /**
     * A logged-out user is sent to the splash page and this screen closes before any WebView
     * setup.
     */
    override fun initEventAndData() {
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openSplash(this)
            finish()
            return
        }
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
        // setupWebView runs first so the comment input exists and the WebView is configured before
        // a URL is loaded.
        setupWebView()
        loadWebUrl()
        loadBlogDetail()

        if (!TextUtils.isEmpty(blog)){
           // The sub-comment page opens 600 ms after setup rather than immediately.
           Handler().postDelayed({
               ActivityRouterHelper.openSubComment(this@BlogDetailActivity, mBlogId,blog, "", -1 )
           }, 600)
        }

    }

    /**
     * Each call uses a new business object; errors are only printed, so blogModel keeps its
     * previous value.
     */
    @SuppressLint("CheckResult")
    private fun loadBlogDetail() {
        SocialMicroBlogBusinessImpl().getBlogDetailNew(this@BlogDetailActivity, mBlogId)
            .subscribe(Consumer { t -> blogModel = t; }, Consumer{it.printStackTrace()})
    }

    /**
     * Resolves a usable blog id, builds the tracked URL and loads it into the WebView.
     */
    private fun loadWebUrl() {
        val intent = intent
        //blogId无效时从uri或intent参数中解析
        if (mBlogId <= 0) {
            val uri = intent.data
            try {
                if (uri != null) {
                    // Query parameters are tried in order mid, id, weiboid; a weiboid such as
                    // 123?vcode=abc is cut to 123.
                    var result = uri.getQueryParameter("mid")
                    if(TextUtils.isEmpty(result)){
                        result = uri.getQueryParameter("id")
                    }
                    if(TextUtils.isEmpty(result)){
                        result =uri.getQueryParameter("weiboid")
                        if (result?.contains("?vcode=") == true) {
                            val strings = result.split("?vcode=")
                            if (strings.isNotEmpty()) {
                                result = strings[0]
                            }
                        }
                    }

                    // A non-numeric or empty value throws NumberFormatException, which the catch
                    // below absorbs; a null result keeps the current id.
                    mBlogId = result?.toInt() ?: mBlogId
                } else {
                    // A missing extra also ends in NumberFormatException, leaving mBlogId
                    // unchanged.
                    mBlogId = Integer.parseInt(intent.getStringExtra("CONTENT_PARAMETER_4"))
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            // This path always sets the source page and records the push statistic with whatever
            // id was resolved, even 0.
            mSourcePage="msg/sysmsg"

            //上报push
            reportPushStat(mBlogId)

        }
        if(TextUtils.isEmpty(mSourcePage)){
            mSourcePage=""
        }

        // The page URL combines the blog id with source and comment flags for tracking.
        webUrl = UrlManager.getTrackedBlogUrl(
            mBlogId,
            mSourceId,
            mSourcePage,
            mComment
                    )
        mBinding.normalWebView.loadUrl(webUrl)
    }
    /**
     * Records a push-open statistic with fixed field values; a non-positive user id is reported as
     * 0.
     */
    private fun reportPushStat(blogId:Int){
        //上报push
        val userId = if(UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.recordStatistics(
            blogId,
            1,
            1,
            2,
            "msg/push",
            NetworkUtils.getIPAddress(true),
            "Android",
            0,
            userId
        )
    }


    override fun oneShare(shareModel: ShareModel) {
        // Opens the share sheet for a ready share model, tagged with this blog id.
        ShareActivity.showShare(this, shareModel, mBlogId)
    }

    override fun share(shareModel: ShareModel) {
        // Shares a URL built from the page's fields, with the blog id as a string.
        ShareActivity.showShareUrl(
            this,
            shareModel.url,
            shareModel.title,
            shareModel.text,
            shareModel.image,
            mBlogId.toString()
        )
    }

    /**
     * Passes the original image paths and the tapped index to the image viewer.
     */
    override fun showBigPicture(curPos: Int, list: ArrayList<PhotoModel>) {
        val srcList = ArrayList<String>()
        for (item: PhotoModel in list) {
            srcList.add(item.originalPath)
        }
        ImageWatcherWrap.showImages(this,curPos,srcList)
    }

    /**
     * Saves the callback for later edit results and builds a new dialog with the current
     * blogModel, which may still be null.
     */
    override fun showBlogOperate(shareModel: ShareModel, callback: CallBackModel) {
        pendingCallback = callback
        operateDialog = BlogOperateDialog(this, this, shareModel, mBlogId, shareModel.isFavorites, blogModel)
        operateDialog?.bindCallbacks(operateListener, callback)
        operateDialog?.show()
    }

    override fun createPresenter(): BlogPresenter? {
        // Returns null before Dagger injection has set mPresenter, rather than throwing.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    /**
     * Call Comment Detail
     */
    override fun showSubComment(commentItem: String, callback: CallBackModel) {
        // The blog author's id is passed when known, otherwise -1.
        ActivityRouterHelper.openSubComment(this,mBlogId,blog,commentItem,blogModel?.userInfo?.userId ?: -1)
    }

    /**
     * Hides the native header, creates the comment input and sends link clicks through
     * WebViewHelper.openUrl, whose return decides whether the WebView skips loading the link.
     */
    private fun setupWebView() {
        mBinding.normalWebHeader.visibility = View.GONE
        commentWrapper = CommentFunWrapper()
        val webView = mBinding.normalWebView
        webView.isHorizontalScrollBarEnabled = false
        initWebView(webView, null, object : WebListener() {
            override fun shouldOverrideUrl(url: String?): Boolean =
                WebViewHelper.openUrl(this@BlogDetailActivity, url)
        })

    }

}
