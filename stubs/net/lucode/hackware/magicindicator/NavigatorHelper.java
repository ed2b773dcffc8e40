// Stand-in for MagicIndicator's NavigatorHelper (library not served): turns page events into enter/leave/select calls per index.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class NavigatorHelper {
    private int mTotalCount;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private OnNavigatorScrollListener mListener;

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener == null || mTotalCount == 0) {
            return;
        }
        int next = position + 1;
        // Only the pair of pages at position and position + 1 is reported, and leftToRight is
        // always true. The library works out the direction from how the scroll offset changes
        // between calls.
        if (positionOffset > 0 && next < mTotalCount) {
            mListener.onLeave(position, mTotalCount, positionOffset, true);
            mListener.onEnter(next, mTotalCount, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        int last = mCurrentIndex;
        mCurrentIndex = position;
        if (mListener == null) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            if (i == position) {
                mListener.onEnter(i, mTotalCount, 1f, last < position);
                mListener.onSelected(i, mTotalCount);
            } else {
                mListener.onLeave(i, mTotalCount, 1f, last < position);
                mListener.onDeselected(i, mTotalCount);
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        mListener = listener;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        if (mCurrentIndex >= totalCount) {
            mCurrentIndex = Math.max(0, totalCount - 1);
        }
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public interface OnNavigatorScrollListener {
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);
    }
}
