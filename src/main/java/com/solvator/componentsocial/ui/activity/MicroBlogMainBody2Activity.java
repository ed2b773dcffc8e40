/*
 * Shows one micro-blog post by hosting a SocialDetailFragment. onCreate turns on hardware
 * acceleration and then resolves blogId. When neither a positive id nor a model arrived, blogId
 * comes from the intent's link or a string extra. The routed values are then handed to the
 * fragment. onNewIntent keeps that same fragment and reloads it with the newly resolved id. Both
 * finish and back open the main screen first whenever FollowMeApp reports that it is not present.
 */
package com.solvator.componentsocial.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel;
import com.solvator.componentsocial.ui.fragment.socialDetail.SocialDetailFragment;

@Route(path = "/social/microblog", name = "微博详情展示页面")
public class MicroBlogMainBody2Activity extends BaseActivity {
    public static final String TAG = "MicroBlogMainBody2Activity";

    @Autowired
    boolean isSeeComment;

    @Autowired
    int blogId = -1;

    @Autowired
    BlogItemViewModel blogModel;

    @Autowired
    String searchKey;
    @Autowired
    int operateShowType;
    private SocialDetailFragment detailFragment;
    /**
     * Parses the string Build.VERSION.SDK into an API level. A value that does not parse is
     * logged, and 0 is returned.
     */
    public static int getSdkVersion() {
        int sdkVersion = 0;

        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return sdkVersion;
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
        return R.layout.activity_micro_blog_main_body_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From level 14 the window gets the hardware-acceleration flag. Passing the same value as
        // flag and mask changes only that bit.
        if (getSdkVersion() >= 14) {
            int mWindowFlag = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
            getWindow().setFlags(mWindowFlag, mWindowFlag);
        }
        // Must run before the fragment is built, because the fragment receives blogId.
        parseBlogId();

        detailFragment = SocialDetailFragment.Companion.newInstance(blogModel,searchKey,operateShowType,isSeeComment,blogId);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_micro_blog_all_item_root, detailFragment).commit();
    }


    @Override
    public void finish() {
        if(!FollowMeApp.isContainsMainFragmentActivity()){
            FollowMeApp.toMainFragmentActivity(this,true);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if(!FollowMeApp.isContainsMainFragmentActivity()){
            FollowMeApp.toMainFragmentActivity(this,true);
        }
        super.onBackPressed();
    }

    /**
     * Runs only when no positive id and no model came in. A link with an empty mid falls through
     * to id, so ?id=42 gives blogId 42. Without link data, the string extra CONTENT_PARAMETER_4 is
     * parsed instead. A missing or non-numeric value throws NumberFormatException, which is
     * caught, so blogId keeps its earlier value.
     */
    private void parseBlogId() {
        Intent intent = getIntent();

        if (blogId <= 0 && blogModel == null) {
            String tmpIdStr;
            Uri data = intent.getData();

            try {
                if (data != null) {
                    tmpIdStr = data.getQueryParameter("mid");
                    if (TextUtils.isEmpty(tmpIdStr)) {
                        tmpIdStr = data.getQueryParameter("id");
                    }
                    if (TextUtils.isEmpty(tmpIdStr)) {
                        tmpIdStr = data.getQueryParameter("weiboid");
                    }
                    blogId = Integer.parseInt(tmpIdStr);
                } else {
                    blogId = Integer.parseInt(intent.getStringExtra("CONTENT_PARAMETER_4"));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The injection and parseBlogId below both read getIntent, so the new intent has to be
        // installed first.
        setIntent(intent);
        // Re-reads the routed extras from the new intent. Absent int and boolean extras keep the
        // current field values, while blogModel and searchKey become null. blogId is reset first so
        // that an id from the new intent or its link is used.
        blogId = -1;
        ARouter.getInstance().inject(this);
        parseBlogId();
        // The fragment created in onCreate is reused rather than replaced.
        detailFragment.setBlogIdAndReload(blogId);
    }
}
