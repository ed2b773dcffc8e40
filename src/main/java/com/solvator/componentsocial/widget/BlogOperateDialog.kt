/*
 * Builds a bottom sheet of actions on one blog post: share targets, collect, report, edit, delete,
 * pin, ban and isolation. The constructor inflates the layout and decides which actions are
 * visible from the post's author, its age and its flags. When a post model is given, it also asks
 * the server for the viewer's audit rights and later shows or hides the moderation rows. Each
 * action row hands the post id to the listener set through bindCallbacks and then dismisses the
 * dialog. Share requests go through ShareWrap, and pending Rx work is disposed when the dialog
 * leaves the window.
 */
package com.solvator.componentsocial.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.share.CommonShareWidget
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * activity is cast to LifecycleProvider when the rights request is bound, so it must implement it
 * whenever microBlogModelSocial is non-null. favourite is only forwarded to onSendOperate; the
 * dialog never flips it itself.
 */
class BlogOperateDialog(
    private val activity: Activity,
    context: Context,
    shareModels: ShareModel,
    private val blogId: Int,
    private var favourite: Boolean,
    microBlogModelSocial: MicroBlogModelSocial?
) : BottomPopDialog(context) {

    /**
     * Operations the host carries out. Every row click calls exactly one of these methods with
     * blogId and then dismisses the dialog, so the dialog keeps no result of the operation.
     */
    interface OnBlogOperateDialogItemClickListener {
        fun onSendOperate(
            blogId: Int,
            favourite: Boolean,
            callback: WebPresenter.CallBackModel?
        )

        fun tipof(blogId: Int, mContext: Context)

        fun onEditBlog(blogId: Int)

        fun onDeleteBlog(blogId: Int, callback: WebPresenter.CallBackModel?)

        fun onBanned(blogId: Int, days: Int)

        fun onIsolation(blogId: Int)

        fun onTopBlog(blogId: Int)

        /**
         * onBanned receives either a day count (7 from the seven-day row) or one of the two
         * negative sentinels below. Being negative, they cannot be mistaken for a real duration.
         */
        companion object {

            //封禁,取消封禁标志
            private const val FOREVER_DAYS = -1

            val foreverDays: Int
                get() = FOREVER_DAYS

            private const val CANCEL_DAYS = -2

            val cancelDays: Int
                get() = CANCEL_DAYS

        }


        /**
         * 置顶经纪商品牌推荐
         */
        fun onBrandTopBlog(blogId: Int, topicId: String, action: Int)
    }

    /**
     * Kept separately from the dialog's context so the share callback can cast it to Activity and
     * set the activity's result.
     */
    private var mContext: Context? = context

    /**
     * Null means sharing can't run: any share target then opens the login route instead.
     */
    private var shareModel: ShareModel? = shareModels

    /**
     * Only read through isStateUnset; the share callback returns its negation to ShareWrap.
     */
    private var state = 0

    //日志标签
    private val logTag = "BottomShareDialog"

    //2: 网页链接, 1: 文字加图片, 0: 纯文字
    private var shareType = 2



    private var shareWidget: CommonShareWidget? = null
    private var collectView: TextView? = null
    private var topView: TextView? = null
    private var brandTopView: TextView? = null
    private var reportView: View? = null
    private var deleteView: View? = null
    private var editView: View? = null
    private var bannedSevenDaysView: View? = null
    private var bannedForeverView: View? = null
    private var isolationView: View? = null
    private var bannedCancelView: View? = null
    private var cancelShareView: TextView? = null
    private var isolationBanView: View? = null


    private var isolationLayout: View? = null



    /**
     * topicId and action are passed unchanged to onBrandTopBlog; nothing here reassigns them.
     */
    private var topicId: String = ""

    private var action = 1

    /**
     * Stays null until bindCallbacks runs; before that, row clicks only dismiss the dialog.
     */
    private var itemClickListener: OnBlogOperateDialogItemClickListener? = null

    /**
     * Forwarded as-is to onSendOperate and onDeleteBlog so the host can report the outcome back to
     * its own caller.
     */
    private var callBackModel: WebPresenter.CallBackModel? = null

    //销毁所有订阅
    private val disposables = CompositeDisposable()

    /**
     * Passed to every builder-based share. After a share result it schedules the share counter and
     * writes the result onto the activity.
     */
    private val shareResultListener: ShareWrap.ShareResultListener =
        object : ShareWrap.ShareResultListener {
            override fun result(platform: Int, code: Int): Boolean {
                if (code == 2) {
                    //分享成功后调用分享计数接口
                    disposables.add(
                        Observable.timer(1, TimeUnit.SECONDS)
                            .flatMap {
                                HttpManager.getInstance()
                                    .getSocialApi()
                                    .shareBlog(ShareWrap.getPlatformName(platform), blogId.toString())
                            }

                            .subscribeOn(RxUtils.getSchedulerIO())
                            .subscribe({

                            }) {
                                it.printStackTrace()
                            }
                    )
                }
                // For any code except 3, the activity result carries the platform and code under
                // the keys "platform" and "resultCode", with RESULT_OK.
                if (code != 3) {
                    val intent = Intent()
                    intent.putExtra("platform", platform)
                    intent.putExtra("resultCode", code)
                    (mContext as Activity).setResult(Activity.RESULT_OK, intent)
                }
                return !isStateUnset
            }
        }

    init {
        // Inflated with no parent; setContentView below supplies the match-parent width and
        // wrap-content height.
        var contentView = LayoutInflater.from(context).inflate(R.layout.blog_operate, null)
        contentView.setBackgroundColor(Color.WHITE)


        shareWidget = contentView.findViewById(R.id.share_view)
        collectView = contentView.findViewById(R.id.share_collect)
        topView = contentView.findViewById(R.id.share_top)
        brandTopView = contentView.findViewById(R.id.share_top_brand)
        reportView = contentView.findViewById(R.id.share_report)
        deleteView = contentView.findViewById(R.id.share_delete)
        editView = contentView.findViewById(R.id.share_edit)
        bannedSevenDaysView = contentView.findViewById(R.id.share_banned_seven_days)
        bannedForeverView = contentView.findViewById(R.id.share_banned_forever)
        isolationView = contentView.findViewById(R.id.share_isolation)
        bannedCancelView = contentView.findViewById(R.id.share_banned_cancel)
        cancelShareView = contentView.findViewById<View>(R.id.cancel_share) as TextView
        isolationBanView = contentView.findViewById(R.id.isolation_menban)
        isolationLayout = contentView.findViewById(R.id.isolation_layout)


        // This view's click handler only reports the click to SensorsData, so tapping it starts no
        // operation.
        isolationBanView?.setOnClickListener(View.OnClickListener { v: View ->
            SensorsDataAutoTrackHelper.trackViewOnClick(
                v
            )
        })

        cancelShareView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        var enableEdit = false
        var isBanned = false
        var enableDelete = false
        var isRecommended = false
        var isTrueMember = false
        var showTop = false
        var isPersonalTop = false
        // With no post model, every flag stays false. Edit and top stay hidden, report stays
        // visible, and the delete, ban and isolation rows keep their layout visibility because no
        // rights request is made.
        if (microBlogModelSocial != null) {
            val userBean = microBlogModelSocial.userInfo

            // A missing author maps to id 0, which counts as the viewer's own post only if
            // UserManager.getUserId() is also 0.
            isTrueMember = (userBean?.userId ?: 0) == UserManager.getUserId()

            isBanned = microBlogModelSocial.isBanned

            //自己发布7天内的帖子可以编辑和删除
            val l = System.currentTimeMillis() - microBlogModelSocial.createTime.toLong()
            val day = (l / 1000 / 60 / 60 / 24).toInt() //计算出天数
            // Trade posts can be deleted within the window but never edited.
            enableEdit = (day in 0..6) && isTrueMember && !microBlogModelSocial.isTradeBlog
            enableDelete = (day in 0..6) && isTrueMember

            isRecommended = !microBlogModelSocial.isNotRecommended

            showTop = isTrueMember && microBlogModelSocial.isLongBlog
            isPersonalTop = microBlogModelSocial.isPersonalTop


            // The reply arrives after the dialog is built, so the moderation rows can change while
            // the dialog is showing. bindToLifecycle drops the reply once the activity's lifecycle
            // ends.
            HttpManager.getInstance()
                .getSocialApi()
                .auditRights

                .compose(RxUtils.applySchedulers())
                .compose((activity as LifecycleProvider<*>).bindToLifecycle<Response<SimpleValueResponse>>())

                .subscribe({

                    if (it.isSuccess) {
                        // Each right number in the list unlocks one group: 2 for isolation, 3 for
                        // ban and unban, 1 for delete. If the list is null, or the call fails,
                        // those rows keep their layout defaults.
                        if (it.data.rights != null) {

                            updateIsolationViews(isRecommended, it.data.rights.contains(2))

                            updateBannedViews(isBanned, it.data.rights.contains(3))

                            // Server right 1 can only add delete: the author's own seven-day
                            // delete permission stays in effect even when the server does not
                            // grant it.
                            updateDeleteView(enableDelete || it.data.rights.contains(1))
                        }
                    }
                }) { it.printStackTrace() }

        }

        //自己的帖子不需要显示举报
        reportView?.setVisibility(
            if (isTrueMember) View.GONE else View.VISIBLE
        )
        updateCollectIcon(favourite)
        updateEditView(enableEdit)


        // Listeners are attached before the content view is set. Only the show-time visibility
        // decides which rows can actually be tapped.
        bindClickListeners()

        bindShareWidget()



        updateTopView(showTop, isPersonalTop)


        contentView.setBackgroundColor(
            ResUtils.getColor(R.color.transparent)
        )
        setContentView(
            contentView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Every row follows the same pattern: notify the listener, if one is bound, then dismiss.
     */
    private fun bindClickListeners() {

        collectView?.setOnClickWithIfLogin() {
            itemClickListener?.onSendOperate(
                blogId,
                favourite,
                callBackModel
            )
            dismiss()
        }

        reportView?.setOnClickWithIfLogin() {
            // mContext is set from the constructor argument and is never cleared, so the non-null
            // assertion rests on that.
            itemClickListener?.tipof(blogId, mContext!!)
            dismiss()
        }

        deleteView?.setOnClickWithIfLogin() {
            itemClickListener?.onDeleteBlog(blogId, callBackModel)
            dismiss()
        }

        editView?.setOnClickWithIfLogin() {
            itemClickListener?.onEditBlog(blogId)
            dismiss()
        }

        bannedForeverView?.setOnClickWithIfLogin() {

            // foreverDays (-1) asks for a permanent ban, while cancelDays (-2) below asks to lift
            // the ban.
            itemClickListener?.onBanned(blogId, OnBlogOperateDialogItemClickListener.foreverDays)
            dismiss()
        }

        bannedSevenDaysView?.setOnClickWithIfLogin() {
            itemClickListener?.onBanned(blogId, 7)
            dismiss()
        }
        bannedCancelView?.setOnClickWithIfLogin() {
            itemClickListener?.onBanned(blogId, OnBlogOperateDialogItemClickListener.cancelDays)
            dismiss()
        }
        isolationView?.setOnClickWithIfLogin() {
            itemClickListener?.onIsolation(blogId)
            dismiss()
        }

        topView?.setOnClickWithIfLogin() {
            itemClickListener?.onTopBlog(blogId)
            dismiss()
        }



        brandTopView?.setOnClickWithIfLogin() {
            itemClickListener?.onBrandTopBlog(blogId, topicId, action)
            dismiss()
        }

    }


    /**
     * Dispatches a share tap by target. The OTHERS and IM targets bypass the builder, and every
     * other platform is built according to shareType.
     */
    private fun bindShareWidget() {
        shareWidget?.setOnItemClickListener(CommonShareWidget.OnItemClickListener { _, shareName ->

            if (!UserManager.isLoggedIn() || shareModel == null) {
                ActivityRouterHelper.openLastLoginNoContext()
                return@OnItemClickListener
            }

            if (shareName === CommonShareWidget.ShareName.OTHERS) {
                // With shareType 1 and a non-empty image, only the image is shared. Otherwise
                // OTHERS falls through to the QR-code share with title, text, url and image.
                if (shareType == 1) {
                    if (!TextUtils.isEmpty(shareModel!!.image)) {
                        ShareWrap.shareImage(
                            context,
                            shareModel!!.image
                        )
                        return@OnItemClickListener
                    }
                }
                ShareWrap.shareBrandQrCode(
                    context,
                    shareModel!!.title,
                    shareModel!!.text,
                    shareModel!!.url,
                    shareModel!!.image
                )
                return@OnItemClickListener
            } else if (shareName === CommonShareWidget.ShareName.IM) {

                var contactTypeId = -2

                contactTypeId =
                    if (!TextUtils.isEmpty(blogId.toString())) {
                        103
                    } else if (!TextUtils.isEmpty(shareModel!!.image)) {
                        -1
                    } else {
                        -2
                    }

                // The contact picker receives the post id as a string, together with the share
                // image and title.
                ActivityRouterHelper.openChooseContact(
                    ChatContactDataModel(contactTypeId,
                        blogId.toString(), shareModel!!.image, shareModel!!.title)
                )
                return@OnItemClickListener
            } else {
                // The platform code comes from the tapped share name, and the builder is tied to
                // the activity rather than to the dialog's context.
                val builder: ShareWrap.ShareBuilder =
                    ShareWrap.newBuilder(
                        activity,
                        ShareWrap.getPlatformCode(shareName)
                    )

                if (shareType == 2) {
                    builder.withWebLink(
                        shareModel!!.url,
                        shareModel!!.title,
                        shareModel!!.text,
                        shareModel!!.image
                    )
                } else if (shareType == 1) {
                    builder.withText(shareModel!!.text).withImageUrl(shareModel!!.image)
                } else if (shareType == 0) {
                    builder.withText(shareModel!!.text)
                    // QQ text-only sharing skips the builder entirely. Because of this,
                    // shareResultListener is not called for it, and neither the count request nor
                    // the activity result happens.
                    if (shareName === CommonShareWidget.ShareName.QQ) {
                        ShareWrap.shareToQq(
                            context,
                            shareModel!!.text
                        )
                        return@OnItemClickListener
                    }
                }
                // Web-link, text-with-image and plain-text builders all end here, with the same
                // result listener.
                builder.withCallback(shareResultListener).share()
            }
        })
    }


    private val isStateUnset: Boolean
        private get() = state == -1

    /**
     * isShow comes from server right 3. Banned posts only offer the cancel row, while unbanned
     * ones offer the seven-day and forever rows, so the two choices never appear together.
     */
    private fun updateBannedViews(isBanned: Boolean, isShow: Boolean) {
        if (!isShow) {
            bannedSevenDaysView?.visibility = View.GONE
            bannedForeverView?.visibility = View.GONE
            bannedCancelView?.visibility = View.GONE
            return;
        }
        if (isBanned) {
            bannedSevenDaysView?.visibility = View.GONE
            bannedForeverView?.visibility = View.GONE
            bannedCancelView?.visibility = View.VISIBLE
        } else {
            bannedSevenDaysView?.visibility = View.VISIBLE
            bannedForeverView?.visibility = View.VISIBLE
            bannedCancelView?.visibility = View.GONE
        }
    }

    private fun updateDeleteView(isShow: Boolean) {
        if (isShow) {
            deleteView?.visibility = View.VISIBLE
        } else {
            deleteView?.visibility = View.GONE
        }
    }
    private fun updateEditView(isShow: Boolean) {
        if (isShow) {
            editView?.visibility = View.VISIBLE
        } else {
            editView?.visibility = View.GONE
        }
    }

    /**
     * isShow is the post's recommended flag and isShowIsolation is server right 2. When the right
     * is granted, the ban view is shown only for posts that are not recommended. Without the
     * right, all three views are hidden.
     */
    private fun updateIsolationViews(isShow: Boolean, isShowIsolation: Boolean) {
        if (isShowIsolation) {
            isolationLayout?.visibility = View.VISIBLE
            isolationView?.visibility = View.VISIBLE

            if (isShow) {
                isolationBanView?.visibility = View.GONE
            }else{
                isolationBanView?.visibility = View.VISIBLE
            }
        }else{
            isolationView?.visibility = View.GONE
            isolationLayout?.visibility = View.GONE
            isolationBanView?.visibility = View.GONE
        }
    }


    private fun updateBrandTopView(isShow: Boolean, isTop: Boolean) {
        if (isShow) {
            brandTopView?.visibility = View.VISIBLE
            if (isTop) {
                brandTopView?.text = ResUtils.getString2(R.string.social_broker_brand_top_cancel)
            } else {
                brandTopView?.text = ResUtils.getString2(R.string.social_broker_brand_top)
            }
        } else {
            brandTopView?.visibility = View.GONE
        }
    }

    /**
     * Public so the host can refresh the icon after onSendOperate finishes, since the dialog does
     * not update it on click.
     */
    fun updateCollectIcon(collect: Boolean) {
        if (collect) {
            collectView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ResUtils.getDrawable2(R.mipmap.icon_share_collect_pressed),
                null,
                null
            )
        } else {
            collectView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                ResUtils.getDrawable2(R.mipmap.icon_share_collect),
                null,
                null
            )
        }
    }

    /**
     * 绑定列表点击监听器
     *
     * @param onItemClickListener 列表点击监听器
     */
    fun bindCallbacks(
        onItemClickListener: OnBlogOperateDialogItemClickListener,
        model: WebPresenter.CallBackModel?
    ) {
        // Replaces any earlier listener and model. Clicks made afterwards use the new pair.
        itemClickListener = onItemClickListener
        callBackModel = model
    }

    /**
     * Called from init with showTop, which is true only for the viewer's own long posts. isTop
     * picks the cancel label over the pin label.
     */
    fun updateTopView(isShow: Boolean, isTop: Boolean) {
        if (isShow) {
            topView?.visibility = View.VISIBLE
            if (isTop) {
                topView?.text = ResUtils.getString2(R.string.cancle_top)
            } else {
                topView?.text = ResUtils.getString2(R.string.top_user_page)
            }
        } else {
            topView?.visibility = View.GONE
        }
    }

    /**
     * Clears the pending share-count requests. The composite stays disposed afterwards, so
     * anything added to it later is disposed straight away.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }

    /**
     * Inflates without a parent and goes through the single-view overload, so the layout's own
     * root params are not applied.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(LayoutInflater.from(context).inflate(layoutResID, null))
    }

    override fun setContentView(contentView: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(contentView, params)
    }

    override fun setContentView(contentView: View) {
        super.setContentView(contentView)
    }
}
