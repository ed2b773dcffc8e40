package com.solvator.componentuser.ui.fragment;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.constants.StaticData;
import com.solvator.basiclib.event.RemindNewsEvent;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;
import com.solvator.basiclib.sdkwrap.CustomerWrap;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.FragmentMessageListDB;
import com.solvator.componentuser.ui.activity.OfficialNoticeActivity;
import com.solvator.componentuser.ui.activity.hotActivity.HotActivityActivity;
import com.solvator.componentuser.ui.activity.message.SystemMsgActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息 列表
 */
public class MessageListFragment extends BaseFragment {


    FragmentMessageListDB binding;
    RemindNewsModel remindNews;

    public MessageListFragment(){

    }
    public static MessageListFragment newInstance(){
        return new MessageListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_list, container, false);
        binding.setFragment(this);
        remindNews = StaticData.remindNewsModel;
        refreshBadges();

        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        int inUnReadCount = CustomerWrap.getUnreadCount();
        binding.itemCustomer.setBadger(inUnReadCount);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemindNewsEvent event){
        if (event != null && event.getModel() != null) {
            remindNews = event.getModel();
            refreshBadges();
        }
    }

    private boolean checkLogin(){
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.toLogin();
            getActivity().finish();
            return false;
        }
        return true;
    }

    public void openMessageHome(){
        ActivityRouterHelper.toMessageActivity(getActivity());
    }

    public void openHotActivity() {
        HotActivityActivity.start(getActivity());
    }

    public void openOfficialNotice(){
        OfficialNoticeActivity.start(getActivity());
    }

    public void openRemindA(){
        if (!checkLogin()) {
            return;
        }

        remindNews.setA(0);
        EventBus.getDefault().post(new RemindNewsEvent(remindNews));
        ActivityRouterHelper.toFansRemindActivity(getActivity());
    }

    public void openRemindC(){
        if (!checkLogin()) {
            return;
        }

        remindNews.setC(0);
        EventBus.getDefault().post(new RemindNewsEvent(remindNews));
        ActivityRouterHelper.toReplyRemindActivity(getActivity());
    }

    /**
     * 系统消息
     */
    public void openSystemMessage(){
        if (!checkLogin()) {
            return;
        }

        Intent intent = new Intent(getContext(), SystemMsgActivity.class);
        startActivity(intent);
    }

    private void refreshBadges() {
        if (remindNews == null) {
            return;
        }

        int replyCount = remindNews.getC();
        int remindFans = remindNews.getA();
        remindNews.getM();

        binding.itemReply.setBadger(replyCount);
        binding.itemFans.setBadger(remindFans);
        binding.itemSystemMessage.setBadger(remindNews.getSystemMessage());
    }

    public void clearCustomerBadge(){
        CustomerWrap.openCustomerService();
        binding.itemCustomer.setBadger(0);
    }
}
