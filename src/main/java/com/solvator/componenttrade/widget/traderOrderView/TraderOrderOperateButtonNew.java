/*
 * Shows five text actions for one position but opens no dialogs of its own. Each tap closes the
 * surrounding swipe menu and passes the bound position to the host's listener, which decides what
 * to show or send. bindPosition sets the position and menu and then either attaches or removes the
 * listeners. setGuadan swaps the partial-close action for delete in pending mode, and the
 * stop-loss and take-profit taps also pass the current pending flag.
 */
package com.solvator.componenttrade.widget.traderOrderView;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.solvator.componenttrade.R;

/**
 * 交易订单操作按钮
 */

public class TraderOrderOperateButtonNew extends LinearLayout
{
    private OrderOperate orderOperate;

    private LayoutInflater inflater;

    private TextView stopLoseText, stopWinText, partPositionText, unbindText, deleteText;
    private OrderPositionResponse.TradePositionOrder position;
    private EasySwipeMenuLayout swipeMenu;

    private Context context;

    private String etStopWinNormal;

    private String etStopLoseNormal;

    /**
     * Read when a stop tap fires, so a setGuadan call made after binding still changes the flag
     * that is sent.
     */
    private boolean pendingMode = false;  //默认为市价单

    /**
     * 监听dialog,dismiss 即取消监听依赖的 price
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener()
    {
        @Override
        public void onDismiss(DialogInterface dialogInterface)
        {
            // Needed because the operate object only exists once getOrderOperate has been called.
            if (orderOperate != null)
            {
                orderOperate.cancelPriceListener();
            }
        }
    };

    public TraderOrderOperateButtonNew(Context context)
    {
        this(context, null);
    }

    public TraderOrderOperateButtonNew(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public String getEtStopLoseNormal()
    {
        return etStopLoseNormal;
    }

    public String getEtStopWinNormal()
    {
        return etStopWinNormal;
    }

    public OnClickToCreateDialogListener getOnClickToCreateDialogListener()
    {
        return dialogListener;
    }

    /**
     * Creates the operate object from the factory on first use and returns the same instance
     * afterwards.
     */
    public OrderOperate getOrderOperate()
    {
        if (orderOperate == null)
        {
            orderOperate = TradeOperateFactory.getInstance().getOperate();
        }

        return orderOperate;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    public void setBoundMenuVisibility(int visibility)
    {
        // Affects only the unbind action; the other actions keep their visibility.
        unbindText.setVisibility(visibility);
    }

    public void setEtStopLoseNormal(String etStopLoseNormal)
    {
        this.etStopLoseNormal = etStopLoseNormal;
    }

    public void setEtStopWinNormal(String etStopWinNormal)
    {
        this.etStopWinNormal = etStopWinNormal;
    }

    /**
     * Pending orders swap partial close for delete. Passing false swaps them back.
     */
    public void setGuadan(boolean pendingMode)
    {
        this.pendingMode = pendingMode;

        //挂单时去掉平仓，显示删除
        if (pendingMode)
        {
            partPositionText.setVisibility(GONE);
            deleteText.setVisibility(VISIBLE);
        }
        else
        {
            partPositionText.setVisibility(VISIBLE);
            deleteText.setVisibility(GONE);
        }
    }

    public void setOnClickToCreateDialogListener(OnClickToCreateDialogListener listener)
    {
        dialogListener = listener;
    }

    public TraderOrderOperateButtonNew(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private OnClickToCreateDialogListener dialogListener;

    /**
     * 初始化布局
     */
    private void initViews()
    {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_trader_order_operatenew, this);
        stopLoseText = (TextView) findViewById(R.id.stop_lose);
        stopWinText = (TextView) findViewById(R.id.stop_win);
        partPositionText = (TextView) findViewById(R.id.part_position);
        unbindText = (TextView) findViewById(R.id.unbind);
        deleteText = (TextView) findViewById(R.id.delete);
        // With enable false this stores nulls, clears listeners and returns, so no click listeners exist until
        // a call with enable true.
        bindPosition(null, null, false);
    }


    /**
     * The lambdas capture this call's position argument, so rebinding with enable true replaces
     * them with listeners for the new position.
     */
    public void bindPosition(OrderPositionResponse.TradePositionOrder position, EasySwipeMenuLayout swipeMenuLayout, boolean enable)
    {
        this.position = position;
        this.swipeMenu = swipeMenuLayout;

        // The fields are updated even when enable is false, and the listeners from an earlier
        // enabled call are removed.
        if (!enable)
        {
            stopLoseText.setOnClickListener(null);
            stopWinText.setOnClickListener(null);
            partPositionText.setOnClickListener(null);
            unbindText.setOnClickListener(null);
            deleteText.setOnClickListener(null);
            return;
        }
        // Stop taps are forwarded even when the position is null, so the listener has to handle a
        // null position.
        stopLoseText.setOnClickListener(v -> {
            resetSwipeMenu();
            if (dialogListener != null)
            {
                dialogListener.onClickToCreateDialog(false, pendingMode, position);
            }
        });

        stopWinText.setOnClickListener(v -> {
            resetSwipeMenu();
            if (dialogListener != null)
            {
                dialogListener.onClickToCreateDialog(true,  pendingMode, position);
            }
        });


        // Close, unbind and delete are forwarded only when both a listener and a position are
        // present; otherwise the tap only resets the menu. The close type 2 is passed through
        // unchanged.
        partPositionText.setOnClickListener(v -> {
            resetSwipeMenu();
            if (dialogListener != null && position != null)
                dialogListener.onClosePositionClick(position, 2);
        });

        unbindText.setOnClickListener(v -> {
            resetSwipeMenu();
            unbindOrder();
        });

        deleteText.setOnClickListener(v -> {
            resetSwipeMenu();
            cancelPendingOrder();
        });
    }

    private void unbindOrder(){
        if(dialogListener != null && position != null)
            dialogListener.unbindorder(position);
    }

    private void cancelPendingOrder(){
        if(dialogListener != null && position != null)
            dialogListener.cancelPending(position);
    }

    /**
     * Calls resetStatus only when a swipe menu was bound; with none bound, taps skip this step.
     */
    private void resetSwipeMenu()
    {
        if(this.swipeMenu != null)
            this.swipeMenu.resetStatus();
    }

    /**
     * Callbacks the host implements to act on the bound position: stop levels, partial close with
     * a close type, unbinding, and cancelling a pending order.
     */
    public interface OnClickToCreateDialogListener
    {
        /**
         * isStopWin is true for the take-profit action and false for stop-loss, and pendingorder
         * carries the flag from the latest setGuadan.
         */
        void onClickToCreateDialog(boolean isStopWin, boolean pendingorder,  OrderPositionResponse.TradePositionOrder position);
        void onClosePositionClick(OrderPositionResponse.TradePositionOrder position, int closeType);
        void unbindorder(OrderPositionResponse.TradePositionOrder position);
        void cancelPending(OrderPositionResponse.TradePositionOrder position);
    }
}
