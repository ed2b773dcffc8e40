/*
 * Screen that shows an OfficialListFragment, reusing the activity_message_list layout and its
 * fragment container. It has no presenter, no EventBus subscription and swipe-back turned off.
 * start() opens it with an explicit intent from any given context.
 */
package com.solvator.componentuser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.componentuser.R;
import com.solvator.componentuser.ui.fragment.officalNotice.OfficialListFragment;

public class OfficialNoticeActivity extends BaseActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, OfficialNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        // The layout is shared with the message list screen, and the transaction in onCreate
        // depends on it providing the message_list_activity_fragment container.
        return R.layout.activity_message_list;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OfficialListFragment receiveFragment = OfficialListFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.message_list_activity_fragment, receiveFragment);

        // The commit is scheduled rather than run at once, so the list fragment is not yet
        // attached when onCreate returns.
        transaction.commit();//提交
    }
}
