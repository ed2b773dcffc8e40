/*
 * Auto-scrolling banner. setData installs a fragment adapter over the promotion list and starts a
 * Timer that sends the next page index every 3000 ms to a main-thread Handler, which moves the
 * ViewPager. The timer is cancelled on detach and rebuilt on reattach from the saved list,
 * starting again at index 0. pause and resume gate only the Handler, so the count keeps running
 * while paused.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.basiclib.widget.indicator.LineNavigator;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.BannerFragmentAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class BannerViewPager extends FrameLayout {

    private FrameLayout frameLayout;
    private ViewPager viewPager;
    private MagicIndicator indicator;
    private Context context;
    private Timer timer;
    private List bannerList;
    private boolean paused = false;
    /**
     * Bound to the main looper because TimerTask.run executes on the timer's background thread,
     * and the pager must be changed on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {


            // Paused ticks are dropped while the task's index still advances, so after resume the
            // pager jumps to wherever the count has reached.
            if (paused) {

                return;
            }

            switch (msg.what) {
                case 0:

                    // Index 0 marks the wrap from the last page back to the first. It is done
                    // without animation so the pager doesn't visibly scroll back through every
                    // page; other indexes animate.
                    if (msg.arg1 != 0) {
                        viewPager.setCurrentItem(msg.arg1);

                    } else
                    {
                        viewPager.setCurrentItem(0, false); //false:不显示跳转过程的动画
                    }
                    break;

            }
        }
    };


    public BannerViewPager(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts scrolling after a detach, which nulled the timer. It is skipped until setData
        // supplies a list.
        if (timer == null && bannerList != null) {
            startAutoScroll(bannerList);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Nulling lets onAttachedToWindow tell that a restart is needed.
        if (timer != null) {
            timer.cancel();
            timer = null;

        }
    }

    public void pause()
    {
        paused = true;
    }

    public void resume()
    {
        paused = false;
    }

    public void setBannerViewVisiable(boolean visibale) {
        frameLayout.setVisibility(visibale ? VISIBLE : GONE);
    }

    private void initView() {

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.viewpager_banner, this);
        frameLayout = convertView.findViewById(R.id.banner_framelaout);
        viewPager = convertView.findViewById(R.id.banner_viewpager);
        indicator = convertView.findViewById(R.id.banner_indicator);


    }


    public void setData(FragmentManager fragmentManager, List<PromotionModel> list) {

        viewPager.setAdapter(new BannerFragmentAdapter(list, context));
        // Saved so a later reattach can rebuild the timer.
        bannerList = list;
        startAutoScroll(list);
    }

    private void startAutoScroll(final List list) {


        // With a null or empty list the adapter stays set, but no indicator or timer is created.
        if (list == null || list.size() == 0) {
            return;
        }

        // Keeps every banner page alive, so swiping back doesn't recreate fragments.
        viewPager.setOffscreenPageLimit(list.size());
        LineNavigator navigator = new LineNavigator(getContext());
        navigator.setTotalCount(list.size());
        navigator.setLineHeight(ResUtils.getDimen(R.dimen.y4));
        navigator.setLineWidth(ResUtils.getDimen(R.dimen.x36));
        navigator.setLineSpacing(ResUtils.getDimen(R.dimen.x15));
        navigator.setSelectedColor(ResUtils.getColor(R.color.white));
        navigator.setUnSelectedColor(ResUtils.getColor(R.color.half_white));


        indicator.setNavigator(navigator);
        //根据指示器设置viewPager的页面index
        ViewPagerHelper.bind(indicator, viewPager);

        // Cancelling the earlier timer means repeated setData calls leave only one task driving
        // the pager.
        if(timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            // Each new task counts from 0. With 3 banners it sends 0, 1, 2, 0, 1, 2 and so on. The
            // first send at 3000 ms targets page 0, so a pager still on page 0 first moves at 6000
            // ms.
            int index = 0;

            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                if (index == list.size()) {
                    index = 0;
                }
                msg.arg1 = index;

                handler.sendMessage(msg); //发送消息
                index = index + 1;
            }
        }, 3000, 3000); //delay 开始之前3000ms,间隔3000ms


    }


}
