/*
 * Builds a deprecated popup from the pop_attention_user layout with a title button, a submit
 * button and a cancel button. The caller's listener handles both the title and submit clicks,
 * while cancel only dismisses. The popup fills the screen width, takes focus and uses a
 * translucent black background. It closes when a touch is released above the pop_layout panel.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.solvator.basiclib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Deprecated
public class CommitPopupWindow extends PopupWindow {
    private View mMenuView;
    private Button btn_commit;
    private Button btn_cancel;
    /**
     * Although named title, this is a Button, and it shares the caller's click listener with the
     * submit button.
     */
    private Button title;

    public CommitPopupWindow(Context context, final View.OnClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_attention_user, null);
        title = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        btn_commit = (Button) mMenuView.findViewById(R.id.btn_submit);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The listener is attached as is, so neither the submit nor the title click dismisses the
        // popup here; the listener must do that if needed.
        btn_commit.setOnClickListener(listener);
        title.setOnClickListener(listener);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // 点击弹出框上方区域时关闭
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Top edge of the pop_layout panel. A release with y above it closes the popup;
                // for example, y = 120 against a top of 400 dismisses it.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including presses and
                // moves that do not dismiss.
                return true;
            }
        });

    }

    /**
     * Replaces only the text of the title button; its click listener stays the same.
     */
    public void setTitle(String title_str) {
        title.setText(title_str);
    }

}
