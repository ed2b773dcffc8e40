/*
 * Builds a bottom popup of actions for one feed post and reports the tapped action to a listener.
 * Callers configure it with the chained setters, and onCreate later reads those fields, so they
 * must be set before onCreate runs. onCreate finds the views and wires every clickable one to
 * onClick. It then fills the same TextViews with either own-post or others'-post options and
 * applies the appeal override last. onClick maps each view id to one listener callback and passes
 * the own-post flag, the model and the position, so the receiver can tell which meaning a reused
 * row had.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 方法描述：动态操作bottom弹窗
 */
class FeedOperatePop : BottomPopupView, View.OnClickListener {

    private var dismissView: ImageView? = null

    /**
     * Shared row: for others' posts it is the favorite toggle, for own posts it is delete, and
     * onClick sends both to onFirstItemViewClick.
     */
    private var collectView: TextView? = null

    /**
     * Follow toggle for others' posts, personal-page pin for own posts.
     */
    private var attentionView: TextView? = null

    /**
     * Block row for others' posts, brand-page pin for own posts.
     */
    private var shieldView: TextView? = null

    /**
     * Not-interested row for others' posts, edit row for own posts.
     */
    private var notInterestedView: TextView? = null

    private var reportView: TextView? = null

    private var superDeleteView: TextView? = null

    private var appealView: TextView? = null

    private var confirmView: TextView? = null

    private var viewModel: FeedBlogBaseViewModel? = null

    private var isSelfBlog: Boolean = false          // true 自己Blog, false 他人Blog

    private var showOthersOptions: Boolean = false // 他人Blog是否显示不感兴趣、屏蔽选项

    /**
     * The caller's position is passed back unchanged in every callback, and it stays 0 if
     * setModelAndPosition is never called.
     */
    private var position: Int = 0

    /**
     * With no listener set, option taps only trigger analytics tracking, and the close and confirm
     * buttons still dismiss.
     */
    var mOnItemViewListener: OnItemViewListener? = null

    /**
     * Each divider is shown or hidden in step with a specific row in the bind methods and the
     * appeal step.
     */
    private var dividerLine1: DividerLine? = null
    private var dividerLine2: DividerLine? = null
    private var dividerLine3: DividerLine? = null
    private var dividerLine4: DividerLine? = null
    private var dividerLine5: DividerLine? = null

    constructor(context: Context) : super(context)

    /**
     * Everything inside viewModel?.apply is skipped when no model is set, which leaves the
     * favorite, follow and block rows as the layout defines them. Example: with showOthersOptions
     * false and isSuperDeletable false, favorite, follow and report stay visible, while block,
     * not-interested and super-delete are hidden together with dividers 3, 4 and 5.
     */
    private fun bindOtherBlogOptions() {
        viewModel?.apply {
            if (headWrapper.isFavorited) {
                setOptionItem(
                    R.mipmap.ic_feed_collect_choose,
                    ResUtils.getString2(R.string.social_feed_join_cancel_collect),
                    collectView
                )

            } else {
                setOptionItem(
                    R.mipmap.ic_feed_collect_default,
                    ResUtils.getString2(R.string.social_feed_join_collect),
                    collectView
                )
            }

            headWrapper.apply {
                if (isFollowed) {
                    setOptionItem(
                        R.mipmap.ic_feed_attention_choose,
                        ResUtils.getFormattedString(
                            R.string.social_feed_cancel_collect_name,
                            userName
                        ),
                        attentionView
                    )
                    // Both branches set the color explicitly, so the row's color always follows
                    // the current follow state.
                    attentionView?.setTextColor(ResUtils.getColor(R.color.color_E64452))

                } else {
                    setOptionItem(
                        R.mipmap.ic_feed_attention_default,
                        ResUtils.getFormattedString(R.string.social_feed_collect_name, userName),
                        attentionView
                    )
                    attentionView?.setTextColor(ResUtils.getColor(R.color.color_333333))
                }
            }

            // The block and not-interested rows appear only when the caller enabled them through
            // setShowOthersOptions, and the flag defaults to false.
            if (showOthersOptions) {
                setOptionItem(
                    R.mipmap.ic_feed_shield,
                    ResUtils.getFormattedString(R.string.social_feed_shlied_name, headWrapper.userName),
                    shieldView
                )
            }else {
                shieldView?.visibility = View.GONE
                dividerLine3?.visibility = View.GONE
            }
        }

        // This step sits outside the apply block, so it still runs when no model is set.
        if (showOthersOptions) {
            setOptionItem(R.mipmap.ic_feed_not_interested, ResUtils.getString2(R.string.social_feed_not_interest), notInterestedView)
        }else {
            notInterestedView?.visibility = View.GONE
            dividerLine4?.visibility = View.GONE
        }

        // Report is always made visible for others' posts here, but the appeal step in onCreate
        // can hide it again.
        setOptionItem(R.mipmap.ic_feed_report, ResUtils.getString2(R.string.tipof), reportView)

        // A null model or null headWrapper counts as not deletable because of the == true
        // comparison.
        if (viewModel?.headWrapper?.isSuperDeletable == true) {
            setOptionItem(R.mipmap.ic_feed_delete, ResUtils.getString2(R.string.delete), superDeleteView)
            dividerLine5?.visibility = View.VISIBLE
        }else {
            superDeleteView?.visibility = View.GONE
            dividerLine5?.visibility = View.GONE
        }
        reportView?.visibility = View.VISIBLE
    }

