/*
 * Shows a connection status panel in one of two states: a reconnecting message with animated dots,
 * or a disconnected state with a reconnect button. The panel adds itself to a host FrameLayout and
 * removes itself from it. A caller first passes its content view to wrapInFrameLayout, which
 * records the frame as rootParent. After that, showMessage, showDefaultMessage and showProgress
 * each switch the panel's state and add the panel to that frame if it is not there yet. The
 * attached flag is the only record of whether the panel was added, and destroy removes the panel
 * and shuts down the dots bar.
 */
package com.solvator.componenttrade.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.progressbar.DotsProgressBar;
import com.solvator.componenttrade.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * interactive View for Socket connection
 *
 */
public class SocketDisconnectView extends LinearLayout {

    /**
     * Inflated root of the panel; setRootViewWidth resizes it whenever the panel switches state.
     */
    private final View  rootView;
    private final View titleView;
    private final TextView messageView;
    private final DotsProgressBar progressBar;
    private final View              dividerView;
    private final View              reconnectButton;//重新连接按钮
    private       OnReconnectListener onReconnectListener;
    private       ViewGroup           rootParent;
    /**
     * Set only by attachTo and cleared only by removeFrom.
     */
    private       boolean             attached;   //是否显示出来标志
    private String reconnectingText;    //重新连接文本信息

    public SocketDisconnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pop_socket_disconnect, this);
        // Used by showMessage whenever it gets a null or empty string.
        reconnectingText = ResUtils.getString2(R.string.trade_service_is_reconnecting);
        rootView = findViewById(R.id.root_view);
        titleView = findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        progressBar = (DotsProgressBar) findViewById(R.id.iv_progress);
        dividerView = findViewById(R.id.divider);
        reconnectButton = findViewById(R.id.btn_reconnect);
        // The panel starts in the reconnecting-message state. rootParent is still null here, so
        // the panel is only made visible and is not added to any parent.
        showDefaultMessage();
        reconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Switches back to the message state before notifying the listener, so the dots
                // show while the reconnection runs.
                showDefaultMessage();
                if (onReconnectListener != null) {
                    onReconnectListener.onReconnect();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Removes the panel from the frame recorded by wrapInFrameLayout. Does nothing if no frame was
     * recorded or the panel is not attached.
     */
    public void detach() {
        ViewGroup parent = rootParent;
        if (parent != null) {
            removeFrom(parent);
        }
    }

    public void removeFrom(ViewGroup parent) {
        // The guard keeps repeated calls harmless: a second call finds attached false and skips
        // removeView.
        if (attached) {
            parent.removeView(this);
            attached = false;
        }
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * Detaches first so the view leaves the hierarchy, then calls onDestroy on the dots bar.
     */
    public void destroy() {
        detach();
        if (progressBar != null) {
            progressBar.onDestroy();
        }
    }

    /**
     * Returns the view the caller should place in its layout instead of originView. A FrameLayout
     * is reused as it is. Any other ViewGroup is put inside a new FrameLayout, so it must not
     * already have a parent, since addView throws in that case. A plain View is returned unchanged
     * and rootParent keeps its old value.
     */
    public View wrapInFrameLayout(View originView) {
        if (originView instanceof FrameLayout) {
            rootParent = (FrameLayout) originView;
            return originView;
        }
        if (originView instanceof ViewGroup) {
            FrameLayout frameLayout = new FrameLayout(getContext());
            frameLayout.removeAllViews();
            frameLayout.addView(originView);
            rootParent = frameLayout;
            return frameLayout;
        } else {
            return originView;
        }
    }

    /**
     * 重新连接监听接口
     */
    public interface OnReconnectListener {

        /**
         * 重新连接
         */
        void onReconnect();
    }

    /**
     *显示断开状态及重新连接按钮
     */
    public void showProgress() {
        // Shows the disconnected state: title, divider and reconnect button are shown, while
        // message and dots bar are hidden. The panel is 300 dp wide here, against 242 dp in the
        // message state.
        setRootViewWidth(300);
        titleView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        reconnectButton.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
        if (rootParent != null) {
            attachTo(rootParent);
        }
    }

    public void attachTo(ViewGroup parent) {
        // Adds the panel as the last child, so it draws over the wrapped content in the
        // FrameLayout. The flag stops a second addView, which would throw because the view already
        // has a parent.
        if (!attached) {
            parent.addView(this);
            attached = true;
        }
    }

    public OnReconnectListener getOnReconnectListener() {
        return onReconnectListener;
    }

    /**
     *显示默认的信息
     */
    public void showDefaultMessage() {
        showMessage(null);
    }

    /**
     *显示文本信息
     * @param message
     */
    public void showMessage(String message) {
        setRootViewWidth(242);
        titleView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        reconnectButton.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Null or empty text falls back to the reconnecting string, which is why
        // showDefaultMessage simply passes null.
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }else{
            messageView.setText(reconnectingText);
        }
        // start is called on every call, including repeated ones; showProgress only hides the bar.
        progressBar.start();
        setVisibility(View.VISIBLE);
        if(rootParent!=null){
            attachTo(rootParent);
        }
    }

    public void setOnReconnectListener(OnReconnectListener onReconnectListener) {
        this.onReconnectListener = onReconnectListener;
    }

    /**
     *设置显示框的宽 即根view
     * @param dp
     */
    public void setRootViewWidth(int dp){
      if(rootView!=null){
          // Converts dp to pixels through DisplayUtils and writes the result into the existing
          // layout params. If the root view has no layout params yet, its width is left unchanged.
          int with = DisplayUtils.dip2px(getContext(),dp);
          android.view.ViewGroup.LayoutParams lp = rootView.getLayoutParams();
          if(lp!=null){
              lp.width = with;
              rootView.setLayoutParams(lp);
          }
      }
    }

    public SocketDisconnectView(Context context) {
        this(context, null);
    }

    public SocketDisconnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

}
