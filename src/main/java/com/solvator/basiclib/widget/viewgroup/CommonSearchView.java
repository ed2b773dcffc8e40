package com.solvator.basiclib.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

/** a search panel of the common search page: it says what to request and how to prompt */
public abstract class CommonSearchView extends FrameLayout {

    public CommonSearchView(Context context) {
        super(context);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getOperateType();

    public abstract RequestDataType getDataType(int index);

    public abstract String getPromptString();

    public abstract void reset();
}
