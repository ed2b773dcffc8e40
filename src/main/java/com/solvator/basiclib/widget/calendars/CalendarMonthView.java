/*
 * Draws one month as a grid of square cells, seven to a row, with an optional centred month title
 * above, and turns a tap on a day cell into a selected day. initDate reads the year, the month and
 * the weekday of the 1st from mCalendar, then derives the leading offset and row count. onMeasure
 * uses those for the height, and drawDays and getDayFromTouch use them to map days to cells and
 * back. Optional lower and upper millisecond limits grey out days and block selecting them, judged
 * by each day's 23:59 instant. setTime moves the view to another month, and selections reach an
 * ISelectDayListener with a zero-based month.
 */
package com.solvator.basiclib.widget.calendars;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;

import java.util.Calendar;

public class CalendarMonthView extends View {
    /**
     * 起始星期
     */
    private int mFirstRowType = FIRSTDAY_MONEDAY;

    private static final int CELLNUMS = 7;
    private static final int FIRSTDAY_SUNDAY = 1;
    private static final int FIRSTDAY_MONEDAY = 2;
    private Context mContext;

    private Paint mDayTextPaint; //绘制日期文字的paint
    private Paint mSelectDayTextPaint;//绘制选择日期文字的paint
    private Paint mCannotSelectPaint;//绘制不可选择的文字
    private Paint mSelectedCirclePaint;//绘制选择的日期背景的paint
    private Paint mTitleTextPaint;//绘制标题的paint

    private int mYear;
    /**
     * mMonth holds 1 to 12, unlike Calendar's zero-based months, so every exchange with Calendar
     * or the listener goes through mMonth - 1.
     */
    private int mMonth;
    private int mDay; //当前时间的年，月，日
    private int mSelectDay; //选择的某天

    private int mDaysOfMonth;//当前month有多少天
    private int mDayOfWeek;//当前年月第一天是星期几
    private int mFirstOffset;//当前月第一天相对第一行的偏移量,
    private int mRowNums;//当前月用几行显示,不一定是6行,比如最后一行是周日,那么就可以是5行即可完成显示.
    private int mHeight;//整个view的高度
    private int mWidth;
    private int mCellHeight;

    /**
     * Day found on ACTION_DOWN, compared again on ACTION_UP so that a press selects only when it
     * lifts over the same day.
     */
    private int mTouchDay;

    private Calendar mCalendar = Calendar.getInstance();
    private Calendar mLimitCalendar = Calendar.getInstance(); // 用于限制时间显示

    private int mDayTextSize;//日期字体大小
    private static final int TITLEHEIGHT = 30;
    private int mTitlePadding;//标题padding
    private int mTitleTextSize;//标题字体大小
    private String mTitle;//标题文字
    private int mTitleHeight;//标题区域高度

    private Rect mTitleRect = new Rect();
    private Rect mDayRect = new Rect();

    private ISelectDayListener mSelectDayListener; //选择某天的接口回调
    private boolean isShowTitle; //是否显示title

    /**
     * Limits are epoch milliseconds; zero or less means no limit on that side.
     */
    private long mLimitSmallDay = -1; // 最小选择的限制
    private long mLimitBigDay = -1; // 最大选择的限制

    public CalendarMonthView(Context context) {
        this(context, null);
    }

    public CalendarMonthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CalendarMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Turns the weekday of the 1st into its column, wrapping around the week, then rounds (offset
     * + days) / 7 up. Example with a Monday start and the 1st on a Sunday (1): 1 < 2, so offset =
     * 7 - 1 = 6; with 31 days, 37 / 7 = 5 remainder 2, giving 6 rows. It also refreshes
     * mDaysOfMonth, which drawDays and onTouchEvent read.
     */
    private int caculateRows() {
        if (mDayOfWeek < mFirstRowType) {
            mFirstOffset = CELLNUMS - (mFirstRowType - mDayOfWeek);
        } else {
            mFirstOffset = mDayOfWeek - mFirstRowType;
        }

        mDaysOfMonth = getDaysOfMonth();
        return ((mFirstOffset + mDaysOfMonth) / CELLNUMS) + ((((mFirstOffset + mDaysOfMonth) % CELLNUMS) > 0) ? 1 : 0);
    }