    /**
     * Reuses the others'-post TextViews with new icons and texts. Any permission flag that is not
     * true hides its row and divider.
     */
    private fun bindSelfBlogOptions() {
        // 显示删除
        if (viewModel?.headWrapper?.isDeletable == true) {
            setOptionItem(R.mipmap.ic_feed_delete, ResUtils.getString2(R.string.delete), collectView)
            dividerLine1?.visibility = View.VISIBLE
        } else {
            collectView?.visibility = View.GONE
            dividerLine1?.visibility = View.GONE
        }

        // 显示个人主页置顶
        if (viewModel?.headWrapper?.isCanPersonalTop == true) {
            if (viewModel?.headWrapper?.isPersonalTop == true) {
                setOptionItem(
                    R.mipmap.ic_feed_homepage_top,
                    ResUtils.getString2(R.string.social_feed_cancel_homepage_top),
                    attentionView
                )
            } else {
                setOptionItem(R.mipmap.ic_feed_homepage_top, ResUtils.getString2(R.string.social_feed_homepage_top), attentionView)
            }
            dividerLine2?.visibility = View.VISIBLE
        } else {
            attentionView?.visibility = View.GONE
            dividerLine2?.visibility = View.GONE
        }

        // 显示品牌主页置顶
        if (viewModel?.headWrapper?.isCanBrandTop == true) {
            if (viewModel?.headWrapper?.isBrandTop == true) {
                setOptionItem(R.mipmap.ic_feed_homepage_top, ResUtils.getString2(R.string.social_feed_cancel_brand_top), shieldView)
            } else {
                setOptionItem(R.mipmap.ic_feed_homepage_top, ResUtils.getString2(R.string.social_feed_brand_top), shieldView)
            }
            dividerLine3?.visibility = View.VISIBLE
        } else {
            shieldView?.visibility = View.GONE
            dividerLine3?.visibility = View.GONE
        }

        // 显示编辑
        if (viewModel?.headWrapper?.isEditable == true) {
            setOptionItem(R.mipmap.ic_feed_edite, ResUtils.getString2(R.string.edit_text), notInterestedView)
            dividerLine4?.visibility = View.VISIBLE
        } else {
            notInterestedView?.visibility = View.GONE
            dividerLine4?.visibility = View.GONE
        }

        // Report does not apply to own posts, so it is hidden whatever the flags are.
        reportView?.visibility = View.GONE
    }

