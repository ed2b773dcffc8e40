/*
 * Shows a progress bar of circles joined by divider lines, inflated from view_upgrade_progress.
 * setStep turns circles 02 up to the given step and the lines before them orange. setAllStep hides
 * the fifth section for a four-step flow. There is no field for a first circle, so the code never
 * changes it.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;

public class UpgradeProgress extends RelativeLayout {

    private DividerLine dividerLine1;
    private DividerLine dividerLine2;
    private DividerLine dividerLine3;
    private ImageView circleImage02;
    private ImageView circleImage03;
    private DividerLine dividerLine4;
    private ImageView circleImage04;
    private ImageView circleImage05;
    private RelativeLayout fivePartLayout;


    public UpgradeProgress(Context context) {
        this(context, null);
    }

    public UpgradeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_upgrade_progress, this);
        circleImage02 = view.findViewById(R.id.cicle02);
        circleImage03 = view.findViewById(R.id.cicle03);
        circleImage04 = view.findViewById(R.id.cicle04);
        circleImage05 = view.findViewById(R.id.cicle05);
        dividerLine1 = view.findViewById(R.id.line1);
        dividerLine2 = view.findViewById(R.id.line2);
        dividerLine3 = view.findViewById(R.id.line3);
        dividerLine4 = view.findViewById(R.id.line4);
        fivePartLayout = view.findViewById(R.id.five_part);

    }

    public void setStep(int stepCount) {
        // Only switches parts to the highlighted look and never back, so calling setStep(5) and
        // then setStep(2) leaves all parts highlighted. Steps other than 2 to 5 change nothing.
        switch (stepCount) {
            case 5:
                circleImage02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                circleImage03.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                circleImage04.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                circleImage05.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                dividerLine1.setColor(R.color.main_color_orange);
                dividerLine2.setColor(R.color.main_color_orange);
                dividerLine3.setColor(R.color.main_color_orange);
                dividerLine4.setColor(R.color.main_color_orange);
                break;
            case 4:
                circleImage02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                circleImage03.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                circleImage04.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                dividerLine1.setColor(R.color.main_color_orange);
                dividerLine2.setColor(R.color.main_color_orange);
                dividerLine3.setColor(R.color.main_color_orange);
                break;
            case 3:
                circleImage02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                circleImage03.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                dividerLine1.setColor(R.color.main_color_orange);
                dividerLine2.setColor(R.color.main_color_orange);

                break;
            case 2:
                circleImage02.setImageResource(R.mipmap.follow_v2_update_investor_drop_h);
                dividerLine1.setColor(R.color.main_color_orange);
                break;

        }
    }

    public void setAllStep(int stepCount) {
        // Only a count of 4 hides the five_part layout; any other count leaves its visibility
        // unchanged.
        if (stepCount == 4) {
            fivePartLayout.setVisibility(GONE);
        }
    }
}
