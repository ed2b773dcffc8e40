package com.solvator.componenttrade;

import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Method;

import org.junit.Before;

/** What the trade job tests add: each test starts with the trade socket closed and no symbols loaded, as a new start of the app has them. */
public abstract class TradeJobSupport extends JobSupport {

    @Before
    public void noTradeSessionYet() {
        NewAppSocket.Manager.Companion.getInstance().disconnect();
        OnlineOrderDataManager.getInstance().destroy();
    }

    /** A finger's pull down from the top of list, given to the screen's page (its refresh view takes it only when it holds the list). */
    static void pull(View page, View list) {
        int x = 10;
        int y = 10;
        for (View v = list; v != page; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x, y + 40 * i, 0));
        }
        // the refresh view tells its listener when its spinner's animation ends, which a drawn frame reports: Robolectric draws none, so it is reported here
        for (View v = list; v != page.getParent(); v = (View) v.getParent()) {
            for (int i = 0; v instanceof SwipeRefreshLayout && i < ((ViewGroup) v).getChildCount(); i++) {
                View spinner = ((ViewGroup) v).getChildAt(i);
                if (spinner.getAnimation() != null) {
                    try {
                        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                        ended.setAccessible(true);
                        ended.invoke(spinner);
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /** True when list has height and rows once its page (a pager's) is laid out at the size ProgramTest.row gives a list (the placeholder views of the page's host leave it no room in the window). */
    static boolean listShows(RecyclerView list) {
        View page = list;
        while (!(page.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 4000);
        return list.getHeight() > 0 && list.getChildCount() > 0;
    }
}
