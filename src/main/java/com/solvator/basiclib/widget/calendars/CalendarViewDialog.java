/*
 * Shows a dialog pinned to the bottom of the screen, listing months in a RecyclerView from the
 * current month through December of the last of maxYear years. A confirm button reports the
 * adapter's selected date. Limits set before onCreate wait in fields until the adapter is built,
 * and limits set later go straight to it. Confirm and root-view clicks dismiss through
 * Activity.runOnUiThread, so the context must be an Activity.
 */
package com.solvator.basiclib.widget.calendars;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.databinding.DialogCalendarviewLayoutBinding;
import com.solvator.basiclib.widget.calendars.adapter.CalendarListAdapter;
import com.solvator.basiclib.widget.calendars.model.CalendarModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarViewDialog extends Dialog implements View.OnClickListener {
    /**
     * Count of calendar years, with the current partial year counted as the first.
     */
    private int maxYear; //从当前年月起显示的年数
    private DialogCalendarviewLayoutBinding mDataBinding;
    private Context mContext;
    private Calendar mCalendar = Calendar.getInstance();
    private CalendarListAdapter mAdapter;
    private long mLimitSmallDay = -1;
    private long mLimitBigDay = -1;

    public CalendarViewDialog(@NonNull Context context, int year) {
        this(context, R.style.transparentDialog, year);
    }

    private void initAdapter() {
        List<CalendarModel> calendarModels = new ArrayList<>();
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        // The first pass starts at the current zero-based month and later passes start at January.
        // Example: maxYear 2 in October gives October to December plus 12 months, 15 models, each
        // on day 1. maxYear 0 or less gives an empty list.
        for (int i = 0; i < maxYear; i++) {
            for (int j = month; j < 12; j++) {
                CalendarModel calendarModel = new CalendarModel(year, j, 1);
                calendarModels.add(calendarModel);
            }
            year++;
            month = 0;
        }
        mAdapter = new CalendarListAdapter(calendarModels);
        // The lower limit is passed only when set; the upper limit is always passed, including -1.
        if (mLimitSmallDay != -1) {
            mAdapter.setLimitSmallDay(mLimitSmallDay);
        }
        mAdapter.setLimitBigDay(mLimitBigDay);
    }


    public interface SelectDateListener {
        void selectDate(int year, int month, int day);
    }

    private SelectDateListener selectDateListener;

    public CalendarViewDialog(@NonNull Context context, int themeResId, int year) {
        super(context, themeResId);
        this.mContext = context;
        maxYear = year;
    }

    /**
     * 这里处理一下big day small day
     *
     * @param limitBigDay 大日期限制
     */
    public void setLimitBigDay(long limitBigDay) {
        mLimitBigDay = limitBigDay;
        // mAdapter is null until onCreate; the stored value is applied when the adapter is built.
        if(mAdapter != null){
            mAdapter.setLimitBigDay(limitBigDay);
        }
    }

    public void setLimitSmallDay(long limitSmallDay) {
        mLimitSmallDay = limitSmallDay;
        if(mAdapter != null){
            mAdapter.setLimitSmallDay(limitSmallDay);
        }
    }

    public void setSelectDateListener(SelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_sure) {
            // The month reported is whatever the adapter's model holds; the models built here use
            // zero-based months.
            CalendarModel calendarModel = mAdapter.getSelectModel();
            if (selectDateListener != null) {
                selectDateListener.selectDate(calendarModel.getYear(), calendarModel.getMonth(), calendarModel.getDay());
            }
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });

        } else if (id == R.id.root_view) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });

        }
        // Every click is reported to the analytics helper after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_calendarview_layout, null, false);

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration
                .VERTICAL));
        mDataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        initAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mDataBinding.btSure.setOnClickListener(this);
        mDataBinding.rootView.setOnClickListener(this);

        //设置window背景
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口的大小及位置
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // The width is the shorter screen side, so in landscape the dialog is only as wide as the
        // screen height.
        lp.width = screenWidth < screenHeight ? screenWidth: screenHeight;
        getWindow().setAttributes(lp);
        // Outside touches cancel the dialog, while taps on rootView dismiss it through onClick.
        setCanceledOnTouchOutside(true);
        setContentView(mDataBinding.getRoot());
    }
}
