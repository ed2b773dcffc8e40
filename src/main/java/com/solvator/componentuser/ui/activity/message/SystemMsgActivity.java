package com.solvator.componentuser.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.viewmodel.SystemMsgBean;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.UserActivitySystemMsgBinding;
import com.solvator.componentuser.ui.adapter.SystemMsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息页面
 */
@Route(name = "系统消息", path = "/user/systemmsg")
public class SystemMsgActivity extends BaseActivity {

    /**
     * Page numbers start at 1 and advance only after a non-empty page is accepted. addData treats
     * 0 or 1 as the first page and replaces the list.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private int totalCount;
    /**
     * Guards against overlapping requests. Every result branch of loadPage, success or error,
     * clears it and re-enables pull-to-refresh.
     */
    private boolean isLoading;
    // 记录需要批量已读服务器的状态flag
    private boolean  pendingStatusUpdate;

    private SystemMsgAdapter adapter;

    private UserActivitySystemMsgBinding binding;

    /**
     * 从第一页重新开始请求
     */
    private void resetToFirstPage(){
        if (isLoading) {
            return;
        }
        pageIndex = 1;
        loadPage();
    }

    @Override
    public BasePresenter createPresenter() {
        // This page uses no presenter, so null is returned.
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 更新服务器上系统消息已读状态
     */
    @SuppressLint("CheckResult")
    private void markSystemMsgRead() {
        // The response is ignored and errors are only printed. The request is dropped when the
        // activity is destroyed.
        HttpManager.getInstance().getApi()
                .updateSystemMsgStatus()
                .compose(RxUtils.Schedulers_io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(response ->{
                },Throwable::printStackTrace);
    }

    /**
     * 更新会话列表中系统消息的最新一条
     */
    private void updateLastMessage(SystemMsgBean.ItemsBean itemsBean) {

        // Stays empty for categories not listed below, or when customs is missing for 110008 or 110021. The
        // stored text is then reused.
        String lastMsg = "";
        // 根据item对象 动态定制消息体
        if (itemsBean.getCategory() > 110000 && itemsBean.getCategory() <= 110007) {
            lastMsg = itemsBean.getContent();
        } else if (itemsBean.getCategory() == 110008) {
            SystemMsgBean.ItemsBean.CustomsBean customs = itemsBean.getCustoms();
            if (customs != null) {
                lastMsg = customs.getNickname() + " " + ResUtils.getString(R.string.start_follow_you);
            }
        } else if (itemsBean.getCategory() == 110009) {
            lastMsg = itemsBean.getName() + " " + itemsBean.getContent();
        } else if (itemsBean.getCategory() == 110021) {
            SystemMsgBean.ItemsBean.CustomsBean customs = itemsBean.getCustoms();
            if (customs != null) {
                lastMsg = customs
                    .getGroup_name() + "：" + ResUtils.getString(R.string.chat_followme_followme_invite);
            }
        }

        String oldLastMsgContent = SPUtils.getInstance()
            .getString("SYSTEM_INFO_MSG", ResUtils.getString(R.string.chat_followme_now_no_msg));
        // An identical message ends here, so the unread count is not reset and no IM notice is
        // sent again.
        if (oldLastMsgContent.equals(lastMsg)) {
            // 与已保存的最新消息相同则不再处理
            return;
        }

        // An empty result never overwrites the stored text. It still resets the unread count and
        // sends the stored text again.
        if (TextUtils.isEmpty(lastMsg)) {
            lastMsg = oldLastMsgContent;
        } else {
            SPUtils.getInstance().put("SYSTEM_INFO_MSG", lastMsg);
        }

        SPUtils.getInstance().put("SYSTEM_INFO_UNREAD_NUM", 0);
        // the server's unread mark follows (markReadIfPending, once the page is shown)
        markPendingRead(true);

        // 系统消息通知、构造IM消息
        IMMessage imMessage = MessageBuilder.createTextMessage("2000000000",
                SessionTypeEnum.System, lastMsg);

        NIMClient.getService(MsgService.class).sendMessage(imMessage, false);
    }

    private void addData(List<SystemMsgBean.ItemsBean> data) {

        // Page 0 or 1 replaces the list, as after a refresh. Later pages append and end the
        // load-more spinner.
        if (pageIndex == 0 || pageIndex == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void onBackPressed() {

        // When the main activity is not in the stack, back opens it first, so leaving this page
        // does not exit the app.
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            returnToMainActivity();

        } else {
            super.onBackPressed();
        }
    }

    private void returnToMainActivity(){
        // Checked again because checkLogin reaches here without going through onBackPressed.
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this);
        }
        finish();
    }
    // Activity Created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init steps use binding from getContentViewOrResId, and loadPage needs adapter from
        // initRecyclerView, so this order must hold.
        super.onCreate(savedInstanceState);

        // 判断用户是否登录状态
        checkLogin();
        // 下拉刷新
        initRefresh();
        // data初始化
        initRecyclerView();
        // 第一页内容
        loadPage();

        binding.msgHeader.setBackImageClickListener(v -> onBackPressed());
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_system_msg);
        return binding;
    }

    /**
     * 记录是否需要更新已读状态
     * @param flag
     */
    private void markPendingRead(boolean flag){
        // Sticky: once true, it stays true until markReadIfPending sends the update. Passing false
        // never clears it.
        this.pendingStatusUpdate = flag || pendingStatusUpdate;
    }

    private void checkLogin(){
        if (!UserManager.isLoggedIn()) {
            // 用户未登录 返回主Activity
            returnToMainActivity();
        }
    }
    // 有待更新的已读状态时通知服务器并重置标记
    private void markReadIfPending(){
        if (pendingStatusUpdate) {
            markSystemMsgRead();
            // Cleared after sending, so one pending flag yields at most one server update.
            pendingStatusUpdate = false;
        }
    }

    /**
     * 获取相关数据列表 网络请求 Network request
     */
    @SuppressLint("CheckResult")
    private void loadPage() {
        // A call made while a request is in flight is dropped, refreshes included.
        if(isLoading) {
            return;
        }
        // 避免多次重复刷新
        binding.systemMsgSrl.setEnabled(false);
        isLoading =true;
        HttpManager.getInstance().getApi()
                .getSystemMsg(pageIndex, pageSize, 0)
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(systemMsgBeanResponse -> systemMsgBeanResponse.getData() != null)
                .map(systemMsgBeanResponse -> {
                    SystemMsgBean data = systemMsgBeanResponse.getData();
                    if (data == null) {
                        return null;
                    }
                    // Category sets the item type. Above 110000 up to 110007 gives 1, or 2 with a
                    // picture URL. 110008 gives 3, 110009 gives 4, 110021 gives 5, 110301 to
                    // 110303 give 6, and anything else -1.
                    for (SystemMsgBean.ItemsBean item : data.getItems()) {
                        // 按消息类别设置列表条目类型
                        if (item.getCategory() > 110000 && item.getCategory() <= 110007) {
                            item.setItemType(1);
                            if (!TextUtils.isEmpty(item.getPicUrl())) {
                                item.setItemType(2);
                            }
                        } else if (item.getCategory() == 110008) {
                            item.setItemType(3);
                        } else if (item.getCategory() == 110009) {
                            item.setItemType(4);
                        } else if (item.getCategory() == 110021) {
                            item.setItemType(5);
                        } else if (item.getCategory() == 110301
                            || item.getCategory() == 110302
                            || item.getCategory() == 110303) {
                            item.setItemType(6);
                        } else {
                            item.setItemType(-1);
                        }
                    }
                    return data;
                })
                .subscribe(systemMsgBean -> {
                    // On a null or empty page, load-more ends and pageIndex is not advanced.
                    if (systemMsgBean == null || systemMsgBean.getItems()
                            .isEmpty()) {
                        adapter.loadMoreEnd();
                        binding.systemMsgSrl.setRefreshing(false);
                        binding.systemMsgSrl.setEnabled(true);
                        isLoading = false;
                        return;
                    }
                    // 数据总量
                    this.totalCount = systemMsgBean.getTotalCount();

                    // Only the first page carries the newest message, so only it updates the
                    // conversation list entry.
                    if (pageIndex <= 1 && systemMsgBean.getItems() != null
                            && !systemMsgBean.getItems()
                            .isEmpty()) {
                        // 首条消息为最新消息行

                        updateLastMessage(systemMsgBean.getItems()
                                .get(0));
                    }

                    // Page 1 is always taken, and later pages only while the list holds fewer than
                    // totalCount. With totalCount 30 and pageSize 15, two pages fill 30 items, so
                    // a third response ends load-more.
                    if (pageIndex == 1 || this.adapter.getData()
                            .size() < this.totalCount) {
                        addData(systemMsgBean.getItems());
                        // 刷新后重置flag
                        markReadIfPending();
                        // page++
                        pageIndex++;
                        // 加载指示器状态归位
                        binding.systemMsgSrl.setRefreshing(false);
                        binding.systemMsgSrl.setEnabled(true);
                        isLoading = false;
                    } else {
                        adapter.loadMoreEnd();
                        binding.systemMsgSrl.setRefreshing(false);
                        binding.systemMsgSrl.setEnabled(true);
                        isLoading = false;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // pageIndex stays unchanged, so the next load-more retries the same page.
                    adapter.loadMoreFail();
                    binding.systemMsgSrl.setRefreshing(false);
                    binding.systemMsgSrl.setEnabled(true);
                    isLoading = false;
                }, () -> {
                    // 无数据时结束加载更多
                    if (isLoading) {
                        adapter.loadMoreEnd();
                        binding.systemMsgSrl.setRefreshing(false);
                        binding.systemMsgSrl.setEnabled(true);
                        isLoading = false;
                    }
                });
    }

    // 下拉刷新
    private void initRefresh() {
        binding.systemMsgSrl.setOnRefreshListener(this::resetToFirstPage);
        binding.systemMsgSrl.setColorSchemeResources(R.color.main_color_orange);
        // The spinner shows from the start because onCreate calls loadPage right after setup.
        binding.systemMsgSrl.setRefreshing(true);
    }

    // data 填充
    private void initRecyclerView() {
        adapter = new SystemMsgAdapter(new ArrayList<>());
        // 加载更多视图
        adapter.setLoadMoreView(new CustomLoadMoreView(ResUtils.getString(R.string.load_more_view_end)));
        // 布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.systemMsgRv.setLayoutManager(layoutManager);
        // 填充adapter 与 data
        binding.systemMsgRv.setAdapter(adapter);
        //  填充 empty view
        TextView emptyView = new TextView(this);
        emptyView.setText(R.string.data_is_null);
        emptyView.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(17f);
        adapter.setEmptyView(emptyView);

        // Load More Component Event
        adapter.setEnableLoadMore(true);
        adapter.setPreLoadNumber(pageSize);
        adapter.setOnLoadMoreListener(this::loadPage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is reopened with a new intent, the list reloads from page 1.
        resetToFirstPage();
    }
}
