/*
 * A full-width drop-down with three labels that switch between the community's hottest, newest and
 * notable views. Tapping a label passes the label's text and an index to the listener: 2 for the
 * newest label, 1 for the hottest and 3 for the notable one. The popup then closes.
 * `showWithSelection` shows the popup below an anchor and then highlights the label whose text
 * matches the given string. Every close goes through the overridden `dismiss`, so the listener's
 * `onDismiss` runs before the window goes away.
 */
package com.solvator.componentsocial.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentsocial.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description: 社区顶部最热、最新、名人 弹窗
 */
public class DropDownPopWindow extends PopupWindow {

    private View contentView;
    private Activity activity;
    private OnTopItemClickListener listener;

    private TextView newTabView;
    private TextView hottestTabView;
    private TextView eliteTabView;

    /**
     * Index 0 is the selected text color and index 1 the unselected one; both are read from
     * resources when the object is created.
     */
    private int[] textColors = {
            ResUtils.getColor(R.color.color_FF7241),
            ResUtils.getColor(R.color.color_888888)
    };

    public DropDownPopWindow(Activity activity, OnTopItemClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_drop_down_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);  //获取焦点
        setTouchable(true);
        setOutsideTouchable(true);
        // The binary literal is 0, a fully transparent color, so only the inflated layout's own
        // backgrounds show.
        ColorDrawable dw = new ColorDrawable(0b0000000);
        setBackgroundDrawable(dw);

        newTabView = (TextView) contentView.findViewById(R.id.tvNew);
        // The newest label starts highlighted; `showWithSelection` restyles all three labels.
        newTabView.setTextColor(textColors[0]);
        newTabView.setBackgroundResource(R.drawable.shape_pop_select_text_bg);
        hottestTabView = (TextView) contentView.findViewById(R.id.tvHottest);
        eliteTabView = (TextView) contentView.findViewById(R.id.tvElite);

        newTabView.setOnClickListener(tabClickListener);
        hottestTabView.setOnClickListener(tabClickListener);
        eliteTabView.setOnClickListener(tabClickListener);

        View bgView = contentView.findViewById(R.id.vwBg);
        // Alpha 140 out of 255 makes the backdrop partly see-through, and tapping the backdrop
        // closes the popup.
        bgView.getBackground().setAlpha(140);
        bgView.setOnClickListener(v -> dismiss());
    }

    /**
     * The label's text is compared with `selectedText`. On a match the label gets the selected
     * color and background; any other label gets the unselected ones.
     */
    private void applyTabStyle(TextView tabView, String selectedText) {
        if (tabView != null && tabView.getText().equals(selectedText)) {
            tabView.setTextColor(textColors[0]);
            tabView.setBackgroundResource(R.drawable.shape_pop_select_text_bg);
        } else {
            tabView.setTextColor(textColors[1]);
            tabView.setBackgroundResource(R.drawable.shape_pop_unselect_text_bg);
        }
    }

    View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            String showTitle = "";
            // 1 is the default, which covers the hottest label; for example, tapping the notable
            // label reports (its text, 3).
            int tabIndex = 1;
            if (v.getId() == R.id.tvNew) {
                showTitle = newTabView.getText().toString();
                tabIndex = 2;
            } else if (v.getId() == R.id.tvHottest) {
                showTitle = hottestTabView.getText().toString();
            } else if (v.getId() == R.id.tvElite) {
                showTitle = eliteTabView.getText().toString();
                tabIndex = 3;
            }

            if (listener != null)
                listener.onItemClick(showTitle, tabIndex);
            // Closing after the listener call means `onItemClick` always comes before `onDismiss`.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void refreshTabStyles(String selectedText) {
        applyTabStyle(newTabView, selectedText);
        applyTabStyle(hottestTabView, selectedText);
        applyTabStyle(eliteTabView, selectedText);
    }

    @Override
    public void dismiss() {
        if (listener != null)
            listener.onDismiss();
        super.dismiss();
    }

    /**
     * 在锚点下方展示，并刷新选中项样式
     */
    public void showWithSelection(View parent, String selectedText) {
        // The popup is shown first and the labels are restyled afterwards, so the highlight always
        // reflects the latest `selectedText`.
        showAsDropDown(parent);
        refreshTabStyles(selectedText);
    }

    /**
     * @Description: 顶部选项点击监听
     */
    public interface OnTopItemClickListener {
        void onItemClick(String tab, int tabIdx);

        void onDismiss();
    }

}
