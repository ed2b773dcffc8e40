/*
 * Screen that hosts one HotActivityListFragment inside activity_hot_activity_list, with no
 * presenter, EventBus or swipe-back. start() launches it with an explicit intent, and onCreate
 * adds the fragment only on a fresh start.
 */
package com.solvator.componentuser.ui.activity.hotActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.componentuser.R;
import com.solvator.componentuser.ui.fragment.HotActivityListFragment;

public class HotActivityActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HotActivityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        // This layout must contain the message_list_activity_fragment container used in onCreate,
        // or attaching the fragment throws because no view has that id.
        return R.layout.activity_hot_activity_list;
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

        // After recreation the restored fragment is already in the container, so skipping the add
        // prevents a duplicate list from stacking on top.
        if (savedInstanceState != null) {
            return;
        }
        HotActivityListFragment receiveFragment = HotActivityListFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.message_list_activity_fragment, receiveFragment);

        transaction.commit();//提交
    }
}
