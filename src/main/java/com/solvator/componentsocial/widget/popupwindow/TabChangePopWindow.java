/*
 * Shows a full-width drop-down popup with two tabs, hot and dynamic, and reports the choice to an
 * OnTopItemClickListener. The constructor inflates the layout, wires both tabs to one shared click
 * handler and lets a dimmed backdrop view close the popup. showWithSelection places the popup
 * under an anchor view, then highlights the tab whose text equals the given label. Any dismissal
 * goes through the dismiss listener, so the caller gets onDismissPopw after each onItemClick.
 */
package com.solvator.componentsocial.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentsocial.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class   TabChangePopWindow extends PopupWindow {

    private TextView hotTextView, dynamicTextView;

    /**
     * Index 0 is the selected text color and index 1 the unselected one; the constructor and
     * highlightTab choose between them.
     */
    private int[] colors = {
            ResUtils.getColor(R.color.color_FF7241),
            ResUtils.getColor(R.color.color_888888)};

    private OnTopItemClickListener itemClickListener;
    private Activity activity;
    /**
     * 弹出窗口的根视图
     */
    private View contentView;

    public TabChangePopWindow(Activity mContext, OnTopItemClickListener listener) {
        super();
        itemClickListener = listener;
        this.activity = mContext;
        //与布局文件绑定
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_hotordic_change_popup, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);//设置弹出窗体是否可点击
        setOutsideTouchable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0));
        hotTextView = (TextView) contentView.findViewById(R.id.tvHot);
        // The hot tab starts highlighted; showWithSelection later recomputes both tabs from the
        // label it is given.
        hotTextView.setTextColor(colors[0]);
        hotTextView.setBackgroundResource(R.drawable.shape_pop_select_text_bg);
        dynamicTextView = (TextView) contentView.findViewById(R.id.tvDynamic);
        hotTextView.setOnClickListener(clickListener);
        dynamicTextView.setOnClickListener(clickListener);

        View view = contentView.findViewById(R.id.vwBg);
        // Alpha 140 of 255 draws the backdrop's background at about 55% opacity.
        view.getBackground().setAlpha(140);

        view.setOnClickListener(v -> dismiss());

        // Fires on any dismissal, so the listener also hears of closes from the backdrop click and
        // the tab handler's dismiss().
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissAndNotify();
            }
        });
    }

    private void dismissAndNotify() {
        if (itemClickListener != null) {
            itemClickListener.onDismissPopw();
        }
        dismiss();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            String selectTab = "";
            // A view that is neither tab would send an empty label with sort type 0.
            int sortType = 0;
            if (v.getId() == R.id.tvHot) {
                selectTab = hotTextView.getText().toString();
            } else if (v.getId() == R.id.tvDynamic) {
                selectTab = dynamicTextView.getText().toString();
                // The dynamic tab sends sort type 13; the hot tab keeps 0.
                sortType = 13;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(selectTab, sortType);
            }
            // Dismissing after the callback means onItemClick reaches the listener before
            // onDismissPopw.
            dismiss();
            // Reports the click to the Sensors Data analytics SDK once the choice has been
            // handled.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public void showWithSelection(View anchorView, String selectedTab) {
        this.showAsDropDown(anchorView);
        // Matching is on each tab's shown text, so a label equal to neither text leaves both tabs
        // unselected.
        updateSelection(selectedTab);
    }

    private void updateSelection(String selectedTab) {
        highlightTab(hotTextView, selectedTab);
        highlightTab(dynamicTextView, selectedTab);
    }

    private void highlightTab(TextView textView, String selectedTab) {
        if (textView != null && textView.getText().equals(selectedTab)) {
            textView.setTextColor(colors[0]);
            textView.setBackgroundResource(R.drawable.shape_pop_select_text_bg);
        } else {
            textView.setTextColor(colors[1]);
            textView.setBackgroundResource(R.drawable.shape_pop_unselect_text_bg);
        }
    }

    /**
     * onItemClick receives the chosen tab's text and its sort type, 0 for hot or 13 for dynamic;
     * onDismissPopw runs whenever the window closes.
     */
    public interface OnTopItemClickListener {
        void onItemClick(String type, int sortType);

        void onDismissPopw();
    }
}
