/*
 * Makes a RecyclerView scroll one page at a time, where a page is the view's own width or height.
 * onScrolled adds up the scroll offset, and the touch listener records the offset at the start of
 * each gesture. When scrolling stops, onScrollStateChanged compares the distance moved with half a
 * page and hands a signed velocity to the fling listener. The fling listener animates from the
 * current offset to the chosen page using scrollBy, then reports the page index and makes the
 * result the new start offset. setUpRecycleView must run before any other method, because they all
 * use mRecyclerView.
 */
package com.solvator.basiclib.widget.decoration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.largeimage.LargeImageView;

public class PagingScrollHelper {

    /**
     * Last dx and dy from onScrolled, read by isCrossAxisMove.
     */
    private int tempX;
    private int tempY;


    enum ORIENTATION {
        HORIZONTAL,// 水平scroll，即：列表的LayoutManager是横向的
        VERTICAL,
        NULL
    }

    onPageChangeListener mOnPageChangeListener;

    RecyclerView mRecyclerView = null;
    private LargeImageView largeImageView = null;

    /**
     * 用于滑动事件的监听
     */
    private MyOnScrollListener mOnScrollListener = new MyOnScrollListener();
    // 用于滑动停止后，松开手指瞬间，控件整体的偏移量
    private MyOnFlingListener mOnFlingListener = new MyOnFlingListener();
    // 用于监听触摸事件
    private MyOnTouchListener mOnTouchListener = new MyOnTouchListener();

    /**
     * Total scroll offset built up by onScrolled since the last updateLayoutManger; the page math
     * works from these.
     */
    private int offsetY = 0;
    private int offsetX = 0;

    /**
     * Offset at the start of the current gesture or after the last snap; the fling listener takes
     * its starting page from it.
     */
    int startY = 0;
    int startX = 0;

    private ORIENTATION mOrientation = ORIENTATION.HORIZONTAL;
    /**
     * Created by the first onFling call and reused afterwards, with its start and end values
     * changed each time.
     */
    ValueAnimator mAnimator = null;


    private boolean firstTouch = true; // 是否为一轮触摸事件中的第一个事件

    public PagingScrollHelper() {
    }


    private int getPageIndex() {
        // A zero size, as before layout, would make the division below fail, so page 0 is returned
        // instead.
        if (mRecyclerView.getHeight() == 0 || mRecyclerView.getWidth() == 0)
            return 0;
        // Integer division gives the page: an offset of 2160 with a width of 1080 is page 2.
        return mOrientation == ORIENTATION.VERTICAL ? (offsetY / mRecyclerView.getHeight()) : (offsetX / mRecyclerView.getWidth());
    }

    private int getStartPageIndex() {
        if (mRecyclerView.getHeight() == 0 || mRecyclerView.getWidth() == 0)
            return 0;
        return mOrientation == ORIENTATION.VERTICAL ? (startY / mRecyclerView.getHeight()) : (startX / mRecyclerView.getWidth());
    }

    /**
     * Both callers skip their work when this is true, so moves mostly across the paging axis
     * neither add to the offsets nor trigger a snap.
     */
    private boolean isCrossAxisMove() {
        int along = mOrientation == ORIENTATION.VERTICAL ? tempY : tempX;
        int across = mOrientation == ORIENTATION.VERTICAL ? tempX : tempY;
        return Math.abs(along) < Math.abs(across) * 0.7f;
    }

    private void setConfig() {
        //设置滑动监听
        mRecyclerView.setOnFlingListener(mOnFlingListener);
        // 滑动监听
        mRecyclerView.setOnScrollListener(mOnScrollListener);
        mRecyclerView.setOnTouchListener(mOnTouchListener);
        // Sets the orientation from the layout manager and resets the offsets to zero.
        updateLayoutManger();

        // 初始化滑动状态
        mRecyclerView.setEnabled(true);
        mRecyclerView.setNestedScrollingEnabled(true);
    }

    public void bindLargeImageView(LargeImageView largeImageView) {
        this.largeImageView = largeImageView;
    }