    // 封装方法设置选项项的属性
    private fun setOptionItem(resId: Int, text: String, view: TextView?) {
        // Shows the row, puts the icon on the left at its intrinsic size and sets the label; a
        // null view is ignored.
        view?.visibility = View.VISIBLE
        view?.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable2(resId), null, null, null)
        view?.text = text
    }

    /**
     * @param selfBlog true 自己Blog, false 他人Blog
     */
    fun setSelfBlog(selfBlog: Boolean): FeedOperatePop {
        // Binding reads this only in onCreate, so changing it afterwards does not rebind the rows.
        // It still changes the flag that onClick reports.
        isSelfBlog = selfBlog
        return this
    }

    fun setShowOthersOptions(show: Boolean): FeedOperatePop {
        showOthersOptions = show
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_feed_operate_pop
    }

    fun setModelAndPosition(model: FeedBlogBaseViewModel, position1: Int): FeedOperatePop {
        viewModel = model
        position = position1
        return this
    }

    fun setListener(listener: OnItemViewListener): FeedOperatePop {
        this.mOnItemViewListener = listener
        return this
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val id = view?.id
        // Item taps only notify the listener and do not dismiss the popup. Super-delete calls
        // onSixItemViewClick and appeal calls onSevenItemViewClick.
        when {
            id == R.id.iv_dismiss -> dismiss()
            id == R.id.tv_confirm -> dismiss()
            id == R.id.tv_feed_collect ->
                mOnItemViewListener?.onFirstItemViewClick(isSelfBlog, viewModel, position)
            id == R.id.ic_feed_attention ->
                mOnItemViewListener?.onSecondItemViewClick(isSelfBlog, viewModel, position)
            id == R.id.tv_feed_shield ->
                mOnItemViewListener?.onThirdItemViewClick(isSelfBlog, viewModel, position)
            id == R.id.tv_feed_not_interested ->
                mOnItemViewListener?.onForthItemViewClick(isSelfBlog, viewModel, position)
            id == R.id.tv_feed_report ->
                mOnItemViewListener?.onFifthItemViewClick(isSelfBlog, viewModel, position)
            id == R.id.tv_feed_appeal ->
                mOnItemViewListener?.onSevenItemViewClick(isSelfBlog, viewModel, position)
            id == R.id.tv_feed_super_delete ->
                mOnItemViewListener?.onSixItemViewClick(isSelfBlog, viewModel, position)
        }
        // Tracking runs after every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Order matters: the views must be found before binding, and the appeal block must run after
     * the bind methods because it overrides their report and divider 4 and 5 visibility.
     */
    override fun onCreate() {
        super.onCreate()
        dismissView = findViewById(R.id.iv_dismiss)
        collectView = findViewById(R.id.tv_feed_collect)
        attentionView = findViewById(R.id.ic_feed_attention)
        shieldView = findViewById(R.id.tv_feed_shield)
        notInterestedView = findViewById(R.id.tv_feed_not_interested)
        reportView = findViewById(R.id.tv_feed_report)
        superDeleteView = findViewById(R.id.tv_feed_super_delete)
        appealView = findViewById(R.id.tv_feed_appeal)
        confirmView = findViewById(R.id.tv_confirm)

        dismissView?.setOnClickListener(this)

        collectView?.setOnClickListener(this)
        attentionView?.setOnClickListener(this)
        shieldView?.setOnClickListener(this)
        notInterestedView?.setOnClickListener(this)
        reportView?.setOnClickListener(this)
        superDeleteView?.setOnClickListener(this)
        appealView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)

        dividerLine1 = findViewById(R.id.line1)
        dividerLine2 = findViewById(R.id.line2)
        dividerLine3 = findViewById(R.id.line3)
        dividerLine4 = findViewById(R.id.line4)
        dividerLine5 = findViewById(R.id.line5)

        if (isSelfBlog) {
            bindSelfBlogOptions()
        } else {
            bindOtherBlogOptions()
        }

        // 显示申诉按钮
        if (viewModel?.headWrapper?.isCanAppeal == true) {
            // Appeal replaces report. For example, an others' post with isCanAppeal true shows
            // appeal and hides report and divider 4. Divider 5 takes this popup view's own current
            // visibility.
            dividerLine5?.visibility = visibility
            appealView?.visibility = View.VISIBLE
            dividerLine4?.visibility = View.GONE
            reportView?.visibility = View.GONE
        } else {
            // Without appeal rights, divider 5 is hidden even when bindOtherBlogOptions showed it
            // for super-delete.
            appealView?.visibility = View.GONE
            dividerLine5?.visibility = View.GONE
        }
    }

    /**
     * There is one callback per row. The first four mean different options depending on the
     * isSelfBlog argument.
     */
    interface OnItemViewListener {
        fun onFirstItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)

        fun onSecondItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)

        fun onThirdItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)

        fun onForthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)

        fun onFifthItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)

        fun onSixItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)

        fun onSevenItemViewClick(isSelfBlog: Boolean, model: FeedBlogBaseViewModel?, position: Int)
    }
}
