/*
 * A text button opens the follow-trading settings screen for one trader account, passing trader
 * id, account index, broker id, nickname and whether an existing follow is being edited. Its label
 * switches between a subscribe text and an edit-follow text. The switch comes either from
 * setFollowType calls or from local broadcasts that announce a follow status change for the same
 * trader id and account index. The broadcast receiver is registered at construction, registered
 * again on every attach and removed on detach.
 */
package com.solvator.basiclib.widget.button;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Deprecated
public class FollowEditButton extends AppCompatTextView {

    /**
     * -1 means unknown; a click then derives it from the label.
     */
    private int followType = -1;
    private long traderID;
    /**
     * When false, status changes swap only the label and leave the background and text colour as
     * they are.
     */
    private boolean isCanChangeBackgound = true;
    private int accountIndex;
    private String nickname;
    private int brokerId;

    private Context context;

    /**
     * Matches on trader id, with the long cast to int, and on account index. For example, a button
     * for trader 1234 on account index 2 switches to the edit label on a broadcast carrying 1234,
     * index 2 and status true. Missing extras read as -1 and false.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int traderId = intent.getIntExtra("CONTENT_PARAMETER", -1);
            boolean isStatus = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);
            int accountIndex = intent.getIntExtra("CONTENT_PARAMETER_8", -1);
            if ((int) traderID == traderId && FollowEditButton.this.accountIndex == accountIndex) {
                setFollowType(isStatus);
            }
        }
    };

    public FollowEditButton(Context context) {
        super(context);
        initData(context);
    }

    public FollowEditButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public FollowEditButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    /**
     * 初始化数据信息
     */
    private void initData(Context context) {
        // Every constructor comes here to set the click handler and register for follow status
        // changes.
        this.context = context;
        setOnClickListener(btnClickListener);
        IntentFilter intentFilter = new IntentFilter("com.followMe.followMe.trader.follow.status.change");
        // Registered with the construction context; the receiver is removed on detach and
        // registered again on attach.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
    }

    private OnClickListener btnClickListener = new OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // A logged-out user is sent to login and no trader screen opens.
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginNoContext();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // A view tag, when present, must be an Integer; it overrides followType.
            if (null != view.getTag()) {
                followType = (Integer) view.getTag();
            }
            if (-1 == followType) {
                if (getText().toString().equals(context.getString(R.string.free_subscribe))) {
                    followType = 0;
                } else {
                    followType = 1;
                }
            }
            // Edit mode depends on the current label alone: any text other than free_subscribe
            // opens the screen for editing.
            boolean isEdit = !getText().toString().equals(context.getString(R.string.free_subscribe));
            toFollowActivity(isEdit, traderID);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Both container parts open the follow screen in non-edit mode.
     */
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.container_part1) {
                toFollowActivity(false, traderID);

            } else if (i == R.id.container_part2) {
                toFollowActivity(false, traderID);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * 设置是否可以改变背景状态（默认为可以改变）
     */
    public void setCanChangeBackgound(boolean isCanChangeBackgound) {
        this.isCanChangeBackgound = isCanChangeBackgound;
    }

    public boolean isCanChangeBackgound() {
        return isCanChangeBackgound;
    }

    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
    }

    public void setFollowType(int followType, int brokerId, String nickname) {
        setFollowType(followType, true, brokerId, nickname);
    }

    public void setTraderID(long traderID) {
        this.traderID = traderID;
    }

    /**
     * followType 1 means edit. With isLocality false, only the values are stored and the label is
     * left for the caller to set.
     */
    public void setFollowType(int followType, boolean isLocality, int brokerId, String nickname) {
        this.followType = followType;
        this.brokerId = brokerId;
        this.nickname = nickname;
        if (isLocality) {
            setFollowType(followType == 1);
        }
    }

    /**
     * Sets the label for edit or subscribe; background and text colour change only while
     * isCanChangeBackgound is true.
     */
    private void setFollowType(boolean isEdit) {
        if (isCanChangeBackgound) {
            if (isEdit) {
                this.setText(R.string.edit_follow_new);
                this.setBackgroundResource(R.drawable.selector_manage_follow_button);
                this.setTextColor(getResources().getColorStateList(R.color.color_manage_follow_button));

            } else {
                this.setText(R.string.free_subscribe);
                this.setBackgroundResource(R.drawable.selector_follow_button);
                this.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            if (isEdit) {
                this.setText(R.string.edit_follow_new);
            } else {
                this.setText(R.string.free_subscribe);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first drops the registration made in initData or on an earlier attach, so
        // the receiver is held once and each broadcast is handled once.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.unregisterReceiver(broadcastReceiver);
        manager.registerReceiver(broadcastReceiver,
                new IntentFilter("com.followMe.followMe.trader.follow.status.change"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any exception from unregistering is ignored, so detaching finishes.
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * The trader id is narrowed to int for the model, so ids outside the int range wrap around.
     */
    private void toFollowActivity(boolean isEdit, long traderId) {
        Bundle bundle = new Bundle();
        TraderModelV2 traderModelV2 = new TraderModelV2();
        traderModelV2.setUserId((int) traderId);
        traderModelV2.setAccountCurrentIndex(accountIndex);
        traderModelV2.setBrokerId(brokerId);
        traderModelV2.setNickName(nickname);
        bundle.putSerializable("model", traderModelV2);
        bundle.putBoolean("isEditable", isEdit);
        ActivityRouterHelper.openSetFollow(context, bundle);
    }


    public void bindActivity(Activity activity) {

    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