    private void drawDays(Canvas canvas) {
        int row;
        int col;
        int startX;
        int startY;
        int textStartX;
        int textStartY;
        // Day i sits in linear slot i - 1 + mFirstOffset; the column is slot % 7 and the row is
        // slot / 7. Cells are squares of side mCellHeight, so x uses the same size. Example: with
        // offset 6, day 2 is slot 7, which is row 1, column 0.
        for (int i = 1; i <= mDaysOfMonth; i++) {
            //计算 startX
            col = (i + mFirstOffset - 1) % CELLNUMS;
            startX = mCellHeight * col;

            //计算 startY
            row = (i - 1 + mFirstOffset) / CELLNUMS;
            startY = mTitleHeight + mCellHeight * row;

            if (mSelectDay == i) {
                //绘制背景圆
                mSelectDayTextPaint.getTextBounds(String.valueOf(i), 0, String.valueOf(i).length(), mDayRect);
                // Centres the text by its measured bounds: half the spare width to the left, and
                // the baseline half the spare height plus the text height below the cell top.
                textStartX = startX + (mCellHeight - mDayRect.width()) / 2;
                textStartY = startY + (mCellHeight + mDayRect.height()) / 2;
                // A radius of half a cell makes the circle touch all four edges of the cell.
                canvas.drawCircle(col * mCellHeight + mCellHeight / 2, row * mCellHeight + mCellHeight / 2 + mTitleHeight,
                        mCellHeight / 2, mSelectedCirclePaint);
                //绘制选中的日期的文字
                canvas.drawText(String.valueOf(i), textStartX, textStartY, mSelectDayTextPaint);
            } else {
                //绘制日期文字
                mDayTextPaint.getTextBounds(String.valueOf(i), 0, String.valueOf(i).length(), mDayRect);
                textStartX = startX + (mCellHeight - mDayRect.width()) / 2;
                textStartY = startY + (mCellHeight + mDayRect.height()) / 2;
                if (mLimitSmallDay <= 0 && mLimitBigDay <= 0) {
                    canvas.drawText(String.valueOf(i), textStartX, textStartY, mDayTextPaint);
                } else {
                    // Clearing first drops leftover time fields; the day is then tested at 23:59,
                    // so it stays enabled when that instant is not before the lower limit and not
                    // after the upper limit.
                    mLimitCalendar.clear();
                    mLimitCalendar.set(mYear, mMonth - 1, i, 23, 59);
                    if ((mLimitSmallDay > 0 && mLimitCalendar.getTimeInMillis() < mLimitSmallDay) ||
                            ((mLimitBigDay > 0 && mLimitCalendar.getTimeInMillis() > mLimitBigDay))) {
                        canvas.drawText(String.valueOf(i), textStartX, textStartY, mCannotSelectPaint);
                    } else {
                        canvas.drawText(String.valueOf(i), textStartX, textStartY, mDayTextPaint);
                    }
                }

            }
        }
    }

    private void drawTitle(Canvas canvas) {
        // The x value centres the measured title width in the view; the baseline sits the text
        // height plus mTitlePadding below the top.
        canvas.drawText(mTitle, mWidth / 2 - mTitleRect.width() / 2, mTitleRect.height() + mTitlePadding,
                mTitleTextPaint);
    }

    /**
     * 根据触摸的点坐标确定某号日期
     * 根据触摸的点坐标确定所在行和列.从而确定日期
     * 在onTouchEvent中调用此方法
     *
     * @param x 触摸的点的x
     * @param y 触摸的点的y
     * @return 触摸点所在的号数.负数和大于本月最大号数都是非法区域
     * 返回负数,大于本月号数,无意义号数说明非法区域.-1代表点击非法区域
     */
    private int getDayFromTouch(float x, float y) {
        // Row and column are 1-based; any y above the grid gives row 0 or less and returns -1.
        // position is slot + 1 - offset. Example with offset 6: a tap in row 2, column 1 gives 1 +
        // 7 - 6 = 2. A result above mDaysOfMonth is possible, so callers must check the upper
        // bound.
        int row = (int) ((y - mTitleHeight) / mCellHeight + 1);
        int col;
        int position;
        //点击非法区域
        if (row <= 0) {
            return -1;
        }
        col = (int) x / mCellHeight + 1;

        position = col + (row - 1) * CELLNUMS;
        position -= mFirstOffset;
        if (position <= 0) {
            return -1;
        }
        return position;
    }

