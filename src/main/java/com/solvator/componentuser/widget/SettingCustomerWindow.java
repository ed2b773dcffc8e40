/*
 * Builds a QMUI bottom sheet from pop_setting_customer with three buttons. The submit and
 * take-photo buttons share the caller's click listener, so the caller must tell them apart by
 * view. Cancel closes the sheet. A tap that ends above the pop_layout panel also closes it.
 */
package com.solvator.componentuser.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.solvator.componentuser.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class SettingCustomerWindow {

    private View contentView;
    private QMUIBottomSheet bottomSheet;
    private Button takePhotoButton;

    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    public SettingCustomerWindow(Context context, View.OnClickListener clickListener) {

        bottomSheet = new QMUIBottomSheet(context);
        contentView =   LayoutInflater.from(context).inflate(R.layout.pop_setting_customer, null);
        takePhotoButton = contentView.findViewById(R.id.btn_take_photo);
        Button submitButton = contentView.findViewById(R.id.btn_submit);
        Button cancelButton = contentView.findViewById(R.id.btn_cancel);

        // The submit button always gets this fixed text, overriding the label in the layout.
        submitButton.setText("400-000-0000");
        cancelButton.setOnClickListener(v -> bottomSheet.dismiss());

        // Both buttons report to the same listener, which can use v.getId() to tell them apart.
        submitButton.setOnClickListener(clickListener);
        takePhotoButton.setOnClickListener(clickListener);
        //点击弹框内容区域以上时关闭
        contentView.setOnTouchListener((v, event) -> {
            View popView = contentView.findViewById(R.id.pop_layout);
            int top = popView.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    bottomSheet.dismiss();
                }
            }
            // Returning true consumes every touch that reaches contentView itself, including ones
            // that don't close the sheet.
            return true;
        });

        bottomSheet.setContentView(contentView);

    }

    public void setTakePhotoText(String text) {
        if (takePhotoButton != null) {
            takePhotoButton.setText(text);
        }
    }

    public void show() {
        if (bottomSheet != null) {
            bottomSheet.show();
        }
    }

}