    public int getPageCount() {
        if (mRecyclerView != null && mOrientation != ORIENTATION.NULL) {
            if (mOrientation == ORIENTATION.VERTICAL && mRecyclerView.computeVerticalScrollExtent() != 0) {
                // Total scroll range divided by the visible extent, e.g. 3240 / 1080 = 3 pages; 0
                // is returned when there is no extent or no orientation.
                return mRecyclerView.computeVerticalScrollRange() / mRecyclerView.computeVerticalScrollExtent();
            } else if (mRecyclerView.computeHorizontalScrollExtent() != 0) {
                Log.i("zzz", "rang=" + mRecyclerView.computeHorizontalScrollRange() + " extent=" + mRecyclerView.computeHorizontalScrollExtent());
                return mRecyclerView.computeHorizontalScrollRange() / mRecyclerView.computeHorizontalScrollExtent();
            }
        }
        return 0;
    }

    public void reset(boolean enable) {
        if (enable) {
            setConfig();
        } else {
            // Taking the listeners away stops offset tracking and snapping; reset(true) puts them
            // back through setConfig.
            mRecyclerView.setOnFlingListener(null);
            mRecyclerView.setOnScrollListener(null);
            mRecyclerView.setOnTouchListener(null);

            updateLayoutManger();
            mRecyclerView.setEnabled(false);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    public void scrollToPosition(int position) {
        if (mAnimator == null) {
            // The first onFling call creates the animator. With zero velocity it animates back to
            // the start page.
            mOnFlingListener.onFling(0, 0);
        }
        if (mAnimator != null) {

            int offset = mOrientation == ORIENTATION.VERTICAL ? offsetY : offsetX;
            // The target is a whole number of pages: position 2 with a width of 1080 gives 2160.
            int scrollOffset = (mOrientation == ORIENTATION.VERTICAL ? mRecyclerView.getHeight() : mRecyclerView.getWidth()) * position;

            if (offset == scrollOffset) {
                return;
            }

            // Starts from the tracked offset rather than the old animation values, so the scroll
            // goes from wherever the list is now.
            mAnimator.setIntValues(offset, scrollOffset);
            mAnimator.start();
        }
    }

    /**
     * 监听事件
     */

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView recycleView) {
        if (recycleView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        mRecyclerView = recycleView;

        setConfig();
    }

    /**
     * 更新LayoutManger （在RecycleView绑定LayoutManger后，横竖切换了，要重新设置。请调用本方法。）
     */
    public void updateLayoutManger() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Vertical wins when the manager can scroll both ways; NULL turns snapping off in
            // onFling and onScrollStateChanged.
            if (layoutManager.canScrollVertically()) {
                mOrientation = ORIENTATION.VERTICAL;
            } else if (layoutManager.canScrollHorizontally()) {
                mOrientation = ORIENTATION.HORIZONTAL;
            } else {
                mOrientation = ORIENTATION.NULL;

            }
            // The offsets are about to be zeroed, so an animation still running would scroll by
            // deltas measured from the old origin.
            if (mAnimator != null)
                mAnimator.cancel();
            startX = 0;
            startY = 0;
            offsetX = 0;
            offsetY = 0;
        }
    }