    /**
     * 获得month有多少天.可能是28,29,30,31
     *
     * @return 当前月的天数
     */
    private int getDaysOfMonth() {
        // mMonth - 1 maps back to Calendar's zero-based constants. February uses the Gregorian
        // rule: divisible by 4 but not by 100, or divisible by 400, so 2000 has 29 days and 1900
        // has 28. Any other value throws.
        switch (mMonth - 1) {
            case Calendar.JANUARY: {
                return 31;
            }
            case Calendar.FEBRUARY: {
                boolean isLeap = (mYear % 4 == 0 && mYear % 100 != 0) || (mYear % 400 == 0);
                return isLeap ? 29 : 28;
            }
            case Calendar.MARCH: {
                return 31;
            }
            case Calendar.APRIL: {
                return 30;
            }
            case Calendar.MAY: {
                return 31;
            }
            case Calendar.JUNE: {
                return 30;
            }
            case Calendar.JULY: {
                return 31;
            }
            case Calendar.AUGUST: {
                return 31;
            }
            case Calendar.SEPTEMBER: {
                return 30;
            }
            case Calendar.OCTOBER: {
                return 31;
            }
            case Calendar.NOVEMBER: {
                return 30;
            }
            case Calendar.DECEMBER: {
                return 31;
            }
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Defaults are converted from dp and sp to pixels, and XML attributes override them when
        // present.
        mTitleHeight = DisplayUtils.dp2px(context, TITLEHEIGHT);
        isShowTitle = true;
        mTitleTextSize = DisplayUtils.sp2px(mContext, 17.0F);
        mDayTextSize = DisplayUtils.sp2px(mContext, 17.0F);
        mTitlePadding = DisplayUtils.dip2px(mContext, 10.0F);
        //获取自定义属性
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarMonthView);
            mTitleHeight = ta.getDimensionPixelOffset(R.styleable.CalendarMonthView_title_height, mTitleHeight);
            isShowTitle = ta.getBoolean(R.styleable.CalendarMonthView_isShowTitle, isShowTitle);
            mTitleTextSize = ta.getDimensionPixelSize(R.styleable.CalendarMonthView_ttitle_text_size, mTitleTextSize);

            mDayTextSize = ta.getDimensionPixelSize(R.styleable.CalendarMonthView_ttitle_text_size, mDayTextSize);
            ta.recycle();
        }

