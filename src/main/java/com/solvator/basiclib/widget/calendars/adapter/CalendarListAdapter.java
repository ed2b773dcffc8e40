/*
 * Backs a list of month views for a date picker: each CalendarModel item is bound to one
 * CalendarMonthView, and all rows share one selected date. Taps in any month view come back
 * through onSelectDay, which rewrites that date and refreshes every row so only the month holding
 * it shows a highlight. The lower and upper day limits are handed unchanged to each month view on
 * bind, and the first setLimitSmallDay call also moves the selection to that limit's date.
 */
package com.solvator.basiclib.widget.calendars.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.calendars.CalendarMonthView;
import com.solvator.basiclib.widget.calendars.model.CalendarModel;
import com.solvator.quickadapter.AdapterWrap;

import java.util.Calendar;
import java.util.List;

public class CalendarListAdapter extends AdapterWrap<CalendarModel, BaseViewHolder>
        implements CalendarMonthView.ISelectDayListener {
    /**
     * Reused scratch calendar for splitting times into fields; the initial selection takes its
     * month from Calendar.MONTH, which is zero-based.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private long mLimitSmallDay = -1;
    private long mLimitBigDay = -1;
    private boolean isFirst = true;

    /**
     * Mutated in place rather than replaced, so a reference from getSelectModel sees later
     * changes.
     */
    private CalendarModel mSelectModel;

    public CalendarListAdapter(@Nullable List<CalendarModel> data) {
        super(R.layout.adapter_calendar_list_item, data);
        mSelectModel = new CalendarModel(
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)
        );
    }

    public CalendarModel getSelectModel() {
        return mSelectModel;
    }

    @Override
    public void onSelectDay(int year, int month, int day) {
        mSelectModel.setDay(day);
        mSelectModel.setMonth(month);
        mSelectModel.setYear(year);

        notifyDataSetChanged();
    }

    public void setLimitSmallDay(long time) {
        this.mLimitSmallDay = time;

        mCalendar.setTimeInMillis(time);
        // Only the first call moves the selection; later calls change just the limit and keep the
        // selected date.
        if (isFirst) {
            isFirst = false;
            mSelectModel.setDay(mCalendar.get(Calendar.DAY_OF_MONTH));
            mSelectModel.setMonth(mCalendar.get(Calendar.MONTH));
            mSelectModel.setYear(mCalendar.get(Calendar.YEAR));

            notifyDataSetChanged();
        }
    }

    public void setLimitBigDay(long time) {
        this.mLimitBigDay = time;
    }

    public void setSelectTime(int year, int month, int day) {
        mSelectModel.setDay(day);
        mSelectModel.setMonth(month);
        mSelectModel.setYear(year);

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarModel item) {

        CalendarMonthView calendarView = helper.getView(R.id.calendar_view);
        calendarView.setLimitSmallDay(this.mLimitSmallDay);
        calendarView.setLimitBigDay(this.mLimitBigDay);
        calendarView.setTime(item.getYear(), item.getMonth(), item.getDay());

        // Rows for other months get -1 so a reused view does not keep an old highlight.
        if (item.getYear() == mSelectModel.getYear() && item.getMonth() == mSelectModel.getMonth()) {
            calendarView.setSelectDay(mSelectModel.getDay());
        } else {
            calendarView.setSelectDay(-1);
        }

        calendarView.requestLayout();

        // Each bound view reports taps back to this adapter, which then owns the selection.
        calendarView.setSelectDayListener(this);
    }
}