    /**
     * 用于滑动事件的监听类
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Uses the last deltas from onScrolled. A move whose size along the paging axis is under
            // 70% of its size across it is ignored: horizontally, dx 5 with dy 10 skips, since 5 < 7.
            if (isCrossAxisMove()) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    mOrientation != ORIENTATION.NULL) {// 这个状态是，手指抬起，滑动停止后触发
                //当前状态为停止滑动
                boolean shouldScroll = false;//处理当滑动距离和子view的宽度的一半进行比较 选择是否滚动到子控件上一页面或者下页面
                int velocityX = 0;
                int velocityY = 0;
                if (mOrientation == ORIENTATION.VERTICAL) {
                    // Snap to the next or previous page only when the list moved more than half a
                    // page from its start. With a width of 1080, moving 600 gives 600 > 540 and
                    // velocity 1000 (next page); moving 400 gives velocity 0, and onFling settles
                    // back on the start page.
                    shouldScroll = Math.abs(offsetY - startY) > recyclerView.getHeight() / 2;
                    if (shouldScroll) {
                        velocityY = offsetY - startY < 0 ? -1000 : 1000;
                    }
                } else {
                    shouldScroll = Math.abs(offsetX - startX) > recyclerView.getWidth() / 2;
                    if (shouldScroll) {
                        velocityX = offsetX - startX < 0 ? -1000 : 1000;
                    }
                }
                // The scroll listener calls onFling itself, so snapping also happens for slow
                // drags that raise no real fling.
                mOnFlingListener.onFling(velocityX, velocityY);


            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            tempX = dx;
            tempY = dy;

            if (isCrossAxisMove()) {
                return;
            }


            // Scrolls made by the animator's scrollBy also pass through here, which keeps the
            // offsets in line with what the update listener expects.
            offsetY += dy; // dy>0 显示的是下面的内容
            offsetX += dx;// dx>0 显示的是右面的内容
        }
    }

    /**
     * {@link RecyclerView #fling} 会触发{@link RecyclerView.OnFlingListener#onFling}
     */
    public class MyOnFlingListener extends RecyclerView.OnFlingListener {

        @Override
        public boolean onFling(final int velocityX, final int velocityY) {
            if (mOrientation == ORIENTATION.NULL) return false;
            int startPage = getStartPageIndex();
            // Despite its name, this is the current offset and serves as the animation's start
            // value.
            int endPage = mOrientation == ORIENTATION.VERTICAL ? offsetY : offsetX; //当前的偏移量，作为动画起点
            int endTranslationValue = 0;
            if (mOrientation == ORIENTATION.VERTICAL) {
                if (velocityY < 0) {//这个代表的是上一页
                    startPage -= 1;
                } else if (velocityY > 0) {
                    startPage += 1;//对应的是下一页
                }
                endTranslationValue = startPage * mRecyclerView.getHeight();
            } else {
                if (velocityX < 0) {
                    startPage -= 1;
                } else if (velocityX > 0) {
                    startPage += 1;
                }
                endTranslationValue = startPage * mRecyclerView.getWidth();
            }
            // Below the first page the target is held at 0: start page 0 with a negative velocity
            // still ends at offset 0.
            if (endTranslationValue < 0) endTranslationValue = 0;

            if (mAnimator == null) {
                new ValueAnimator();
                mAnimator = ValueAnimator.ofInt(endPage, endTranslationValue);
                mAnimator.setDuration(300);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (Integer) animation.getAnimatedValue();
                        if (mOrientation == ORIENTATION.VERTICAL) {
                            // Scrolling by the gap between the animated value and the tracked
                            // offset puts the list exactly on each animated value, since
                            // onScrolled adds the applied delta back to the offset.
                            int dy = animatedValue - offsetY;
                            mRecyclerView.scrollBy(0, dy);
                        } else {
                            int dx = animatedValue - offsetX;
                            mRecyclerView.scrollBy(dx, 0);
                        }

                    }
                });
                mAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mOnPageChangeListener != null) {
                            mOnPageChangeListener.onPageChange(getPageIndex());
                        }
                        // Stops any scroll still running, and makes the reached offset the start
                        // for the next gesture's page math.
                        mRecyclerView.stopScroll();
                        startY = offsetY;
                        startX = offsetX;
                    }
                });
            } else {
                // Cancelling first lets a running animation be given new values and started again
                // from the current offset.
                mAnimator.cancel();
                mAnimator.setIntValues(endPage, endTranslationValue);
            }
            mAnimator.start();

            return true;
        }
    }

    /**
     * 用于监听触摸事件的类
     */
    public class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the first event of a gesture records the start offsets; later moves in the same
            // gesture leave them unchanged.
            if (firstTouch) {
                firstTouch = false;
                startY = offsetY;
                startX = offsetX;
            }

            if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 手指抬起时，认为是新的一轮滑动事件的开始
                firstTouch = true;
            }

            // Returns false so that RecyclerView still handles every touch event itself.
            return false;
        }
    }


}
