/*
 * Builds and shows a bottom-sheet menu of actions for one blog item and passes the chosen action
 * to an OnButtonClickListener. The function first requires the bean's data to be a
 * BlogItemViewBean.Blog. Local show…Option helpers then each append one menu item when the blog
 * and the current user qualify, and a Cancel item closes the list before the sheet is shown. Each
 * item carries its resource id as the click model; the handler reads that id back, records
 * statistics, sends logged-out users to login, and otherwise invokes the matching listener
 * callback, some only after a confirmation dialog.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showConfirmDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.BrandPermissionHelper
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog

fun BlogItemViewBean.addOperatePop(context: Context?, listener: OnButtonClickListener?) {
    // Only Blog data gets a menu; for any other data type the function returns without creating a
    // dialog.
    val blog = data as? BlogItemViewBean.Blog ?: return

    val dialog = RectRoundBottomSheetTextDialog(context).setMode(2)
    // The lambda's own dialog parameter shadows the outer one: it is the tapped sheet, dismissed
    // first so it closes whichever action follows.
    dialog?.setOnItemClickListener { dialog, itemView, position, model ->

        dialog?.dismiss()

        // Every item is added with an Int resource id as its model; any other model maps to -1,
        // which matches no branch below, so such a tap only dismisses the sheet or opens login.
        val operateId = if (model is Int) {
            model
        } else {
            -1
        }


        // Cancel returns before tracking and the login check, so it never redirects to login.
        if (model is Int && operateId == R.id.cancel) return@setOnItemClickListener

        // These two clicks are tracked before the login check, so taps by logged-out users are
        // still recorded even though no action follows.
        if (model is Int) {
            if (operateId == R.id.disinclination) {
                StatisticsWrap.trackClick("/首页", "不感兴趣(微博右上角)")
            } else if (operateId == R.id.tipof) {
                StatisticsWrap.trackClick("", "举报(微博右上角)")
            }
        }


        // Every remaining action needs a logged-in user; otherwise the login screen opens and this
        // handler performs nothing more.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.toLogin()
            return@setOnItemClickListener
        }

        if (model is Int) {
            when (operateId) {
                // Unfollowing asks for confirmation, and when context is not an Activity the tap
                // does nothing; following calls the same onAttentionClick directly, so one
                // callback serves both directions.
                R.id.cancel_attention -> {
                    if (context is Activity) {
                        val message = ResUtils.getString(
                            R.string.cancel_attention
                        )
                        context.showConfirmDialog(message) {
                            listener?.onAttentionClick(
                                this@addOperatePop
                            )
                        }
                    }
                }
                R.id.attention -> {
                    listener?.onAttentionClick(
                        this@addOperatePop
                    )
                }
                // Collect and uncollect both call onSendOperate; only uncollect asks first, and
                // the blog_favorites status field records the direction, "false" here and "true"
                // below, sent only once confirmed.
                R.id.cancel_collection -> {
                    val activity = context as Activity
                    val message = ResUtils.getString(
                        R.string.cancel_collection
                    )
                    activity.showConfirmDialog(message) {
                        listener?.onSendOperate(this@addOperatePop)
                        val params = LinkedHashMap<String, String>()
                        params["blog_id"] = blogId.toString()
                        params["status"] = "false"
                        StatisticsWrap.trackEvent("blog_favorites", params)
                    }
                }
                R.id.collection -> {


                    listener?.onSendOperate(this@addOperatePop)
                    val params = LinkedHashMap<String, String>()
                    params["blog_id"] = blogId.toString()
                    params["status"] = "true"
                    StatisticsWrap.trackEvent("blog_favorites", params)
                }
                // The two-button tip dialog keeps deletion behind a second tap: its cancel action
                // only dismisses, while delete calls onDeleteBlog and then dismisses.
                R.id.delete_blog -> {
                    val activity = context as Activity
                    val message = ResUtils.getString(
                        R.string.confirm_delete
                    )
                    activity.createTipDialog(message, DialogAction(ResUtils.getString(R.string.cancel)) {
                        it.dismiss()

                    },
                        "", DialogAction(ResUtils.getString(R.string.delete)) {

                            listener?.onDeleteBlog(this@addOperatePop)

                            it.dismiss()
                        }
                    )
                        .show()
                }
                // Not-interested needs no confirmation; the listener is told and a
                // no_interested_blog event carries the blog id.
                R.id.disinclination -> {
                    listener?.disinclination(this@addOperatePop)
                    val params = LinkedHashMap<String, String>()
                    params["no_interesting_click_blog_id"] = blogId.toString()
                    StatisticsWrap.trackEvent("no_interested_blog", params)
                }
                // Reporting opens a web page whose URL is built from the blog's id; no listener
                // callback is involved.
                R.id.tipof -> {
                    ActivityRouterHelper.toWebView(
                        UrlManager.getBlogTipOfUrl(blog.blogId.toString()),
                        "",
                        false,
                        context,
                        UrlManager.Url.isShowTitle(420003)
                    )
                }
                // Pin and unpin share onClickTopToUser, as brand pin and unpin share
                // onClickTopBrand; which of the pair appears was chosen from the current pin state
                // when the item was added.
                R.id.top -> {
                    listener?.onClickTopToUser(this@addOperatePop)
                }
                R.id.top_cancle -> {
                    listener?.onClickTopToUser(this@addOperatePop)
                }
                R.id.brand_top -> {
                    listener?.onClickTopBrand(this@addOperatePop)
                }
                R.id.brand_top_cancel -> {
                    listener?.onClickTopBrand(this@addOperatePop)
                }
            }

        }
    }

    // Offers not-interested only when pageType is 17 and the blog is not the current user's own.
    fun showDisinclinationOption(item: BlogItemViewBean.Blog) {
        if (pageType != 17) {
            return
        }
        if (item.userId == UserManager.getUserId()) return


        dialog?.apply {
            addItem(
                ResUtils.getString(R.string.disinclination),
                context?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                R.id.disinclination,
                1
            )
        }
    }

    // Report is offered for any blog not written by the current user.
    fun showTipOfOption(item: BlogItemViewBean.Blog) {
        if (item.userId == UserManager.getUserId()) return

        dialog?.apply {
            addItem(
                ResUtils.getString(R.string.tipof),
                context?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                R.id.tipof,
                1
            )
        }
    }

    // Skipped when type is 10006; otherwise one item toggles between collect and uncollect
    // according to item.favorites, and its id selects the matching branch in the click handler.
    fun showCollectionOption(item: BlogItemViewBean.Blog) {
        if (10006 == type) {
            return
        }

        val isFavorites = item.favorites

        val buttonResource = ResUtils.getString(if (isFavorites) R.string.cancel_collection else R.string.collection)
        val buttonId = if (isFavorites) R.id.cancel_collection else R.id.collection

        dialog?.apply {
            addItem(
                buttonResource,
                context?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                buttonId,
                1
            )
        }
    }

    fun showDeleteOption(item: BlogItemViewBean.Blog) {
        // A NumberFormatException raised while converting createTimeStamp is swallowed, so the
        // menu is shown without Delete instead of failing.
        try {
            val current = item.userId == UserManager.getUserId()
            // Age is whole days truncated by integer division: created 6 days 23 hours ago gives 6
            // and still qualifies, 7 days ago gives 7 and does not; a future timestamp gives a
            // negative value and fails.
            var deleteDay = ((System.currentTimeMillis() - blog.createTimeStamp.toLong()) / 1000 / 60 / 60 / 24).toInt()

            val userRights = GlobalConfig.getUserRightsRightNow()

            var hasRights = false
            // hasRights stays false when no rights object is available.
            userRights?.apply {
                hasRights = rights.contains(1)
            }


            // own blogs within their first 7 days, or any blog with right 1
            if (deleteDay >= 0 && deleteDay <= 6 && current || hasRights) {
                // Delete uses its own color resource, unlike the common popup color of the other
                // items.
                val deleteTxt = ResUtils.getString(R.string.delete)

                dialog?.apply {
                    addItem(
                        deleteTxt,
                        ResUtils.getColorStateList(com.solvator.basiclib.R.color.color_ff544b),
                        ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                        R.id.delete_blog,
                        1
                    )

                }


            }

        } catch (e: NumberFormatException) {

        }

    }

    // Profile pinning is offered only on the current user's own long blogs whose category lacks
    // bit 0x400; isPersonalTop switches both the label and the id between pin and unpin.
    fun showTopOption(item: BlogItemViewBean.Blog) {
        if (UserManager.getUserId() != item.userId ||
            !item.isLongBlog ||
            (item.category != 0 && (item.category and 0x400) == 1024)
        ) {
            return
        }
        val isTop = item.isPersonalTop

        dialog?.apply {
            addItem(
                ResUtils.getString(if (isTop) R.string.cancle_top else R.string.top_to_user),
                context?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                if (isTop) R.id.top_cancle else R.id.top,
                1
            )
        }

    }

    fun showBrandTopOption(item: BlogItemViewBean.Blog) {
        // Same 0x400 exclusion as showTopOption; blogs with null or empty labels also return
        // without an item.
        if (item.category != 0 && (item.category and 0x400) == 1024) {
            return
        }
        var hasBrandTopPermission = false
        var labelItemData = SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean()
        if (!item.labels.isNullOrEmpty()) {
            // A label qualifies when its labelType is 5, its userId equals the current user id
            // compared as strings, and BrandPermissionHelper accepts its settled permissions for
            // 6; the loop never stops early, so the last qualifying label decides pin or unpin.
            item.labels?.forEach { label ->
                if (label.labelType == 5 && TextUtils.equals(
                        UserManager.getUserId().toString(),
                        label.userId
                    ) &&
                    BrandPermissionHelper.isPermission(
                        label.settledPermissions,
                        6
                    )
                ) {
                    hasBrandTopPermission = true
                    labelItemData = label

                }

            }

        } else {
            return
        }
        if (hasBrandTopPermission) {

            val isTop = labelItemData.isLabelTop

            dialog?.apply {
                addItem(
                    ResUtils.getString(if (isTop) R.string.social_broker_brand_top_cancel else R.string.social_broker_brand_top),
                    context?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                    ResUtils.getDimen(com.solvator.widget.R.dimen.x34),
                    if (isTop) R.id.brand_top_cancel else R.id.brand_top,
                    1
                )
            }


        }
    }

    // The sheet lists items in call order: brand pin, pin, collect, not-interested, report,
    // delete, then Cancel last; the list is cleared first so only items from this call appear.
    dialog?.clearItems()
    showBrandTopOption(blog)
    showTopOption(blog)
    showCollectionOption(blog)
    showDisinclinationOption(blog)
    showTipOfOption(blog)
    showDeleteOption(blog)

    val cancelText = ResUtils.getString(R.string.cancel)
    // Cancel is always appended, with 2 as the final addItem argument where every option uses 1;
    // build and show run only when dialog is non-null.
    dialog?.addItem(
        cancelText,
        context?.resources?.getColorStateList(R.color.color_common_popupwindow),
        ResUtils.getDimen(R.dimen.x34),
        R.id.cancel,
        2
    )?.build()?.show()
}
