/*
 * Vertical scroll container that shares scroll and fling with one nested scrolling child, usually
 * a RecyclerView, so the outer content scrolls first and the child takes over once the outer view
 * reaches its bottom. onStartNestedScroll records the child that started nested scrolling.
 * onNestedPreScroll then decides, for each move, how much of dy this view consumes. fling passes
 * leftover velocity from the parent's private scroller to that child, and onScrollChanged stops
 * the child's inertial scroll when this view can scroll no further down. A new touch-down first
 * cancels running flings in both views, and when the context is a UserShowViewRoot its isAppBarTop
 * answer gates the handoff.
 */
package com.solvator.componentfollowtraders.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowViewRoot;

import java.lang.reflect.Field;

public class ScrollViewNestedRecyclerView extends NestedScrollView {
    /**
     * Set only when the hosting context is a UserShowViewRoot; while it is null, the app bar
     * checks in fling and onNestedPreScroll are skipped.
     */
    private UserShowViewRoot appBarHost;

    /**
     * Last vertical offset passed to onScrollChanged; onNestedPreScroll reads it to tell whether
     * this view sits at its top.
     */
    private int scrollY;
    /**
     * The target of the latest onStartNestedScroll; it stays set after the nested scroll ends, so
     * fling, touch-down and onScrollChanged keep addressing that child.
     */
    private View nestedChildView = null;
    public ScrollViewNestedRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScrollViewNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewNestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private boolean canScrollDown(View target) {
        if (target == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 14) {
            return target.canScrollVertically(1);
        } else {
            return target.canScrollVertically(1);
        }
    }
    /**
     * Before API 14, lists are tested by their first visible position and by the first child's top
     * against the padding; other views also count a positive scroll offset.
     */
    private boolean canScrollUp(View target) {
        if (target == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 14) {
            if (target instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) target;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return target.canScrollVertically(-1) || target.getScrollY() > 0;
            }
        } else {
            return target.canScrollVertically(-1);
        }
    }

    /**
     * The parent's own scroller, read by reflection so fling can take its current velocity and
     * touch-down can abort it; it stays null if the lookup fails, which disables both.
     */
    private OverScroller scroller;
    private void initScroller() {
        try {
            // Looks up the private field on the direct superclass, so this relies on
            // NestedScrollView declaring a field with this name.
            Field ms = this.getClass().getSuperclass().getDeclaredField("mScroller");
            ms.setAccessible(true);
            scroller = (OverScroller) ms.get(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    float lastTouchY;
    int touchSlop;
    /**
     * Called by every constructor after the super constructor has run, so getContext and the
     * parent's scroller already exist.
     */
    private void init(){
        //读取系统里定义的常量
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        //获得滚动的最小距离。当手指滑动距离超过此值，系统才会认为是滚动操作
        touchSlop = configuration.getScaledTouchSlop();

        if (getContext() instanceof UserShowViewRoot){
            appBarHost = (UserShowViewRoot) getContext();
        }

        initScroller();
    }

    /**
     * The range is the child's bottom plus its bottom margin, widened by however far the current
     * offset sits past either end, so an overscrolled position still falls inside the range.
     */
    @Override
    public int computeVerticalScrollRange() {
        final int count = getChildCount();
        final int contentHeight =
                getHeight() - getPaddingBottom() - getPaddingTop();
        if (count == 0) {
            return contentHeight;
        }

        View child = getChildAt(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
        int scrollRange = child.getBottom() + layoutParams.bottomMargin;
        final int scrollY = getScrollY();
        // Example: content height 1000 and child bottom 2500 give overScrollBottom 1500; at
        // scrollY -20 the range becomes 2520, and at scrollY 1530 it becomes 2530.
        final int overScrollBottom = Math.max(0, scrollRange - contentHeight);
        if (scrollY < 0) {
            scrollRange -= scrollY;
        } else if (scrollY > overScrollBottom) {
            scrollRange += scrollY - overScrollBottom;
        }

        return scrollRange;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A new press halts any fling still running in this view and in the nested child, so the
        // finger takes control from a standstill.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.getY();
            if (scroller != null) {
                //abort any scroll animation
                scroller.forceFinished(true);
            }
            if (nestedChildView != null && nestedChildView instanceof RecyclerView) {
                ViewCompat.stopNestedScroll(nestedChildView, ViewCompat.TYPE_NON_TOUCH);
                ((RecyclerView) nestedChildView).stopScroll();
            }
            stopNestedScroll();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            lastTouchY = 0;
        }

        return super.dispatchTouchEvent(ev);
    }


    // 向上惯性滑动时，把剩余速度交给子 RecyclerView 继续 fling
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        // Only downward content flings hand off, and only when a child and the reflected scroller
        // are both known.
        if (velocityY > 0
                && nestedChildView != null
                && scroller != null
        ) {
            // Posted so that the parent's scroller has started first; the velocity it then reports
            // is given to the RecyclerView, unless the host says the app bar is not at its top.
            post(new Runnable() {
                @Override
                public void run() {
                    if (appBarHost != null && !appBarHost.isAppBarTop()){
                        return;
                    }
                    if (nestedChildView instanceof RecyclerView) {
                        ((RecyclerView) nestedChildView).fling(0, (int) scroller.getCurrVelocity());
                    }
                }
            });
        }
    }

    /**
     * ScrollView的滚动范围(是子View的高+间距-ScrollView的高)
     */
    int getScrollRange() {
        int scrollRange = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            final int childSize = child.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            final int parentSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            // Margins count on both ends; e.g. a 2500-high child with no margins in a 1000-high
            // space without padding gives 1500, and a shorter child gives 0.
            scrollRange = Math.max(0, childSize - parentSpace);
        }
        return scrollRange;
    }


    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 这里实现滑动冲突分析中  ScrollView和 target 滑动处理关系
        if (target instanceof NestedScrollingChild2) {
            // When a child fling keeps pushing down but the child cannot scroll further, its
            // non-touch nested scroll is ended instead of being consumed here.
            if (dy > 0 && type == ViewCompat.TYPE_NON_TOUCH && !canScrollDown(target)) {
                //惯性运动时，目标 target 已经无法继续向下滚动，停止它的嵌套惯性滚动
                ((NestedScrollingChild2) target).stopNestedScroll(type);
            } else {
                // 判断是否已经到达边界
                /**
                 * @see #computeVerticalScrollRange()
                 */
                if (getScrollY() + getHeight() < computeVerticalScrollRange()) {
                    if (dy > 0) {
                        // While the host app bar is not at its top, the parent handles the move
                        // first, and then all of dy is reported consumed so the child does not
                        // move.
                        if (appBarHost != null && !appBarHost.isAppBarTop()){
                            super.onNestedPreScroll(target,dx,dy,consumed,type);
                            consumed[1] = dy;
                            return;
                        }

                        //这里是向上滑动处理的核心逻辑
                        consumed[0] = 0;
                        // Example: scrollY 900, height 1000, range 2000, dy 150: 2050 >= 2000, so
                        // 149 is reported consumed and 1 px is left for the child, while scrollBy
                        // still asks for the full 150.
                        if (getScrollY() + getHeight() + dy >= computeVerticalScrollRange()) {
                            consumed[1] = dy-1;
                        } else {
                            consumed[1] = dy;
                        }
                        scrollBy(0, dy);
                    } else {
                        // 向下滑动时，如果目标View不能往上滚动
                        if (!canScrollUp(target)) {
                            // 如果 ScrollView 已经滚动到顶
                            if (scrollY == 0) {
                                if (type == ViewCompat.TYPE_NON_TOUCH) {
                                    super.onNestedPreScroll(target, dx, dy, consumed, type);
                                }
                            } else {
                                // 让 ScrollView先消费
                                consumed[0] = dx;
                                consumed[1] = dy;
                                scrollBy(0, dy);
                            }
                        } else {
                            // The child can still scroll up, so it gets the whole move.
                            consumed[1] = 0;
                        }

                    }
                } else {
                    super.onNestedPreScroll(target, dx, dy, consumed, type);
                }
            }

        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollY = t;
        /**
         * NestedScrollView 滚动到底时，将 RV 的惯性运动踢停
         */
        if (nestedChildView != null && !canScrollDown(this)) {
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
             View target = nestedChildView;
            if (target instanceof NestedScrollingChild2) {
                ((NestedScrollingChild2) target).stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Recorded before delegating, for every start, whether or not super accepts it.
        nestedChildView = target;
        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
    }
}
