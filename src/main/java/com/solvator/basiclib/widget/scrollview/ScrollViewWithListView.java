/*
 * A ScrollView that never intercepts touches, so each gesture goes first to the child under the
 * finger. The scroll view scrolls only from events its children leave unconsumed.
 */
package com.solvator.basiclib.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewWithListView extends ScrollView {

	public ScrollViewWithListView(Context context) {
		super(context);
		
	}

	public ScrollViewWithListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public ScrollViewWithListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
	}

	/**
	 * Returning false even for moves lets children such as lists scroll themselves.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		//ScrollView也拦截点击事件，将ACTION_UP、ACTION_DOWN消息拦截了，ScrollListView就不能处理点击事件了
		return false; 
	}
}
