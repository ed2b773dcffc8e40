/*
 * Hosts a list of share targets and carries out the share the user taps. A logged-out user is sent
 * to login; otherwise the tap goes to the system chooser, the contact picker, or a ShareWrap SDK
 * share. The content fields and the Activity are filled by initShareView or the setters and are
 * read only at tap time, so they must be set before the user taps. SDK shares report back through
 * mListener, which sets the host Activity's result and, for a blog, notifies the server after a
 * delay.
 */
package com.solvator.basiclib.widget.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.RxUtils

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

class SlideShareView : ConstraintLayout {
    private var shareImage: String? = null
    private var shareLink: String? = null
    private var shareTitle: String? = null
    private var shareText: String? = null
    /**
     * Selects the form of an SDK share: 2 is a web link, 1 is text plus image and 0 is plain text.
     * It also decides whether the system option shares an image.
     */
    private var shareType = 2

    /**
     * When set, IM shares use a blog link, and SDK shares with resultCode 2 are reported to the
     * server with this id.
     */
    private var blogId: Int? = null

    private var shareModelType = 0
    private var activity: Activity? = null
    private var mContext: Context? = null

    private val mListener: ShareWrap.ShareResultListener = object : ShareWrap.ShareResultListener {
        override fun result(resPlatformType: Int, resultCode: Int): Boolean {
            // With resultCode 2 and a blog id, this waits one second, then calls shareBlog on the
            // IO scheduler with the platform name; the response is discarded and errors are only
            // printed.
            if (resultCode == 2) {
                if (blogId != null) {
                    Observable.timer(1, TimeUnit.SECONDS)
                        .flatMap(Function<Long, Observable<Response<String>>> { //先访问可操作某些功能的接口
                            HttpManager.getInstance().socialApi.shareBlog(ShareWrap.getPlatformName(
                                resPlatformType), blogId.toString())
                        })
                        .subscribeOn(RxUtils.getSchedulerIO())
                        .subscribe(ResultConsumers.EMPTY_CONSUMER, ResultConsumers.PRINT_ERROR_CONSUMER)
                }
            }
            // Every code except 3 becomes a RESULT_OK Activity result, so mContext must be an
            // Activity here or the cast throws ClassCastException.
            if (resultCode != 3) {
                val intent = Intent()
                intent.putExtra("platform", resPlatformType)
                intent.putExtra("resultCode", resultCode)
                (mContext as Activity).setResult(Activity.RESULT_OK, intent)
            }
            // Returns true unless shareModelType is -1; shareModelType starts at 0.
            return !isShareModelType
        }
    }

    private val isShareModelType: Boolean
        get() = shareModelType == -1

