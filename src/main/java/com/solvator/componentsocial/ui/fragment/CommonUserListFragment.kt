/*
 * Shows a paged, pull-to-refresh list of users for one user id and list type, or search results
 * for a keyword, and lets the viewer follow or unfollow each row. initData reads the arguments,
 * builds the adapter and asks the presenter to refresh. The presenter answers through
 * loadDataSuccess, loadDataFail and getTotalNumSuccess, and scrolling to the end calls
 * presenter.load with the same arguments. A follow-button tap goes to attentionUser2, which calls
 * the network service, edits the row in userList and posts EventBus events that make other
 * instances of this fragment with a different type refresh.
 */
package com.solvator.componentsocial.ui.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBinding
import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.event.NotifyFansAndAttentionDataChangeEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.performAction
import com.solvator.basiclib.expand.view.showBottomSheetDialog
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.basiclib.expand.view.listener.ConfirmListener
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.button.attentionbutton.OnAttentionButtonClickListener
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.ViewModel.CommonUseViewModel
import com.solvator.componentsocial.mvp.presenter.NewFansAndAttentionPresenter
import com.solvator.widget.dialog.RectRoundBottomSheetTextDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 关注,粉丝 列表
 */

class CommonUserListFragment : MFragment<NewFansAndAttentionPresenter, LayoutRecyclerviewWithRefreshBinding>(), NewFansAndAttentionPresenter.View {

