/*
 * Bottom-sheet style date picker popup: a full-width window holding a DateView with complete and
 * cancel buttons. The caller's listener handles complete and then reads the chosen date through
 * getSelectedDate or getSelectedYearMonthDay. Cancel, or releasing a touch above the picker panel,
 * only dismisses.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.widget.pickview.DateView;
import com.solvator.componentuser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DateBottomPopupWindow extends PopupWindow {

    private View contentView;

    private TextView completeView;
    private TextView cancelView;
    private DateView datePicker;

    public DateBottomPopupWindow(Context context, View.OnClickListener onClickListener) {

        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_date, null);

        completeView = contentView.findViewById(R.id.complete);
        cancelView = contentView.findViewById(R.id.cancel);
        datePicker = contentView.findViewById(R.id.timer_picker_widget);
        // The caller decides what complete does, including whether to dismiss; this class does not
        // dismiss on complete.
        completeView.setOnClickListener(onClickListener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the window take key input, so the back key can dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // dismiss when the touch is released above the popup content
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top is in contentView's coordinates, as is event.getY(), so
                // anything above that line counts as outside the panel. For example, with the
                // panel top at 300 px a release at y = 120 dismisses, while a release at 400 does
                // not.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every event that reaches contentView itself, even when
                // the popup is not dismissed.
                return true;
            }
        });

    }

    public String getSelectedDate() {
        return datePicker.getResult();
    }

    public int[] getSelectedYearMonthDay() {
        return datePicker.getYearMonthDay();
    }


    /**
     * The array is passed to DateView unchanged; DateView defines its expected layout.
     */
    public void setPresetDate(int[] preSetDate) {
        datePicker.setPreSetDate(preSetDate);
    }
}
