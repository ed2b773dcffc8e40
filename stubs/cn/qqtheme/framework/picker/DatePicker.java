// Stand-in for cn.qqtheme.framework.picker.DatePicker (AndroidPicker, not served): a dialog with year and month
// wheels limited to a range; confirming reports the pick as strings (month two digits).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final Activity activity;
    private final int mode;
    private int startYear = 2010;
    private int startMonth = 1;
    private int endYear;
    private int endMonth;
    private int selectedYear;
    private int selectedMonth;
    private String yearLabel = "";
    private String monthLabel = "";
    private OnYearMonthPickListener listener;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        endYear = now.get(Calendar.YEAR);
        endMonth = now.get(Calendar.MONTH) + 1;
        selectedYear = endYear;
        selectedMonth = endMonth;
    }

    // Colors: the platform dialog keeps its theme colors.
    public void setTopLineColor(int color) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    /**
     * dayLabel is ignored and the labels only form the dialog title; AndroidPicker shows each
     * label beside its own wheel.
     */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
    }

    public void setRangeStart(int startYear, int startMonth) {
        this.startYear = startYear;
        this.startMonth = startMonth;
    }

    public void setRangeEnd(int endYear, int endMonth) {
        this.endYear = endYear;
        this.endMonth = endMonth;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker yearWheel = new NumberPicker(activity);
        final NumberPicker monthWheel = new NumberPicker(activity);
        int lastYear = Math.max(startYear, endYear);
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(lastYear);
        yearWheel.setValue(Math.min(Math.max(selectedYear, startYear), lastYear));
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitMonths(monthWheel, newVal);
            }
        });
        limitMonths(monthWheel, yearWheel.getValue());
        monthWheel.setValue(Math.min(Math.max(selectedMonth, monthWheel.getMinValue()), monthWheel.getMaxValue()));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearWheel);
        // Both modes add only the year and month wheels, so YEAR_MONTH_DAY shows no day wheel
        // here, unlike AndroidPicker.
        if (mode == YEAR_MONTH || mode == YEAR_MONTH_DAY) {
            wheels.addView(monthWheel);
        }
        new AlertDialog.Builder(activity)
                .setTitle(yearLabel + monthLabel)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selectedYear = yearWheel.getValue();
                    selectedMonth = monthWheel.getValue();
                    if (listener != null) {
                        listener.onDatePicked(String.valueOf(selectedYear),
                                String.format(Locale.US, "%02d", selectedMonth));
                    }
                })
                .show();
    }

    private void limitMonths(NumberPicker monthWheel, int year) {
        monthWheel.setMinValue(year == startYear ? startMonth : 1);
        monthWheel.setMaxValue(year == endYear ? Math.max(endMonth, monthWheel.getMinValue()) : 12);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
