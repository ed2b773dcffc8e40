/*
 * Shows a bottom popup that lists the user's trading accounts and lets one be chosen.
 * setOriginList sorts, filters and converts accounts into ChangeAccountModel rows held in mList,
 * and the adapter reads that list directly. If no rows were supplied, onCreate builds the views,
 * seeds the list from AccountManager.accountList, and then merges a server fetch into it. Check
 * changes, net value updates and the final choice on dismiss go back to the caller through the
 * listener interfaces. The chained filter setters and setCurrentIndex must be called before the
 * list is loaded, because they only take effect when rows are converted.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView

import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as its own click, check-change and item-child-click listener, so all view and adapter
 * callbacks pass through this class.
 */
class FinalChangeAccountPop(context: Context) : BottomPopupView(context), View.OnClickListener,
        FinalChangeAccountPopAdapter.OnCheckedChangeListener, OnItemChildClickListener {

    /**
     * Receives check changes, and the selected row when the popup is dismissed.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null
    // 从服务器获取账户列表的结果回调
    var onGetListFromNetListener: OnGetListFromNetSuccessListener? = null

    // 数据源
    private val mList: MutableList<ChangeAccountModel> = mutableListOf()
    private var mTvTitle: TextView? = null
    private var mTvConfirm: TextView? = null
    private var mIvDismiss: ImageView? = null
    private var mAdapter: FinalChangeAccountPopAdapter? = null
    private var mRecyclerView: MaxHeightRecyclerView? = null
    /**
     * Shown in the title view when onCreate runs; nothing in this class changes it.
     */
    private var title: String = ResUtils.getString(R.string.account_change)
    /**
     * Only coverViewModel reads the four filter flags, so changing them after the list is loaded
     * has no effect until the next setOriginList.
     */
    private var isSplitDemoAccount = false
    private var isSplitExpiredDemoAccount = false
    private var isSplitAbnormityAccount = false
    private var isSplitExceptFollowerAccount = false
    private var isAddFooterView = false
    /**
     * accountIndex of the chosen account. A value of -1 or 0 makes coverViewModel match the
     * current account by account number instead.
     */
    private var mCurrentIndex = -1
    /**
     * This view and checkBox come from the row last checked. They are kept so restoreRefreshState
     * can undo that row's loading state.
     */
    private var ivRefreshing: ImageView? = null
    private var checkBox: CheckBox? = null
    /**
     * Holds the server request so it can be disposed when the popup is dismissed.
     */
    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private fun coverViewModel(list: List<AccountListModel>) {
        // Sort keys, lowest first: active (1), status 3 (2), any other status (3), MAM broker (4),
        // expired (5). The checks run in that order, so an account that is both active and expired
        // still sorts first. sortedBy is stable, so equal keys keep their input order. Example:
        // expired, MAM, active becomes active, MAM, expired.
        var list = list.sortedBy {
            return@sortedBy if (it.isIsActive) {
                1
            } else if (it.isExpired) {
                5
            } else if (AccountManager.isMamType(it.brokerID)) {
                4
            } else if (it.status != 3) {
                3
            } else {
                2
            }
        }


        // Each enabled flag adds one condition: drop accounts whose broker ID UserManager treats
        // as valid, drop expired accounts, or drop trader-pending accounts. The branches spell out
        // every combination of the three flags.
        if (isSplitDemoAccount || isSplitAbnormityAccount || isSplitExpiredDemoAccount) {
            list = list.filter {
                when {
                    isSplitDemoAccount && isSplitExpiredDemoAccount && isSplitAbnormityAccount -> {
                        !UserManager.isValidBrokerId(it.brokerID) && !it.isExpired && !AccountManager.isTraderPending(it.accountType, it.status)
                    }
                    isSplitDemoAccount && isSplitExpiredDemoAccount -> {
                        !UserManager.isValidBrokerId(it.brokerID) && !it.isExpired
                    }
                    isSplitExpiredDemoAccount && isSplitAbnormityAccount -> {
                        !it.isExpired && !AccountManager.isTraderPending(it.accountType, it.status)
                    }
                    isSplitDemoAccount && isSplitAbnormityAccount -> {
                        !UserManager.isValidBrokerId(it.brokerID) && !AccountManager.isTraderPending(it.accountType, it.status)
                    }
                    isSplitDemoAccount -> {
                        !UserManager.isValidBrokerId(it.brokerID)
                    }
                    isSplitExpiredDemoAccount -> {
                        !it.isExpired
                    }
                    else -> {
                        !AccountManager.isTraderPending(it.accountType, it.status)
                    }
                }
            }
        }
        // Runs after the other filters and keeps only accounts with status 3, a user type other
        // than 1, and no expiry.
        if (isSplitExceptFollowerAccount) {
            list = list.filter { it.status == 3 && it.userType != 1 && !it.isExpired }
        }

        list.forEach {
            val changeAccountModel = ChangeAccountModel()
            // type 1 marks a MAM broker and 0 any other.
            if (AccountManager.isMamType(it.brokerID)) {
                changeAccountModel.type = 1
            } else {
                changeAccountModel.type = 0
            }
            changeAccountModel.account = it
            // 当前使用的账号
            if (mCurrentIndex <= 0) {
                // Example: with mCurrentIndex 2, only the account whose accountIndex is 2 is
                // selected. With -1, the account matching UserManager's account number is
                // selected.
                changeAccountModel.selected = it.account == (UserManager.getAccountNumber())
            } else {
                changeAccountModel.selected = it.accountIndex == mCurrentIndex
            }

            // 判断是否存在，只添加没存在过的账户
            val result = mList.firstOrNull { item -> it.account == item.account.account }
            // Rows are matched by account number and the existing row wins. A merge without
            // clearing, as the server refresh does, leaves existing rows unchanged and only
            // appends new accounts.
            if (result == null) {
                mList.add(changeAccountModel)
            }
        }

        // The adapter is null before onCreate. The rows still show later, because the adapter is
        // built over this same list.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 从服务器获取账户列表信息
     */
    private fun getAccountListServer() {
        // 从服务器拉取账户信息
        val mineAccount = HttpManager.getInstance().socialApi.mineAccount
        applySchedulers(mineAccount).subscribe({
            if (it.isSuccess) {
                // 更新账户列表
                setOriginList(AccountManager.fromNewList(it.data), false)
                onGetListFromNetListener?.onGetListFromNetSuccess()
            } else {
                onGetListFromNetListener?.onGetListFromNetFailed(it.message)
            }
        }, {
            // Network errors reach the listener with an empty message.
            onGetListFromNetListener?.onGetListFromNetFailed("")
            it.printStackTrace()
        })?.addToComposite(mCompositeDisposable)
    }

    /**
     * Each filter setter only stores its flag and returns this for chaining.
     */
    fun isDropAbnormityAccount(isSplitAbnormityAccount: Boolean = false) = this.also {
        this.isSplitAbnormityAccount = isSplitAbnormityAccount
    }

    fun isDropDemoAccount(isSplitDemoAccount: Boolean = false) = this.also {
        this.isSplitDemoAccount = isSplitDemoAccount
    }

    fun isDropExpiredDemoAccount(isSplitExpiredDemoAccount: Boolean = false) = this.also {
        this.isSplitExpiredDemoAccount = isSplitExpiredDemoAccount
    }

    fun isSplitExceptFollowerAccount(isSplitExceptFollowerAccount: Boolean = false) = this.also {
        this.isSplitExceptFollowerAccount = isSplitExceptFollowerAccount
    }

    /**
     * Read in onCreate, so it must be set before the popup is created.
     */
    fun isAddFooterOfCreateAccountView(isAddFooterView: Boolean) = this.also {
        this.isAddFooterView = isAddFooterView
    }

    override fun getImplLayoutId(): Int = R.layout.layout_choose_group_pop

    /**
     * 局部刷新实时净值数据，收益率样式，滑动中异常处理
     *
     * @param netValue 净值
     * @param isSocketPush 是否是Socket推送  处理字体颜色
     * */
    fun notifyItemNetValue(netValue: Double, isSocketPush: Boolean = false) = this.also {
        // 判断是否滚动状态
        if (mRecyclerView == null || mRecyclerView!!.scrollState != RecyclerView.SCROLL_STATE_IDLE) return@also
        // Skips the update while the list is null or scrolling, or when no row is selected.
        val find = mList.find { it.selected } ?: return@also
        // Only the first selected row is updated. Its expanded field carries the push flag so the
        // adapter can style the text.
        val position = mList.lastIndexOf(find)
        mList[position].account.equity = netValue
        mList[position].expanded = isSocketPush
        mAdapter?.notifyItemChanged(position)
    }


    /**
     * Keeps the row's refresh views and index for restoreRefreshState and onDismiss, then forwards
     * the event.
     */
    override fun onCheckedChanged(item: ChangeAccountModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) {
        this.ivRefreshing = ivRefreshing
        this.checkBox = checkBox
        mCurrentIndex = item.account.accountIndex
        setOnCheckedChangeListener?.onCheckedChanged(item, isChecked, ivRefreshing, checkBox)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                dismiss()
            }
            // Closes the popup, logs the click, then opens the account-opening web page.
            R.id.tv_connect_new_account -> {
                // 跳转开平台
                dismiss()
                StatisticsWrap.trackClickEventWithUser("交易首页/切换账户/连接交易账户",
                        "/交易首页/切换账户弹框-密码错误账户不正常页")
                ActivityRouterHelper.openOpenAccountWeb(context)
            }


        }
    }

    /** onCreate 中进行 View 相关的初始化操作 **/
    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById<ImageView>(R.id.iv_dismiss).also {
            it?.setOnClickListener(this)
        }
        mRecyclerView = findViewById(R.id.maxheight_recyclerview)
        mTvTitle = findViewById(R.id.tv_title)
        mTvConfirm = findViewById<TextView>(R.id.tv_confirm).also {
            it?.setOnClickListener(this)
        }
        mTvTitle?.text = title
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = linearLayoutManager
        mAdapter = FinalChangeAccountPopAdapter(mList)
        mRecyclerView?.itemAnimator?.changeDuration = 0   //解决 RecyclerView 局部刷新闪屏的问题
        // The list height is capped at 65% of ScreenUtils.getScreenHeight(); for example, 2000 gives 1300.
        mRecyclerView?.setMaxHeight((ScreenUtils.getScreenHeight() * 0.65).toInt())
        mRecyclerView?.adapter = mAdapter

        // 是否需要创建账户显示
        if (isAddFooterView) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.tail_change_account, null)
            inflate.findViewById<TextView>(R.id.tv_connect_new_account).setOnClickListener(this)
            // Prevents a second footer if onCreate runs again.
            if (mAdapter?.footerLayoutCount == 0) {
                mAdapter?.addFooterView(inflate)
            }
        }

        mAdapter?.setOnCheckedChangeListener = this
        mAdapter?.setOnItemChildClickListener(this)

        // Seeds from cached accounts only when the caller supplied none, then merges in the server
        // list.
        if (mList.isEmpty()) {
            setOriginList(AccountManager.accountList, true)
            // 从服务器刷新账户列表
            getAccountListServer()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Once disposed, a composite disposes anything added to it immediately, so a later fetch
        // on this instance is cancelled at once.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
        // Reports the row whose accountIndex equals mCurrentIndex, or null when no row has that
        // index.
        setOnCheckedChangeListener?.onDismiss(mList.find { it.account.accountIndex == mCurrentIndex })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_account_error -> {
                // position indexes mList directly. Opens the service order page built from that
                // account's app ID and broker ID.
                val item = mList[position]
                WebviewUrlHelper.openUrl(context, 54602008, UrlManager.getServiceOrderUrl(item.account.appId, item.account.brokerID), "", false, null)
            }
        }
    }

    /**
     * 还原刷新box
     */
    fun restoreRefreshState(autoDismiss: Boolean = false) {
        // Hides the spinner and shows the check box again on the row last checked. Does nothing if
        // no row was checked yet.
        ivRefreshing?.clearAnimation()
        ivRefreshing?.visibility = View.GONE
        checkBox?.visibility = View.VISIBLE
        if (autoDismiss) dismiss()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) = this.also {
        this.setOnCheckedChangeListener = listener
    }

    fun setOnGetListFromNetSuccessListener(listener: OnCheckedChangeListener) = this.also {
        this.setOnCheckedChangeListener = listener
    }


    /**
     * When isNeedClearList is false, existing rows are kept and only new accounts are appended.
     */
    fun setOriginList(list: List<AccountListModel>, isNeedClearList: Boolean = true) = this.also {
        if (isNeedClearList) mList.clear()
        coverViewModel(list)
    }

    /**
     * Only affects which row is selected if called before setOriginList.
     */
    fun setCurrentIndex(currentIndex: Int) = this.also {
        mCurrentIndex = currentIndex
    }

    /**
     * Implemented by the caller. onDismiss receives the chosen row, or null.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ChangeAccountModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?)
        fun onDismiss(item: ChangeAccountModel?)
    }

    /**
     * Reports the result of the server refresh started in onCreate.
     */
    interface OnGetListFromNetSuccessListener {
        fun onGetListFromNetSuccess()
        fun onGetListFromNetFailed(message: String?)
    }
}
