/*
 * Puts four actions for one trade order in a row and, on a tap, builds and shows the matching
 * dialog: stop-loss, take-profit, closing the position, or unbinding a followed order. setData
 * stores the order and wires the buttons, and each dialog reads that stored order when it opens.
 * Price work goes through an OrderOperate that is created on first use; it binds live prices into
 * the dialog views and sends the stop and close requests. Each dialog's dismiss listener cancels
 * that price binding. An optional listener supplies a preset value for the stop dialogs, and
 * setGuadan switches the row to pending-order mode.
 */
package com.solvator.componenttrade.widget.traderOrderView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.event.UnbindSuccess;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.solvator.basiclib.utils.ArithUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.manager.DialogContentViewManager;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易订单操作按钮
 */

public class TraderOrderOperateButton extends LinearLayout
{
    /**
     * The order the buttons act on; it stays null until setData is given a real item, and every
     * dialog reads it when it opens.
     */
    TraderOrderItem orderItem;

    private OrderOperate orderOperate;

    private Button modifyButton;

    private Button deleteButton;

    private Button positionButton;

    private Button unbindButton;

    private LayoutInflater inflater;

    private Context context;

    private String etStopWinNormal;

    private String etStopLoseNormal;

    /**
     * Passed with the price binding and the stop requests in the stop dialog, so they can tell a
     * pending order from a market one.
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
            // Needed because the operate object only exists once a dialog has called
            // getOrderOperate.
            if (orderOperate != null)
            {
                orderOperate.cancelPriceListener();
            }
        }
    };

    public TraderOrderOperateButton(Context context)
    {
        this(context, null);
    }

    public TraderOrderOperateButton(Context context, AttributeSet attrs)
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
     * Creates the operate object from the factory on first use and keeps that instance, so the
     * dismiss listener cancels the binding on the same object that set it up.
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
        unbindButton.setVisibility(visibility);
    }

    /**
     * The click listeners read the orderItem field only when tapped, so they act on the item from
     * the latest call. The modify button opens the stop-loss form and the delete button opens the
     * take-profit form. Each call resets the close button's visibility from the quick-position
     * setting, so setGuadan(true) must come after it for the button to stay hidden.
     */
    public void setData(final TraderOrderItem orderItem)
    {
        this.orderItem = orderItem;

        modifyButton.setOnClickListener(v -> showStopDialog(false)); //止损

        deleteButton.setOnClickListener(v -> showStopDialog(true)); //止盈

        positionButton.setOnClickListener(v -> showClosePositionDialog()); //平仓
        positionButton.setVisibility(SettingSharePrefernce.isQuickPosition(context)? VISIBLE : GONE);

        unbindButton.setOnClickListener(v -> showUnbindDialog()); //解绑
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
     * Only hides the close button; passing false does not show it again, which happens only on a
     * later setData when the quick-position setting allows it.
     */
    public void setGuadan(boolean pendingMode)
    {
        this.pendingMode = pendingMode;

        //挂单时去掉平仓
        if (pendingMode)
        {
            positionButton.setVisibility(GONE);
        }
    }

    public void setOnClickToCreateDialogListener(OnClickToCreateDialogListener listener)
    {
        dialogListener = listener;
    }

    public TraderOrderOperateButton(Context context, AttributeSet attrs, int defStyleAttr)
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
        inflater.inflate(R.layout.view_trader_order_operate, this);

        modifyButton = (Button) findViewById(R.id.modify);
        deleteButton = (Button) findViewById(R.id.delete);
        positionButton = (Button) findViewById(R.id.btn_position);
        unbindButton = (Button) findViewById(R.id.jiebang);

        // Attaches the listeners and sets the close button's visibility before any order exists;
        // the host supplies the order with a later setData.
        setData(null);
    }

    private boolean isBuyOrder()
    {
        return orderItem.isBuy();
    }

