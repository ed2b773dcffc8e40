package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.constants.StaticData;
import com.solvator.basiclib.event.CustomerUnreadCountMsg;
import com.solvator.basiclib.event.RemindNewsEvent;
import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bell icon with a dot that shows when either the remind counts or the customer-service flag
 * report something unread. A tap opens the message center.
 */
public class MessageIconView extends RelativeLayout implements View.OnClickListener {

    private ImageView icon;

    private Context  context;

    private  RemindNewsModel remindNewsModel;

    private boolean hasRemindNewMsg;

    private boolean hasZhichiNewMsg;

    /**
     * 是否消息拦截
     */
    private  boolean isIntercept;

    public MessageIconView(Context context) {
        this(context, null);
    }

    public MessageIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_message_icon, this);
        icon = (ImageView) inflate.findViewById(R.id.icon);
        // Paired with the unregister in onDetachedFromWindow. Both onEvent handlers depend on this
        // registration.
        EventBus.getDefault().register(this);
        setOnClickListener(this);

        // Starts from the cached model so the dot is right before any event arrives. A null cache
        // leaves the dot untouched.
        remindNewsModel = StaticData.remindNewsModel;

        setData();
    }

    /**
     * The badge lives in the view's tag so later calls reuse it. A newly created badge is shown
     * without text. The count is written only when an existing badge is reused with isText.
     */
    private void setBadge(View view, int count, int margin, boolean isText, boolean isShow) {
        if (context == null) {
            return;
        }
        BadgeView oldBadger = (BadgeView) view.getTag();
        if (!isShow) {
            if (oldBadger != null) {
                oldBadger.hide();
            }
            return;
        }
        if (oldBadger == null) {
            BadgeView badgeView = new BadgeView(context, view);
            badgeView.setBadgePosition(2);
            badgeView.setBadgeMargin(0, margin);
            badgeView.setRadius(2);
            badgeView.show();
            view.setTag(badgeView);
        } else {
            oldBadger.show();
            if (isText) {
                oldBadger.setText(String.valueOf(count));
            }
        }
    }


    private void setData() {
        if (remindNewsModel == null) {
            return;
        }
        // Any positive total shows the dot. For example, c=0, a=2, m=0 and systemMessage=1 give 3,
        // so the dot is shown.
        hasRemindNewMsg = remindNewsModel.getC() + remindNewsModel.getA() + remindNewsModel.getM() + remindNewsModel.getSystemMessage() > 0;
        showBadger();
    }

    private void showBadger() {
        boolean isShowDot = hasRemindNewMsg || hasZhichiNewMsg;
        setBadge(icon, 0, 0, false, isShowDot);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ActivityRouterHelper.openMessageCenter(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so this runs on whichever thread posted the message.
     */
    @Subscribe
    public void onEvent(CustomerUnreadCountMsg msg) {
        hasZhichiNewMsg = msg.hasNewMsg;
        showBadger();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemindNewsEvent event){
        // A null event or model keeps the previous model and badge state.
        if (event==null || event.getModel() == null){
            return;
        }
        remindNewsModel = event.getModel();
        setData();
    }

    public void setWhiteIcon(){
        icon.setImageResource(R.mipmap.icon_bell_stroke);
    }


    /**
     * Sets the icon's image, not the view's background.
     */
    @Override
    public void setBackgroundResource(int resid) {
        icon.setImageResource(resid);
    }

    /**
     * The flag is inverted here. Passing true lets touches reach the children, and passing false
     * makes onInterceptTouchEvent consume them.
     */
    public void setEnable(boolean isIntercept){
        this.isIntercept = !isIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (isIntercept){
            return  true;
        }else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
