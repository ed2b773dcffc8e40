/*
 * A follow/unfollow button for one target user. A click sends a signed-out user to login, asks a
 * following user to confirm in a bottom popup, and otherwise toggles at once. Callers pick the
 * user with setUserAttention, which also restyles the button. toggleAttention sends the request
 * through a business object shared by every instance; on success it flips the local state, posts
 * EventBus events, shows a short prompt and reports the new state to the optional callback. The
 * hosting Context must implement LifecycleProvider, because the request casts it to one.
 */
package com.solvator.componentsocial.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.event.AttentionUser;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.net.SocialMicroBlogBusiness;
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class AttentionButton extends AppCompatButton implements View.OnClickListener {

    public static final String TAG = "AttentionButton";


    /**
     * Static, so one business object serves every button.
     */
    private static SocialMicroBlogBusiness microBlogBusiness = new SocialMicroBlogBusinessImpl();

    /**
     * Whether the current user follows userId. It picks the click branch and the styling, and it
     * flips only after a successful request.
     */
    private boolean isAttention = false;

    /**
     * Target of the request. It stays 0 until setUserAttention is called, so call that before the
     * button can be clicked.
     */
    private int userId;

    private Context context;

    private CommitPopupWindow commitPopupWindow;

    private PromptPopupWindow promptPopupWindow;

    private AttentionButton.OnOperateAttentionCallback operateAttentionCallback;


    /**
     * Runs when the user confirms in the popup that onClick created, and dismisses it before
     * sending the toggle. It reads the commitPopupWindow field, which onClick replaces on each
     * click, so it dismisses the latest popup.
     */
    private View.OnClickListener confirmClickListener = v -> {
        commitPopupWindow.dismiss();
        toggleAttention();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };


    public OnOperateAttentionCallback getOnOperateAttentionCallback() {
        return operateAttentionCallback;
    }

    public void setOnOperateAttentionCallback(OnOperateAttentionCallback operateAttentionCallback) {
        this.operateAttentionCallback = operateAttentionCallback;
    }

    /**
     * Receives the new state after each successful toggle: true means the user is now followed.
     */
    public interface OnOperateAttentionCallback {
        void onOperateAttentionCallback(boolean focusHe);
    }


    public AttentionButton(Context context) {
        this(context, null);

    }

    public AttentionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Registers this view as its own click listener and builds the prompt popup once; every
     * success or failure message reuses it.
     */
    private void initPopupWindow(Context context) {
        setOnClickListener(this);

        promptPopupWindow = new PromptPopupWindow(context);
        promptPopupWindow.setPromptText(context.getString(R.string.send), true);


    }

    public AttentionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initPopupWindow(context);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (UserManager.isLoggedIn()) {

            // Only unfollowing needs confirmation, so the request waits for confirmClickListener.
            if (isAttention) {
                commitPopupWindow = new CommitPopupWindow(context, confirmClickListener);
                commitPopupWindow.showAtLocation(this, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            } else {
                toggleAttention();
            }
        } else {
            ActivityRouterHelper.toLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setUserAttention(int userId, boolean attention) {
        this.userId = userId;
        setIsAttention(attention);
    }

    /**
     * Sets the flag and restyles without any network call, so callers can mirror server data.
     * Following shows the cancel text with a color state list; not following shows the add text in
     * plain white.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;

        int text = isAttention ? R.string.cancel_attention : R.string.activity_trader_detail_attention_add;
        int background = isAttention ? R.drawable.selector_manage_follow_button : R.drawable.selector_follow_button;


        setText(text);
        setBackgroundResource(background);
        if (isAttention) {
            setTextColor(getResources().getColorStateList(R.color.color_manage_follow_button));
        } else {
            setTextColor(getResources().getColor(R.color.white));
        }

    }


    @SuppressLint("CheckResult")
    private void toggleAttention() {

        // The Context is cast to LifecycleProvider, so a host that doesn't implement it throws
        // ClassCastException here. isAttention is flipped only inside the success consumer.
        microBlogBusiness.addOrCancelAttention((LifecycleProvider) context, userId)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        // Posted before the flip, so !isAttention is the new state. Example: from
                        // not following, the event carries true, the flag becomes true, the
                        // success prompt is chosen and the notification event is posted.
                        EventBus.getDefault().post(new AttentionUser(String.valueOf(userId), !isAttention));
                        setIsAttention(!isAttention);
                        int prompt = isAttention ? R.string.attention_success : R.string.cancel_attention_success;
                        // Only a new follow posts the notification event; unfollowing doesn't.
                        if (isAttention) {
                            EventBus.getDefault().post(new NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success), "last_noti_time_attention"));
                        }
                        promptPopupWindow.setPromptText(context.getString(prompt), false);
                        promptPopupWindow.closeLater(1);

                        if (operateAttentionCallback != null) {
                            operateAttentionCallback.onOperateAttentionCallback(isAttention);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure isAttention and the styling stay as they were; only the
                        // failure prompt is shown.
                        throwable.printStackTrace();
                        promptPopupWindow.setPromptText(context.getString(R.string.attention_fail), false);
                        promptPopupWindow.closeLater(1);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
