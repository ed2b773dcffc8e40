/*
 * Shows one of three signal-strength icons for the trading socket and keeps it current from
 * EventBus events. At construction it reads the socket manager's connection state. After that,
 * connect events set the common icon, disconnect events set the bad icon, and ping events are
 * mapped to an icon by latency thresholds. The view registers with the default EventBus in the
 * constructor and on attach, and unregisters on detach. A detached view therefore gets no updates
 * until it is attached again.
 */
package com.solvator.componenttrade.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solvator.basiclib.event.SocketOnConnectEvent;
import com.solvator.basiclib.event.SocketOnDisconnectEvent;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.model.oldmodel.SocketPingEvent;
import com.solvator.componenttrade.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络连接信号强度
 */
public class TraderSignalView extends ImageView {


    /**
     * Signal codes accepted by setSignal; any other value shows the common icon.
     */
    public static final int SIGNAL_COMMON = 0;
    public static final int SIGNAL_STRONG = 1;
    public static final int SIGNAL_BAD = 2;


    // ping小于100 强信号
    public static final int PING_GOOD_THRESHOLD = 100;
    /**
     * Inclusive upper bound of the common band in setPing; pings above it show the bad icon.
     */
    public static final int PING_MID_THRESHOLD = 300;
    public static final int PING_BAD_THRESHOLD = 600;

    public TraderSignalView(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered this instance, so this check avoids a second
        // register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // From here the view gets no events until onAttachedToWindow registers it again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 转发交易socket 链接成功事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketOnConnectEvent event) {
        setSignal(SIGNAL_COMMON);
    }

    /**
     * 转发交易socket 断开事件
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketOnDisconnectEvent event) {
        setSignal(SIGNAL_BAD);
    }

    /**
     * All three handlers are delivered on the main thread, so setImageResource always runs on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketPingEvent event) {
        setPing(event.getPing());
    }

    /**
     * Each band includes its upper edge. 100 ms shows strong, 101 to 300 ms shows common, and
     * anything above 300, for example 450, shows bad. Negative values fall in the strong band.
     */
    public void setPing(long ping) {
        //1.绿色（信号强）：app发送socket请求获取数据得到的响应时间小于100ms
        //2.橙色（信号一般）：app发送socket请求获取数据得到的响应时间大于100ms小于300ms
        //3.灰色（信号差）：app发送socket请求获取数据得到的响应时间大于300ms或请求没返回响应（粗略计算不超过变灰时间差即可）

        if (ping <= PING_GOOD_THRESHOLD) {
            setSignal(SIGNAL_STRONG);
        } else if (ping > PING_GOOD_THRESHOLD && ping <= PING_MID_THRESHOLD) {
            setSignal(SIGNAL_COMMON);
        } else if (ping > PING_MID_THRESHOLD) {
            setSignal(SIGNAL_BAD);
        }

    }

    public void setSignal(int signal) {
        int id;
        switch (signal) {
            // The default label shares the common branch, so an unknown code still sets an icon.
            default:
            case SIGNAL_COMMON:
                id = R.mipmap.ic_trader_signal_common;
                break;
            case SIGNAL_STRONG:
                id = R.mipmap.ic_trader_signal_strong;
                break;
            case SIGNAL_BAD:
                id = R.mipmap.ic_trader_signal_bad;
                break;
        }
        setImageResource(id);
    }


    public TraderSignalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraderSignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered here and again on each reattach; unregistered in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        // Sets the first icon from the current connection state, since events only report later
        // changes.
        NewAppSocket.Manager socket = NewAppSocket.Manager.Companion.getInstance();
        boolean isConnect = socket.isConnected();
        if (isConnect) {
            setSignal(SIGNAL_COMMON);
        } else {
            setSignal(SIGNAL_BAD);
        }
    }

}
