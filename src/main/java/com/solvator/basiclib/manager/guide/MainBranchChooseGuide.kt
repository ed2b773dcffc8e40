/*
 * Runs a new-user guide: a full-screen card overlay of task branches, then step-by-step hints on
 * views that screens register. showMainGuide fetches the guide status and passes it to
 * showMainFancyView, which counts finished tasks; if fewer than three are done it builds cards for
 * the unfinished ones (three per page, with a dot indicator) and shows them in a
 * FancyShowCaseView, otherwise it posts GuideCancelEvent. Screens call putFocusView, which stores
 * the view in the shared focusViews map under its step key and sends it to that step's method.
 * Each step method goes on only while currentGuide equals that step's branch id.
 * completeRegisterGuide and resetRegisterGuideStatus switch flags in a JSON status kept in SPUtils
 * under "register_guide".
 */
package com.solvator.basiclib.manager.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.solvator.basiclib.R
import com.solvator.basiclib.databinding.ItemGuideBranchBinding
import com.solvator.basiclib.event.GuideCancelEvent
import com.solvator.basiclib.event.ShowMainBranchGuideEvent
import com.solvator.basiclib.expand.qmui.showGuide
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse
import com.solvator.basiclib.utils.LogUtils
import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleProvider
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator
import org.greenrobot.eventbus.EventBus

/**
 * @Description:新手引导
 *
 * 说明：新手引导在当前页面布局基础上扩展完成
 */
object MainBranchChooseGuide {
    /**
     * 跟随
     */
    val STEP_MAIN_FOLLOW = 0
    /**
     * Step keys are used both as SparseArray keys in focusViews and as the branches of
     * putFocusView's when; the private setters stop other code from reassigning them.
     */
    var STEP_FOLLOW_FIRST = 1
        private set
    var STEP_FOLLOW_SECOND = 2
        private set

    /**
     * 创建账户
     */
    var STEP_CREATE_ACCOUNT = 3
        private set

    /**
     * 交易
     */
    var STEP_TRADE_CHOOSE_SYMBOL = 4
        private set
    var STEP_TRADE_TAKE_ORDER = 5
        private set
    var STEP_TRADE_TAKE_ORDER_DIALOG = 6
        private set
    var STEP_TRADE_SHOW_ORDERS = 7
        private set
    var STEP_TRADE_CLOSE_ORDER = 8
        private set

    /**
     * 绑定手机号码
     */
    var STEP_BIND_PHONE = 9
        private set

    /**
     * 账户页面
     */
    var STEP_ACCOUNT_PAGE = 10
        private set

    /**
     * 账户安全
     */
    var STEP_ACCOUNT_SAFE = 11
        private set

    /**
     * 设置密码
     */
    var STEP_RESET_PASSWORD = 12
        private set

    /**
     * 个人信息
     */
    var STEP_BASE_INFO = 13
        private set

    /**
     * 更改昵称
     */
    var STEP_CHANGE_NICK_NAME = 14
        private set

    /**
     * 设置头像
     */
    var STEP_CHANGE_AVATAR = 15
        private set


    /**
     * Ids given to the generated cards, the background and the cancel text; a click listener can
     * tell which one was hit by view.id, and currentGuide is compared against the branch ids among
     * them.
     */
    private val FOLLOW_BRANCH_ID = R.id.guide_follow_baranch
    private val TRADE_BRANCH_ID = R.id.guide_trade_baranch
    private val CREATE_ACCOUNT_BRANCH_ID = R.id.guide_create_account_baranch
    private val CANCEL_TEXT_ID = R.id.guide_cancel_textview
    private val MAIN_BACKGROUND_ID = R.id.guide_main_background
    private val FILL_INFO_ID = R.id.guide_fill_info
    private val BIND_PHONE_ID = R.id.guide_bind_phone
    private val SET_PASSWORD_ID = R.id.guide_set_password


    /**
     * Wait before running a step callback when its target view has no size and no screen position
     * yet.
     */
    private const val DELAY_MS = 300L

    /**
     * Source of the guide status that showMainGuide fetches.
     */
    val userBusiness =
        UserBusinessImpl()