        // Order matters: initTitle measures with mTitleTextPaint from initPaint and formats the
        // mMonth set by initDate.
        initPaint();
        initDate();
        initTitle();
    }

    private void initDate() {
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH) + 1; //Calendar.MONTH 从0开始
        // The selected day starts as the day held in mCalendar: today at construction, or the day
        // passed to setTime.
        mSelectDay = mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        //将日期设置为1号,然后获得该月第一天为星期几
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        mRowNums = caculateRows();
    }

    private void initPaint() {
        //绘制选中日期的画笔
        mSelectDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectDayTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSelectDayTextPaint.setColor(getResources().getColor(R.color.white));
        mSelectDayTextPaint.setTextSize(mDayTextSize);

        //绘制选择日期背景的画笔
        mSelectedCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSelectedCirclePaint.setColor(getResources().getColor(R.color.main_color_orange));

        //绘制日期的画笔
        mDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDayTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mDayTextPaint.setColor(getResources().getColor(R.color.color_666666));
        mDayTextPaint.setTextSize(mDayTextSize);

        //绘制不能选择日期的画笔
        mCannotSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCannotSelectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCannotSelectPaint.setColor(getResources().getColor(R.color.color_999999));
        mCannotSelectPaint.setTextSize(mDayTextSize);

        //绘制title文字的画笔
        mTitleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitleTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitleTextPaint.setColor(getResources().getColor(R.color.color_333333));
        mTitleTextPaint.setTextSize(mTitleTextSize);

    }

    private void initTitle() {
        mTitle = mContext.getString(R.string.month_des, String.valueOf(mMonth));
        // The bounds are cached in mTitleRect, which onMeasure and drawTitle read.
        mTitleTextPaint.getTextBounds(mTitle, 0, mTitle.length(), mTitleRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowTitle) {
            drawTitle(canvas);
        }
        drawDays(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width comes from the spec. Each cell is width / 7 with integer division, so a
        // width of 1080 gives 154 px cells and leaves 2 px. The title height becomes twice the
        // padding plus the text height, or 0 when hidden, replacing the value set in init.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mCellHeight = mWidth / CELLNUMS;
        mTitleHeight = (isShowTitle) ? 2 * mTitlePadding + mTitleRect.height() : 0;

        mHeight = mCellHeight * mRowNums + mTitleHeight;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the gesture's later events coming after
        // ACTION_DOWN; actions other than down and up are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDay = getDayFromTouch(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Selects only when the up event maps to the same day as the down event and that
                // day lies in 1 to mDaysOfMonth.
                if (mTouchDay == getDayFromTouch(event.getX(), event.getY()) && mTouchDay > 0 && mTouchDay <= mDaysOfMonth) {
                    if (mLimitSmallDay <= 0 && mLimitBigDay <= 0) {
                        mSelectDay = mTouchDay;
                        if (mSelectDayListener != null) {
                            mSelectDayListener.onSelectDay(mYear, mMonth - 1, mTouchDay);
                        }
                    } else {
                        //限制
                        mLimitCalendar.clear();
                        // Same 23:59 test as in drawDays, so a greyed day cannot be selected.
                        mLimitCalendar.set(mYear, mMonth - 1, mTouchDay, 23, 59);
                        if (!((mLimitSmallDay > 0 && mLimitCalendar.getTimeInMillis() < mLimitSmallDay) ||
                                ((mLimitBigDay > 0 && mLimitCalendar.getTimeInMillis() > mLimitBigDay)))) {
                            mSelectDay = mTouchDay;
                            if (mSelectDayListener != null) {
                                mSelectDayListener.onSelectDay(mYear, mMonth - 1, mTouchDay);
                            }
                        } else {
                            LogUtils.d("can not select this day");
                        }
                    }
                    // Redraws only after a tap on a valid day, whether or not the limits allowed
                    // the selection.
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 这个月的某天，所需要的截止时间
     *
     * @param limitBigDay 大日期限制
     *                    这样处理，精确到天
     */
    public void setLimitBigDay(long limitBigDay) {
        // Only stores the limit and redraws; drawDays and onTouchEvent read it later.
        mLimitBigDay = limitBigDay;
        invalidate();
    }

    /**
     * 这个月的某天，所需要的截止时间
     *
     * @param limitSmallDay 小日期限制
     *                      这样处理，精确到天
     */
    public void setLimitSmallDay(long limitSmallDay) {
        mLimitSmallDay = limitSmallDay;
        invalidate();
    }

    /**
     * No range check: a value outside 1 to mDaysOfMonth matches no day in drawDays, so no circle
     * is drawn.
     */
    public void setSelectDay(int day) {
        mSelectDay = day;
        invalidate();
    }

    public void setSelectDayListener(ISelectDayListener selectDayListener) {
        this.mSelectDayListener = selectDayListener;
    }

    /**
     * month is zero-based here, as Calendar expects; initDate converts it to 1 to 12 and
     * recomputes the offset, rows and selected day before the title is rebuilt.
     */
    public void setTime(int year, int month, int day) {
        mCalendar.clear();
        mCalendar.set(year, month, day);
        initDate();
        initTitle();
        invalidate();
    }

    public interface ISelectDayListener {
        /**
         * month is zero-based.
         */
        void onSelectDay(int year, int month, int day);
    }
}
