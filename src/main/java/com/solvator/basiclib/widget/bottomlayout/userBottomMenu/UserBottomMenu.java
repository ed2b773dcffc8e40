/*
 * A bottom bar for a user profile offers a private-letter button and a follow toggle, plus a
 * follow-trading button when the trader layout is used. setUserModel must run first: it picks and
 * inflates the layout, wires the click listeners and builds the unfollow confirmation popup, and
 * until then there are no views to click. A follow change is shown in the UI at once and then sent
 * to the server. On failure it is rolled back; on success it is announced through an EventBus
 * event and a local broadcast. The view subscribes to that same event from construction until it
 * is detached, so any bar showing the same user id stays in step.
 */
package com.solvator.basiclib.widget.bottomlayout.userBottomMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.event.AttentionUser;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.widget.button.FollowEditButton;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserBottomMenu extends LinearLayout implements View.OnClickListener {

    public static final String TAG = UserBottomMenu.class.getSimpleName();

    private Context mContext;
    /**
     * 用户是否被关注过
     */
    private boolean isAttention;
    /**
     * Set by either setUserModel overload; click handling, attentionUser and setFollowEditStatus
     * rely on it being non-null.
     */
    private UserModel userModel;
    /**
     * 当前界面的判别值
     */
    private final long currentViewJudgeTAG = System.currentTimeMillis();

    /**
     * Both layouts must contain these ids; isTraderLayout resolves them again on every inflation.
     */
    private ViewGroup privateLetter, attention;
    private ImageView attentionImage;
    private TextView attentionTextView;
    /**
     * Present only in the trader layout and null otherwise, so every method that uses it checks
     * for null first.
     */
    private FollowEditButton followEditButton;
    /**
     * Kept so that a follow button created by a later inflation gets an index that was set earlier
     * through setAccountIndex.
     */
    private int accountIndex;

    /**
     * 取消关注弹窗
     */
    private CommitPopupWindow mAttentionWindow;

    /**
     * 是否通过昵称获取的数据
     */
    private boolean isGetByNickName = false;

    public UserBottomMenu(Context context) {
        this(context, null);
    }

    public UserBottomMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // From here on, onEvent receives AttentionUser events.
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates either the trader bar, which has the follow-trading button, or the plain user bar
     * into this view and binds the views both share; both setUserModel overloads call it.
     */
    private void isTraderLayout(boolean isTrader) {

        if (null == mContext) {
            return;
        }
        // A second call replaces the bar inflated before rather than adding a copy after it.
        removeAllViews();
        View view;
        if (isTrader) {
            // With this view as root, the inflated layout is attached and the returned view is
            // this view, so the lookups search the new children.
            view = LayoutInflater.from(mContext).inflate(R.layout.view_menu_trader_bottom_menu, this);
            privateLetter = (ViewGroup) view.findViewById(R.id.private_letter);
            attention = (ViewGroup) view.findViewById(R.id.attention);
            attentionImage = (ImageView) view.findViewById(R.id.attention_image);
            attentionTextView = (TextView) view.findViewById(R.id.attention_text);

            followEditButton = (FollowEditButton) view.findViewById(R.id.follow_edit_button);
            followEditButton.setAccountIndex(accountIndex);
            // Keeps the button background fixed, so follow-status updates change only its text.
            followEditButton.setCanChangeBackgound(false);
        } else {
            // Cleared so that calls aimed at the follow button of an earlier trader layout are
            // skipped.
            followEditButton = null;
            view = LayoutInflater.from(mContext).inflate(R.layout.view_menu_user_bottom_menu, this);
            privateLetter = (ViewGroup) view.findViewById(R.id.private_letter);
            attention = (ViewGroup) view.findViewById(R.id.attention);
            attentionImage = (ImageView) view.findViewById(R.id.attention_image);
            attentionTextView = (TextView) view.findViewById(R.id.attention_text);
        }

        privateLetter.setOnClickListener(this);
        attention.setOnClickListener(this);

        // A new popup is built on each inflation; its submit button triggers the unfollow through
        // itemsOnClick.
        mAttentionWindow = new CommitPopupWindow(mContext, itemsOnClick);
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The popup closes whichever button was pressed, before the choice is handled.
            if (mAttentionWindow != null && mAttentionWindow.isShowing()) {
                mAttentionWindow.dismiss();
            }
            // Only the submit button unfollows: the popup is shown only while isAttention is true,
            // so attentionUser flips it to false.
            if (v.getId() == R.id.btn_submit) {
                attentionUser();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Applies the new follow state before the server answers, so the icon changes at once. For
     * example, followed (true) becomes false and shows the follow icon, and a failure restores
     * true and the tick icon.
     */
    private void attentionUser() {

        isAttention = !isAttention;
        setAttentionStatus(isAttention);
        // userModel is non-null here, because both paths that lead here start from onClick after
        // its null check.
        new MicroBlogBusinessImpl().attentionUser(mContext, userModel.getId(), new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.getDefault().post(new NotifyOpenNotificationEvent(ResUtils.getString2(R.string.notify_attention_success), "last_noti_time_attention"));
                int userId = userModel.getId();
                // This view's own onEvent also receives this event and applies the same state
                // again.
                EventBus.getDefault().post(new AttentionUser(userId + "", isAttention));
                Intent intent = new Intent();
                intent.putExtra("CONTENT_PARAMETER", userId);
                intent.putExtra("CONTENT_PARAMETER_2", isAttention);
                intent.setAction("com.followMe.followMe.blog.attention");
                // Tags the broadcast with this instance's creation time in milliseconds, which
                // stays fixed for the life of the view.
                intent.putExtra("CONTENT_PARAMETER_8", currentViewJudgeTAG);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }

            @Override
            public void onFail(Throwable e) {
                // Reverts the optimistic toggle; no event or broadcast is sent.
                isAttention = !isAttention;
                setAttentionStatus(isAttention);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Returns a fresh snapshot of the shown user id and follow state, or null before a model is
     * set.
     */
    public AttentionUser getAttention() {
        if (null == userModel) {
            return null;
        }
        return new AttentionUser(userModel.getId() + "", isAttention);
    }

    public void dismissFollowChooser() {
    }

    /**
     * The trader layout is used when the user type is 1, unless the account info reports a
     * non-trader account type, which forces the plain layout. userModel must be non-null, because
     * getUserType is called on it before any check.
     */
    public void setUserModel(UserModel userModel, boolean isGetByNickName) {
        this.isGetByNickName = isGetByNickName;
        this.userModel = userModel;
        int userModelType = userModel.getUserType();
        boolean isTrader = userModelType == 1;

        if (null != userModel.getAccountInfo() && UserManager.isNonTraderAccountType(userModel.getAccountInfo().getAccountType())) {
            isTraderLayout(false);

        } else {
            isTraderLayout(isTrader);
        }

        if (null != userModel && null != followEditButton) {
            followEditButton.setTraderID(userModel.getId());
            if (this.mContext instanceof Activity) {
                followEditButton.bindActivity((Activity) mContext);
            }
        }

        // A true follow state already held by this view, for example from an earlier
        // setIsAttention or event, is copied into the new model; a false state is not copied.
        if (this.isAttention) {
            userModel.setIsAttention(this.isAttention);
        }

        // Only models fetched by nickname set the follow icon here; otherwise the icon keeps its
        // layout default until setIsAttention or an event arrives.
        if (isGetByNickName) {
            setIsAttention(userModel.isAttention());
        }
    }

    /**
     * Works like the other overload, but the layout type comes from userModelType and this view's
     * current follow state is not copied into the model.
     */
    public void setUserModel(UserModel userModel, int userModelType, boolean isGetByNickName) {
        this.isGetByNickName = isGetByNickName;
        this.userModel = userModel;
        boolean isTrader = userModelType == 1;

        if (null != userModel.getAccountInfo() && UserManager.isNonTraderAccountType(userModel.getAccountInfo().getAccountType())) {
            isTraderLayout(false);
        } else {
            isTraderLayout(isTrader);
        }

        if (null != userModel && null != followEditButton) {
            followEditButton.setTraderID(userModel.getId());
            if (this.mContext instanceof Activity) {
                followEditButton.bindActivity((Activity) mContext);
            }
        }
        if (isGetByNickName && null != userModel) {
            setIsAttention(userModel.isAttention());
        }
    }

    /**
     * 设置关注状态
     */
    public void setIsAttention(Boolean isAttention) {
        // Keeps the model, the field and the icon in step; the argument must not be null, because
        // it is unboxed into the field.
        if (null != userModel) {
            userModel.setIsAttention(isAttention);
        }
        this.isAttention = isAttention;
        setAttentionStatus(isAttention);
    }

    /**
     * Stored for a follow button inflated later, and passed to the current one if there is one.
     */
    public void setAccountIndex(int accountIndex) {
        this.accountIndex = accountIndex;
        if (followEditButton != null) {
            followEditButton.setAccountIndex(accountIndex);
        }
    }

    /**
     * Passes isLocality false, so the button records type, broker id and nickname without
     * restyling, and the text is set here instead: follow_modify when editing, follow otherwise.
     * Broker id -1 is sent when the model has no account info.
     */
    public void setFollowEditStatus(boolean isEditFollow) {
        if (null != followEditButton) {
            int followText = isEditFollow ? R.string.follow_modify : R.string.follow;
            if (null != userModel.getAccountInfo()) {
                followEditButton.setFollowType(isEditFollow ? 1 : 0, false, userModel.getAccountInfo().getBrokerId(), userModel.getNickName());
            } else {
                followEditButton.setFollowType(isEditFollow ? 1 : 0, false, -1, userModel.getNickName());
            }
            followEditButton.setText(followText);
        }
    }

    /**
     * Retargets the follow button from a FollowModel, overriding its trader id and account index.
     * The text is edit_follow_new when already following and free_subscribe otherwise; in the
     * plain layout nothing happens.
     */
    public void setFollowModel(FollowModel f, boolean isFollow) {
        if (null == followEditButton) {
            return;
        }
        followEditButton.setAccountIndex(f.getAccountCurrentIndex());
        followEditButton.setTraderID(f.getTraderUserId());
        int followText = isFollow ? R.string.edit_follow_new : R.string.free_subscribe;
        followEditButton.setFollowType(isFollow ? 1 : 0, false, f.getBrokerId(), f.getNickName());
        followEditButton.setText(followText);
    }

    /**
     * Maps followed to status 0 and not followed to status 1; this overload never produces status
     * 2.
     */
    private void setAttentionStatus(boolean isAttention) {
        setAttentionStatus(!isAttention ? 1 : 0);
    }

    /**
     * Status 0 shows the tick and cancel-attention text, 1 the follow icon and text, and 2 the
     * mutual icon; any other value falls back to the follow icon and text.
     */
    private void setAttentionStatus(int attentionStatus) {

        int attention = R.mipmap.followme_v2_trader_icon_attention;
        int attentionText = R.string.activity_trader_detail_attention;

        if (attentionStatus == 0) {
            attention = R.mipmap.followme_v2_trader_icon_tick;
            attentionText = R.string.cancel_attention;
        } else if (attentionStatus == 1) {
            attention = R.mipmap.followme_v2_trader_icon_attention;
            attentionText = R.string.activity_trader_detail_attention;
        } else if (attentionStatus == 2) {
            attention = R.mipmap.followme_v2_trader_icon_mutual;
            attentionText = R.string.attention;
        }
        // The null checks let this run before any layout is inflated, for example from onEvent or
        // setIsAttention.
        if (null != attentionImage) {
            attentionImage.setImageResource(attention);
        }
        if (null != attentionTextView) {
            attentionTextView.setText(attentionText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends EventBus delivery to this view once it leaves the window.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picks up follow changes for the shown user from any poster, comparing ids as strings; for
     * example, model id 42 matches event user id "42".
     */
    @Subscribe
    public void onEvent(AttentionUser attention) {
        if (null == attention) {
            return;
        }
        if (null != userModel && String.valueOf(userModel.getId()).equals(attention.getUserId())) {
            isAttention = attention.isAttention();
            setAttentionStatus(isAttention);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Each branch reports the click to the analytics helper once before returning.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginNoContext();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (null == userModel) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Opens the post composer prefilled with "@" and the nickname.
        if (view == privateLetter) {
            ActivityRouterHelper.openSendBlogDefault(mContext, "@" + userModel.getNickName());
        } else if (view == attention) {
            // The follow button reacts only when the model came from a nickname lookup: following
            // happens at once, while unfollowing needs confirmation in the popup.
            if (this.isGetByNickName) {
                if (isAttention) {
                    mAttentionWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
                } else {
                    attentionUser();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