    /**
     * Created in initAdapter and null before it; every use goes through ?. so calls made before
     * then are skipped.
     */
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Index into userList of the row whose unfollow is being confirmed; set when the bottom sheet
     * opens and read again in onConfirmClick.
     */
    private var position: Int = 0
    /**
     * Stays 0 for search instances, because newSearchInstance never puts "user_id".
     */
    private var userId: Int = 0
    /**
     * Type 3 switches on searchMode; type 0 gets special handling in applyFansCount and in the
     * unfollow branch of attentionUser2.
     */
    private var type: Int = 0
    /**
     * Total count from the presenter, then moved by one on each follow or unfollow in
     * applyFansCount.
     */
    private var totalNum: Int = 0
    private var searchMode = false //搜索模式
    /**
     * Rows shown by the adapter; the fragment edits this list and then notifies the adapter.
     */
    private var userList: MutableList<CommonUseViewModel> = ArrayList()
    private var keyword = ""
    /**
     * Nullable because arguments?.getBoolean yields null when there are no arguments, and null
     * means no header divider.
     */
    private var needHeaderDivider: Boolean? = true

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(userList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_common_empty)
        adapter?.loadMoreModule?.isEnableLoadMore = true
        // Load-more pages with the same userId, type and keyword as the refresh, so both feed one
        // list.
        adapter?.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                presenter.load(userId, type, keyword)
            }
        })

        // Adding the divider makes the adapter's headerLayoutCount 1, which is why attentionUser2
        // offsets row positions by it.
        if (needHeaderDivider == true) {
            val view = View(mActivity)
            //设置颜色
            view.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
            //设置宽高
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResUtils.getDimension(R.dimen.y20).toInt())
            adapter?.setHeaderView(view)
        }


    }


    @Subscribe
    fun event(event: NotifyFansAndAttentionDataChangeEvent) {
        // attentionUser2 posts this event with its own type, so the fragment that posted it skips
        // the reload, while one with another type refreshes: a type 0 list follows someone and
        // posts type 0, and a type 1 list refreshes.
        if (event.type != type) {
            presenter.refresh(userId, type, keyword)
        }
    }

    override fun getTotalNumSuccess(total: Int) {
        totalNum = total
    }

    /**
     * Stops the spinner and marks load-more as failed so the footer can retry; rows already loaded
     * stay.
     */
    override fun loadDataFail() {
        mBinding.swipeRefresh.isRefreshing = false
        adapter?.loadMoreModule?.loadMoreFail()
        adapter?.notifyDataSetChanged()
    }

    /**
     * A refresh replaces the rows and a load-more appends them; hasMore picks loadMoreComplete,
     * which allows another page, or loadMoreEnd, which ends paging.
     */
    override fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<CommonUseViewModel>) {
        if (isRefresh) {
            userList.clear()
        }
        userList.addAll(list)
        if (hasMore) {
            adapter?.loadMoreModule?.loadMoreComplete()
        } else {
            adapter?.loadMoreModule?.loadMoreEnd()
        }
        adapter?.notifyDataSetChanged()
        mBinding.swipeRefresh.isRefreshing = false
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    override fun initData() {

        // A missing "type" becomes 0, and only search instances carry "keyword", so other lists
        // send an empty keyword.
        userId = arguments?.getInt("user_id", 0) ?: 0
        type = arguments?.getInt("type") ?: 0
        keyword = arguments?.getString("keyword") ?: ""

        if (type == 3) {
            searchMode = true
        }
        needHeaderDivider = arguments?.getBoolean("needHeaderDivider", true)
        initAdapter()


        mBinding.swipeRefresh.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        mBinding.swipeRefresh.setOnRefreshListener {
            presenter.refresh(userId, type, keyword)
        }

        // Shows the spinner before the first request; loadDataSuccess or loadDataFail clears it.
        mBinding.swipeRefresh.isRefreshing = true

        //拉取数据
        presenter.refresh(userId, type, keyword)

    }

    private fun applyFansCount(isAttention: Boolean) {

        // Counts only on the viewer's own type 0 list outside search. Example: totalNum 10, a
        // follow makes it 11, and FansAttentionUserChange(0, 11) is posted.
        if (type == 0 && !searchMode && userId == UserManager.getUserId()) {
            totalNum += if (isAttention) 1
            else -1
            EventBus.getDefault().post(FansAttentionUserChange(type, totalNum))
        }

    }


    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    companion object {
        fun newInstance(userId: Int, type: Int, needHeaderDivider: Boolean = true): CommonUserListFragment {
            val fragment = CommonUserListFragment()
            val bundle = Bundle()
            bundle.putInt("user_id", userId)
            bundle.putInt("type", type)
            bundle.putBoolean("needHeaderDivider", needHeaderDivider)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Leaves out "user_id" and "needHeaderDivider", so userId reads as 0 and the header
         * divider stays on by its default.
         */
        fun newSearchInstance(keyword: String): CommonUserListFragment {
            val fragment = CommonUserListFragment()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            bundle.putInt("type", 3)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Handles both follow and unfollow: the service call is the same and the result flips the
     * row's current state. position indexes userList, not the adapter, which also counts the
     * header.
     */
    private fun attentionUser2(userId: Int, position: Int) {
        val service = MicroBlogBusinessImpl()
        service.attentionUser(
                activity, userId, object : ResponseCallback<Boolean>() {

            public override fun onSuccess(result: Boolean?) {

                EventBus.getDefault()
                        .post(NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success), "last_noti_time_attention"))

                EventBus.getDefault().post(NotifyFansAndAttentionDataChangeEvent(type))
                val model = userList.get(position)
                // Flips only isAttentionHe and keeps isAttentionMe as it was.
                model.relation = AttentionButton.wrapRelation(!model.relation.isAttentionHe, model.relation.isAttentionMe)

                // Tracks the flip: a row with fansNum 5 shows 6 after a follow and 4 after an
                // unfollow.
                model.fansNum += if (model.relation.isAttentionHe) 1 else -1

                if (model.relation.isAttentionHe) {
                    applyFansCount(true)
                    showAndDismiss(createTipDialog(mActivity, ResUtils.getString(R.string.attention_success), 2), 1000)
                    userList[position] = model
                    adapter?.notifyDataSetChanged()
                } else {
                    applyFansCount(false)
                    showAndDismiss(createTipDialog(mActivity, ResUtils.getString(
                            R.string.cancel_attention_success), 2), 1000)

                    // && binds tighter than ||. The row stays and is redrawn in search mode, when
                    // logged out, or on another user's list (userId > 0 and not the viewer); only
                    // on the viewer's own list does the row change below.
                    if (searchMode || !UserManager.isLoggedIn() || this@CommonUserListFragment.userId > 0 && this@CommonUserListFragment.userId != UserManager.getUserId()) {
                        userList[position] = model
                        adapter?.notifyDataSetChanged()
                    } else {
                        if (type == 0) {
                            // On the own type 0 list an unfollowed user leaves the list at once.
                            userList.removeAt(position)
                            // Adds the header count because adapter positions include the header:
                            // row 2 is item 3 when the divider is shown.
                            adapter?.notifyItemRemoved(position + (adapter?.headerLayoutCount ?: 0))
                        } else {
                            userList[position].relation.isAttentionHe = false
                            // Other types keep the row and redraw it with the button in the
                            // unfollowed state.
                            adapter?.notifyItemChanged(position + (adapter?.headerLayoutCount ?: 0))
                        }
                    }
                }
            }

            // On failure only a message is shown; the row and counts are left as they were.
            public override fun onFail(error: Throwable) {
                showMessage(ResUtils.getString(R.string.opera_fail))
            }
        })
    }


    /**
     * Inner class, so item clicks can reach userList, position and attentionUser2 of the fragment.
     */
    inner class RecyclerViewAdapter(data: MutableList<CommonUseViewModel>) :
            BaseQuickAdapter<CommonUseViewModel, BaseViewHolder>(R.layout.item_recyclerview_new_fans_and_attention, data), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: CommonUseViewModel) {

            helper.getView<AvatarImage>(R.id.avatar_image).showSuffix(false)
            helper.getView<AvatarImage>(R.id.avatar_image).setAvatar(item.userId, "", 0, 0)
            helper.getView<ConstraintLayout>(R.id.user_container).setOnClickListener({
                AvatarImage.toRouterPage(context, item.nickName, item.userId, 0, "1")
            })

            if (AvatarImage.isCertification(item.accountRole) || AvatarImage.isOfficial(item.accountRole)) {

                // Certified and official accounts get a role badge; the else branch sets an image
                // on every other row too, so a recycled view does not keep an old badge.
                helper.getView<ImageView>(R.id.renzheng_account).setImageResource(UserManager.getAvatarIconRes(item.accountRole, 0, 0))
            } else {
                helper.getView<ImageView>(R.id.renzheng_account).setImageResource(R.mipmap.transport)
            }


            // Joins the formatted follow count and fans count with one space into one info line.
            var num = ResUtils.formatString(R.string.attention_people,
                    item.attentionNum) + " " +
                    ResUtils.formatString(R.string.fans_people,
                            item.fansNum)

            helper.setText(R.id.tv_info, num)

            // The introduction label always shows, followed by the signature or the
            // no-introduction text when the signature is empty.
            var sb: StringBuilder = StringBuilder(ResUtils.getString(R.string.personal_introduce) + "：")

            if (TextUtils.isEmpty(item.signature)) {
                sb.append(ResUtils.getString(R.string.no_write_introduction))
            } else {

                sb.append(item.signature);

            }

            helper.setText(R.id.tv_signature, sb)

            var nickName = item.nickName
            // The nickname is parsed as HTML, so markup in it is rendered, not shown as text.
            helper.setText(R.id.tv_nickname, Html.fromHtml(nickName))

            val attentionBtn = helper.getView<AttentionButton>(R.id.attention)

            // The viewer's own row has no follow button.
            if (UserManager.getUserId() == item.userId) {
                attentionBtn.visibility = View.GONE
            } else {
                attentionBtn.visibility = View.VISIBLE
            }

            helper.setVisible(R.id.flag_new, item.isNew)
            attentionBtn.setRelation(item.relation)
            attentionBtn.onAttentionButtonListener = (object : OnAttentionButtonClickListener {
                override fun onButtonClick(relation: AttentionButton.Relation, v: View) {

                    performAction {
                        // Following someone happens at once; unfollowing needs a bottom-sheet
                        // choice and then a confirm dialog. indexOf finds the row's current index,
                        // which can shift after rows are removed.
                        if (!item.relation.isAttentionHe) {
                            attentionUser2(item.userId, userList.indexOf(item))
                        } else {
                            position = userList.indexOf(item)

                            val list = ArrayList<Int>()
                            list.add(R.string.cancel_attention)
                            showBottomSheetDialog(mActivity, list, object : RectRoundBottomSheetTextDialog.ItemClickWithTagListener {
                                override fun onClick(dialog: Dialog?, view: View?, index: Int, tag: Any?) {
                                    dialog?.dismiss()
                                    // Continues only when the tapped sheet item's tag is the
                                    // cancel_attention string id.
                                    if (tag is Int && tag == R.string.cancel_attention) {
                                        mActivity.showConfirmDialog(ResUtils.getString(R.string.social_confirm_cancel_attention_user), object : ConfirmListener {
                                            override fun onConfirmClick() {
                                                // Reads the position field at confirm time instead
                                                // of the bound item.
                                                val model = userList[position]
                                                attentionUser2(model.userId, position)
                                            }

                                        })
                                    }
                                }

                            })
                        }
                    }
                }

            })

        }
    }


    protected override fun onLazyLoad() {
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }


    public override fun onDestroyView() {
        super.onDestroyView()
    }


}
