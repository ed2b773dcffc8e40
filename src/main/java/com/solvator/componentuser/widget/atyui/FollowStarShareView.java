/*
 * Shows a tappable share entry. The whole view opens the app's share screen for logged-in users
 * and sends everyone else to the login route. A click goes through onClick, which checks login
 * state, and then through share. share builds the arguments from the asset URL for the current app
 * version and two string resources.
 */
package com.solvator.componentuser.widget.atyui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.activity.ShareActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FollowStarShareView extends FrameLayout implements View.OnClickListener {

    private boolean shareFlag;
    private Context context;

    public FollowStarShareView(@NonNull Context context) {
        this(context, null);
    }

    private void initView() {
        // With a non-null root, inflate returns that root, so the click listener lands on this
        // FrameLayout itself and the whole area is tappable.
        LayoutInflater.from(context).inflate(R.layout.user_view_followstar_share_layout, this).setOnClickListener(this);
    }

    public void share(boolean shareFlag) {
        try {
            // Any exception thrown while building the URL, reading the strings or starting the
            // share screen is printed and swallowed, so it never propagates out of the click.
            ShareActivity.start(context, UrlManager.getAssetUrl(UserManager.getAppVersionCodeOrDefault()), ResUtils.getString2(R.string.share_appname),
                    ResUtils.getString2(R.string.share_content), "", true, 1, shareFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Logged-out users are routed to login instead of sharing. The click is tracked on both
        // paths, so the early return repeats the tracking call before leaving.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginNoContext();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        share(shareFlag);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public FollowStarShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FollowStarShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be stored before initView is called, because initView inflates through this
        // field.
        this.context = context;
        initView();
    }
}
