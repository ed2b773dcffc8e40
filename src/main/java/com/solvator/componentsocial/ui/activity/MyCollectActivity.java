/*
 * Shows either the user's collected posts or the user's own posts inside a RecommendFragment. The
 * kind comes from type, which is routed in under the key "type". While type is still TYPE_COLLECT,
 * it is instead read from the "CONTENT_PARAMETER" extra that start writes. The header is set up
 * before the fragment, because choosing my blog changes the header title. Every activity result is
 * passed on to the fragment.
 */
package com.solvator.componentsocial.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Route(path = "/social/mycollect", name = "我的微博，我的收藏")
public class MyCollectActivity extends BaseActivity {

    /**
     * Restricts type to the two constants only in source checks. SOURCE retention drops the
     * annotation from the compiled class.
     */
    @IntDef({TYPE_COLLECT, TYPE_MY_BLOG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    @Autowired
    @TYPE
    int type = TYPE_COLLECT;

    //收藏的微博
    public final static int TYPE_COLLECT = 1;
    //我的博客
    public final static int TYPE_MY_BLOG = 2;

    private RecommendFragment recommendFragment;

    private HeaderView headerView;

    private boolean hasFocused = false;

    /**
     * Sends type under CONTENT_PARAMETER rather than "type", so the value is picked up only by the
     * fallback in initFragment.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MyCollectActivity.class);
        starter.putExtra("CONTENT_PARAMETER", type);
        context.startActivity(starter);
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
    protected boolean useEventBus() {
        return false;
    }


    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeaderView();
        initFragment();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            boolean alreadyFocused = hasFocused;
        }
    }


    private void initFragment() {

        // The fallback runs only while type still holds its default, so a routed TYPE_MY_BLOG is
        // never overridden. With start(context, TYPE_MY_BLOG), type stays 1 after routing, and 2
        // is then read from CONTENT_PARAMETER.
        if (type == TYPE_COLLECT) {
            type = getIntent().getIntExtra("CONTENT_PARAMETER", TYPE_COLLECT);
        }
        // Maps type to the list kind passed to the fragment: TYPE_MY_BLOG gives 3 (the user's own
        // posts) and anything else gives 4 (the user's collection). Only my blog changes the header title.
        int collectType = 4;
        if (type == TYPE_MY_BLOG) {
            collectType = 3;
            headerView.setMainTitle(R.string.my_blog);
        }
        recommendFragment = RecommendFragment.Companion.newInstanceWithUserId(collectType, UserManager.getUserId());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment already sits in fragment_container instead of
        // stacking a second one.
        fragmentTransaction.replace(R.id.fragment_container, recommendFragment);
        fragmentTransaction.commit();
    }

    private void initHeaderView() {
        headerView = (HeaderView) findViewById(R.id.head_view);
        headerView.bindActivity(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // recommendFragment is assigned in initFragment during onCreate.
        recommendFragment.onActivityResult(requestCode,resultCode,data);
    }
}
