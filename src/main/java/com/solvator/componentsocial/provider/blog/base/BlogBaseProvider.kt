/*
 * Binds one blog item of a feed onto its row views. It fills the header, the recommendation hat,
 * tags, label chips, hot comments, the comment footer and the like bar, and leaves type-specific
 * parts to subclasses. findViews looks up every view from the holder, gives the hot-comment list a
 * non-scrolling layout and an empty adapter, then calls initSubViews. bindData reads a
 * FeedBlogBaseViewModel, sets visibility, text and click handlers on those same fields, and
 * finishes with bindSubViews. Until findViews has assigned the fields, each safe-call in bindData
 * does nothing, so lookup has to come before binding.
 */
package com.solvator.componentsocial.provider.blog.base

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.DecodeFormat
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BlogHotCommentAdapter
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenterHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Subclasses add their own views through initSubViews and bindSubViews, which run as the last step
 * of findViews and bindData respectively.
 */
abstract class BlogBaseProvider : FeedBaseProvider(){

    /**
     * These view fields are assigned only in findViews. Every later use goes through ?., so a
     * field that is still null just skips that update.
     */
    var avatarView: ImageView? =null
    var certificationView: ImageView? =null
    var nameView: TextView? =null
    var titleView: TextView? =null
    var followView: TextView? =null
    var moreView:ImageView? =null
    var labelLayout: LinearLayout? =null
    var tagLayout: LinearLayout? =null
    var likeAvatarView: DiscussionAvatarView? = null
    var likeView: TextView? =null
    var commentView: TextView? =null
    var shareView: TextView? =null


    var hatView: TextView? =null
    var brandCommentDivider: View? =null
    var brandCommentCountView : TextView? =null
    var moreCommentView : TextView? =null
    var hotCommentDivider: View? =null
    var hotCommentRecyclerView : RecyclerView? =null
    /**
     * Created in findViews with an empty list. bindData replaces its items through setList only
     * when the model has hot comments.
     */
    var hotCommentAdapter : BlogHotCommentAdapter? =null

    /**
     * Shows the source and recommendation ids, and only while the host can be switched.
     */
    var sourceIdView: TextView? =null



    /**
     * Runs after all base view fields and the hot-comment adapter are set, so subclasses can read
     * them.
     */
    protected abstract fun initSubViews()
    /**
     * Runs at the end of bindData, and only when the model is a FeedBlogBaseViewModel.
     */
    protected abstract fun bindSubViews()


    /**
     * Does nothing for a null model. A null blogId becomes blog id 0, and the source page comes
     * from the model's pageType.
     */
    private fun openBlogDetail(model: FeedBlogBaseViewModel?) {
        model?.let {
            ActivityRouterHelper.openBlogDetail(
                context as Activity?,
                BlogDetailModel(
                    model.commonWrapper?.blogId?.let { parseToInt(it) } ?: 0,
                    0,
                    AppStatisticsWrap.getSourcePageByType(model.commonWrapper.pageType),
                    false,
                    "",
                    false,
                    false,
                    null
                ), 0)
        }

    }