    //解绑
    private void showUnbindDialog()
    {
        new CustomPromptDialog.Builder(getContext())
                .setMessage(R.string.trade_sure_unbind)
                .setTitle(R.string.prompt)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.sure, (dialog, which) ->
                {
                    dialog.dismiss();
                    // The view's context is cast to LifecycleProvider for this request, so the
                    // view must be created with a context that implements it.
                    new TradeBusinessImpl().unfollowOrder((LifecycleProvider) context, orderItem.getTICKET(), new ResponseCallback<Boolean>()
                    {
                        @Override
                        public void onSuccess(Boolean data)
                        {
                            // Subscribers learn of the unbinding through an event that carries the
                            // order's ticket.
                            EventBus.getDefault().post(new UnbindSuccess(orderItem.getTICKET()));
                            ToastUtils.show(R.string.trade_set_unfollow_success);
                        }

                        @Override
                        public void onFail(Throwable e)
                        {
                            // A failure with no message falls back to the generic unfollow-failure
                            // text.
                            if (TextUtils.isEmpty(e.getMessage()))
                            {
                                ToastUtils.show(R.string.trade_set_unfollow_fail);
                            } else
                            {
                                ToastUtils.show(e.getMessage());
                            }
                        }
                    });
                })
                .create()
                .show();
    }

    //平仓
    public void showClosePositionDialog()
    {

        CharSequence titleFull = DialogContentViewManager.buildSymbolTitle(context,
                orderItem.getConvertedSymbol(),
                orderItem.getSymbolCnName(),
                orderItem.getSYMBOL());

        View contentView = DialogContentViewManager.createClosePositionView(getContext(), titleFull, orderItem.getOPEN_PRICE(), orderItem.isBuy(), String.valueOf(orderItem.getVOLUME()));

        EditTextWithControl editTextWithControl = (EditTextWithControl) contentView.findViewById(R.id.edit_text_with_control);//手数
        TextView tvDQJG = (TextView) contentView.findViewById(R.id.dqjg_value);//当前价格

        // Binds the live price into the current-price text while the dialog is open; the dismiss
        // listener attached after show cancels it.
        getOrderOperate().setRealPrice(orderItem, tvDQJG);
        LogUtils.d("taderOrderItem: " + orderItem.toString());

        Dialog dialog = new CustomPromptDialog.Builder(context).setPositiveButton(R.string.pingcang, (dialog1, which) ->
        {

            //判断value 值会否少于持仓总量,不能直接用float型，需要转成int型，否则判断会出错
            int value = (int) ArithUtils.mul(editTextWithControl.getValue(), 100.0);
            // Both sides are scaled to hundredths of a lot and cut to int: entering 0.30 against a
            // volume of 0.25 gives 30 against 25, so the error shows and the dialog stays open.
            int position = (int) ArithUtils.mul(orderItem.getVOLUME(), 100.0);
            if (position < value)
            {
                editTextWithControl.setError(context.getString(R.string.close_not_bigger_than_position));
                editTextWithControl.showError();
                return;
            }

            //手数合法时才平仓
            if (UserManager.isProfessionalBroker()? OnlineTradeUtil.shoushuCheck(OnlineTradeUtil.getSymbolFromName(orderItem.getSYMBOL()), editTextWithControl): OnlineTradeUtil.shoushuCheck(OnlineTradeUtil.getMT4SymbolFromName(orderItem.getSYMBOL()), editTextWithControl))
            {
                // The lot check looks up the symbol with getSymbolFromName for professional
                // brokers and with getMT4SymbolFromName otherwise. Only when it passes is the
                // close sent, with the amount in the same hundredths, for example 30 for 0.30
                // lots, and the dialog dismissed.
                getOrderOperate().closeOrder(orderItem, value,  orderItem.isBuy());
                dialog1.dismiss();
            }

        })
                .setNegativeButton(R.string.cancel, (dialogInterface, i)
                        -> {
                            dialogInterface.dismiss();
                        })
                .setContentView(contentView)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnDismissListener(dismissListener);
    }

    /**
     * Shows a single stop form: take-profit when isZhiyin is true, stop-loss otherwise. The view
     * holds both editors and the other one's row is hidden, but both are still passed to the price
     * binding and the limit check.
     */
    private void showStopDialog(final boolean isZhiyin)
    {
        String etStopNormal = "";
        if (dialogListener != null)
        {
            // The listener may return a preset stop level; a null or empty result leaves the
            // editor as the price binding set it.
            etStopNormal = dialogListener.onClickToCreateDialog(isZhiyin);
        }

        View contentView = DialogContentViewManager.createStopView(getContext(), orderItem.getVOLUME(), DialogContentViewManager.buildSymbolTitle(getContext(), orderItem.getConvertedSymbol(),
                orderItem.getSymbolCnName(), orderItem.getSYMBOL()), orderItem.getOPEN_PRICE(), orderItem.isBuy());

        EditTextWithControl etwc_stop_win = (EditTextWithControl) contentView.findViewById(R.id.etwc_stop_win);//修改止盈
        EditTextWithControl etwc_stop_lose = (EditTextWithControl) contentView.findViewById(R.id.etwc_stop_lose);//修改止损
        TextView tvMaxStopWin = (TextView) contentView.findViewById(R.id.tv_max_stop_win);//止盈百分比
        TextView tvMaxStopLose = (TextView) contentView.findViewById(R.id.tv_max_stop_lose);//止损百分比

        TextView tvDQJG = (TextView) contentView.findViewById(R.id.dqjg_value);//当前价格

        // Binds the live price and both percentage labels to both editors, passing pendingMode
        // along.
        getOrderOperate().setRealPrice(orderItem, tvDQJG, etwc_stop_win, etwc_stop_lose, tvMaxStopWin, tvMaxStopLose, pendingMode);

        String stopValue;

        if (isZhiyin)
        {
            contentView.findViewById(R.id.rl_stop_lose).setVisibility(View.GONE);//修改止损 隐藏
            //有预设值时填入止盈
            if (!TextUtils.isEmpty(etStopNormal))
            {
                etwc_stop_win.setValue(etStopNormal);
            }

            // Captured after any preset is applied; confirming with the same text counts as no
            // change.
            stopValue = etwc_stop_win.getValueStr();
        } else
        {
            contentView.findViewById(R.id.rl_stop_win).setVisibility(View.GONE);//修改止盈 隐藏
            //有预设值时填入止损
            if (!TextUtils.isEmpty(etStopNormal))
            {
                etwc_stop_lose.setValue(etStopNormal);
            }

            stopValue = etwc_stop_lose.getValueStr();
        }

        Dialog dialog = new CustomPromptDialog.Builder(context)
                .setPositiveButton(R.string.confirm, (dialogInterface1, i) ->
                {
                    // Read as (stop-loss form and loss text unchanged) or (take-profit form and
                    // profit text unchanged); in either case the dialog closes and nothing is
                    // sent.
                    if (stopValue.equals(etwc_stop_lose.getValueStr()) && !isZhiyin
                            || (stopValue.equals(etwc_stop_win.getValueStr()) && isZhiyin))
                    {
                        dialogInterface1.dismiss();
                        return;
                    }


                    // The last argument is true for the stop-loss form and false for take-profit.
                    // If the check fails, only a log entry is written and the dialog stays open.
                    if (getOrderOperate().checkStopLimit(orderItem, etwc_stop_win, etwc_stop_lose, tvMaxStopWin, tvMaxStopLose, !isZhiyin))
                    {
                        if (!isZhiyin)
                        {
                            getOrderOperate().setStopLose(orderItem, etwc_stop_lose.getValue(), pendingMode);
                        } else
                        {
                            getOrderOperate().setStopWin(orderItem, etwc_stop_win.getValue(), pendingMode);
                        }

                        getOrderOperate().cancelPriceListener();
                        dialogInterface1.dismiss();
                    } else
                    {
                        LogUtils.d("orderOperate: false");
                    }

                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) ->
                {
                    getOrderOperate().cancelPriceListener();
                    dialogInterface.dismiss();
                })
                .setContentView(contentView)
                .create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnDismissListener(dismissListener);
    }

    /**
     * Lets the host supply the preset stop value. It is called with true for take-profit and false
     * for stop-loss, and any non-empty result is placed in the visible editor.
     */
    public interface OnClickToCreateDialogListener
    {
        String onClickToCreateDialog(boolean isStopWin);
    }
}
