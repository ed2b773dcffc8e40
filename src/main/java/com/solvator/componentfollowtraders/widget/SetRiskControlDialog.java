/*
 * A modal AlertDialog with a select button and a skip text, using dialog_set_riskcontrol_layout.
 * Both controls close the dialog, and the select button first runs the caller's click listener.
 * The overridden dismiss notifies an optional IDissmissListener after closing, so that callback
 * fires on every close that goes through dismiss.
 */
package com.solvator.componentfollowtraders.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvator.componentfollowtraders.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SetRiskControlDialog extends AlertDialog {
    private Context mContext;
    private Button mBtnSelect;
    private TextView mTvJump;
    private View.OnClickListener listener;
    private IDissmissListener dissmissListener;

    public SetRiskControlDialog(Context context) {
        this(context, R.style.OptionDialogStyle);
    }

    public SetRiskControlDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public SetRiskControlDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_riskcontrol_layout);
        initView();
        // Touches outside the dialog do not close it, so it ends through its own controls or other
        // cancel paths.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mBtnSelect = (Button) findViewById(R.id.btn_select);
        mTvJump = (TextView) findViewById(R.id.tv_jump);
        mTvJump.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBtnSelect.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called before or after
                // show. With no listener set, the button only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void show() {
        super.show();

    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the callback sees the dialog already closing. With no
        // listener set, dismiss behaves like the base class.
        if(dissmissListener != null) {
            dissmissListener.dissmiss();
        }
    }

   public void setDissmissListener(IDissmissListener iDissmissListener) {
        this.dissmissListener = iDissmissListener;
   }

   public interface IDissmissListener {
        void dissmiss();
   }
}
