/*
 * Shows a disconnect notice over an activity in one of two states. The prompt state is 300dp wide
 * with a title, divider and reconnect button. The waiting state is 250dp wide with a message and
 * progress indicator. show restores the prompt state each time the popup opens, and pressing
 * reconnect switches to the waiting state before notifying the ReConnectListener. Tapping the
 * pop_layout area dismisses the popup.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class SocketDisconnectPopupWindow extends PopupWindow {

    private final View mRootView;
    private final View mPopupView;
    /**
     * Weak reference to the host activity. Both show and setRootViewWidth read it back, to anchor
     * the popup and to convert the width.
     */
    private WeakReference<Activity> mActivity;
    private final View mTvTitle;
    private final View mTvMessage;
    private final View mIvProgress;
    private final View mDividerLine;
    private final View mBtnReconnect;
    /**
     * Optional. When it is unset, reconnect only changes which views are visible.
     */
    private ReConnectListener listener;

    public SocketDisconnectPopupWindow(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mPopupView = LayoutInflater.from(activity).inflate(R.layout.pop_socket_disconnect, null);
        mRootView = mPopupView.findViewById(R.id.root_view);
        mTvTitle = mPopupView.findViewById(R.id.tv_title);
        mTvMessage = mPopupView.findViewById(R.id.tv_message);
        mIvProgress = mPopupView.findViewById(R.id.iv_progress);
        mDividerLine = mPopupView.findViewById(R.id.divider);
        mBtnReconnect = mPopupView.findViewById(R.id.btn_reconnect);


        setContentView(mPopupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);//窗口外能否点击
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        mPopupView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mBtnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Switches to the waiting state while the popup stays open. It stays in that state
                // until the next show after a dismiss.
                setRootViewWidth(250);
                mTvTitle.setVisibility(View.GONE);
                mDividerLine.setVisibility(View.GONE);
                mBtnReconnect.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.VISIBLE);
                mIvProgress.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onReConnectBtnClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnReConnectListener(ReConnectListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the dp width through DisplayUtils.dip2px with the activity and writes the result into
     * root_view's existing layout params. Nothing changes if the view or its params are missing.
     */
    public void setRootViewWidth(int dpWidth) {
        if (mRootView != null) {
            int pxWidth = DisplayUtils.dip2px(mActivity.get(), dpWidth);
            ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = pxWidth;
                mRootView.setLayoutParams(layoutParams);
            }
        }
    }

    public void show() {
        try {
            // With this guard, a call while the popup is already showing neither resets the state
            // nor opens a second window, so the waiting state survives a repeated show.
            if (!isShowing()) {
                setRootViewWidth(300);
                mTvTitle.setVisibility(View.VISIBLE);
                mDividerLine.setVisibility(View.VISIBLE);
                mBtnReconnect.setVisibility(View.VISIBLE);
                mTvMessage.setVisibility(View.GONE);
                mIvProgress.setVisibility(View.GONE);
                showAtLocation(mActivity.get().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Callback for the reconnect button. It receives the clicked view after the popup has switched
     * to the waiting state.
     */
    public interface ReConnectListener {
        void onReConnectBtnClick(View view);
    }
}
