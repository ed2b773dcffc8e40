// Stand-in for FancyShowCaseView's FancyShowCaseQueue (library not served): shows its showcases one after another.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> mQueue = new LinkedList<>();
    private FancyShowCaseView mCurrent;

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        mQueue.add(showCaseView);
        return this;
    }

    public void show() {
        if (mCurrent != null && mCurrent.isShowing()) {
            return;
        }
        mCurrent = mQueue.poll();
        if (mCurrent != null) {
            mCurrent.setQueueListener(new Runnable() {
                @Override
                public void run() {
                    mCurrent = null;
                    show();
                }
            });
            mCurrent.show();
        }
    }

    public void cancel(boolean hideCurrent) {
        mQueue.clear();
        if (hideCurrent && mCurrent != null) {
            mCurrent.hide();
        }
    }
}