    /**
     * Every constructor stores the context and inflates the list at once; a null context throws at
     * the cast to Context.
     */
    constructor(context: Context?) : super(context) {
        mContext = context
        bindViews(context as Context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        bindViews(context as Context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        bindViews(context as Context)
    }

    /**
     * 拼接分享的文本内容
     */
    private fun appendShareContent(buffer: StringBuilder, content: String) {
        // Empty parts are skipped, and each kept part ends with a newline. For example, title "A",
        // no text and link "L" give "A\nL\n"; callers pass "" for null.
        if (!TextUtils.isEmpty(content)) {
            buffer.append(content)
            buffer.append("\n")
        }
    }

    /**
     * 获取分享对应的第三方平台类型
     */
    private fun getPlatformType(shareName: ShareModel.ShareName): Int {
        // WECHAT_ZONE and any other name outside the four listed fall back to 21.
        var platformType = 21
        when (shareName) {
            ShareModel.ShareName.SINA -> platformType = 0
            ShareModel.ShareName.WECHAT -> platformType = 2
            ShareModel.ShareName.QQ -> platformType = 1
            ShareModel.ShareName.QQZONE -> platformType = 11
            else -> {}
        }
        return platformType
    }

    /**
     * 获取分享标识
     */
    private fun getShareModelType(shareName: ShareModel.ShareName): Int {
        var shareType = 3
        when (shareName) {
            ShareModel.ShareName.QQZONE -> shareType = 1
            ShareModel.ShareName.QQ -> shareType = 2
            ShareModel.ShareName.SINA -> shareType = 3
            ShareModel.ShareName.WECHAT -> shareType = 4
            else -> shareType = 5
        }
        return shareType
    }

    /**
     * 调用系统分享功能，进行文本分享
     */
    private fun shareTextBySystem() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Title, text, link and image URL are joined line by line into the one EXTRA_TEXT, since
        // the plain-text intent has no separate fields.
        val shareContent = StringBuilder()
        appendShareContent(shareContent, shareTitle ?:"")
        appendShareContent(shareContent, shareText?:"")
        appendShareContent(shareContent, shareLink?:"")
        appendShareContent(shareContent, shareImage?:"")
        intent.putExtra(Intent.EXTRA_TEXT, shareContent.toString())
        // The chooser is titled with shareTitle; with no context nothing is launched.
        if (mContext != null) {
            mContext!!.startActivity(Intent.createChooser(intent, shareTitle))
        }
    }

    fun bindViews(context: Context){
        val list = ShareModel().initData()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.slide_share_view, this)
        val mRecyclerView = view.findViewById<View>(R.id.detail_share_rv) as RecyclerView
        // Rows added without their own params fill the width and wrap their height.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        }
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView.layoutManager = layoutManager


        val adapter = SlideShareAdapter(list)
        mRecyclerView.adapter = adapter
        // This is registered right after the adapter is set and before the first layout, so the
        // rows bound in that layout get their click handlers.
        adapter.setOnItemClickListener(object : SlideShareAdapter.OnItemClickListener {
            override fun onItemClick(shareName: ShareModel.ShareName) {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginNoContext()
                    return
                }
                //系统分享
                if (shareName == ShareModel.ShareName.OTHERS) {
                    //类型为图片的分享按照系统的分享处理
                    if (shareType == 1 && !TextUtils.isEmpty(shareImage)) {
                        ShareWrap.shareImage(context, shareImage)
                    } else {
                        shareTextBySystem()
                    }
                } else if (shareName == ShareModel.ShareName.IM) {
                    //私信分享  跳转到聊天联系人列表界面
                    var type = -2
                    // The type is chosen by priority. A blog id gives 103 and replaces shareLink
                    // with the blog URL; otherwise a non-empty image gives -1; otherwise -2 stays.
                    if (blogId != null) {
                        type = 103
                        shareLink = UrlManager.getBlogUrlById(blogId.toString())
                    } else if (!TextUtils.isEmpty(shareImage)) {
                        type = -1
                    }
                    ActivityRouterHelper.openChooseContact(ChatContactDataModel(type,
                        blogId.toString(), shareImage, shareTitle))
                } else {
                    //根据获取的数据进行对应的社交功能的分享
                    val builder = ShareWrap.newBuilder(activity, getPlatformType(shareName))
                    if (shareType == 2) {
                        builder.withWebLink(shareLink, shareTitle, shareText, shareImage)
                    } else if (shareType == 1) {
                        builder.withText(shareText)
                            .withImageUrl(shareImage)
                    } else if (shareType == 0) {
                        builder.withText(shareText)
                        //判断如果是qq分享,且分享的只有文本时，走qq单独分享api .
                        if (shareName==ShareModel.ShareName.QQ){
                            // Returns before share(), so this path never reaches mListener and
                            // sets no Activity result.
                            ShareWrap.shareToQq(context,shareText)
                            return
                        }
                    }
                    // Every other SDK path ends here with mListener attached as the callback.
                    builder.withCallback(mListener).share()
                }
            }
        })
    }

    fun getBlogId(): Int? {
        return blogId
    }

    fun getShareImage(): String? {
        return shareImage
    }

    fun getShareLink(): String? {
        return shareLink
    }

    fun getShareText(): String? {
        return shareText
    }

    fun getShareTitle(): String? {
        return shareTitle
    }

    /**
     * Resets shareType to 2, so the view shares as a web link, and stores the Activity used by SDK
     * shares.
     */
    fun initShareView(activity: Activity, shareModels: ShareModel, blogId: Int) {
        this.shareTitle = shareModels.title
        this.shareText = shareModels.text
        this.shareImage = shareModels.image
        this.shareLink = shareModels.url
        this.blogId = blogId
        shareType = 2
        this.activity = activity
    }

    fun initShareViewTest(activity: Activity, context: Context, title: String, text: String, image: String, url: String, blogId: Int) {
        this.shareTitle = title
        this.shareText = text
        this.shareImage = image
        this.shareLink = url
        this.blogId = blogId
        shareType = 2
        this.activity = activity
    }



    /**
     * A null id turns off the server report and the IM blog link. The setters leave shareType and
     * activity unchanged.
     */
    fun setBlogId(blogId: Int?) {
        this.blogId = blogId
    }

    fun setShareImage(shareImage: String?) {
        this.shareImage = shareImage
    }

    fun setShareLink(shareLink: String?) {
        this.shareLink = shareLink
    }

    fun setShareText(shareText: String?) {
        this.shareText = shareText
    }

    fun setShareTitle(shareTitle: String?) {
        this.shareTitle = shareTitle
    }
}

/**
 * Subscriber callbacks for the shareBlog request: success is ignored and failures are only
 * printed.
 */
private object ResultConsumers {
    val EMPTY_CONSUMER : Consumer<Response<String>> = Consumer {  }

    val PRINT_ERROR_CONSUMER: Consumer<Throwable> = Consumer { throwable -> throwable.printStackTrace() }
}
