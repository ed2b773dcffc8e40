package com.solvator.basiclib.widget.editText;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;

/**
 * A code field with a "get code" button beside it. The button runs the fetch listener; after
 * startCountDown it stays disabled for sixty seconds and shows the seconds left.
 */
public class SmsVerifyInputView extends LinearLayout {

    private static final int COUNT_DOWN_SECONDS = 60;

    private final EditText input;
    private final TextView fetchButton;
    private CountDownTimer countDownTimer;

    public SmsVerifyInputView(Context context) {
        this(context, null);
    }

    public SmsVerifyInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        fetchButton = new TextView(context);
        fetchButton.setText(R.string.register_get_confirm_code);
        addView(fetchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnFetchClickListener(OnClickListener listener) {
        fetchButton.setOnClickListener(listener);
    }

    public String getInputString() {
        return input.getText().toString();
    }

    public void setInputString(String value) {
        input.setText(value);
    }

    public void startCountDown() {
        if (countDownTimer != null) countDownTimer.cancel();
        fetchButton.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                fetchButton.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                fetchButton.setEnabled(true);
                fetchButton.setText(R.string.register_get_confirm_code);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
