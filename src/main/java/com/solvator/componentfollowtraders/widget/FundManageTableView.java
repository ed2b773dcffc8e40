/*
 * A table of up to three title/value rows for follow-trade fund figures. area1, area3 and area5
 * hold titles read from XML attributes. area2, area4 and area6 hold the values, set either as raw
 * strings or as dollar amounts through formatAmount. The lines attribute hides trailing rows in
 * the constructor, and setIsTitleBold can restyle the first row to match the second.
 */
package com.solvator.componentfollowtraders.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentfollowtraders.R;

/**
 * 跟单资金管理
 */
public class FundManageTableView extends LinearLayout {

    private final TextView area1;
    private final TextView area2;
    private final TextView area3;
    private final TextView area4;
    private final TextView area5;
    private final TextView area6;


    private DividerLine line1;
    private DividerLine line2;
    private RelativeLayout part1;
    private RelativeLayout part2;
    private RelativeLayout part3;
    private boolean titleBold = true;

    public FundManageTableView(Context context) {
        this(context, null);
    }

    public FundManageTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundManageTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_fund_manage_table, this);
        area1 = (TextView) rootView.findViewById(R.id.area1);
        area2 = (TextView) rootView.findViewById(R.id.area2);
        area3 = (TextView) rootView.findViewById(R.id.area3);
        area4 = (TextView) rootView.findViewById(R.id.area4);
        area5 = (TextView) rootView.findViewById(R.id.area5);
        area6 = (TextView) rootView.findViewById(R.id.area6);
        line1 = (DividerLine) rootView.findViewById(R.id.line1);
        line2 = (DividerLine) rootView.findViewById(R.id.line2);
        part2 = (RelativeLayout) rootView.findViewById(R.id.part2);
        part3 = (RelativeLayout) rootView.findViewById(R.id.part3);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.view_fund_manage_table, defStyleAttr, 0);
        CharSequence title01 = typedArray.getString(R.styleable.view_fund_manage_table_title01);
        CharSequence title02 = typedArray.getString(R.styleable.view_fund_manage_table_title02);
        CharSequence title03 = typedArray.getString(R.styleable.view_fund_manage_table_title03);
        // A lines value of 1 hides both dividers and rows two and three. A value of 2 hides only
        // the second divider and row three. -1 (attribute absent) or any other value keeps all
        // three rows visible.
        int lines = typedArray.getInt(R.styleable.view_fund_manage_table_lines, -1);
        if (lines != -1) {
            if (lines == 1) {
                line1.setVisibility(GONE);
                line2.setVisibility(GONE);
                part2.setVisibility(GONE);
                part3.setVisibility(GONE);
            } else if (lines == 2) {
                line2.setVisibility(GONE);
                part3.setVisibility(GONE);
            }
        }

        area1.setText(title01);
        area3.setText(title02);
        area5.setText(title03);
        typedArray.recycle();
    }

    /**
     * 设置文字
     */
    public void setAreaTexts(String t1, String t2, String t3) {
        area2.setText(t1);
        area4.setText(t2);
        area6.setText(t3);
    }


    /**
     * 标题不加粗时，第一列使用第二列的字号和颜色
     */
    public void setIsTitleBold(boolean isTitleBold) {
        this.titleBold = isTitleBold;
        if (!isTitleBold) {
            // getTextSize returns pixels while setTextSize(float) expects sp, so dividing by
            // scaledDensity converts back; for example, 42px at scaledDensity 3 becomes 14sp.
            float scaleDensity = getResources().getDisplayMetrics().scaledDensity;

            area1.setTextSize(area3.getTextSize() / scaleDensity);
            area1.setTextColor(area3.getTextColors());

            area2.setTextSize(area4.getTextSize() / scaleDensity);
            area2.setTextColor(area4.getTextColors());
        }
    }


    /**
     * 设置第一列的数值
     */
    public void setFirstValue(double d1) {
        // Formats the value the same way as setValues, but without the MAX_VALUE check.
        area2.setText(formatAmount(d1));
    }

    public void setValues(double d1, double d2, double d3) {
        // Double.MAX_VALUE means "leave this cell as it is": setValues(1, Double.MAX_VALUE, 2)
        // updates area2 and area6 and keeps area4's current text.
        if (d1 != Double.MAX_VALUE) {
            area2.setText(formatAmount(d1));
        }
        if (d2 != Double.MAX_VALUE) {
            area4.setText(formatAmount(d2));
        }
        if (d3 != Double.MAX_VALUE) {
            area6.setText(formatAmount(d3));
        }

    }

    public static String formatAmount(double a) {
        // Zero, including -0.0, returns $0.00 without calling the formatter. An exception from
        // DoubleUtil.format2Decimal is logged and also yields $0.00 instead of propagating.
        if (a == 0) {
            return "$0.00";
        } else {
            String str = "$";
            try {
                str += DoubleUtil.format2Decimal(a);
            } catch (Exception ex) {
                LogUtils.e(ex.toString());
                return "$0.00";
            }
            return str;
        }
    }
}
