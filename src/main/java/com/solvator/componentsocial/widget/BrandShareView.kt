/*
 * Renders a brand share card from a BrandShareViewModel (text, cover and avatar images, a rating
 * block, two lists and a QR code) and tells a listener when the card is ready. Every constructor
 * inflates the same layout into this view and wires the views and both list adapters through
 * initViews. Callers then pass a model to setData or setModel, which forward it to bindData.
 * bindData fills the views and starts three readiness signals: the first layout of each list and
 * the QR bitmap being set. Each signal raises a flag and calls notifyIfInitFinished, which calls
 * the listener a second after all three are set and then resets the flags, so a later bind can
 * signal again.
 */
package com.solvator.componentsocial.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setAvatarWithSize
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.request.BrandQrCodeBody
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.ShareCommentAdapter
import com.solvator.componentsocial.adapter.ShareTraderAdapter
import com.solvator.componentsocial.model.ViewModel.BrandShareViewModel
import com.solvator.componentsocial.model.ViewModel.ShareCommentViewModel
import com.solvator.componentsocial.model.ViewModel.ShareTraderViewModel
import com.solvator.zxing.utils.QrCreaterUtils

class BrandShareView : ConstraintLayout{
    /**
     * Set by every constructor and by setMContext; getMContext returns it.
     */
    private var context: Context? = null
    private lateinit var rootView : View
    private var rootLayout : ConstraintLayout? = null
    private var rankRecycler : RecyclerView? = null
    private var commentRecycler : RecyclerView? = null
    private var qrCodeImage : ImageView? = null
    private var qrHintView : TextView? = null
    private var qrCodeLayout : ConstraintLayout? = null
    private var bgImage : ImageView? = null
    private var avatarImage : ImageView? = null
    private var topicNameView : TextView? = null
    private var introView : TextView? = null
    private var scoreView : TextView? = null
    private var ratingBar : RatingBar? = null
    private var commentFormView : TextView? = null

    /**
     * Readiness flags, each raised by its own callback in bindData; notifyIfInitFinished reads
     * them and clears them just before calling the listener.
     */
    private var rankReady = false
    private var commentReady = false
    private var qrReady = false

    private var model: BrandShareViewModel? = null
    private var listener: OnListener? = null

    /**
     * Backing lists owned by this view: bindData clears and refills them in place, so the adapters
     * built over these same instances see the new items after notifyDataSetChanged.
     */
    private var traderList = ArrayList<ShareTraderViewModel>()
    private var traderAdapter : ShareTraderAdapter = ShareTraderAdapter(traderList)

    private val commentList = ArrayList<ShareCommentViewModel>()
    private val commentAdapter = ShareCommentAdapter(commentList)

