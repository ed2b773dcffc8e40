/*
 * Lays out a horizontal row of star icons whose count is set by setStarNum, capped at five.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentuser.R;

public class StarLayout extends LinearLayout {


    private Context context;

    public StarLayout(Context context) {
        this(context,null);
    }

    public StarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public StarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(HORIZONTAL);
    }

    private ImageView getStarImage(){
        ImageView imageView=new ImageView(context);
        imageView.setImageResource(R.mipmap.followstar_star);
        return imageView;
    }

    /**
     * 设置显示星星个数
     */
    public void setStarNum(int num){
        removeAllViews();
        // Caps the count at five, so setStarNum(7) shows 5 stars; zero or a negative count leaves
        // the row empty after removeAllViews.
        if(num>=5){
            num=5;
        }
        for (int i = 0; i < num; i++) {
            ImageView imageView = getStarImage();
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each star gets a 4 dp right margin, converted to pixels for this context's display,
            // including the last star.
            layoutParams.rightMargin= DisplayUtils.dp2px(context,4.0f);
            addView(imageView,layoutParams);
        }
    }
}