    /**
     * Keyed by step constant; the Pair holds a flag and the target view. A true flag makes
     * showGuideIfReady and showGuideForViews skip the step, and putFocusView and setFocusViews
     * always store it as false. Clearing stores null under the key instead of removing it.
     */
    val focusViews = SparseArray<Pair<Boolean, View>>()


    /**
     * These getters expose the private ids so screens and click handlers can compare them with a
     * clicked view's id or with currentGuide.
     */
    fun getMainBackgroundId(): Int {
        return MAIN_BACKGROUND_ID
    }

    fun getCancelTextViewId(): Int {
        return CANCEL_TEXT_ID
    }

    fun getFollowBranchId(): Int {
        return FOLLOW_BRANCH_ID
    }

    fun getTradeBranchId(): Int {
        return TRADE_BRANCH_ID
    }

    fun getCreateAccountBranchId(): Int {
        return CREATE_ACCOUNT_BRANCH_ID
    }

    fun getFillInfoId(): Int {
        return FILL_INFO_ID
    }

    fun getBindPhoneId(): Int {
        return BIND_PHONE_ID
    }

    fun getSetPasswordId(): Int {
        return SET_PASSWORD_ID
    }


    /**
     * 创建公共布局
     */
    private fun buildGuideLayout(
        context: Context, showTradeGuide: Boolean,
        showFollowGuide: Boolean,
        showAccountGuide: Boolean,
        showPhoneGuide: Boolean,
        showBaseInfoGuide: Boolean,
        showResetPasswordGuide: Boolean,
        onClickListener: View.OnClickListener
    ): View {
        // viewList holds the pager pages; guideList holds the cards in a fixed order: follow,
        // trade, create account, base info, bind phone, set password.
        val viewList = arrayListOf<View>()
        val guideList = mutableListOf<View>()
        if (showFollowGuide) {
            guideList.add(
                createGuideItem(
                    R.mipmap.icon_guide_follow,
                    ResUtils.getString(R.string.guide_follow_branch_title),
                    ResUtils.getString(R.string.guide_follow_branch_info),
                    context,
                    FOLLOW_BRANCH_ID,
                    onClickListener
                )
            )
        }

        if (showTradeGuide) {
            guideList.add(
                createGuideItem(
                    R.mipmap.icon_guide_trade,
                    ResUtils.getString(R.string.guide_trade_branch_title),
                    ResUtils.getString(R.string.guide_trade_branch_info),
                    context,
                    TRADE_BRANCH_ID,
                    onClickListener
                )
            )
        }

        if (showAccountGuide) {
            guideList.add(
                createGuideItem(
                    R.mipmap.icon_guide_create_account,
                    ResUtils.getString(R.string.guide_create_account_branch_title),
                    ResUtils.getString(R.string.guide_create_account_branch_info),
                    context,
                    CREATE_ACCOUNT_BRANCH_ID,
                    onClickListener
                )
            )
        }

        if (showBaseInfoGuide) {
            guideList.add(
                createGuideItem(
                    R.mipmap.icon_guide_basemessage,
                    ResUtils.getString(R.string.guide_fill_message_title),
                    ResUtils.getString(R.string.guide_fill_message_info),
                    context,
                    FILL_INFO_ID,
                    onClickListener
                )
            )
        }

        if (showPhoneGuide) {
            guideList.add(
                createGuideItem(
                    R.mipmap.icon_guide_bind_phone,
                    ResUtils.getString(R.string.guide_bind_phone_title),
                    ResUtils.getString(R.string.guide_bind_phone_info),
                    context,
                    BIND_PHONE_ID,
                    onClickListener
                )
            )
        }

        if (showResetPasswordGuide) {
            guideList.add(
                createGuideItem(
                    R.mipmap.icon_guide_set_password,
                    ResUtils.getString(R.string.guide_set_psw_title),
                    ResUtils.getString(R.string.guide_set_psw_info),
                    context,
                    SET_PASSWORD_ID,
                    onClickListener
                )
            )
        }

        // Cards are split into pages: indices 0 to 2 go on the first page and the rest on a second
        // page. With five cards, cards 0 to 2 fill page one and cards 3 and 4 fill page two, so
        // the indicator shows two dots. There are at most six cards, so there are never more than
        // two pages.
        val firstLayout = createLinearLayout(context)
        var secondLayout: LinearLayout? = null
        guideList.forEachIndexed { index, view ->
            if (index < 3) {
                firstLayout.addView(view)
            } else {
                // The second page is created only when a fourth card exists, so three or fewer
                // cards give a single page and a single dot.
                if (null == secondLayout) {
                    secondLayout = createLinearLayout(context)
                }
                secondLayout?.addView(view)
            }
        }

        viewList.add(firstLayout)
        secondLayout?.let { viewList.add(it) }


        val viewPager = createViewPager(context, viewList)

        // The indicator reads viewList.size for its dot count and binds to the pager, so it has to
        // be built after both exist.
        val indicator = createIndicator(context, viewList, viewPager)

        val titleView = createTitleView(context)

        // The children are stacked top to bottom in the order they are added: title, pager, dots,
        // then the "next time" text.
        val parentLayout = createLinearLayout(context)

        parentLayout.addView(titleView)
        parentLayout.addView(viewPager)
        parentLayout.addView(indicator)

        /**
         * 下次在说的文本说明
         */
        val nextTextV = TextView(context)
        val nextLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        nextLayoutParams.topMargin = ResUtils.getDimensionPixelOffset2(R.dimen.y80)
        nextLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        nextLayoutParams.leftMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x115)
        nextLayoutParams.rightMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x115)
        nextTextV.layoutParams = nextLayoutParams

        // This id lets the shared listener recognise a tap on the "next time" text.
        nextTextV.id = CANCEL_TEXT_ID
        nextTextV.text = ResUtils.getString(R.string.learn_next_time)
        nextTextV.setTextColor(ResUtils.getColor(R.color.white_50))

        nextTextV.setTextSize(
            COMPLEX_UNIT_PX,
            ResUtils.getDimension2(R.dimen.x30)
        )
        nextTextV.setOnClickListener(onClickListener)

        parentLayout.addView(nextTextV)

        // The outer frame fills the screen and uses the same listener with MAIN_BACKGROUND_ID, so
        // taps outside the cards still reach the listener and can be told apart.
        val mainLayout = FrameLayout(context)
        mainLayout.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        mainLayout.id = MAIN_BACKGROUND_ID
        mainLayout.addView(parentLayout)
        mainLayout.setOnClickListener(onClickListener)

        return mainLayout
    }

    private fun createTitleView(context: Context): TextView {
        val textView = TextView(context)
        val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.bottomMargin = ResUtils.getDimensionPixelOffset2(R.dimen.y60)
        textView.layoutParams = layoutParams

        textView.id = R.id.titleTextV
        textView.text = ResUtils.getString(R.string.guide_title)
        textView.setTextColor(ResUtils.getColor(R.color.white))
        textView.setTextSize(COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x50))
        return textView
    }

    /**
     * The adapter serves a fixed list of prebuilt pages. instantiateItem attaches the stored view
     * and returns it as the page key, which is why isViewFromObject compares by identity.
     * destroyItem only detaches the view, so it can be reattached later.
     */
    private fun createViewPager(
        context: Context,
        viewList: ArrayList<View>
    ): ViewPager {
        val viewPager = ViewPager(context)

        // The pager's height is fixed by a dimension and its width wraps its content.
        val layoutParams =
            LinearLayout.LayoutParams(WRAP_CONTENT, ResUtils.getDimensionPixelOffset2(R.dimen.y600))
        viewPager.layoutParams = layoutParams
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = viewList.size

            override fun isViewFromObject(view: View, any: Any): Boolean = view === any

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = viewList[position]
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }
        }
        return viewPager
    }


    /**
     * A CircleNavigator with one white circle per page; ViewPagerHelper.bind makes the dots follow
     * the pager's scrolling and page selection.
     */
    private fun createIndicator(
        context: Context,
        viewList: ArrayList<View>,
        viewPager: ViewPager
    ): MagicIndicator {
        /**
         * 表示小圆点的指示器
         */
        val indicator = MagicIndicator(context)
        val indicatorParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        indicatorParams.topMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x60)
        indicatorParams.gravity = Gravity.CENTER
        indicatorParams.bottomMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x15)

        indicator.layoutParams = indicatorParams
        val navigator = CircleNavigator(context)
        navigator.circleColor = ResUtils.getColor(R.color.white)

        navigator.setCircleCount(viewList.size)
        navigator.circleSpacing = ResUtils.getDimensionPixelOffset2(R.dimen.x12)
        indicator.navigator = navigator

        ViewPagerHelper.bind(indicator, viewPager)
        return indicator
    }


    @SuppressLint("CheckResult")
    fun showMainGuide(context: Activity, listener: View.OnClickListener) {
        // The Activity must also implement LifecycleProvider, otherwise this cast throws. A failed
        // request only prints the stack trace, so no overlay appears and no event is posted.
        userBusiness.getGuideStatus((context as LifecycleProvider<*>))
            .subscribe(
                { showMainFancyView(context, it, listener) },
                { it.printStackTrace() }
            )
    }

    internal fun showMainFancyView(
        context: Activity,
        it: GuideStatusResponse,
        onClickListener: View.OnClickListener
    ) {

        // For an expired demo the method returns without showing the overlay or posting
        // GuideCancelEvent.
        if (it.isDemoIsExpired) return//过期了
        // The password status is forced to true before counting, so the set-password card is never
        // included here.
        it.isUserPasswordStatus = true

        // Counts the finished tasks among account opening, nickname and mobile. For example,
        // opened=true, nickname=false and mobile=true gives 2, which is below 3, so the overlay is
        // built with only the base-info card. Trade and follow cards are always off on this path.
        var allComplete = 0
        if (it.isOpenStatus) allComplete++
        if (it.isNickNameStatus) allComplete++
        if (it.isAccountMobileStatus) allComplete++

        if (allComplete < 3) {
            var fancyShowCaseView: FancyShowCaseView? = null

            // Each show* flag is the negation of its status, so only unfinished tasks get a card.
            // closeOnTouch(false) stops a tap on the overlay from closing it, so taps go to the
            // cards' and background's listeners instead.
            fancyShowCaseView = FancyShowCaseView
                .Builder(context)
                .customView(
                    buildGuideLayout(
                        context,
                        false,
                        false,
                        !it.isOpenStatus,
                        !it.isAccountMobileStatus,
                        !it.isNickNameStatus,
                        !it.isUserPasswordStatus,
                        View.OnClickListener { view ->
                            onClickListener.onClick(view)
                        }
                    )
                )
                .dismissListener(object : DismissListener {
                    override fun onDismiss(id: String?) {
                    }

                    override fun onSkipped(id: String?) {
                    }
                })
                .backgroundColor(ResUtils.getColor(R.color.black_70))
                .closeOnTouch(false)
                .fitSystemWindows(true)
                .build()

            fancyShowCaseView.show()
        } else {
            // All three counted tasks are finished, so no overlay is shown and the cancel event is
            // posted instead.
            EventBus.getDefault().post(GuideCancelEvent(true))
        }
    }


    private fun createGuideItem(
        drawableId: Int,
        title: String,
        info: String,
        context: Context,
        id: Int,
        onClickListener: View.OnClickListener
    ): View {
        // The layout is inflated with no parent, so its layout params are set by hand further down
        // before the card is added to a page.
        val binding: ItemGuideBranchBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_guide_branch,
                null,
                false
            )
        // The icon is loaded through Glide with a cross-fade, not set directly.
        GlideApp.with(context).load(drawableId)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.guideIcon)

        binding.guideTitle.text = title
        binding.guideInfo.text = info

        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        layoutParams.topMargin = ResUtils.getDimensionPixelOffset2(R.dimen.y60)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.leftMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x115)
        layoutParams.rightMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x115)
        binding.root.layoutParams = layoutParams
        // The card takes its branch id and the shared listener, so a click carries that id to the
        // caller's handler.
        binding.root.id = id
        binding.root.setOnClickListener(onClickListener)
        return binding.root
    }


    @SuppressLint("RtlHardcoded")
    internal fun showToFollowGuide() {
        // Runs only if the follow step has a registered view and currentGuide is the follow
        // branch.
        showGuideIfReady(STEP_MAIN_FOLLOW, FOLLOW_BRANCH_ID) { _, _ -> }
    }

    @SuppressLint("RtlHardcoded")
    private fun showChooseFollowTypeGuide() {
        // Both follow steps must be registered, unflagged and non-null before anything runs.
        // putFocusView for either step lands here, but the call does nothing until the second one
        // arrives.
        showGuideForViews(
            arrayOf(
                STEP_FOLLOW_FIRST,
                STEP_FOLLOW_SECOND
            ), FOLLOW_BRANCH_ID
        ) { }
    }

    @SuppressLint("RtlHardcoded")
    internal fun showCreateAccountGuide() {
        showGuideIfReady(
            STEP_CREATE_ACCOUNT,
            CREATE_ACCOUNT_BRANCH_ID
        ) { _, _ -> }
    }

    private fun showTradeChooseSymbol() {
        showGuideIfReady(
            STEP_TRADE_CHOOSE_SYMBOL,
            TRADE_BRANCH_ID
        ) { _, _ -> }
    }

    private fun showTradeTakeOrder() {
        showGuideIfReady(STEP_TRADE_TAKE_ORDER, TRADE_BRANCH_ID) { _, _ -> }
    }

    private fun showTradeTakeOrderDialog() {
        showGuideIfReady(
            STEP_TRADE_TAKE_ORDER_DIALOG,
            TRADE_BRANCH_ID
        ) { _, _ -> }
    }

    private fun showTradeShowOrders() {
        showGuideIfReady(STEP_TRADE_SHOW_ORDERS, TRADE_BRANCH_ID) { _, _ -> }
    }

    internal fun showTradeCloseOrder() {
        showGuideIfReady(STEP_TRADE_CLOSE_ORDER, TRADE_BRANCH_ID) { _, _ -> }
    }

    internal fun showBindPhone() {
        showGuideIfReady(STEP_BIND_PHONE, BIND_PHONE_ID) { _, _ -> }
    }

    internal fun showAccountPage() {
        // This step belongs to both the set-password and the fill-info flows. Passing currentGuide
        // as the branch makes the branch check in showGuideIfReady pass whenever one of those two
        // flows is active.
        if (currentGuide == SET_PASSWORD_ID || currentGuide == FILL_INFO_ID) {
            showGuideIfReady(STEP_ACCOUNT_PAGE, currentGuide) { _, _ -> }
        }
    }

    private fun showAccountSafe() {
        showGuideIfReady(STEP_ACCOUNT_SAFE, SET_PASSWORD_ID) { _, _ -> }
    }

    private fun showResetPassword() {
        showGuideIfReady(STEP_RESET_PASSWORD, SET_PASSWORD_ID) { _, _ -> }
    }

    private fun showBaseInfo() {
        showGuideIfReady(STEP_BASE_INFO, FILL_INFO_ID) { _, _ -> }
    }

    private fun showChangeNickName() {
        if (focusViews.get(STEP_CHANGE_NICK_NAME).first) return
        showGuideIfReady(STEP_CHANGE_NICK_NAME, FILL_INFO_ID) { _, _ -> }
    }

    private fun showChangeAvatar() {
        // The avatar step runs only after the nickname step's flag is true and while its own flag
        // is false, so it comes after the nickname step.
        if (focusViews.get(STEP_CHANGE_NICK_NAME)?.first == true && !focusViews.get(STEP_CHANGE_AVATAR).first) {
            showGuideIfReady(STEP_CHANGE_AVATAR, FILL_INFO_ID) { _, _ -> }
        }
    }


    /**
     * Returns when the step has no entry or its flag is true. Otherwise it needs a view and
     * currentGuide equal to guide, waits for layout, reads the view's screen position into a
     * two-element [x, y] array and passes the view and that array to function.
     */
    private fun showGuideIfReady(step: Int, guide: Int, function: (View, IntArray) -> Unit) {
        if (focusViews.get(step) == null || focusViews.get(step)!!.first) return
        val focusView = focusViews.get(step).second
        if (focusView != null && currentGuide == guide) {
            focusView.runWhenViewLaidOut(DELAY_MS) {
                val location = IntArray(2)
                focusView.getLocationOnScreen(location)
                function(focusView, location)
            }
        }
    }

    /**
     * Collects the views for all steps in order, and stops the whole call if any step is missing,
     * flagged or has a null view. It then checks the branch and waits for the first step's view to
     * be laid out before handing the full list to function.
     */
    private fun showGuideForViews(
        steps: Array<Int>,
        guid: Int,
        function: (MutableList<View>) -> Unit
    ) {
        val views = mutableListOf<View>()
        steps.forEach {
            if (focusViews.get(it) == null || focusViews.get(it)!!.first || focusViews.get(it)!!.second == null) {
                return
            }
            views.add(focusViews.get(it).second)
        }
        if (currentGuide != guid) return
        val focusView = focusViews.get(steps[0]).second
        if (focusView != null) {
            focusView.runWhenViewLaidOut(DELAY_MS) { function(views) }
        }
    }

    /**
     * Resets the flag to false for the listed steps and keeps their views; a step with no entry or
     * a null entry is left as it is.
     */
    fun setFocusViews(vararg datas: Int) {
        datas.forEach {
            val element = focusViews.get(it)
            element?.run {
                focusViews.put(it, Pair(false, element.second))
            }
        }
    }

    /**
     * Replaces every value with null but keeps the keys, so get returns null and the step methods
     * treat the step as absent. The range runs to size inclusive, and the i < size() check skips
     * that extra index.
     */
    fun clearAllFocusViews() {
        val size = focusViews.size()
        for (i in 0..size) {
            if (i < focusViews.size()) {
                focusViews.put(focusViews.keyAt(i), null)
            }
        }
    }

    /**
     * Nulls just the listed steps in the same way, so they need a new putFocusView before they can
     * run again.
     */
    fun clearFocusViews(vararg datas: Int) {
        datas.forEach {
            focusViews.put(it, null)
        }
    }

    /**
     * Both branches store Pair(false, view), so registering a step always replaces the view and
     * clears its flag, whatever was there before.
     */
    fun putFocusView(step: Int, focusView: View) {
        if (focusViews.get(step) == null) {
            focusViews.put(step, Pair(false, focusView))
        } else if (focusViews.get(step) != null) {
            focusViews.put(step, Pair(false, focusView))
        }
        // The view is stored every time, but the same step registered twice in a row is sent to
        // its step method only once. For example, registering 3 and then 3 again skips the second
        // call; registering 3, then 4, then 3 runs step 3 twice.
        if (lastShownGuide == step) return

        lastShownGuide = step

        when (step) {
            STEP_MAIN_FOLLOW -> showToFollowGuide()
            // Either follow step leads to the combined method, which waits for both views.
            STEP_FOLLOW_FIRST, STEP_FOLLOW_SECOND -> showChooseFollowTypeGuide()
            STEP_CREATE_ACCOUNT -> showCreateAccountGuide()
            STEP_TRADE_CHOOSE_SYMBOL -> showTradeChooseSymbol()
            STEP_TRADE_TAKE_ORDER -> showTradeTakeOrder()
            STEP_TRADE_TAKE_ORDER_DIALOG -> showTradeTakeOrderDialog()
            STEP_TRADE_SHOW_ORDERS -> showTradeShowOrders()
            STEP_TRADE_CLOSE_ORDER -> showTradeCloseOrder()

            STEP_BIND_PHONE -> showBindPhone()
            STEP_ACCOUNT_PAGE -> showAccountPage()
            STEP_ACCOUNT_SAFE -> showAccountSafe()
            STEP_RESET_PASSWORD -> showResetPassword()
            STEP_BASE_INFO -> showBaseInfo()
            STEP_CHANGE_NICK_NAME -> showChangeNickName()
            STEP_CHANGE_AVATAR -> showChangeAvatar()
        }
    }

    /**
     * 完成引导动作
     */
    internal fun completeRegisterGuide() {
        // If a stored status exists, the flag matching currentGuide is set to true and the JSON is
        // written back. When currentGuide matches no branch, for example -1, no flag changes but
        // the status is still rewritten.
        val registerGuideStatus = SPUtils.getInstance().getString("register_guide")
        if (!TextUtils.isEmpty(registerGuideStatus)) {
            val status = Gson().fromJson<GuideStatusResponse>(registerGuideStatus, GuideStatusResponse::class.java)
            when (currentGuide) {
                TRADE_BRANCH_ID -> status.isTradeStatus = true
                FOLLOW_BRANCH_ID -> status.isFollowStatus = true
                CREATE_ACCOUNT_BRANCH_ID -> status.isOpenStatus = true
                BIND_PHONE_ID -> status.isAccountMobileStatus = true
                FILL_INFO_ID -> status.isNickNameStatus = true
                SET_PASSWORD_ID -> status.isUserPasswordStatus = true
            }
            SPUtils.getInstance().put("register_guide", Gson().toJson(status))
        }



        // The event is posted whether or not a stored status was found.
        EventBus.getDefault().post(ShowMainBranchGuideEvent())

        // Both trackers go back to -1, so the next putFocusView of any step is dispatched again,
        // and no step passes its branch check until currentGuide is set again.
        currentGuide = -1
        lastShownGuide = -1
    }


    /**
     * Sets the flag for the given branch id back to false in the stored JSON; with no stored
     * status nothing is written.
     */
    fun resetRegisterGuideStatus(current: Int) {
        val registerGuideStatus = SPUtils.getInstance().getString("register_guide")
        if (!TextUtils.isEmpty(registerGuideStatus)) {
            val status = Gson().fromJson<GuideStatusResponse>(registerGuideStatus, GuideStatusResponse::class.java)
            when (current) {
                TRADE_BRANCH_ID -> status.isTradeStatus = false
                FOLLOW_BRANCH_ID -> status.isFollowStatus = false
                CREATE_ACCOUNT_BRANCH_ID -> status.isOpenStatus = false
                BIND_PHONE_ID -> status.isAccountMobileStatus = false
                FILL_INFO_ID -> status.isNickNameStatus = false
                SET_PASSWORD_ID -> status.isUserPasswordStatus = false
            }
            SPUtils.getInstance().put("register_guide", Gson().toJson(status))
        }
    }

    /**
     * A vertical layout with FrameLayout params centred; used for the card pages and for the
     * column placed inside the full-screen frame.
     */
    private fun createLinearLayout(context: Context): LinearLayout {
        val linearLayout = LinearLayout(context)
        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.layoutParams = layoutParams
        return linearLayout
    }

    private fun View.runWhenViewLaidOut(
        delayMillis: Long,
        function: () -> Unit
    ) {
        // The view's screen position is read first and logged, and it is also part of the layout
        // test below.
        val location = intArrayOf(0, 0)
        getLocationOnScreen(location)
        LogUtils.d("focusView:  x:${location[0]}  y:${location[1]}")

        // 视图尚未布局时延迟执行
        if (!(width != 0 && height != 0 || location[0] > 0 && location[1] > 0 || location[0] == 0 && location[1] > 0 || location[0] > 0 && location[1] == 0)) {
            postDelayed({ function() }, delayMillis)
            return
        }

        // If the view's context is not an Activity, the method returns and function never runs.
        val activity = context as? Activity ?: return
        MainBranchChooseGuide.run {
            // Any earlier overlay tagged "ShowCaseViewTag" is removed from the content view's
            // grandparent before function runs, so a new one is not stacked over it.
            val findViewById = activity.findViewById<View>(android.R.id.content) as ViewGroup
            val parent = findViewById.parent.parent
            val contentView = (parent) as ViewGroup
            val view = contentView.findViewWithTag<View>("ShowCaseViewTag")
            if (null != view) {
                contentView.removeView(view)
            }
            function()
        }
    }


    internal fun showMainRegisterGuide(context: Activity) {
        // The tab_mine view is mapped to the register-guide text and handed to the showGuide
        // extension under a fixed key; if the Activity has no such view, nothing is shown.
        val targets = HashMap<View, String>()
        val renew = context.findViewById<View>(R.id.tab_mine)
        renew?.let {
            targets[it] = ResUtils.getString(R.string.main_show_regisiter_guide)
            it.showGuide("main_show_resiter_guide", targets)
        }
    }

    /**
     * Clears only currentGuide; lastShownGuide keeps its value, so the step last dispatched is
     * still not repeated.
     */
    fun resetCurrentGuide() {
        currentGuide = -1
    }

    /**
     * The branch id of the active flow, or -1 when there is none; every step method compares
     * against it before running.
     */
    var currentGuide = -1

    /**
     * The last step that putFocusView dispatched, or -1; it blocks the same step from being
     * dispatched twice in a row.
     */
    var lastShownGuide = -1

}
