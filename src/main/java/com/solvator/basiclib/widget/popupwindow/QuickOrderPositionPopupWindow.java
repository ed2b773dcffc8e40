/*
 * Shows a full-screen translucent result popup after a quick-order or quick-close setting is
 * saved. The constructor inflates the layout and fills the title from a placeholder string with
 * the chosen action name. By default it hides the top text and both position rows. When isOrder is
 * true and the activity's simple class name contains SettingActivity, it shows the top text and
 * hides the title, description and close icon instead. show centres the popup over the activity
 * held by the weak reference.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * 快速下单/快速平仓设置结果弹窗
 */
public class QuickOrderPositionPopupWindow extends PopupWindow {
    /**
     * Held weakly so the popup does not keep the activity alive. show reads it back, so the
     * activity must still exist when show is called.
     */
    private WeakReference<Activity> mActivity;
    private final View mPopupView;

    public QuickOrderPositionPopupWindow(Activity activity, boolean isOrder){
        mActivity = new WeakReference<>(activity);
        mPopupView = LayoutInflater.from(activity).inflate(R.layout.pop_quick_order_position,null);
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

        TextView tv_title = mPopupView.findViewById(R.id.tv_title);
        TextView tv_top = mPopupView.findViewById(R.id.tv_top);
        View ll_position1= mPopupView.findViewById(R.id.ll_position1);
        View ll_position2= mPopupView.findViewById(R.id.ll_position2);
        TextView tv_desc= mPopupView.findViewById(R.id.tv_desc);
        ImageView iv_close= mPopupView.findViewById(R.id.iv_close);
        // The isShowing check makes a tap on the close icon do nothing once the popup is no longer
        // shown.
        mPopupView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isShowing()){
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // For example, isOrder true formats placeholder_setting_success with the fast_order
        // string, and false formats it with fast_close.
        String title = activity.getString(R.string.placeholder_setting_success, isOrder?activity.getString(R.string.fast_order):activity.getString(R.string.fast_close));
        tv_title.setText(title);

        tv_top.setVisibility(View.GONE);
        ll_position1.setVisibility(View.GONE);
        ll_position2.setVisibility(View.GONE);

        //设置页的快速下单显示不一样
        if (isOrder && activity.getClass().getSimpleName().contains("SettingActivity")){
            tv_top.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }

    }

    public void show(){
        showAtLocation(mActivity.get().getWindow().getDecorView(), Gravity.CENTER,0,0);
    }

}