    /**
     * Builds one single-line, end-ellipsized label chip. When both brand ids are positive, the
     * brand branch decides the icon and click, and labelType is ignored.
     */
    private fun createLabelView(
        model: FeedBlogBaseViewModel,
        name: String,
        labelType: Int,
        id: String,
        brandInfoId: Int,
        brandUserId: Int,
        authStatus: Int
    ): TextView {
        val tv =
            TextView(context)
        tv.setSingleLine()
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.gravity = Gravity.CENTER_VERTICAL
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        // The right margin spaces the chips apart inside labelLayout.
        layoutParams.setMargins(
            0, 0, ResUtils
                .getDimension2(R.dimen.x10).toInt(), 0
        )
        tv.layoutParams = layoutParams
        tv.setBackgroundResource(R.drawable.social_shape_rectangle_f0f0f0_26)
        tv.compoundDrawablePadding = ResUtils
            .getDimension2(R.dimen.x4).toInt()
        // The unit is pixels, so the dimension value is used exactly as getDimension2 returns it.
        tv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ResUtils
                .getDimension2(R.dimen.y26)
        )
        tv.setPadding(
            ResUtils
                .getDimension2(R.dimen.x8).toInt(), 0, ResUtils
                .getDimension2(R.dimen.x12).toInt(), 0
        )
        tv.setTextColor(ResUtils.getColor(R.color.color_666666))
        // Both ids must be above zero. For example, brandInfoId 3 with brandUserId 0 falls through
        // to the labelType handling.
        if (brandInfoId > 0 && brandUserId > 0) {
            // An authStatus of exactly 20 picks the coloured broker icon; any other status gets
            // the grey one.
            tv.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable2(
                    if (authStatus == 20) R.mipmap.social_icon_feed_label_broker else R.mipmap.social_icon_gray_feed_label_broker
                ), null, null, null
            )
            tv.text = SpanUtils()
                .append(name).setBold().setForegroundColor(
                    ResUtils.getColor(R.color.color_666666)
                ).create()
            tv.setOnClickListener { v ->
                ActivityRouterHelper.openBrokerBrand(
                    context,
                    brandUserId, "信息流"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        } else {
            // Type 100 gets the reward icon and type 2 the symbol icon; other types get no icon.
            // The bold grey text is the same in all cases.
            when (labelType) {
                100 -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(
                            R.mipmap.ic_reward
                        ),
                        null,
                        null,
                        null
                    )
                    tv.text = SpanUtils().append(name).setBold().setForegroundColor(
                        ResUtils
                            .getColor(R.color.color_666666)
                    ).create()
                }

                2 -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(
                            R.mipmap.social_icon_feed_label_symbol
                        ), null, null, null
                    )
                    tv.text = SpanUtils()
                        .append(name).setBold().setForegroundColor(
                            ResUtils.getColor(R.color.color_666666)
                        ).create()
                }

                else -> tv.text = SpanUtils()
                    .append(name).setBold().setForegroundColor(
                        ResUtils.getColor(R.color.color_666666)
                    ).create()
            }
            // The click depends on labelType. Type 2 strips every "#" and "$" before opening
            // symbol detail, so "#ABC$" becomes "ABC". Type 100 opens this feed item's own blog
            // detail. Any other type expects id to be decimal digits, because toInt throws on
            // anything else.
            tv.setOnClickListener { v ->
                when (labelType) {
                    2 -> ActivityRouterHelper.openSymbolDetail(id.replace("#", "").replace("\$", ""))
                    100 -> openBlogDetail(model)
                    else -> ActivityRouterHelper.openTopicGather(
                        context,
                        id.toInt(), "信息流"
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        return tv
    }

    /**
     * A model of any other type is ignored completely, and bindSubViews is not called either.
     */
    override fun bindData() {
        val mModel = model as? FeedBlogBaseViewModel
        mModel?.let {model->

            if (!TextUtils.isEmpty(model.hatWrapper.recommendInfo)){
                this.hatView?.visibility = View.VISIBLE
                this.hatView?.text = model.hatWrapper.recommendInfo
                if (model.hatWrapper.recommendIcon != 0){
                    this.hatView?.setCompoundDrawablesWithIntrinsicBounds(
                        ResUtils.getDrawable2(
                            model.hatWrapper.recommendIcon
                        ), null, null, null
                    )
                }else{
                    this.hatView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }else{
                this.hatView?.visibility = View.GONE
            }


            // The more button follows headWrapper.isShowMore on every bind, so it is set both
            // ways.
            if (model.headWrapper.isShowMore) {
                moreView?.visibility = View.VISIBLE
            } else {
                moreView?.visibility = View.GONE
            }
            // Source and recommendation ids are shown only when the host can be switched
            if (FollowMeApp.getInstance().isCanChangeHost()) {
                sourceIdView?.text =
                    "SourceId：" + model.commonWrapper.sourceId + " Rid：" + model.commonWrapper.rId
                sourceIdView?.visibility = View.VISIBLE
            } else {
                sourceIdView?.visibility = View.GONE
            }
            // An empty avatar URL falls back to UserManager.getHeadUrl for the poster's id. A null
            // userId is treated as "0".
            var avatar: String?
            if (TextUtils.isEmpty(model.headWrapper?.avatar)) {
                val userId: String = model.headWrapper?.userId?:"0"
                avatar = UserManager.getHeadUrl(parseToInt(userId))
            } else {
                avatar = model.headWrapper?.avatar
            }
            avatarView?.let{
                val avatarUri = Uri.parse(avatar)
                val userId: String = model.headWrapper?.userId?:"0"
                // The parsed poster id is compared with the current user id, and the result is
                // passed to loadAvatar as isMine.
                val isMine = (parseToInt(userId) == UserManager.getUserId())
                loadAvatar(it, avatarUri,this,isMine,true,-1,-1,R.mipmap.followme_v2_my_head_h)
            }

            // The avatar and the name open the same trader page with the same source tag. A null
            // userId opens id 0.
            avatarView?.setOnClickListener { v ->
                ActivityRouterHelper.openTraderDetailWithSource(
                    context, model.headWrapper?.userId?.let { parseToInt(it) }?:0, "信息流-微博头像/昵称"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            nameView?.text = model.headWrapper?.userName
            nameView?.setOnClickListener { v ->
                ActivityRouterHelper.openTraderDetailWithSource(
                    context, model.headWrapper?.userId?.let { parseToInt(it) }?:0, "信息流-微博头像/昵称"
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // This ownership check compares id strings and runs only when logged in, so a
            // logged-out user never counts as the owner.
            var currentUserId = ""
            var isMine = false
            if (UserManager.isLoggedIn()) {
                currentUserId = UserManager.getUserCopy()?.id?.toString() ?: ""
                if ((currentUserId == model.headWrapper.userId)) {
                    isMine = true
                }
            }
            // The follow button is hidden on the viewer's own posts and on posts already followed;
            // otherwise it is shown.
            followView?.let {
                it.visibility = if (isMine){
                    View.GONE
                }else{
                    if (model.headWrapper.isFollowed) View.GONE else View.VISIBLE
                }
            }

            // An identityImage of -1 hides the certification badge. Any other value is shown as
            // the badge image.
            if (model.headWrapper != null && model.headWrapper.identityImage == -1){
                certificationView?.visibility = View.GONE
            }else{
                this.certificationView?.visibility = if (model.headWrapper != null) View.VISIBLE else View.GONE
                this.certificationView?.setImageResource(model.headWrapper?.identityImage?: R.mipmap.ic_certification)
            }


            // Tag images are rebuilt on every bind. Each view is added before Glide starts loading
            // into it. The remote picture is used unless it is empty, in which case localPicture
            // is loaded. RGB_565 decoding takes two bytes per pixel instead of four.
            tagLayout?.removeAllViews()
            for (tag in model.headWrapper.tagList) {
                val ivTag = ImageView(context)
                val llp = LayoutParams(LayoutParams.WRAP_CONTENT,
                    ResUtils.getDimensionPixelOffset2(R.dimen.x30))
                ivTag.layoutParams = llp
                tagLayout?.addView(ivTag)
                if (TextUtils.isEmpty(tag.picture)) {
                    GlideApp.with(context)
                        .load(tag.localPicture)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(ivTag)
                } else {
                    GlideApp.with(context)
                        .load(tag.picture)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into( ivTag)
                }
            }
            // Labels are also rebuilt on every bind. A null or empty labelBeanList makes the check
            // false and hides the layout.
            labelLayout?.removeAllViews()
            if (model.labelWrapper.labelBeanList?.isEmpty() == false) {
                labelLayout?.visibility = View.VISIBLE
                for (label in model.labelWrapper.labelBeanList) {
                    val inflate =
                        createLabelView(model, label.name, label.labelType, label.id, label.BrandInfoId, label.BrandUserId, label.AuthStatus)
                    labelLayout?.addView(inflate)
                }
            } else {
                labelLayout?.visibility = View.GONE
            }
           // With a null or empty hot-comment list, the divider and the list are hidden, but the
           // adapter keeps its earlier items.
           if (model.hotCommentWrapper.hotCommentList?.isNotEmpty() == true){
               this.hotCommentDivider?.visibility = View.VISIBLE
               this.hotCommentRecyclerView?.visibility = View.VISIBLE
               this.hotCommentAdapter?.setList(model.hotCommentWrapper.hotCommentList)
           }else{
               this.hotCommentDivider?.visibility = View.GONE
               this.hotCommentRecyclerView?.visibility = View.GONE
           }
            // jawWrapperType 1 comes first and shows the more-comments link. Otherwise non-empty
            // content is shown as the count text. With neither, the divider and both views are
            // hidden.
            if (model.jawWrapper.jawWrapperType == 1) {
                this.brandCommentDivider?.visibility = View.VISIBLE
                this.moreCommentView?.visibility = View.VISIBLE
                this.brandCommentCountView?.visibility = View.GONE
            } else if (!TextUtils.isEmpty(model.jawWrapper.content)){
                this.brandCommentDivider?.visibility = View.VISIBLE
                this.moreCommentView?.visibility = View.GONE
                this.brandCommentCountView?.visibility = View.VISIBLE
                this.brandCommentCountView?.text = model.jawWrapper.content
            }else{
                this.brandCommentDivider?.visibility = View.GONE
                this.moreCommentView?.visibility = View.GONE
                this.brandCommentCountView?.visibility = View.GONE
            }

            // The subtitle combines account role, certifications and time. A missing role becomes
            // 0 and missing certifications become an empty string.
            titleView?.let {
                it.text = FeedPresenterHelper().formatSubTitle(
                    model.headWrapper?.accountRole?:0,
                    model.headWrapper?.certifications?:"",
                    model.headWrapper.time)
            }

            // The liked state sets both the icon and the text colour, and both are set again in
            // the other branch, so no earlier state is left behind.
            if (model.headWrapper?.isLiked == true) {
                likeView?.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable2(R.mipmap.social_icon_feed_like_choose), null, null, null
                )
                likeView?.setTextColor(ResUtils.getColor(R.color.color_FF7241))
            } else {
                likeView?.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable2(R.mipmap.social_icon_feed_like), null, null, null
                )
                likeView?.setTextColor(ResUtils.getColor(R.color.color_333333))
            }
            // A zero or missing count shows empty text rather than "0".
            likeView?.text = if ((model.bottomWrapper?.likeCount?:0) > 0) model.bottomWrapper?.likeCount.toString() else ""
            commentView?.text = if ((model.bottomWrapper?.commentCount?:0) > 0) model.bottomWrapper?.commentCount.toString() else ""
            // At most five liker avatars are passed. subList is a view over the model's list, so a
            // list of 8 shows items 0 to 4.
            var avatarList: MutableList<String>? = model.bottomWrapper?.likeAvatarList
            if ((avatarList?.size?:0) > 5) {
                avatarList = avatarList?.subList(0, 5)
            }
            likeAvatarView?.initDatasForFeed(avatarList)

            bindSubViews()
        }
    }



   /**
    * Looks up every base view from the holder, prepares the hot-comment list, and then lets the
    * subclass find its own views.
    */
   override fun findViews() {

       avatarView = holder?.getView(R.id.iv_avatar)
       certificationView = holder?.getView(R.id.iv_certification)
       nameView = holder?.getView(R.id.tv_name)
       titleView = holder?.getView(R.id.tv_title)
       followView = holder?.getView(R.id.tv_follow)
       moreView = holder?.getView(R.id.iv_more)
       tagLayout = holder?.getView(R.id.ll_tag)
       sourceIdView = holder?.getView(R.id.tv_source_id)
       hatView = holder?.getView(R.id.tv_feed_hat)
       labelLayout = holder?.getView(R.id.ll_blog_label)
       likeAvatarView = holder?.getView(R.id.dv_avatar)
       likeView = holder?.getView(R.id.blog_base_tv_like)
       commentView = holder?.getView(R.id.blog_base_tv_comment)
       shareView = holder?.getView(R.id.blog_base_tv_share)
       brandCommentDivider = holder?.getView(R.id.view_brand_comment_divider)
       brandCommentCountView = holder?.getView(R.id.tv_brand_comment_count)
       moreCommentView = holder?.getView(R.id.tv_more_comment)
       hotCommentDivider = holder?.getView(R.id.view_hot_comment_divider)
       hotCommentRecyclerView = holder?.getView(R.id.rv_hot_comment)
       // With vertical scrolling turned off, the nested list does not scroll on its own and stays
       // inside the feed row.
       hotCommentRecyclerView?.layoutManager = object: LinearLayoutManager(context){
           override fun canScrollVertically(): Boolean {
               return false
           }
       }
       // A fresh empty adapter is created here, and bindData later fills it through setList.
       this.hotCommentAdapter = BlogHotCommentAdapter(mutableListOf())
       hotCommentRecyclerView?.adapter = this.hotCommentAdapter
       initSubViews()
   }

}
