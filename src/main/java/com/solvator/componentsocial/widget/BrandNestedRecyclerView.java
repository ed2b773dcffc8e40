/*
 * A NestedScrollView that takes vertical scroll from a nested scrolling child, such as a
 * RecyclerView, before the child gets it. onNestedPreScroll compares this view's scroll position
 * with computeVerticalScrollRange. From that it decides whether to scroll itself, pass the delta
 * to its own parent, or leave it for the child. It reads lastScrollY, which onScrollChanged keeps
 * current. When the hosting context is a BrandViewRoot, its isAppBarTop state also steers upward
 * drags.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.widget.NestedScrollView;

import com.solvator.componentsocial.ui.activity.broker.BrandViewRoot;

import java.lang.reflect.Field;

public class BrandNestedRecyclerView extends NestedScrollView {


    int touchSlop;

    //上一次记录的ScrollY
    private int lastScrollY;

    private BrandViewRoot viewRoot;

    public BrandNestedRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public BrandNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrandNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Range is the first child's bottom plus its bottom margin, stretched by any overscroll. For
     * example, visible height 1000 and content 2500 give maxScrollY 1500, and scrollY 1600 makes
     * the range 2600.
     */
    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();
        final int parentSpace = getHeight() - getPaddingBottom() - getPaddingTop();
        if (count == 0) {
            //if no children, the range is the visible height
            return parentSpace;
        }
        View child = getChildAt(0);
        // The cast holds because NestedScrollView is a FrameLayout and gives its children
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
        //content is child height and bottom margin
        int scrollRange = child.getBottom() + lp.bottomMargin;
        final int scrollY = getScrollY();

        //the amount that can be scrolled, exclude the screen space
        final int maxScrollY = Math.max(0, scrollRange - parentSpace);
        if (scrollY < 0) {
            scrollRange -= scrollY;
        } else if (scrollY > maxScrollY) {
            scrollRange += scrollY - maxScrollY;
        }
        return scrollRange;
    }


    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (target instanceof NestedScrollingChild2) {
            //先判断父布局是否已经滑动过内容最大范围高度
            if (getScrollY() + getHeight() < computeVerticalScrollRange()) {
                if (dy > 0) {
                    // While the app bar is not at the top, super passes the delta up the nested
                    // chain. All of dy is then marked consumed, so the child does not scroll as
                    // well.
                    if(viewRoot != null && !viewRoot.isAppBarTop()){
                        super.onNestedPreScroll(target, dx, dy, consumed, type);
                        consumed[1] = dy;
                    }else{
                        //未滑动到最大范围,直接滚动这个nestedScrollView，父布局滚动的距离
                        consumed[0] = 0;
                        consumed[1] = dy;
                        scrollBy(0, dy);
                    }
                } else {
                    //向下滑动
                    //判断recyclerView内容是否还能继续向下滚动
                    if (canChildScrollDown(target)) {
                        //再判断父容器是否在顶部
                        if (lastScrollY == 0) {
                            // Type 1 is ViewCompat.TYPE_NON_TOUCH. Only fling deltas go to super
                            // here; a touch drag is left unconsumed, so the child scrolls.
                            if (type == 1) {
                                //如果滑动到最顶部
                                super.onNestedPreScroll(target, dx, dy, consumed, type);
                            }
                        } else {
                            //未到达顶部
                            consumed[0] = dx;
                            consumed[1] = dy;
                            // dy is zero or negative here, so this view scrolls back toward its
                            // own top before the child moves.
                            scrollBy(0, dy);
                        }
                    } else {
                        //如果这个recyclerView已经滑动到底部
                        //就不再消耗竖向滑动距离
                        consumed[1] = 0;
                    }
                }
            } else {
                // Once this view has reached the end of its range, super passes the delta to the
                // parent.
                super.onNestedPreScroll(target, dx, dy, consumed, type);
            }
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }


    /**
     * 判断recyclerView是否还能向下滚动
     *
     * @param target recyclerView
     * @return bool判断结果
     */
    private boolean canChildScrollDown(View target) {
        // A null target counts as unable to scroll. canScrollVertically(1) tests whether there is
        // more content further down.
        if (target == null) {
            return false;
        } else {
            return target.canScrollVertically(1);
        }
    }

    private void initScroller() {
        Field mScrollerField = null;
        try {
            mScrollerField = this.getClass().getSuperclass().getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        // viewRoot is set only when the context is a BrandViewRoot. Otherwise it stays null, and
        // upward drags within range scroll this view directly.
        if (getContext() instanceof BrandViewRoot) {
            viewRoot = (BrandViewRoot) getContext();
        }
        initScroller();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Stores the new vertical offset for the downward branch of onNestedPreScroll, where 0
        // means this view is at its top.
        lastScrollY = t;
    }

}
