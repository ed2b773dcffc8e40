/*
 * Shows team and topic recommendations in one of several layouts. The layout is picked either by
 * the `type` XML attribute at construction or by what a server response contains. Recent-list mode
 * inflates its layout in init and requests data at once. Symbol mode waits for getSymbolListData,
 * and user-center modes start only through bindUserCenterData or getBrokerData, which inflate
 * their layout after the response arrives. Every request is bound to the host context's lifecycle
 * and hides the whole view on error or empty data. The inner adapters render horizontal cards and
 * marquee rows, and clicks go to JoinTeamHelper or ActivityRouterHelper according to each item's
 * status or category.
 */
package com.solvator.basiclib.widget.im

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.clickWithDelay
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.UserCenterGatherViewModel
import com.solvator.basiclib.utils.BrandPermissionHelper
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.im.JoinTeamHelper
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.widget.marquee.MarqueeAdapter
import com.solvator.widget.marquee.MarqueeView
import com.trello.rxlifecycle2.LifecycleProvider
import kotlin.jvm.JvmOverloads

/**
 * The hosting context must implement LifecycleProvider, because every request casts it to one. The
 * marquee adapter also casts the stored context to Activity.
 */
class FindTeamView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Codes compared against viewType. The public ones have private setters, so outside code can
     * read them but not change them. The two private single-content codes are assigned only inside
     * bindUserCenterData.
     */
    companion object {
        var TYPE_RECENT_LIST: Int = 1
            private set

        //用户中心只有主题
        private var TYPE_USER_CENTER_SINGLE_THEME: Int = 20

        //用户中心只有小组
        private var TYPE_USER_CENTER_SINGLE_TEAM: Int = 21

        //用户中心主题和小组都有
        var TYPE_USER_CENTER: Int = 2
            private set

        var TYPE_SYMBOL_CENTER: Int = 3
            private set
    }

    private var layoutWidth: Int = 0
    /**
     * Assigned only in symbol mode's init or in initUserCenterView; the adapter setup uses safe
     * calls, so it does nothing while this is still null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Starts as recent list, is replaced by the XML attribute if one is given, and is overwritten
     * again by bindUserCenterData; onResume reads it to decide whether to restart the marquee.
     */
    private var viewType = TYPE_RECENT_LIST
    /**
     * Kept for UserCenterMarqueeViewAdapter, which casts it to Activity for the destroyed check
     * and passes it to GlideApp.
     */
    private var mContext: Context? = null
    /**
     * Stored by getSymbolListData; the request itself receives the same value directly as its
     * extra argument.
     */
    private var symbolId: String? = ""

    /**
     * An instance built in code without attrs keeps TYPE_RECENT_LIST, so it inflates the recent
     * layout and fires a request right away. Any attribute value other than 1 or 3 inflates
     * nothing here; that layout is added later by bindUserCenterData.
     */
    init {
        mContext = context
        if (attrs != null){
            // The TypedArray is recycled right after the single read; the styled attributes are
            // not needed after this point.
            val a = getContext().obtainStyledAttributes(attrs, R.styleable.FindTeamView, defStyleAttr, 0)
            viewType = a.getInt(R.styleable.FindTeamView_type,TYPE_RECENT_LIST)
            a.recycle()
        }
        if (viewType == TYPE_RECENT_LIST) {
            View.inflate(context, R.layout.layout_find_team_view_type_recentlist, this)
            initRecentView()
            // The request starts during construction, so the LifecycleProvider cast in getApiData
            // runs before any caller can configure the view.
            getApiData("52", "", TYPE_RECENT_LIST)
        } else if (viewType == TYPE_SYMBOL_CENTER) {
            View.inflate(context, R.layout.layout_find_team_view_type_recyclerview, this)
            initSymbolView()
        }
    }

    private fun initSymbolView() {
        recyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * Status 1 opens the join dialog with location "62" and the member count; status 3 opens the
     * team page directly. Any other status makes a marquee click do nothing.
     */
    private fun bindMarqueeView(item: FindTeamViewModel, marqueeview: MarqueeView) {
        marqueeview.setAdapter(UserCenterMarqueeViewAdapter(item.list, R.layout.item_user_center_marquee))
        marqueeview.setOnItemClickListener { _, _, _ ->
            if (item.status == 1) {
                JoinTeamHelper.joinTeamAfterDialog(context, item.title, item.desc, item.audit, item.teamId, "", "62", item.count)
            } else if (item.status == 3) {
                JoinTeamHelper.jumpToTeamPage("" + item.teamId)
            }
        }
    }

    /**
     * Turns the recommend-group response into FindTeamViewModel items, then renders them by type.
     * In recent-list mode each top-level item yields one entry holding only its name. Otherwise
     * each top-level item's nested items are flattened into full models. Example: two top-level
     * items with three nested groups each give 2 entries in recent mode but 6 in symbol mode. A
     * response with isSuccess false yields an empty list, which hides the view.
     */
    private fun getApiData(location: String, extra: String, type: Int) {
        HttpManager.getInstance().apiService.getRecommendGroupInfo(location, extra)
            .compose((context as LifecycleProvider<*>).bindToLifecycle())
            .applySchedulers()
            .map {
                var list = arrayListOf<FindTeamViewModel>()
                if (it.isSuccess) {
                    // A null items list, or a null entry inside it, adds nothing because of the
                    // safe calls.
                    it.data.items?.forEach { bean ->
                        kotlin.run {
                            if (type==TYPE_RECENT_LIST){
                                // Only the name is carried over, because the recent layout shows
                                // nothing but titles.
                                list.add(FindTeamViewModel(bean?.name))
                            }else{
                                bean?.items?.forEach { item->
                                    kotlin.run {
                                        // Each last message is copied field by field into a new
                                        // LastMessagesBean, so the model gets its own list built
                                        // from the five fields.
                                        val mList = arrayListOf<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>()
                                        item.lastMessages.forEach { messagesBean->
                                            kotlin.run {
                                                mList.add(
                                                    UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean(
                                                        messagesBean.userId,
                                                        messagesBean.createTime,
                                                        messagesBean.nickName,
                                                        messagesBean.text,
                                                        messagesBean.avatarUrl
                                                    )
                                                )
                                            }
                                        }
                                        list.add(
                                            FindTeamViewModel(
                                                item.name,
                                                item.memberCount,
                                                item.groupId.toString(),
                                                item.icon,
                                                item.introduction,
                                                item.status,
                                                if (item.isAudit) 1 else 0,
                                                mList
                                            )
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
                // The map result, possibly empty, goes to the subscribe block below.
                list
            }.subscribe({
                // A type other than recent list or symbol center is ignored here; the only callers
                // pass one of these two.
                if (type==TYPE_RECENT_LIST){
                    getRecentListData(it)
                }else if (type==TYPE_SYMBOL_CENTER){
                    // An empty symbol result hides the view instead of showing an empty horizontal
                    // list.
                    if (it.isEmpty()) visibility = View.GONE else initSymbolAdapter(it)
                }
            }, {
                // Any request or mapping error is printed and the whole view is hidden, in both
                // modes.
                it.printStackTrace()
                visibility = View.GONE
            })
    }

    /**
     * Fills up to three fixed TextViews in list order, and titles past the third are dropped.
     * Example: five titles show tv_01 to tv_03 with the first three. With one or two titles, the
     * unused views are hidden and their text is cleared. This keeps titles from an earlier
     * reloadRecentData call from staying on screen.
     */
    private fun getRecentListData(it: MutableList<FindTeamViewModel>) {
        if (it.isEmpty()) {
            visibility = View.GONE
        } else {
            // Set explicitly because an earlier empty or failed load may have hidden the view.
            visibility = View.VISIBLE
            when {
                it.size == 1 -> {
                    findViewById<TextView>(R.id.tv_01).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_02).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_03).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_01).text = it[0].title
                    findViewById<TextView>(R.id.tv_02).text = ""
                    findViewById<TextView>(R.id.tv_03).text = ""
                }
                it.size == 2 -> {
                    findViewById<TextView>(R.id.tv_01).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_02).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_03).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_01).text = it[0].title
                    findViewById<TextView>(R.id.tv_02).text = it[1].title
                    findViewById<TextView>(R.id.tv_03).text = ""
                }
                it.size == 0 -> {
                    findViewById<TextView>(R.id.tv_01).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_02).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_03).visibility = View.GONE
                }
                else -> {
                    findViewById<TextView>(R.id.tv_01).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_02).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_03).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_01).text = it[0].title
                    findViewById<TextView>(R.id.tv_02).text = it[1].title
                    findViewById<TextView>(R.id.tv_03).text = it[2].title
                }
            }
        }
    }

    /**
     * The container and the more icon both open the same find-team screen.
     */
    private fun initRecentView() {
        clickWithDelay(findViewById<View>(R.id.ll_container)){
           toFindTeamActivity()
        }
        clickWithDelay(findViewById<View>(R.id.iv_more)){
            toFindTeamActivity()
        }
    }

    /**
     * Binds symbol groups into a horizontal list. A card click opens the join dialog for status 1,
     * with the symbol-specific string resource, or the team page for status 3.
     */
    private fun initSymbolAdapter(list: MutableList<FindTeamViewModel>) {
        val adapter = SymbolRecyclerViewAdapter(list)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            if (item.status == 1) {
                JoinTeamHelper.joinTeamAfterDialog(context, item.title, item.desc, item.audit, item.teamId, "", "62", item.count,ResUtils.getString(R.string.chat_followme_symbol_full_more))
            } else if (item.status == 3) {
                JoinTeamHelper.jumpToTeamPage("" + item.teamId)
            }
        }
        if (!list.isEmpty()) {
            visibility = View.VISIBLE
        }
    }

    /**
     * The combined user-center layout has just been inflated by bindUserCenterData, so the
     * RecyclerView is looked up here rather than in init.
     */
    private fun initUserCenterView(list: MutableList<UserCenterGatherViewModel>) {
        recyclerView = findViewById(R.id.recyclerView)
        initUserCenterAdapter(list)
    }

    /**
     * Type 0 is the theme card: category 5 opens the user's home page, and any other category goes
     * to jumpThemeDetails. Type 1 is the group card, handled by status as in the symbol list. The
     * id string was built from label.id.toString() in bindUserCenterData, so toInt parses it back
     * to the same number.
     */
    private fun initUserCenterAdapter(list: MutableList<UserCenterGatherViewModel>) {
        val adapter = RecyclerViewAdapter(list)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            if (item.type == 0) {
                if (item.category == 5) ActivityRouterHelper.openUserHome(context,item.id.toString().toInt(),"个人主页")
                else jumpThemeDetails(item.category,item.id.toString().toInt(),item.title)
            } else {
                if (item.status == 1) {
                    JoinTeamHelper.joinTeamAfterDialog(context, item.title, item.introduction, item.audit, item.id.toString(), "", "62", item.memberCount)
                } else if (item.status == 3) {
                    JoinTeamHelper.jumpToTeamPage("" + item.id)
                }
            }
        }
    }

    /**
     * Shows a single theme card. The brand-settled icon sits at the end of the title only when
     * BrandPermissionHelper reports permission 0 for the label. Otherwise the compound drawables
     * are cleared. The description joins the tips string, two spaces and the thousands-formatted
     * blog count. The avatars of the last commenters go to the stacked avatar view.
     */
    private fun initUserCenterSingleThemeView(label: UserCenterThemeAndGroupModel.LabelBean) {
        if (BrandPermissionHelper.isPermission(label.settledPermissions,0)){
            val dra = ResUtils.getDrawable(R.mipmap.social_icon_brand_settled_blue)
            findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null)
            findViewById<TextView>(R.id.tv_title).compoundDrawablePadding = ResUtils.getDimension(R.dimen.x12).toInt()
        }else{
            findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        findViewById<TextView>(R.id.tv_desc).text = ResUtils.getString(R.string.user_center_broker_brand_tips)+ "  " +String.format(ResUtils.getString(R.string.user_center_discussing), DoubleUtil.getThousandString(label.blogCount))
        findViewById<TextView>(R.id.tv_title).text = label.title
        val list = arrayListOf<String>()
        label.userListForLastComment.forEach {
            list.add(it.avatarUrl)
        }
        findViewById<DiscussionAvatarView>(R.id.discussion_view).initDatas(list)
        // The whole view is the click target, using the same category rule as the theme card in
        // the combined list.
        clickWithDelay(this){
            if (label.category == 5) ActivityRouterHelper.openUserHome(context,label.id,"个人主页")
            else jumpThemeDetails(label.category,label.id,label.title)
        }
    }

    /**
     * Shows a single team card. The marquee click and the whole-view click both open the join
     * dialog with location "63". The join button calls joinTeam directly, without that dialog.
     */
    private fun initUserCenterSingleTeamView(group: UserCenterThemeAndGroupModel.GroupBean) {
        findViewById<TextView>(R.id.tv_title).text = group.name
        findViewById<MarqueeView>(R.id.marqueeview).setAdapter(UserCenterMarqueeViewAdapter(group.lastMessages, R.layout.item_user_center_marquee))
        findViewById<MarqueeView>(R.id.marqueeview).setOnItemClickListener { _, _, _ ->
            JoinTeamHelper.joinTeamAfterDialog(context, group.name,group.introduction,if (group.isAudit) 1 else 0,group.groupId.toString(),"", "63",group.memberCount)
        }
        clickWithDelay(this){
            JoinTeamHelper.joinTeamAfterDialog(context, group.name,group.introduction,if (group.isAudit) 1 else 0,group.groupId.toString(),"", "63",group.memberCount)

        }
        clickWithDelay(findViewById<TextView>(R.id.tv_join)){
            JoinTeamHelper.joinTeam(context, group.groupId.toString(), "", "63")
        }
    }

    /**
     * Category 1 opens the theme by id. Category 2 opens the topic by its title with every '#' and
     * '$' removed, so "#ABC$" becomes "ABC". Any other category does nothing.
     */
    private fun jumpThemeDetails(category: Int, id: Int, title: String) {
        when {
            category == 1 -> ActivityRouterHelper.openTheme(context, id)
            category == 2 -> ActivityRouterHelper.openTopic("" + title.replace(Regex("#"), "").replace(Regex("\\$"), ""))
        }
    }

    private fun toFindTeamActivity() {
        ActivityRouterHelper.openFindTeam(context)
    }
    /**
     * Requests the recent list again; getRecentListData then sets visibility from the new result.
     */
    fun reloadRecentData(){
        getApiData("52", "", TYPE_RECENT_LIST)
    }
    /**
     * The first when picks the mode from which response parts are non-null. Both parts give a
     * two-card horizontal list with the theme first and the group second. Only a group gives the
     * single-team layout, and only a label gives the single-theme layout. Neither hides the view.
     * The second when inflates the chosen layout into this view and binds it.
     */
    fun bindUserCenterData(userId: String) {
        HttpManager.getInstance().apiService.getUserCenterThemeAndGroupInfo(userId)
            .compose((context as LifecycleProvider<*>).bindToLifecycle())
            .applySchedulers()
            .subscribe({ response ->
                if (response.isSuccess) {
                    when {
                        response.data.group != null && response.data.label != null -> {
                            viewType = TYPE_USER_CENTER
                        }
                        response.data.group != null -> {
                            viewType = TYPE_USER_CENTER_SINGLE_TEAM
                        }
                        response.data.label != null -> {
                            viewType = TYPE_USER_CENTER_SINGLE_THEME
                        }
                        else -> {
                            visibility = View.GONE
                            // Leaves only the subscribe lambda, so nothing is inflated when both
                            // parts are missing.
                            return@subscribe
                        }
                    }
                    when {
                        viewType == TYPE_USER_CENTER -> {
                            View.inflate(context, R.layout.layout_find_team_view_type_recyclerview, this)
                            val list = arrayListOf<UserCenterGatherViewModel>()
                            // The theme card has type 0. Its category and settledPermissions are
                            // set in apply, because the constructor call here does not pass them.
                            list.add(UserCenterGatherViewModel(
                                response.data.label.title,
                                ResUtils.getString(R.string.user_center_topic_join_tips)+ "  "+String.format(ResUtils.getString(R.string.user_center_discussing), DoubleUtil.getThousandString(response.data.label.blogCount)),
                                response.data.label.id.toString(), 0)
                                .apply {
                                    this.category = response.data.label.category
                                    this.settledPermissions = response.data.label.settledPermissions
                                    })
                            // The group card has type 1 and carries the introduction, audit flag,
                            // member count and status that its click handlers need.
                            list.add(UserCenterGatherViewModel(
                                response.data.group.name,
                                String.format(ResUtils.getString(R.string.chat_followme_num_of_team_discuss), DoubleUtil.getThousandString(response.data.group.memberCount)),
                                response.data.group.groupId.toString(),1,
                                response.data.group.introduction,
                                if (response.data.group.isAudit) 1 else 0,
                                response.data.group.memberCount,
                                response.data.group.status))
                            initUserCenterView(list)
                        }
                        viewType == TYPE_USER_CENTER_SINGLE_THEME -> {
                            View.inflate(context, R.layout.layout_find_team_view_type_user_center_single_theme, this)
                            initUserCenterSingleThemeView(response.data.label)
                        }
                        viewType == TYPE_USER_CENTER_SINGLE_TEAM -> {
                            View.inflate(context, R.layout.layout_find_team_view_type_user_center_single_team, this)
                            initUserCenterSingleTeamView(response.data.group)
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }, {
                it.printStackTrace()
                visibility = View.GONE
            })
    }

    /**
     * Requests location "62" with the symbol id as extra; the result fills the horizontal list or
     * hides the view.
     */
    fun getSymbolListData(symbolId:String){
        this.symbolId = symbolId
        getApiData("62",symbolId, TYPE_SYMBOL_CENTER)
    }

    /**
     * Each card is half the screen width, so the two user-center cards together span the screen.
     * On a 1080 px screen each is 540 px, and the theme title's maxWidth is also capped at 540.
     */
    inner class RecyclerViewAdapter(data: MutableList<UserCenterGatherViewModel>) :
        BaseQuickAdapter<UserCenterGatherViewModel, BaseViewHolder>(R.layout.item_recyclerview_user_center_theme, data) {
        override fun convert(helper: BaseViewHolder, item: UserCenterGatherViewModel) {
            val params = helper.getView<ConstraintLayout>(R.id.root_view).layoutParams
            params.width = ScreenUtils.getScreenWidth() / 2
            helper.getView<ConstraintLayout>(R.id.root_view).layoutParams = params
            if (item.type == 0) {
                helper.setText(R.id.tv_tips, ResUtils.getString(R.string.topic_theme))
                helper.getView<TextView>(R.id.tv_desc).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                helper.getView<TextView>(R.id.tv_desc).text = item.desc
                // A fixed tag background colour marks the theme card; the group branch sets a
                // different one.
                helper.setBackgroundColor(R.id.tv_tips, Color.parseColor("#F79A92"))
                helper.getView<TextView>(R.id.tv_title).maxWidth = ScreenUtils.getScreenWidth() / 2

                // Compound drawables are set or cleared in both branches, because rows are reused
                // and a stale brand icon would otherwise remain.
                if (BrandPermissionHelper.isPermission(item.settledPermissions,0)) {
                    val dra = ResUtils.getDrawable(R.mipmap.social_icon_brand_settled_blue)
                    helper.getView<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(null, null, dra, null)
                    helper.getView<TextView>(R.id.tv_title).compoundDrawablePadding = ResUtils.getDimension(R.dimen.x12).toInt()
                } else {
                    helper.getView<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                helper.setText(R.id.tv_tips, ResUtils.getString(R.string.user_center_group_tips))
                // The group description gets the enter icon and a join label appended in the
                // color_ff6200 resource colour, two spaces after the description text.
                helper.getView<TextView>(R.id.tv_desc).setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.mipmap.icon_enter), null)
                helper.getView<TextView>(R.id.tv_desc).text = SpanUtils().append(item.desc + "  ")
                    .append(ResUtils.getString(R.string.chat_followme_join_team)).setForegroundColor(ResUtils.getColor(R.color.color_ff6200)).create()
                helper.setBackgroundColor(R.id.tv_tips, Color.parseColor("#6DB8F8"))
                // The listener is set on every bind, so a reused row always acts on the item it
                // currently shows.
                clickWithDelay(helper.getView<TextView>(R.id.tv_desc)){
                        if (item.status == 1) {
                            JoinTeamHelper.joinTeamAfterDialog(context, item.title, item.introduction, item.audit, item.id.toString(), "", "62", item.memberCount)
                        } else if (item.status == 3) {
                            JoinTeamHelper.jumpToTeamPage("" + item.id)
                        }
                }
            }
            // The title is set after the branch, so both card types show it.
            helper.setText(R.id.tv_title, item.title)
        }
    }

    /**
     * With more than one group, each card gets the fixed x592 width and no right padding, so cards
     * sit side by side. A single card takes the full screen width with padding on all four sides.
     */
    inner class SymbolRecyclerViewAdapter(data: MutableList<FindTeamViewModel>) :
        BaseQuickAdapter<FindTeamViewModel, BaseViewHolder>(R.layout.item_recyclerview_invite_join_team_symbol, data) {

        override fun convert(helper: BaseViewHolder, item: FindTeamViewModel) {
            val padding = ResUtils.getDimension(R.dimen.x12).toInt()
            if (data.size > 1){
                val params = helper.getView<ConstraintLayout>(R.id.root_view).layoutParams
                params.width =  ResUtils.getDimension(R.dimen.x592).toInt()
                helper.getView<ConstraintLayout>(R.id.root_view).layoutParams = params
                helper.getView<ConstraintLayout>(R.id.root_view).setPadding(padding, padding, 0, padding)
            }else{
                val  params = helper.getView<ConstraintLayout>(R.id.root_view).layoutParams
                params.width = ScreenUtils.getScreenWidth()
                helper.getView<ConstraintLayout>(R.id.root_view).layoutParams = params
                helper.getView<ConstraintLayout>(R.id.root_view).setPadding(padding, padding, padding, padding)
            }
            // Shows the count in brackets after the name; for example, a group "A" with 12 members
            // reads "A(12)".
            helper.setText(R.id.tv_title, item.title + "(" + item.count + ")")
            clickWithDelay(helper.getView<TextView>(R.id.tv_join)){
                    // The join button calls joinTeam directly. A click elsewhere on the card goes
                    // through the dialog set in initSymbolAdapter.
                    JoinTeamHelper.joinTeam(this@SymbolRecyclerViewAdapter.context, item.teamId, "", "62",ResUtils.getString(R.string.chat_followme_symbol_full_more))
            }
            // Each row's marquee gets that group's last messages and its own status-based click
            // handling.
            bindMarqueeView(item, helper.getView(R.id.marqueeview))
        }
    }

    inner class UserCenterMarqueeViewAdapter(datas: MutableList<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>, layoutRes: Int) :
        MarqueeAdapter<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>(datas, layoutRes) {

        override fun convert(helper: MqrqueeViewHolder?, item: UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean?) {
            // Each marquee row reads as the nickname, a full-width colon, then the message text.
            helper?.getView<TextView>(R.id.tv_content)?.text = "${item?.nickName}：${item?.text}"
            //页面已销毁时不再加载头像
            if (!isDestroy(this@FindTeamView.mContext as Activity)) {
                GlideApp.with(this@FindTeamView.mContext!!).load(item?.avatarUrl).into(helper?.getView<ImageView>(R.id.iv_avatar)!!)
            }
        }
    }
    /**
     * True for a null, finishing or destroyed activity. isDestroyed is checked only on
     * JELLY_BEAN_MR1 and above, where it exists; && binds tighter than ||, so the version check
     * guards only that call.
     */
    private fun isDestroy(mActivity: Activity?): Boolean {
        if (mActivity == null || mActivity.isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed) {
            return true
        }
        return false
    }

    /**
     * Restarts the marquee only in the three user-center modes and does nothing in recent-list or
     * symbol mode. The safe call skips it when the current layout has no marqueeview.
     */
    fun onResume() {
       if (viewType == TYPE_USER_CENTER || viewType == TYPE_USER_CENTER_SINGLE_THEME || viewType == TYPE_USER_CENTER_SINGLE_TEAM){
           findViewById<MarqueeView>(R.id.marqueeview)?.start()
       }
    }

    /**
     * Defaults to 0, so getBrokerData hides the view until setAuthStatus has been called with 20.
     */
    private var authStatus = 0

    /** The brand's certification status; 20 is a certified brand. */
    fun setAuthStatus(authStatus: Int) {
        this.authStatus = authStatus
    }

    /** The team and topic cards of a brand's user center; an uncertified brand shows none. */
    fun getBrokerData(userId: String) {
        // setAuthStatus must be called before this; any other status hides the view and makes no
        // request.
        if (authStatus != 20) {
            visibility = View.GONE
            return
        }
        bindUserCenterData(userId)
    }
}
