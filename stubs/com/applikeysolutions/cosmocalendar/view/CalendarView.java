// Stand-in for com.applikeysolutions.cosmocalendar.view.CalendarView (the CosmoCalendar fork the app used, not
// served): a month grid for picking a day range. The first tap starts a range, the second ends it; the range
// (today alone at first) is reported when the listener is set, when the calendar is shown and on every pick.
// Days with orders show their order count.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.model.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final TextView monthTitle;
    private final GridLayout grid;
    private final Calendar shownMonth = Calendar.getInstance();
    private final Map<String, Integer> orderCounts = new HashMap<>();
    private final SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private Calendar rangeStart = today();
    private Calendar rangeEnd = today();
    private boolean pickingEnd;
    private OnEveryDayOrderDataListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> turnMonth(-1));
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> turnMonth(1));
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        header.addView(previous);
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public void setOnEveryDayOrderDataListener(OnEveryDayOrderDataListener listener) {
        this.listener = listener;
        reportRange();
    }

    /** Number of days in the selected range, both ends counted. */
    public int getDays() {
        return (int) Math.round((rangeEnd.getTimeInMillis() - rangeStart.getTimeInMillis()) / (double) DAY_MILLIS) + 1;
    }

    /** All order counts known, replacing earlier ones. */
    public void setOrderData(List<OrderBean> orders) {
        orderCounts.clear();
        setSelectedOrderData(orders);
    }

    /** Order counts of the given days, kept with the others. */
    public void setSelectedOrderData(List<OrderBean> orders) {
        for (OrderBean order : orders) {
            if (order.getDate() != null) {
                orderCounts.put(order.getDate(), order.getCount());
            }
        }
        render();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportRange();
    }

    private static Calendar today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private void turnMonth(int delta) {
        shownMonth.add(Calendar.MONTH, delta);
        render();
    }

    private void pick(Calendar day) {
        if (!pickingEnd) {
            rangeStart = day;
            rangeEnd = day;
            pickingEnd = true;
        } else {
            if (day.before(rangeStart)) {
                rangeEnd = rangeStart;
                rangeStart = day;
            } else {
                rangeEnd = day;
            }
            pickingEnd = false;
        }
        render();
        reportRange();
    }

    private void reportRange() {
        if (listener != null) {
            listener.getEveryDayOrderData(new Day(rangeStart), new Day(rangeEnd));
        }
    }

    private void render() {
        monthTitle.setText(new SimpleDateFormat("yyyy/MM", Locale.US).format(shownMonth.getTime()));
        grid.removeAllViews();
        int leading = shownMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < leading; i++) {
            grid.addView(new TextView(getContext()), cell());
        }
        int daysInMonth = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= daysInMonth; d++) {
            final Calendar day = (Calendar) shownMonth.clone();
            day.set(Calendar.DAY_OF_MONTH, d);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            Integer orders = orderCounts.get(keyFormat.format(day.getTime()));
            cell.setText(orders == null || orders == 0 ? String.valueOf(d) : d + "\n" + orders);
            boolean inRange = !day.before(rangeStart) && !day.after(rangeEnd);
            cell.setSelected(inRange);
            cell.setBackgroundColor(inRange ? 0x33FF7241 : Color.TRANSPARENT);
            cell.setOnClickListener(v -> pick(day));
            grid.addView(cell, cell());
        }
    }

    private GridLayout.LayoutParams cell() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    public interface OnEveryDayOrderDataListener {
        void getEveryDayOrderData(Day startDay, Day endDay);

        void showMoreThirtyDay();
    }
}