    /**
     * Each constructor inflates the layout with this view as parent, so the inflated views attach
     * here, then looks them up in initViews.
     */
    constructor(context: Context?) : super(context){
        this.context = context
        rootView = LayoutInflater.from(context).inflate(
            R.layout.social_activity_brand_share, this)

        initViews(rootView)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        rootView = LayoutInflater.from(context).inflate(
            R.layout.social_activity_brand_share, this)

        this.context = context

        initViews(rootView)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        rootView = LayoutInflater.from(context).inflate(
            R.layout.social_activity_brand_share, this)

        this.context = context

        initViews(rootView)
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(context: Context?, model: BrandShareViewModel?){
        // Everything inside runs only for a non-null model; the two layout listeners below are
        // registered either way.
        model?.run {
            //品牌名称
            topicNameView?.text = model.topicName
            //品牌简介
            introView?.text = model.intro
            // 品牌背景图
            bgImage?.run {
                // Loads the cover into the background, keeping the default brand background while
                // loading and on failure.
                GlideApp.with(this@BrandShareView)
                    .load(cover)
                    .placeholder(R.mipmap.social_icon_brand_bg)
                    .error(R.mipmap.social_icon_brand_bg)
                    .into(this)
            }

            // 经纪人头像
            avatarImage?.run {
                setAvatarWithSize(model.icon, this@BrandShareView, isCircle = false, isSmallSize = true, R.color.white, 6)
            }

            // 提示
            qrHintView?.let {
                val string = ResUtils.getString(R.string.social_broker_brand_share_qr_code_hint)
                // The hint format string receives the topic name as its only argument.
                it.text = String.format(string, model.topicName)
            }

            //品牌的评价人数 大于0的时候
            if (!TextUtils.isEmpty(model.count) && !TextUtils.equals(model.count, "0")) {
                scoreView?.visibility = View.VISIBLE
                scoreView?.text = DoubleUtil.roundDecimal(1, model.score).toString()
                // The score is shown rounded in the text but passed unrounded to the star rating.
                ratingBar?.rating = model.score.toFloat()
                commentFormView?.let {
                    val string = ResUtils.getString(R.string.social_broker_brand_comment_from)
                    it.text = String.format(string, model.count, model.brokerName)
                }
            } else {
                scoreView?.visibility = View.GONE
                ratingBar?.rating = 0f
                commentFormView?.text = ResUtils.getString(R.string.social_broker_brand_no_comment)
            }

            // With no traders in the model the list stays cleared and the adapter switches to the
            // empty view set up in initViews.
            traderList.clear()
            if (model.traderList.isNotEmpty()) {
                traderList.addAll(model.traderList)
                traderAdapter.notifyDataSetChanged()
                traderAdapter.isUseEmpty = false
            }else{
                traderAdapter.isUseEmpty = true
                traderAdapter.notifyDataSetChanged()
            }

            // Same clear-and-refill rule as the trader list, using the comment empty view.
            commentList.clear()
            if (model.commentList.isNotEmpty()) {
                commentList.addAll(model.commentList)
                commentAdapter.notifyDataSetChanged()
                commentAdapter.isUseEmpty = false
            }else{
                commentAdapter.isUseEmpty = true
                commentAdapter.notifyDataSetChanged()
            }

            // 二维码
            var url = " "
            // Every path through this block draws a QR code and raises qrReady: from the share url
            // when the request yields one, otherwise from the initial url value. Only the request
            // path waits on the network first.
            if (!TextUtils.isEmpty(UrlManager.getTopicListUrl(model.brokerId, model.topicId))) {
                // Request body for the brand QR code service; its link target is the topic list
                // url for this broker and topic.
                val bean = BrandQrCodeBody().apply {
                    linkType = 7
                    linkAction = UrlManager.getTopicListUrl(model.brokerId, model.topicId)
                    enabled = "1"
                    linkExpired = "0"
                    name = "交易商品牌页-分享"
                }
                applySchedulers(
                    HttpManager.getInstance()
                        .socialApi
                        .getBrandQrCode(bean)
                        .map {
                            // Runs before the subscribe callbacks, so any url written here is what
                            // they encode; a null, unsuccessful or shareId-less response leaves
                            // url unchanged. The host chosen depends on whether Config reports a
                            // beta or dev build.
                            val data = it.data
                            if (data != null && it.isSuccess && !TextUtils.isEmpty(data.shareId)) {
                                url = if (Config.BaseUrlManager.isBetaOrDev()) {
                                    "https://qrcode-beta.example/" + data.shareId
                                } else {
                                    "https://qrcode.example/" + data.shareId
                                }
                            }
                        })
                    .subscribe({
                        val qrCode = QrCreaterUtils.createQrCode(url, 216, 216)
                        qrCodeImage?.setImageBitmap(qrCode)
                        qrReady = true
                        notifyIfInitFinished()
                    }, {
                        // A request error still draws a QR code and raises qrReady, so a network
                        // failure does not stop the listener from being called.
                        it.printStackTrace()
                        val qrCode = QrCreaterUtils.createQrCode(url, 216, 216)
                        qrCodeImage?.setImageBitmap(qrCode)
                        qrReady = true
                        notifyIfInitFinished()
                    })
            } else {
                val qrCode = QrCreaterUtils.createQrCode(url, 216, 216)
                qrCodeImage?.setImageBitmap(qrCode)
                qrReady = true
                notifyIfInitFinished()
            }
        }

        // Fires on the list's next layout pass, then unregisters itself, so this flag is raised
        // once per bindData call.
        rankRecycler?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rankRecycler?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                rankReady = true
                notifyIfInitFinished()
            }
        })

        commentRecycler?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                commentRecycler?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                commentReady = true
                notifyIfInitFinished()
            }
        })
    }

    /**
     * Binds view fields by id; an id absent from the layout leaves its field null, and every later
     * use is null-safe.
     */
    private fun initViews(rootView: View?) {
        rootLayout = rootView?.findViewById(R.id.cl_root)
        bgImage = rootView?.findViewById(R.id.iv_bg)
        avatarImage = rootView?.findViewById(R.id.iv_avatar)
        topicNameView = rootView?.findViewById(R.id.tv_topic_name)
        introView = rootView?.findViewById(R.id.tv_intro)
        rankRecycler = rootView?.findViewById(R.id.rv_incoming_rank)
        scoreView = rootView?.findViewById(R.id.tv_score)
        ratingBar = rootView?.findViewById(R.id.rb_rating)
        commentFormView = rootView?.findViewById(R.id.tv_comment_form)
        commentRecycler = rootView?.findViewById(R.id.rv_user_comment)
        qrCodeImage = rootView?.findViewById(R.id.iv_qr_code)
        qrHintView = rootView?.findViewById(R.id.tv_qr_hint)
        qrCodeLayout = rootView?.findViewById(R.id.cl_qr_code)

        //设置空视图
        traderAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(
            R.layout.social_fragment_brand_profit_rank_empty, null, false))
        // The empty view is on from the start, so the rank list shows its empty state until
        // bindData supplies traders; this list scrolls horizontally.
        rankRecycler?.adapter = traderAdapter
        rankRecycler?.layoutManager = LinearLayoutManager(getContext()).also { it.orientation = LinearLayoutManager.HORIZONTAL }
        traderAdapter.isUseEmpty = true

        commentAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(
            R.layout.social_fragment_brand_user_comment_empty, null, false))
        commentRecycler?.adapter = commentAdapter
        commentRecycler?.layoutManager = LinearLayoutManager(getContext())
        commentAdapter.isUseEmpty = true
    }

    fun getMContext(): Context? {
        return context
    }

    fun getModel(): BrandShareViewModel? {
        return model
    }

    fun getOnListener(): OnListener? {
        return listener
    }

    // Notifies the listener once both lists are laid out and the QR code is set
    fun notifyIfInitFinished() {
        // Each readiness callback calls this, but only a call that finds all three flags set posts
        // the notification; the flags are cleared inside the posted block, one second later, right
        // before the listener runs.
        if (rankReady && commentReady && qrReady) {
            postDelayed({
                rankReady = false
                commentReady = false
                qrReady = false
                getOnListener()?.onInitFinishListener()
            }, 1000)
        }
    }

    /**
     * Public entry point; the same as setModel but requiring a non-null model.
     */
    fun setData(model: BrandShareViewModel) {
        setModel(model)
    }

    fun setMContext(context: Context?) {
        this.context = context
    }

    fun setModel(model: BrandShareViewModel?) {
        bindData(context, model)
    }

    fun setOnListener(listener: OnListener?) {
        this.listener = listener
    }

    /**
     * Implemented by the host to receive the single readiness callback from notifyIfInitFinished.
     */
    interface OnListener {
        fun onInitFinishListener()
    }

}
