/*
 * A bottom popup lists AccountListViewModel rows and remembers the chosen account through
 * mCurrentIndex, which holds an accountIndex value and not a list position. Callers chain the
 * configuration setters and originList; onCreate then builds the list, caps its height and can add
 * a footer that opens the account-opening web page. The adapter reports check changes to
 * onCheckedChanged, which records the account and keeps that row's refresh icon and checkbox.
 * onDismiss then stops and hides the icon, shows the checkbox again and gives the listener the
 * account that matches mCurrentIndex. notifyItemNetValue updates the selected row's equity in
 * place.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import io.reactivex.disposables.CompositeDisposable

class UserShowAccountListPop(context: Context) : BottomPopupView(context),
        View.OnClickListener, UserShowAccountPopAdapter.OnCheckedChangeListener {

    private lateinit var mList: ArrayList<AccountListViewModel>
    private var mRecyclerView: MaxHeightRecyclerView? = null
    var mSetOnAccountChangeListener: OnAccountChangeListener? = null
    var onGetListFromNetListener: OnGetListFromNetSuccessListener? = null
    private var mAdapter: UserShowAccountPopAdapter? = null
    private var checkBox: CheckBox? = null
    private var ivRefreshing: ImageView? = null
    private var title = ResUtils.getString(R.string.account_change)
    /**
     * -1 means no account is remembered. originList re-marks the selection only when this value is
     * 0 or above.
     */
    private var mCurrentIndex = -1
    private var isAddFooterView: Boolean = false
    private var isSplitAbnormityAccount = false
    private var isSplitDemoAccount = false
    private var isSplitExpiredDemoAccount = false
    /**
     * Created lazily and disposed in onDismiss. A disposed CompositeDisposable stays disposed and
     * disposes anything added to it later.
     */
    private val mCompositeDisposable by lazy {
        CompositeDisposable()
    }
    private var mIvDismiss: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvConfirm: TextView? = null

    init {
        mList = ArrayList()
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_group_pop
    }

    fun isAddFooterOfCreateAccountView(isAddFooterView: Boolean): UserShowAccountListPop {
        this.isAddFooterView = isAddFooterView
        return this
    }

    fun isDropAbnormityAccount(isSplitAbnormityAccount: Boolean = false): UserShowAccountListPop {
        this.isSplitAbnormityAccount = isSplitAbnormityAccount
        return this
    }

    fun isDropDemoAccount(isSplitDemoAccount: Boolean = false): UserShowAccountListPop {
        this.isSplitDemoAccount = isSplitDemoAccount
        return this
    }

    fun isDropExpiredDemoAccount(isSplitExpiredDemoAccount: Boolean = false): UserShowAccountListPop {
        this.isSplitExpiredDemoAccount = isSplitExpiredDemoAccount
        return this
    }

    /**
     * Writes netValue into the selected account's equity and stores isSocketPush in its expanded
     * flag, then redraws only that row. If no item is selected, nothing happens.
     */
    fun notifyItemNetValue(netValue: Double, isSocketPush: Boolean = false): UserShowAccountListPop {
        // Uses the first selected item. Its position is then looked up with lastIndexOf, so only
        // that row is redrawn.
        val find = mList.find {
            it.selected
        }
        find?.let {
            val index = mList.lastIndexOf(it)
            mList[index].equity = netValue
            mList[index].expanded = isSocketPush
            mAdapter?.notifyItemChanged(index)
        }
        return this
    }

    /**
     * The account index is recorded whether isChecked is true or false. The views are kept so that
     * onDismiss can reset their state.
     */
    override fun onCheckedChanged(item: AccountListViewModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) {
        this.ivRefreshing = ivRefreshing
        this.checkBox = checkBox
        mCurrentIndex = item.accountIndex
        mSetOnAccountChangeListener?.onAccountSelected(item, isChecked, ivRefreshing, checkBox)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                dismiss()
            }
            // Dismisses first, then records a click event and opens the account-opening web page.
            R.id.tv_connect_new_account -> {
                dismiss()
                StatisticsWrap.trackClick("添加账户", "/交易首页/切换账户弹框-密码错误账户不正常页")
                ActivityRouterHelper.openOpenAccountWeb(context)
            }
            else -> {

            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        mIvDismiss = findViewById(R.id.iv_dismiss)
        mRecyclerView = findViewById(R.id.maxheight_recyclerview)
        mTvTitle = findViewById(R.id.tv_title)
        mTvConfirm = findViewById(R.id.tv_confirm)

        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)
        mTvTitle?.text = title
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView?.layoutManager = manager
        mAdapter = UserShowAccountPopAdapter(mList)
        // Turns off the change animation so that repeated notifyItemChanged calls from equity
        // updates redraw immediately.
        mRecyclerView?.itemAnimator?.changeDuration = 0
        // Caps the list height at 65% of ScreenUtils.getScreenHeight(), truncated to an Int. For example, 2000
        // gives 1300.
        mRecyclerView?.setMaxHeight((ScreenUtils.getScreenHeight() * 0.65).toInt())
        mRecyclerView?.adapter = mAdapter
        // The footerLayoutCount check stops a second footer from being added if one is already
        // present.
        if (isAddFooterView) {
            val footView = LayoutInflater.from(context).inflate(R.layout.tail_change_account, null)
            footView.findViewById<TextView>(R.id.tv_connect_new_account).setOnClickListener(this)
            if (mAdapter?.footerLayoutCount == 0) {
                mAdapter?.addFooterView(footView)
            }
        }
        mAdapter?.setOnCheckedChangeListener = this
    }

    override fun onDismiss() {
        super.onDismiss()
        ivRefreshing?.let {
            it.clearAnimation()
        }
        ivRefreshing?.visibility = View.GONE
        checkBox?.visibility = View.VISIBLE
        // Disposing here ends the disposable for good, so a popup that is shown again cannot use
        // it for new work.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose()
        }
        // Finds the account whose accountIndex equals mCurrentIndex. It passes null when
        // mCurrentIndex is -1 or no row matches.
        mSetOnAccountChangeListener?.let {
            val find = mList.find {
                it.accountIndex == mCurrentIndex
            }
            it.onDismiss(find)
        }
    }

    @SuppressLint("CheckResult")
    fun originList(list: List<AccountListViewModel>, isNeedClearList: Boolean = true): UserShowAccountListPop {
        // With isNeedClearList false the new items are added after the existing ones.
        if (isNeedClearList) {
            mList.clear()
        }
        // Changes the caller's items in place. Example: with mCurrentIndex 3, only the item with
        // accountIndex 3 ends up selected. With -1, the incoming selected flags are kept as they
        // are.
        if (mCurrentIndex >= 0) {
            list.forEach {
                it.selected = it.accountIndex == mCurrentIndex
            }
        }
        mList.addAll(list)
        mAdapter?.notifyDataSetChanged()
        return this
    }

    /**
     * Call this before originList so that the selection marks in the list use the new index.
     */
    fun setCurrentIndex(currentIndex: Int): UserShowAccountListPop {
        this.mCurrentIndex = currentIndex
        return this
    }

    fun setOnCheckedChangeListener(listener: OnAccountChangeListener): UserShowAccountListPop {
        this.mSetOnAccountChangeListener = listener
        return this
    }

    fun setOnGetListFromNetSuccessListener(listener: OnGetListFromNetSuccessListener): UserShowAccountListPop {
        this.onGetListFromNetListener = listener
        return this
    }

    interface OnAccountChangeListener {
        fun onAccountSelected(item: AccountListViewModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?)
        fun onDismiss(item: AccountListViewModel?)
    }

    interface OnGetListFromNetSuccessListener {
        fun onGetListFromNetSuccess()
        fun onGetListFromNetFailed(message: String?)
    }
}
