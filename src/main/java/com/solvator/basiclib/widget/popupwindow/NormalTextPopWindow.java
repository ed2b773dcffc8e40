/*
 * Shows a full-screen transparent popup with text centred over the activity. It closes itself
 * after POP_SHOW_TIME milliseconds, or at once when the pop_layout area is tapped. Closing is
 * scheduled on a main-looper Handler, so the close runnable runs on the UI thread.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 居中显示一段文字，一段时间后自动关闭
 */

public class NormalTextPopWindow extends PopupWindow{

    /**
     * Auto-close delay in milliseconds. It is public and not final, so a change affects every
     * later show call on all instances.
     */
    public static long POP_SHOW_TIME = 2000;

    private final TextView mTextView;
    private final View mView;
    /**
     * Bound to the main looper, so the close runnable runs on the UI thread whichever thread built
     * the popup.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCloseRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public NormalTextPopWindow(Context context){
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_text,null);
        mTextView = (TextView) mView.findViewById(R.id.text);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchable(true);
        setOutsideTouchable(true);//窗口外能否点击
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        mView.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 在屏幕中央显示文字，POP_SHOW_TIME毫秒后自动关闭
     * @param text
     */
    public void show(String text){
        mTextView.setText(text);
        // The inflation context must be an Activity, because the cast uses it to reach the decor
        // view the popup is centred on.
        showAtLocation(((Activity)mView.getContext()).getWindow().getDecorView(), Gravity.CENTER,0,0);
        // The delay is counted from each show call. Each show call removes any earlier pending
        // close.
        mHandler.removeCallbacks(mCloseRunnable);
        mHandler.postDelayed(mCloseRunnable,POP_SHOW_TIME);
    }

}
