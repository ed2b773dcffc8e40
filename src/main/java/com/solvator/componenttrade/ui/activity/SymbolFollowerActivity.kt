/*
 * Shows one topic's follower list inside a popup window and lets the user follow or unfollow each
 * follower. The topic name, follower count and topic id arrive as intent extras, and the activity
 * finishes at once if no topic id is given. initView builds the popup first and then asks the
 * presenter for page one. The presenter calls back through getCurrentPage, setCount,
 * setTraderList, loadFailed and onFollowResult, which update the shared followerList and paging
 * fields. Dismissing the popup finishes the activity.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.showCommonBottomPop
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BasePopupView
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolFollowerBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import com.solvator.componenttrade.ui.presenter.SymbolFollowerPresenter
import com.solvator.componenttrade.widget.SymbolFollowerPop
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

/**
 * 文件描述：品种关注弹窗Activity
 */
class SymbolFollowerActivity :
    MActivity<SymbolFollowerPresenter, TradeActivitySymbolFollowerBinding>(),
    SymbolFollowerPresenter.View, SymbolFollowerPop.PopListener {

    override fun getLayoutId(): Int {
        return R.layout.trade_activity_symbol_follower
    }

    /**
     * Extra keys shared by start and initPopup, so the launcher and the reader always use the same
     * names.
     */
    companion object {
        private var symbolNameKey = "symbol_name"
        private var attentionCountKey = "attention_count"
        private var topicIdKey = "topic_id"

        fun getAttentionCountKey(): String {
            return attentionCountKey
        }

        fun getSymbolNameKey(): String {
            return symbolNameKey
        }

        fun getTopicIdKey(): String {
            return topicIdKey
        }

        /**
         * A caller that passes topicId -1 gets an activity that closes itself in initPopup.
         */
        fun start(context: Context, symbolName: String, attentionCount: Int, topicId: Int) {
            val intent = Intent(context, SymbolFollowerActivity::class.java)
            intent.putExtra(getSymbolNameKey(), symbolName)
            intent.putExtra(getAttentionCountKey(), attentionCount)
            intent.putExtra(getTopicIdKey(), topicId)
            context.startActivity(intent)
        }
    }

    private var pop: SymbolFollowerPop? = null
    private var popupView: BasePopupView? = null
    /**
     * Page number sent to the presenter through getCurrentPage; it advances only after a full page
     * arrives.
     */
    private var currentPage = 1
    private var currentFollower: SymbolFollowerViewModel? = null
    private var symbolName = ""
    private var followerCount = 0
    private var topicId = -1
    /**
     * Set by setTraderList when a short page arrives, so the popup can reapply the end state when
     * its content is created.
     */
    private var lastPage = false

    private val followerList = mutableListOf<SymbolFollowerViewModel>()

    /**
     * Builds the popup but does not show it; the first call to setTraderList shows it.
     */
    private fun initPopup() {
        StatisticsWrap.trackPageView("/\u4ea4\u6613\u9996\u9875/\u54c1\u79cd\u4e3b\u9898\u9875/\u8ba8\u8bba\u9875/\u5173\u6ce8\u5217\u8868\u9875")
        symbolName = intent.getStringExtra(symbolNameKey) ?: ""
        followerCount = intent.getIntExtra(attentionCountKey, 0)
        topicId = intent.getIntExtra(topicIdKey, -1)
        // -1 is also the default used when the extra is missing, so a launch without a topic id
        // ends here.
        if (topicId == -1) {
            finish()
            return
        }
        pop = SymbolFollowerPop(this)
        pop?.popListener = this
        popupView = XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    pop?.setTitle(
                        String.format(
                            ResUtils.getString(R.string.trade_optional_symbol),
                            "#$symbolName#"
                        )
                    )
                    // The colour and bold spans cover only the number prefix: if the number text
                    // is 3 characters long, characters 0 to 2 are styled and the appended label
                    // keeps the default style.
                    val followerCountText = NumberTransKUtils.numberIntToStringWithK1Digit(
                        followerCount
                    )
                    val followerCountStr = followerCountText +
                        ResUtils.getString(R.string.trade_symbol_attent_count)
                    val spannableString = SpannableStringBuilder(followerCountStr).apply {
                        setSpan(
                            ForegroundColorSpan(
                                ResUtils.getColor(R.color.color_333333)
                            ),
                            0,
                            followerCountText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            followerCountText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    pop?.setFollowerCount(spannableString)
                    // Each scroll-to-end request loads the same topic again; the presenter reads
                    // which page to fetch from getCurrentPage.
                    pop?.adapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
                        override fun onLoadMore() {
                            getPresenter().loadTopicFollowers(topicId)
                        }
                    })
                    // The first response may already have marked the last page before the content
                    // was created, so the end state is applied again here.
                    if (lastPage) pop?.adapter?.loadMoreEnd()
                }

                // Back is consumed here and only closes the popup; onDismiss then finishes the
                // activity.
                override fun onBackPressed(): Boolean {
                    pop?.dismiss()
                    return true
                }

                override fun onDismiss() {
                    finish()
                }
            })
            .dismissOnTouchOutside(true)
            .moveUpToKeyboard(false)
            .asCustom(pop)
    }

    private fun initPageData() {
        // Guards against loading after initPopup has already called finish for a missing topic id.
        if (topicId == -1) return
        getPresenter().loadTopicFollowers(topicId)
    }

    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * Switches the adapter's load-more footer to its failed state; currentPage is unchanged, so
     * the next attempt asks for the same page.
     */
    override fun loadFailed() {
        pop?.adapter?.loadMoreFail()
        pop?.adapter?.notifyDataSetChanged()
    }

    /**
     * Following and unfollowing both go through attentionUser; an unfollow first needs
     * confirmation from a one-item bottom sheet.
     */
    override fun onFollowClick(follower: SymbolFollowerViewModel) {
        currentFollower = follower
        if (follower.isFollowed()) {
            val list = mutableListOf<Int>()
            list.add(R.string.cancel_attention)
            showCommonBottomPop(list, object : RectRoundBottomSheetTextDialog.ItemClickWithTagListener {
                override fun onClick(dialog: Dialog?, view: View?, postion: Int, tag: Any?) {
                    dialog?.dismiss()
                    // The sheet's tag is the string resource id of the chosen item, so it is
                    // compared with R.string.cancel_attention.
                    if (tag is Int && tag == R.string.cancel_attention) {
                        getPresenter().attentionUser(currentFollower?.getUserId())
                    }
                }
            })
        } else {
            getPresenter().attentionUser(currentFollower?.getUserId())
        }
    }

    /**
     * On success the matching row's flag is flipped in place instead of reloading the list, and
     * the tip text follows the new state; tip type 2 is used for success and 3 for failure.
     */
    override fun onFollowResult(result: Boolean) {
        if (result) {
            EventBus.getDefault().post(NotifyOpenNotificationEvent(
                ResUtils.getString(R.string.notify_attention_success),
                "last_noti_time_attention"
            ))
            // 更新列表
            val follower = followerList.filter {
                // If currentFollower is null, no row matches and the else branch below runs.
                currentFollower != null && currentFollower?.getUserId() == it.getUserId()
            }.firstOrNull()
            if (follower != null) {
                // The flipped value decides which tip follows: false means the user just
                // unfollowed.
                follower.setFollowed(!follower.isFollowed())
                pop?.adapter?.notifyDataSetChanged()

                if (!follower.isFollowed()) {
                    showTime(createTipDialog(this, ResUtils.getString(R.string.cancel_attention_success), 2), 1000L)
                } else {
                    showTime(createTipDialog(this, ResUtils.getString(R.string.attention_success), 2), 1000L)
                }
            } else {
                // No row matches, so the message is chosen from currentFollower's current flag.
                currentFollower?.apply {
                    if (isFollowed()) {
                        showTime(createTipDialog(this@SymbolFollowerActivity, ResUtils.getString(R.string.cancel_attention_fail), 3), 1000L)
                    } else {
                        showTime(createTipDialog(this@SymbolFollowerActivity, ResUtils.getString(R.string.attention_fail), 3), 1000L)
                    }
                }
            }
        } else {
            currentFollower?.apply {
                if (isFollowed()) {
                    showTime(createTipDialog(this@SymbolFollowerActivity, ResUtils.getString(R.string.cancel_attention_fail), 3), 1000L)
                } else {
                    showTime(createTipDialog(this@SymbolFollowerActivity, ResUtils.getString(R.string.attention_fail), 3), 1000L)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 and 0 removes the transition animation for this activity.
        overridePendingTransition(0, 0)
    }

    /**
     * Only stores the total; it is shown when setTraderList next renders the count line.
     */
    override fun setCount(count: Int) {
        this.followerCount = count
    }

    /**
     * Rebuilds the count line from the latest followerCount, merges the page into followerList and
     * updates paging.
     */
    override fun setTraderList(it: MutableList<SymbolFollowerViewModel>) {
        val followerCountText = NumberTransKUtils.numberIntToStringWithK1Digit(
            followerCount
        )
        val followerCountStr = followerCountText +
            ResUtils.getString(R.string.trade_symbol_attent_count)
        val spannableString = SpannableStringBuilder(followerCountStr).apply {
            setSpan(
                ForegroundColorSpan(
                    ResUtils.getColor(R.color.color_333333)
                ),
                0,
                followerCountText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                followerCountText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        pop?.setFollowerCount(spannableString)
        // On page one the old rows are dropped, so a first load replaces the list rather than
        // adding to it.
        if (currentPage == 1) {
            followerList.clear()
        }
        followerList.addAll(it)
        // Both branches pass the full list to the popup; the second one also shows the popup when
        // it is not already visible.
        if (popupView != null && popupView?.isShow == true) {
            pop?.updateFollowers(followerList)
        } else {
            pop?.updateFollowers(followerList)
            popupView?.show()
        }
        // A page of 15 items counts as full: currentPage goes from 1 to 2 and more can load. A
        // page of 7 ends paging and leaves currentPage unchanged.
        if (it.size < 15) {
            pop?.adapter?.loadMoreEnd()
            lastPage = true
        } else {
            lastPage = false
            pop?.adapter?.loadMoreComplete()
            currentPage++
        }
    }

    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()
        // initPopup must run before initPageData, because the presenter's response writes into pop
        // and popupView.
        initPopup()
        initPageData()
    }
}
