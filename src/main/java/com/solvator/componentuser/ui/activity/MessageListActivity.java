/*
 * Screen registered with ARouter at /user/messageList that hosts a single MessageListFragment
 * inside activity_message_list, with no presenter, no EventBus subscription and swipe-back turned
 * off. Whenever it finishes, it first opens the main screen if FollowMeApp reports that screen is
 * not present, so the user lands there rather than on nothing.
 */
package com.solvator.componentuser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.componentuser.R;
import com.solvator.componentuser.ui.fragment.MessageListFragment;

@Route(path = "/user/messageList", name = "消息列表页面")
public class MessageListActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void finish() {
        // The check happens before super.finish(), so the main screen launch is started while this
        // activity is still alive to serve as its context.
        if(!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this, true);
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // finish() opens the main screen when it is not yet in the task.
        super.onBackPressed();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier MessageListFragment by itself,
        // so returning here keeps a second copy out of the container.
        if (savedInstanceState != null) {
            return;
        }
        MessageListFragment receiveFragment = MessageListFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.message_list_activity_fragment, receiveFragment);
        // commit() schedules the add, so the fragment attaches after onCreate returns rather than
        // immediately.
        transaction.commit();//提交
    }
}
