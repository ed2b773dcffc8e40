/*
 * Inflates a layout into this relative layout and drives one image from it, which by default opens
 * the not-stable page through ActivityRouterHelper when clicked; callers can later swap its
 * picture and click handler or hide it.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;

public class MainPageIconView extends RelativeLayout {

    ImageView imageNotStable;


    public MainPageIconView(Context context) {
        this(context, null);
    }

    public MainPageIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here with a null attribute set and a default style of 0;
     * inflating with this as parent attaches the layout's children, so findViewById finds the
     * image right after.
     */
    public MainPageIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_main_page_icon_view, this);
        imageNotStable = (ImageView) findViewById(R.id.not_stable_image);

        imageNotStable.setOnClickListener(view1 -> {
            ActivityRouterHelper.openNotStablePage(context);
        });
    }


    /**
     * The new listener replaces the one set in the constructor, so the default routing is lost
     * after this call.
     */
    public void changeFirstIconResource(int id,OnClickListener onClickListener){
        imageNotStable.setImageResource(id);
        imageNotStable.setOnClickListener(onClickListener);
    }

    /**
     * 隐藏第一个按钮
     */
    public void hiddenFirstIcon(boolean isHidden){
        // GONE also frees the image's space in the layout; false restores VISIBLE.
        imageNotStable.setVisibility(isHidden?View.GONE:View.VISIBLE);
    }


}
