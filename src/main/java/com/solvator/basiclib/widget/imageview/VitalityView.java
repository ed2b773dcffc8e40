/*
 * Shows one of three hot icons for a vitality score: 0.6 and above picks hot3, from 0.3 up to 0.6
 * hot2, and every other value, including negatives and NaN, gets hot1.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solvator.basiclib.R;

public class VitalityView extends ImageView {

    public VitalityView(Context context) {
        super(context);
    }

    public VitalityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitalityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For example, 0.45 selects hot2 and 0.1 falls through to the hot1 default.
     */
    public void setLevel(double vitality){
        int level = R.mipmap.followme_v2_icon_hot1;
        if (vitality >= 0.6){
            level = R.mipmap.followme_v2_icon_hot3;
        }
        else if (vitality < 0.6 && vitality >= 0.3){
            level = R.mipmap.followme_v2_icon_hot2;
        } else if (vitality > 0 && vitality < 0.03){
            level = R.mipmap.followme_v2_icon_hot1;
        }
        setImageResource(level);
    }
}
